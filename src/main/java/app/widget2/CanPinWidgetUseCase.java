/*
 * Answers whether the home-screen launcher can accept a request to pin an app widget, asking
 * AppWidgetManager afresh on every call.
 */
package app.widget2;

import android.app.Application;
import android.appwidget.AppWidgetManager;

public final class CanPinWidgetUseCase {
    private final Application application;

    public CanPinWidgetUseCase(Application application) {
        this.application = application;
    }

    public final boolean isPinSupported() {
        return AppWidgetManager.getInstance(application).isRequestPinAppWidgetSupported();
    }
}
