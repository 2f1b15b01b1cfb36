/*
 * Brings stored widget preferences in step with the BelreNia sessions, then optionally asks
 * WidgetUpdater to redraw the widgets. refreshWidgets reads all widget models from
 * WidgetRepository and all sessions from AppDao, sorted by name, once per call. A widget still in
 * first setup is bound to a session and saved. Each widget's bound session then supplies its
 * image, looked up through ImageListLoader and ImageItemUiMapper and saved as a file path or a
 * drawable id. The redraw runs on the main dispatcher only after every save for that call has
 * finished.
 */
package app.widget

import android.app.Application
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.image.ImageItemUiMapper
import app.image.model.ImageSource
import app.image3.TempImage
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRefreshManager(
    private val widgetsRepository: WidgetRepository,
    private val application: Application,
    private val getImageItemsUseCase: ImageListLoader,
    private val imageDialogPickerListInteractor: ImageItemUiMapper,
    private val roomDatabaseRepository: AppDao,
    private val sharedPreferencesRepository: PreferencesStore,
) {
    /**
     * Finds the image with the given id among all loaded images and maps it to a TempImage: a file
     * source fills imageStoragePath and a drawable source fills imageResourceId. An unknown id, or
     * any other source type, returns the fresh TempImage as constructed.
     */
    private suspend fun loadImagePath(imageId: String): TempImage {
        val tempSelectedImage = TempImage()
        val imageList = getImageItemsUseCase.loadAllImages()
        val imageItem = imageList
            .firstOrNull { it.id == imageId }
            ?: return tempSelectedImage

        val imageSource = imageDialogPickerListInteractor
            .toUiModels(listOf(imageItem))
            .firstOrNull()

        if (imageSource is ImageSource.ImageFile) {
            tempSelectedImage.imageStoragePath = imageSource.file?.path
        } else if (imageSource is ImageSource.ImageDrawable) {
            tempSelectedImage.imageResourceId = imageSource.drawableResId
        }
        return tempSelectedImage
    }

    /**
     * Returns the stored session id that resolveWidgetModel prefers for new widgets, or an empty
     * string when none is stored.
     */
    private suspend fun readGlobalSetting(): String {
        return sharedPreferencesRepository.getString("global", "sosdu89", "")
    }

    /**
     * Sorting by name makes the first entry the fallback session in resolveWidgetModel.
     */
    suspend fun getSortedBreathWorks(): List<BelreNia> {
        return roomDatabaseRepository.getAllBelreNiaSessions().sortedWith(BelreNiaNameComparator())
    }

    /**
     * Finds the widget's bound session by belreNiaToOpenId and returns without saving when no
     * session matches or that session has no imageID.
     */
    private suspend fun applyBelreNiaImage(
        model: WidgetPreferencesDataModel,
        works: List<BelreNia>,
    ) {
        val work = works.firstOrNull { it.id == model.belreNiaToOpenId } ?: return
        val image = work.imageID?.let { loadImagePath(it) } ?: return
        // This save stores the image fields. It clears isFirstSetup, so the next refresh
        // takes the non-first-setup branch.
        val updated = model.copy(
            imagePath = image.imageStoragePath,
            drawableResId = image.imageResourceId,
            isFirstSetup = false
        )
        widgetsRepository.saveWidgetPreferences(updated.widgetId, updated)
    }

    /**
     * Chooses the session a first-setup widget opens. An explicit work wins, then the session
     * whose id equals the global setting, then the first by name. Example: with works sorted as A
     * (id a) and B (id b), a stored setting of b picks B, while an empty or unmatched setting
     * picks A. An empty list returns null, and the caller then skips that widget.
     */
    private suspend fun resolveWidgetModel(
        model: WidgetPreferencesDataModel,
        works: List<BelreNia>,
        work: BelreNia?,
    ): WidgetPreferencesDataModel? {
        if (work != null) {
            return model.copy(
                title = work.name,
                postClickLogic = 1,
                belreNiaToOpenId = work.id,
                isFirstSetup = false
            )
        }

        val selected = works.firstOrNull { it.id == readGlobalSetting() } ?: works.firstOrNull()
        if (selected == null) return null

        return model.copy(
            title = selected.name,
            postClickLogic = 1,
            belreNiaToOpenId = selected.id,
            isFirstSetup = false
        )
    }

    /**
     * Returns before any redraw or timing log when no widget is stored. The work argument only
     * affects widgets still in first setup, so passing one binds all of them to that same session.
     */
    suspend fun refreshWidgets(updateWidgets: Boolean, work: BelreNia? = null) {
        val startTime = System.currentTimeMillis()
        AppUtils.helper.log("refresh widget 2  ", "widget")

        val widgets = widgetsRepository.getAllWidgets()
        if (widgets.isEmpty()) return

        val sortedWorks = getSortedBreathWorks()

        widgets.forEach { model ->
            if (model.isFirstSetup) {
                // The resolved model is saved here. applyBelreNiaImage then adds the image
                // fields if it finds its work and that work has an imageID.
                val resolved = resolveWidgetModel(model, sortedWorks, work) ?: return@forEach
                widgetsRepository.saveWidgetPreferences(resolved.widgetId, resolved)
                applyBelreNiaImage(resolved, sortedWorks)
            } else {
                // Widgets that are already set up keep their binding and only get their image
                // fields refreshed from the session's current imageID.
                applyBelreNiaImage(model, sortedWorks)
            }
        }

        // The switch to the main dispatcher happens even when updateWidgets is false; only the
        // WidgetUpdater call depends on it.
        withContext(Dispatchers.Main) {
            if (updateWidgets) {
                WidgetUpdater().refreshWidgets(application)
            }
        }

        val elapsedTime = System.currentTimeMillis() - startTime
        AppUtils.helper.log("Refresh executed in ${elapsedTime}ms", "widgetManager")
    }

    /**
     * compareValues puts a null name before any non-null one and otherwise uses the names' natural
     * order.
     */
    class BelreNiaNameComparator : Comparator<BelreNia> {
        override fun compare(left: BelreNia, right: BelreNia): Int = compareValues(left.name, right.name)
    }
}
