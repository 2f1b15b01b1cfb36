/*
 * Adapts the adapter's two-argument callback: the untyped invoke casts its arguments to the click
 * target and item, the typed invoke forwards them and returns Unit, and forwardItemClick
 * null-checks both before calling onItemClicked.
 */
package app.belrenia.list;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that forwards adapter item clicks to onItemClicked. The receiver is cast to
 * BelreNiaListFragment, so it must be one.
 */
final
class ItemClickRef extends FunctionReferenceImpl implements Function2 {

    ItemClickRef(Object receiver) {
        super(2, receiver, BelreNiaListFragment.class, "onItemClicked", "onItemClicked(Lcom/brasania/evolved_user/ballmovement/v2/ui/main2activity/fragment/belreNiaListfragment/BelreNiaListAdapter$ClickType;Lcom/brasania/evolved_user/ballmovement/v2/ui/main2activity/fragment/belreNiaListfragment/BelreNiaUIModel;)V", 0);
    }

    @Override
    public Object invoke(Object clickType, Object model) {
        // Argument order is click target first, item second; swapped or mistyped arguments throw
        // ClassCastException here.
        return invoke((BelreNiaAdapter.ClickTarget) clickType, (BelreNiaItem) model);
    }

    public Unit invoke(BelreNiaAdapter.ClickTarget clickType, BelreNiaItem model) {
        this.forwardItemClick(clickType, model);
        return Unit.INSTANCE;
    }

    public final void forwardItemClick(BelreNiaAdapter.ClickTarget p0, BelreNiaItem p1) {
        // Either argument null throws before the fragment is reached, so onItemClicked never
        // switches on a null target.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((BelreNiaListFragment) this.receiver)
                .onItemClicked(p0, p1);
    }
}
