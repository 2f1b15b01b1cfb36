package app.belrenia.list;

import app.dialog.DialogChoice;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that forwards premium dialog clicks to onDialogClickLogic on the
 * BelreNiaListFragment receiver. A null click type fails the check before forwarding.
 */
final
class DialogClickRef extends FunctionReferenceImpl implements Function1 {
    DialogClickRef(Object receiver) {
        super(1, receiver, BelreNiaListFragment.class,
                "onDialogClickLogic",
                "onDialogClickLogic(Lcom/brasania/evolved_user/ballmovement/v2/ui/disney/dialog/ClickType;)V", 0);
    }

    @Override
    public Object invoke(Object clickType) {
        return invoke((DialogChoice) clickType);
    }

    public Unit invoke(DialogChoice clickType) {
        this.forwardDialogClick((DialogChoice) clickType);
        return Unit.INSTANCE;
    }

    public final void forwardDialogClick(DialogChoice p0) {
        Intrinsics.checkNotNullParameter((DialogChoice) p0, "p0");
        ((BelreNiaListFragment) this.receiver).onDialogClickLogic(p0);
    }
}
