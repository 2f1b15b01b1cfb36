/*
 * Bound function reference that lets composable code call WidgetPreferencesList.onNavigate on one
 * activity instance, as a one-argument function returning Unit.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OnNavigateReference extends FunctionReferenceImpl implements Function1 {
    OnNavigateReference(Object receiver) {
        super(1,  receiver, WidgetPreferencesList.class, "onNavigate", "onNavigate(Lcom/brasania/evolved_user/ballmovement/v2/ui/main2activity/settings/calmenia/CalmeNiaUiEvent;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a CalmeNiaUiEvent fails here with ClassCastException before it
        // reaches the activity.
        onNavigate2((CalmeNiaUiEvent) p1);
        return Unit.INSTANCE;
    }

    public final void onNavigate2(CalmeNiaUiEvent p0) {
        // A null event throws here, so onNavigate never receives null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((WidgetPreferencesList)this.receiver).onNavigate(p0);
    }
}
