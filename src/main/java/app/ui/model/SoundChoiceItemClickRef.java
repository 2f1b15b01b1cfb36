/*
 * Function-reference callback handed to SoundChoiceAdapter. invoke casts the clicked item to
 * SoundChoiceUIModel and passes it, with the dialog held as receiver, to
 * SoundChoiceDialog.selectSound.
 */
package app.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the dialog's item click handler
final class SoundChoiceItemClickRef extends FunctionReferenceImpl implements Function1 {
    SoundChoiceItemClickRef(Object receiver) {
        // Reference metadata only; calls go through invoke.
        super(1, receiver, SoundChoiceDialog.class, "onRVItemClick", "onRVItemClick(Lcom/samplevendor/sampleapp/ballmovement/v2/ui/disney/globalsoundchoicedialog/SoundChoiceUIModel;)V", 0);
    }

    public Object invoke(Object p1) {
        this.onItemClicked((SoundChoiceUIModel)p1);
        return Unit.INSTANCE;
    }

    public final void onItemClicked(SoundChoiceUIModel p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        // The receiver must be the SoundChoiceDialog passed to the constructor; any other type
        // fails this cast.
        SoundChoiceDialog.selectSound((SoundChoiceDialog)this.receiver, p1);
    }
}
