/*
 * Function reference that forwards a tapped ChoiceUIModel from GlobalChoiceDialog to onItemClick
 * on the WidgetPreferencesActivity receiver. invoke casts its argument, so any other type throws
 * ClassCastException, and it returns Unit.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences;

import choice.ChoiceUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ChoiceClickHandler extends FunctionReferenceImpl implements Function1 {
    ChoiceClickHandler(Object receiver) {
        super(1, receiver, WidgetPreferencesActivity.class, "onItemClick", "onItemClick(Lcom/brasania/evolved_user/ballmovement/v2/ui/disney/globalchoicedialog/ChoiceUIModel;)V", 0);
    }

    @Override
    public Object invoke(Object choice) {
        onItemClick((ChoiceUIModel) choice);
        return Unit.INSTANCE;
    }

    public final void onItemClick(ChoiceUIModel p0) {
        ((WidgetPreferencesActivity) this.receiver).onItemClick(p0);
    }
}
