/*
 * Starts ad SDK initialization only once consent resolution says ads may be seen. preloadAds runs
 * the orchestrator's consent check, and its callback lands in initAdmobIfConsented.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AdsPreloader {
    private final AdsOrchestrator adsOrchestrator;
    private final Application application;
    private final AdsInitializer initAdmobUseCase;

    public AdsPreloader(AdsOrchestrator adsOrchestrator, Application application, AdsInitializer initAdmobUseCase) {
        Intrinsics.checkNotNullParameter(adsOrchestrator, "adsOrchestrator");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(initAdmobUseCase, "initAdmobUseCase");
        this.adsOrchestrator = adsOrchestrator;
        this.application = application;
        this.initAdmobUseCase = initAdmobUseCase;
    }

    /**
     * False leaves the SDK uninitialized; nothing is retried here.
     */
    public final void initAdmobIfConsented(boolean canSeeAds) {
        if (canSeeAds) {
            this.initAdmobUseCase.initializeAds();
        }
    }

    public final void preloadAds(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Catches only throws raised during the call itself, including the immediate false
        // callback when the edit-ads flag is off. Later asynchronous callbacks fall outside this
        // try.
        try {
            this.adsOrchestrator.checkCanSeeAds(activity, new PreloadConsentCallback(this));
        } catch (Throwable t) {
            AdLogger.INSTANCE.logBug("preload2 error= " + t.getMessage());
        }
    }
}
