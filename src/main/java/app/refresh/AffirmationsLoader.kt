/*
 * Pulls affirmation categories from Firestore into the local database, then fetches and syncs the
 * affirmations for the resulting category ids. refreshAffirmations depends on
 * fetchAndStoreCategories running first. A null or empty remote category list falls back to the
 * built-in global ids.
 */
package app.refresh

import app.affirmation.AffirmationCategoryMapper
import app.affirmation.AffirmationDefaults
import app.affirmations.AffirmationReminderStore
import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminderKt.getDefaultReminders
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository

class AffirmationsLoader(private val sharedPreferencesRepository : PreferencesStore, private val roomDatabaseRepository: AppDao, private val affirmationsCategoryRepository : AffirmationReminderStore) {

    /**
     * Runs on every fetch that returns a non-null category list, so each default reminder is saved
     * again each time.
     */
    private  fun saveDefaultReminders()
    {
        val reminders = getDefaultReminders()
        for (reminder in reminders){
            affirmationsCategoryRepository.saveReminder(reminder)
        }
    }

    /**
     * Writes the built-in global ids as affirmations only when the string set stored under this
     * key is empty or absent.
     */
    private fun seedCategoriesIfEmpty() {
        val saved = sharedPreferencesRepository.getStringSet(
            "global",
            "fdsflsj98dldfsfsdfks",
            emptySet()
        )
        if (saved.isEmpty()) {
            affirmationsCategoryRepository.saveAffirmations(
                AffirmationDefaults.getGlobalIds().toList()
            )
        }
    }

    suspend fun refreshAffirmations(): Boolean {
        AppUtils.helper.logDebug("ic", "sum")
        val categories = fetchAndStoreCategories()
        val affirmations = FirestoreRepository().getAffirmations(categories)
        AppUtils.helper.logDebug("affirmations: ${affirmations.size}", "sum2")

        // An empty affirmation list leaves local data unchanged and reports false.
        return if (affirmations.isEmpty()) {
            false
        } else {
            affirmationsCategoryRepository.syncAffirmations(affirmations)
            true
        }
    }


    suspend fun fetchAndStoreCategories(): List<String> {
        val repository = FirestoreRepository()
        val firestoreCategories = repository.getAffirmationCategories()

        if (firestoreCategories != null) {
            val categoryEntities = AffirmationCategoryMapper().toCategoryEntities(firestoreCategories)
            val categoryIds = categoryEntities.map { it.id }
            // Seeding and default reminders still happen when the mapped list is empty; only the
            // database insert is skipped then.
            seedCategoriesIfEmpty()
            saveDefaultReminders()
            if (categoryEntities.isNotEmpty()) {
                roomDatabaseRepository.insertOrReplaceAffirmationsCategoryEntities(categoryEntities)
                return categoryIds
            }
        }
        // Fallback: Firestore returned nothing, use built-in categories
        PeriodEventLogger().logPeriodEvent("bug", "critical_2", "no categories")
        // For example, a null result and zero mapped entities both reach this line and return the
        // global default ids.
        return AffirmationDefaults.getGlobalIds().toList()
    }

}
