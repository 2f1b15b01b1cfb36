/*
 * Loads the affirmation categories from the database on an IO coroutine, marks which ones are
 * already in the stored selection and which are available, and posts them to uiState as the
 * displayed state. The same categories list backs the UI model and is what saveSelectedCategories
 * reads, so the saved selection comes from the isSelected values on those items.
 */
package app.affirmation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.PeriodEventLogger
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.SingleLiveEvent
import app.affirmations.AffirmationReminderStore
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AffirmationCategoriesViewModel(
    private val sharedPreferencesRepository: PreferencesStore,
    private val roomDatabaseRepository: AppDao,
    private val affirmationsCategoryRepository: AffirmationReminderStore,
    private val application: Application,
    private val userIsPremiumUseCase: FeatureAvailability,
    track: ScreenFlagTracker,
    defaultState: ViewState = ViewState.LoadingState.instance
) : ViewModel() {
    /**
     * Holds defaultState, which is the loading state unless the caller passes another, until the
     * init coroutine posts the displayed state.
     */
    private val _viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData(defaultState)
    val uiState: LiveData<ViewState> get() = _viewStateLiveData
    val events: SingleLiveEvent<AffirmationEvent> = SingleLiveEvent()
    val categories: MutableList<AffirmationCategory> = ArrayList<AffirmationCategory>()

    init {
        track.markOnboardingSeen()

        // The state is sent with postValue because this block runs on the IO dispatcher, off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val affirmationCategories: List<AffirmationCategory> =
                buildCategoryItems(roomDatabaseRepository.getAllAffirmationCategories());

            categories.clear();
            categories.addAll(affirmationCategories);

            _viewStateLiveData.postValue(ViewState.DisplayedState(AffirmationUiModel(categories)));
        }
    }

    /**
     * This is true only while fewer than two non-global categories have been counted, so at most
     * two of them are available.
     */
    private fun isWithinSelectionLimit(selectedCount: Int) = !(selectedCount >= 2)

    private suspend fun buildCategoryItems(databaseCategories: List<AffirmationCategoryEntity>): List<AffirmationCategory> {
        var selectedCount = 0;
        val selectedCategories = affirmationsCategoryRepository.getAffirmations();

        // Example: for ids global_id, a, b, c in that order, global_id is available without being
        // counted, a and b are available as the count goes from 0 to 1 to 2, and c is not.
        // Availability therefore depends on the database order.
        return databaseCategories.map { category ->
            val isNotGlobal = category.id != "global_id"
            // The global category is always available; others only up to the selection limit
            val isAvailable =
                if (isNotGlobal) isWithinSelectionLimit(selectedCount).also { if (it) selectedCount++ } else true;

            AffirmationCategory(
                category.id,
                category.name,
                category.desc,
                selectedCategories.contains(category.id),
                isAvailable
            )
        }
    }

    private fun sendEvent(message: String) {
        events.value = AffirmationEvent.ErrorEvent(message);
    }

    fun isPremiumUser(): Boolean = userIsPremiumUseCase.isAvailable();

    fun reportBackendError(backendMessage: String) {
        // The raw backend message goes only to the log; the user sees the generic localized error
        // string.
        PeriodEventLogger().logPeriodEvent("bug", "critical_2", backendMessage);
        sendEvent(application.getString(R.string.error_message));
    }

    fun saveSelectedCategories() {
        val selectedCategories: List<String> =
            categories.filter { it.isSelected }.map { it.id };

        // An empty selection is never saved; it is reported as an error, and no save call is made.
        if (selectedCategories.size == 0)
            reportBackendError("error affirmation categories empty");
        else {
            var selectedCategories = selectedCategories;
            // Non-premium users keep only the first of several selected categories
            if (selectedCategories.size != 1 && !isPremiumUser())
                // Example: if a non-premium user selects [a, b], only [a] is saved.
                selectedCategories = listOf(selectedCategories.first())

            affirmationsCategoryRepository.saveAffirmations(selectedCategories)
        }
    }

}
