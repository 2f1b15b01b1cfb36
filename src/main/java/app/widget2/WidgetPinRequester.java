/*
 * Asks the system to pin the BelreNiaWidgetProvider widget to the home screen. Both public methods
 * take the same path: they check support through CanPinWidgetUseCase and show a message through
 * AppUtils.helper when pinning is unsupported. Otherwise the private overload makes the request
 * with a broadcast PendingIntent aimed at WidgetPinnedReceiver, which the system sends once the
 * pin succeeds.
 */
package app.widget2;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.service2.widgets.BelreNiaWidgetProvider;
import com.brasania.evolved_user.ballmovement.service2.widgets.utils.WidgetPinnedReceiver;

public final class WidgetPinRequester {
    private final Application application;
    private final CanPinWidgetUseCase canPinWidgetUseCase;

    public WidgetPinRequester(
            Application application,
            CanPinWidgetUseCase canPinWidgetUseCase
    ) {
        this.application = application;
        this.canPinWidgetUseCase = canPinWidgetUseCase;
    }

    private final void requestPin(AppWidgetManager appWidgetManager, ComponentName componentName) {
        // Null extras means no configuration bundle goes to the widget preview. Request code 0 is
        // fixed, so repeated calls reuse one broadcast PendingIntent.
        appWidgetManager.requestPinAppWidget(
                componentName,
                null,
                PendingIntent.getBroadcast(
                        this.application,
                        0,
                        new Intent(this.application, WidgetPinnedReceiver.class),
                        201326592
                )
        );
    }

    /** The name MainActivityViewModel calls requestPinWidget by. */
    public final void requestPin() {
        requestPinWidget();
    }

    public final void requestPinWidget() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.application);
        ComponentName componentName = new ComponentName(
                this.application,
                BelreNiaWidgetProvider.class
        );
        // When the launcher lacks support, requestPinAppWidget just returns false with no visible
        // effect, so the check lets the user see a message instead.
        if (this.canPinWidgetUseCase.isPinSupported()) {
            requestPin(appWidgetManager, componentName);
        } else {
            AppUtils.helper.showMessage(
                    this.application,
                    "Le pinning de widget n'est pas supporté sur cet appareil."
            );
        }
    }
}
