/*
 * Keeps four wrapped composables for the edit dialog (save, cancel, repetitions, mode) in static
 * fields that are created at class load. Each is made by composableLambdaInstance with the same
 * key its lambda passes to traceEventStart. The getters just return those fields.
 */
package app.belrenia.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EditItemDialogComposables {
    public static final EditItemDialogComposables INSTANCE = new EditItemDialogComposables();

    /**
     * The save and cancel wrappers are Function3 because their lambdas take a RowScope receiver.
     * The two label wrappers are Function2.
     */
    public static Function3 saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(-961978706, false, (Function3)SaveButtonComposable.INSTANCE);

    public static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-677993168, false, (Function3)CancelButtonComposable.INSTANCE);

    /**
     * These fields are public and non-final, so reassigning one changes what its getter returns.
     */
    public static Function2 repetitionsLabelLambda = ComposableLambdaKt.composableLambdaInstance(-356914271, false, (Function2)RepetitionsLabelComposable.INSTANCE);

    public static Function2 modeLabelLambda = ComposableLambdaKt.composableLambdaInstance(582281957, false, (Function2)ModeLabelComposable.INSTANCE);

    public final Function3 getSaveButtonLambda() {
        return saveButtonLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function2 getRepetitionsLabelLambda() {
        return repetitionsLabelLambda;
    }

    public final Function2 getModeLabelLambda() {
        return modeLabelLambda;
    }

}
