package app.image3

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ErrorReporter
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import app.image.ImageItemUiMapper
import app.image.model.ImageSource
import app.widget.WidgetRepository
import background.images.ImageListLoader
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widgetconfig.WidgetUiModel

/**
 * Holds the id of the widget being configured and a working copy of its preferences.
 * readWidgetIdFromIntent has to run first, because the load and save methods act only when
 * mAppWidgetId is not -1 and otherwise just log an error.
 */
class WidgetConfigViewModel(
    private val roomDatabaseRepository: AppDao,
    private val sharedPreferencesRepository: PreferencesStore,
    private val application: Application,
    private val widgetsRepository: WidgetRepository,
    private val getImageItemsUseCase: ImageListLoader,
    private val imageDialogPickerListInteractor: ImageItemUiMapper
) : ViewModel() {


    /**
     * -1 means no id has been read yet. Only readWidgetIdFromIntent assigns it from outside this
     * class's own checks.
     */
    var mAppWidgetId: Int = -1
        private set

    /**
     * Starts as the repository defaults when the view model is built. loadDisplayText replaces it
     * with the stored preferences, and the save methods replace it with copies.
     */
    var widgetPreferences: WidgetPreferencesDataModel = fetchWidgetPreferences()


    /**
     * Loads every image, matches on id, and maps that one item through the UI mapper. A file fills
     * only imageStoragePath, a drawable fills only imageResourceId, and no match or a null mapping
     * result returns the fresh TempImage untouched.
     */
    private suspend fun findImageItem(imageId: String): TempImage {
        val tempImage = TempImage()
        val allImages = getImageItemsUseCase.loadAllImages()
        val matchingItem = allImages.find { it.id == imageId } ?: return tempImage

        val imageItem =
            imageDialogPickerListInteractor.toUiModels(listOf(matchingItem)).firstOrNull()
        when (imageItem) {
            is ImageSource.ImageFile -> {
                // A null file gives a null path.
                tempImage.imageStoragePath = imageItem.file?.path
            }

            is ImageSource.ImageDrawable -> {
                tempImage.imageResourceId = imageItem.drawableResId
            }

            null -> {}
        }
        return tempImage
    }

    /**
     * Sends the message to ErrorReporter under the "bug" key and also to AppUtils.logMessage.
     */
    fun logError(msg: String) {
        val crashReporter = ErrorReporter()
        crashReporter.logDocument("bug", msg)
        AppUtils.logMessage(msg)
    }

    /**
     * Reads the stored preferences for this widget into widgetPreferences, then calls onComplete
     * on the calling thread with the label. Without an id, onComplete is never called.
     */
    fun loadDisplayText(onComplete: (WidgetUiModel) -> Unit) {

        if (mAppWidgetId != -1) {
            widgetPreferences = widgetsRepository.getWidgetPreferences(mAppWidgetId)
            val chosenText = formatSelectionText(widgetPreferences)
            onComplete(WidgetUiModel(chosenText))

        } else {
            logError("widget id null")

        }
    }

    /**
     * The query and the sort by name run on the IO dispatcher, and onComplete is called on Main
     * with the sorted list.
     */
    fun loadSortedBreathWorks(onComplete: (List<BelreNia>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val sortedList =
                roomDatabaseRepository.getAllBelreNiaSessions().sortedWith { first, second ->
                    compareValues(first.name, second.name)
                }
            withContext(Dispatchers.Main) {

                onComplete(sortedList)
            }
        }
    }

    fun fetchWidgetPreferences(): WidgetPreferencesDataModel =
        widgetsRepository.getDefaultWidgetPreferences()


    /**
     * Uses the current widgetPreferences, while formatSelectionText labels whatever model it is
     * given.
     */
    fun getSelectedText(): String = buildSelectionLabel(widgetPreferences)

    fun formatSelectionText(selected: WidgetPreferencesDataModel): String =
        buildSelectionLabel(selected)

    /**
     * A missing extra yields -1, which logs and calls errorFinish. The caller decides what
     * finishing means.
     */
    fun readWidgetIdFromIntent(
        intent: Intent,
        errorFinish: () -> Unit
    ) {
        mAppWidgetId =
            intent.getIntExtra("widgetactivityExtra", -1)
        if (mAppWidgetId == -1) {
            logError("Huge bug no extra widgetPref")
            errorFinish()
        }
    }

    // "1" maps to 0 and "0" maps to 1; anything else falls back to 0
    fun toBehaviorValue(postClickLogic: String): Int =
        if (postClickLogic == "1") {
            0
        } else if (postClickLogic == "0") {
            1
        } else {
            0
        }

    /**
     * 1 maps to "0" and every other value to "1", so for 0 and 1 this undoes toBehaviorValue: for
     * example 0 gives "1", and "1" gives 0.
     */
    fun toBehaviorCode(behaviorValue: Int): String =
        if (behaviorValue == 1) {
            "0"
        } else {
            "1"
        }

    /**
     * 1 gives the exercise string formatted with the title. 0 and any other value give the home
     * string.
     */
    fun buildSelectionLabel(userChoice: WidgetPreferencesDataModel): String {
        val selectedText = when (val postClickLogic = userChoice.postClickLogic) {
            0 -> {
                application.getString(R.string.post_click_bahavior_home)
            }

            1 -> {
                application.getString(
                    R.string.post_click_bahavior_exercise,
                    userChoice.title
                )
            }

            else -> {
                application.getString(R.string.post_click_bahavior_home)
            }
        }
        return selectedText
    }

    /**
     * Resets title, target id and both image fields so only the behavior remains, marks setup as
     * done, and persists the result at once.
     */
    fun saveBehaviorChoice(postClickLogic: String) {

        if (mAppWidgetId != -1) {

            widgetPreferences = widgetPreferences.copy(
                title = "",
                postClickLogic = toBehaviorValue(postClickLogic),
                belreNiaToOpenId = "",
                imagePath = null,
                drawableResId = null,
                isFirstSetup = false
            )

            widgetsRepository.saveWidgetPreferences(mAppWidgetId, widgetPreferences)

        } else {

            logError("widget id null")
        }
    }

    /**
     * The image lookup runs on IO before the preferences are copied and saved.
     */
    fun saveBelreNiaSelection(
        postClickLogic: String,
        belreNia: BelreNia,
        onCompleteRefreshUILiveData: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (mAppWidgetId != -1) {

                // When no image matches, imagePath and drawableResId take whatever the new
                // TempImage holds.
                val tempImage = findImageItem(belreNia.imageID)

                // The update, save and UI callback run on the main thread.
                withContext(Dispatchers.Main) {
                    widgetPreferences = widgetPreferences.copy(
                        title = belreNia.name,
                        postClickLogic = toBehaviorValue(postClickLogic),
                        belreNiaToOpenId = belreNia.id,
                        imagePath = tempImage.imageStoragePath,
                        drawableResId = tempImage.imageResourceId,
                        isFirstSetup = false
                    )

                    widgetsRepository.saveWidgetPreferences(mAppWidgetId, widgetPreferences)

                    onCompleteRefreshUILiveData()
                }


            } else {
                // In this branch nothing is saved and onCompleteRefreshUILiveData is not called.
                logError("widget id null 1")
            }
        }
    }

}
