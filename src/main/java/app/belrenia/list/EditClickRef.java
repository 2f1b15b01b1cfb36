/*
 * Adapts the adapter's one-argument edit callback to the fragment: the untyped invoke casts its
 * argument to BelreNiaItem, the typed invoke forwards it and returns Unit, and forwardEditClick
 * rejects null before calling onEditButtonClicked on the receiver.
 */
package app.belrenia.list;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that forwards edit button taps to onEditButtonClicked on the
 * BelreNiaListFragment receiver.
 */
final
class EditClickRef extends FunctionReferenceImpl implements Function1 {
    EditClickRef(Object receiver) {
        // Arity 1; the receiver is the object calls are sent to, while the name and signature
        // strings are not read by any code here.
        super(1, receiver, BelreNiaListFragment.class,
                "onEditButtonClicked", "onEditButtonClicked(Lcom/brasania/evolved_user/ballmovement/v2/ui/main2activity/fragment/belreNiaListfragment/BelreNiaUIModel;)V", 0);
    }

    @Override
    public Object invoke(Object model) {
        // A non-BelreNiaItem argument fails this cast with ClassCastException.
        return invoke((BelreNiaItem) model);
    }

    public Unit invoke(BelreNiaItem model) {
        this.forwardEditClick((BelreNiaItem) model);
        return Unit.INSTANCE;
    }

    public final void forwardEditClick(BelreNiaItem p0) {
        Intrinsics.checkNotNullParameter((BelreNiaItem) p0, "p0");
        ((BelreNiaListFragment) this.receiver).onEditButtonClicked(p0);
    }
}
