/*
 * Receives the premium check result from a tap on the add button. A premium user gets the setup
 * screen for a new alarm with id -42L, and anyone else sees the premium-only message. invoke only
 * adapts the boxed Boolean to onResult.
 */
package alarm.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PermissionResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final AlarmFragment fragment;

    PermissionResultCallback(AlarmFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onResult(boolean isPremium) {
        if (isPremium)
            AlarmFragment.openNewAlarm(fragment, -42L);  // pour la createure d'alarme -42L signifie cree
        else
            AlarmFragment.onPremiumDenied(fragment);
    }

    @Override
    public Unit invoke(Boolean isPremium) {
        onResult(isPremium);
        return Unit.INSTANCE;
    }
}
