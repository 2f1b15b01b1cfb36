/*
 * Decides whether the promo is shown. Three checks must all pass: the current language is in the
 * supported list, the launch counter is exactly 1, and a stored boolean flag is false.
 */
package app.promo;

import app.data2.PreferencesStore;

import app.events.AppUtils;

import app.launch.LaunchCounterProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PromoEligibility {
    private final PreferencesStore sharedPreferencesRepository;
    private final LaunchCounterProvider getLaunchCountUseCase;

    public PromoEligibility(PreferencesStore sharedPreferencesRepository, LaunchCounterProvider getLaunchCountUseCase) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(getLaunchCountUseCase, "getLaunchCountUseCase");
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.getLaunchCountUseCase = getLaunchCountUseCase;
    }

    private boolean isFirstLaunch() {
        // A counter of 0 or 2 both give false, so only a counter of exactly 1 counts.
        return this.getLaunchCountUseCase.getLaunchCounter() == 1;
    }

    private boolean isPromoHidden() {
        // The default argument is false, so the flag counts as hidden only when the store returns
        // true.
        return this.sharedPreferencesRepository.getBoolean("global", "dfopzrd34s", false);
    }

    private boolean isLanguageSupported() {

        String language = AppUtils.helper.currentLanguage();

        return new LanguageChecker().isSupportedLanguage(language);
    }

    public final boolean shouldShowPromo() {
        // Short-circuit order: an unsupported language means the counter and preferences are never
        // read. Example: "de", counter 1, flag false gives true, but counter 2 gives false.
        return this.isLanguageSupported() && this.isFirstLaunch() && !this.isPromoHidden();
    }
}
