/*
 * Keeps the dialog's selected tab index, which starts at 1, and answers the premium question by
 * asking FeatureAvailability on every call. It can also send one fixed analytics event through
 * PeriodEventLogger when asked.
 */
package imagedialog;

import androidx.lifecycle.ViewModel;

import app.analytics2.PeriodEventLogger;
import app.content.ScreenFlagTracker;
import app.data2.AppDao;
import app.data2.PreferencesStore;
import app.prefs.FeatureAvailability;

public final class ImageDialogViewModel extends ViewModel {

    private final PreferencesStore sharedPreferencesRepository;
    private final AppDao roomDatabaseRepository;
    private final FeatureAvailability isPremiumUseCase;
    private int selectedTab;

    /**
     * Each call creates a new logger and sends the same fixed category, name and label strings;
     * the remaining arguments are passed through as written.
     */
    public void logLearningBug() {
        PeriodEventLogger.logPeriodEventDefault(
                new PeriodEventLogger(),
                "bug",
                "LearningBug",
                "fragmentCallBackBug",
                null,
                null,
                24,
                null
        );
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * The result is not cached, so it tracks any change in availability between calls.
     */
    public boolean isPremium() {
        return isPremiumUseCase.isAvailable();
    }

    public void setSelectedTab(int tabIndex) {
        selectedTab = tabIndex;
    }

    public ImageDialogViewModel(
            PreferencesStore sharedPreferencesRepository,
            AppDao roomDatabaseRepository,
            FeatureAvailability isPremiumUseCase,
            ScreenFlagTracker track
    ) {
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.roomDatabaseRepository = roomDatabaseRepository;
        this.isPremiumUseCase = isPremiumUseCase;
        selectedTab = 1;
    }
}
