package filters

import android.content.Context
import com.brasania.evolved_user.ballmovement.v2.data.model.FiltersDataModel
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.google.gson.Gson

/**
 * Keeps the remote "content/filters" document (the ids of the popular breath works and images):
 * refreshFilters fetches and stores it, the getters read the stored copy.
 */
class PopularFiltersLoader(private val context: Context) {

    private val preferences get() = context.getSharedPreferences("filters", Context.MODE_PRIVATE)

    suspend fun refreshFilters() {
        val filters = FirestoreRepository().getFilters() ?: return
        preferences.edit().putString("filters", Gson().toJson(filters)).apply()
    }

    private fun storedFilters(): FiltersDataModel? =
        preferences.getString("filters", null)?.let { runCatching { Gson().fromJson(it, FiltersDataModel::class.java) }.getOrNull() }

    fun loadPopularIds(): List<String> = storedFilters()?.breath_work_filter?.popular ?: emptyList()

    fun getBelreNiaFilters(): List<String> = loadPopularIds()

    @get:JvmName("popularBelreNiaFilters")
    val belreNiaFilters: List<String> get() = loadPopularIds()

    fun getImageFilters(): List<String> = storedFilters()?.image_filter?.popular ?: emptyList()
}
