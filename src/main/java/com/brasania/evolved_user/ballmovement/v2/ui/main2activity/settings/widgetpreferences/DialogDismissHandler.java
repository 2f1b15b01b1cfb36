/*
 * Function reference given to GlobalChoiceDialog as its dismiss callback. Invoking it calls
 * onDialogDismiss on the WidgetPreferencesActivity receiver and returns Unit, as the Kotlin
 * function type requires.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DialogDismissHandler extends FunctionReferenceImpl implements Function0 {
    DialogDismissHandler(Object receiver) {
        super(0, receiver, WidgetPreferencesActivity.class, "onDialogDismiss", "onDialogDismiss()V", 0);
    }

    @Override
    public Object invoke() {
        onDialogDismiss();
        return Unit.INSTANCE;
    }

    public final void onDialogDismiss() {
        ((WidgetPreferencesActivity) this.receiver).onDialogDismiss();
    }
}
