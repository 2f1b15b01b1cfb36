package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the row index and the BelreNia from the exercise dialog. The index is ignored, and
 * only the BelreNia is passed on to be saved.
 */
final class BelreNiaSelectionHandler extends Lambda implements Function2 {
    final WidgetPreferencesActivity activity;

    BelreNiaSelectionHandler(WidgetPreferencesActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void onBelreNiaSelected(int index, BelreNia selectedBelreNia) {
        WidgetPreferencesActivity.dispatchBelreNia(this.activity, selectedBelreNia);
    }

    @Override
    public Object invoke(Object index, Object selectedBelreNia) {
        onBelreNiaSelected(((Number) index).intValue(), (BelreNia) selectedBelreNia);
        return Unit.INSTANCE;
    }
}
