/*
 * Drives the session screen's image and music pickers through their own buttons and checks where
 * each choice is stored. openSession starts the app, takes its first breath work from the DAO into
 * workId, and builds LauncherActivity with widget-tap extras. It then runs the main loop until the
 * launcher starts an activity and builds MainActivity from that intent. Later steps depend on that
 * order: storedWork reads the work by workId, and dao needs the Koin context the start created.
 * Pickers are found by the "fullScreenDialog" tag. Rows are tapped after a forced layout, and each
 * outcome is awaited with runMainLoopUntil on the DAO, BackgroundAudioRepository or the view
 * model.
 */
package com.brasania.evolved_user.ballmovement.session

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.clearRemoteDocuments
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.audio2.AudioListAdapter
import app.belrenia.state.AudioDialogPickerFragment
import app.data2.AppDao
import app.mediadialog.MediaDialogFragment
import background.images.ImageCatalog
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import imagedialog.ImageDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.time.Duration

/** The session screen's background and music pickers, opened from its own buttons. */
@RunWith(RobolectricTestRunner::class)
class SessionChoicesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use asks the Koin context that exists at that moment; before
     * openSession starts the app there is none.
     */
    private val dao get() = GlobalContext.get().get<AppDao>()
    /**
     * This stays empty until openSession sets it; storedWork depends on it.
     */
    private var workId = ""
    /**
     * The tests turn a catalog item into a grid row with catalog.indexOf, so the grid's first rows
     * must follow this list's order.
     */
    private val catalog = ImageCatalog().getItems()

    @After
    fun clearRemote() = clearRemoteDocuments()

    @After
    fun stop() = stopKoin()

    /** Starts the app, then taps a widget of its first breath work and opens the screen it starts. */
    private fun openSession(): MainActivity {
        // Every source the shadow player prepares reports a 1000 ms duration, so sounds started
        // with the app can play and end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        startAppFromLauncher()
        // The DAO call runs on the IO dispatcher inside runBlocking, and the test thread waits for
        // it.
        workId = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().first() }.id
        val tap = Intent(app, LauncherActivity::class.java)
            .putExtra("launcher_extra_from_page", "launcher_extra_from_page_widget")
            .putExtra("launcher_extra_widget_pref", WidgetPreferencesDataModel(belreNiaToOpenId = workId, isFirstSetup = false))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, tap).setup().get()
        var next: Intent? = null
        // Each turn fires the decor view's pre-draw listeners by hand and polls for the launcher's
        // next started activity. The loop ends when one appears, or fails with the message.
        runMainLoopUntil("the widget tap opened no session") {
            launcher.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            next = shadowOf(launcher).nextStartedActivity
            next != null
        }
        // The session screen is built from the intent the launcher actually sent, so the widget's
        // breath work id reaches it.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * first throws if no stored work has workId, so a deleted or renamed work fails the test here.
     */
    private fun storedWork() = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().first { it.id == workId } }

    /** Lays the list out at a phone's size with the row in view, and taps the row. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Posted adapter updates run first, so the row exists before the list scrolls to it.
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(position)
        // Robolectric gives views no size, so the list is measured and laid out at 1080 by 1920.
        // Without this, no view holder is bound and !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens the screen's image picker and waits for its grid of catalog images. */
    private fun openImagePicker(screen: MainActivity): RecyclerView {
        screen.findViewById<View>(R.id.img_btn_constraint).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The image grid is nested in the media dialog's child fragments, not in the activity's
        // own fragments.
        val media = screen.supportFragmentManager.findFragmentByTag("fullScreenDialog") as MediaDialogFragment
        val picker = media.childFragmentManager.fragments.filterIsInstance<ImageDialogFragment>().single()
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.imageRV)
        // More than five rows means the catalog has been bound, not just an empty or partial grid.
        runMainLoopUntil("the image grid stayed empty") { (grid.adapter?.itemCount ?: 0) > 5 }
        return grid
    }

    /** Opens the screen's music picker and waits until it lists the remote tracks. */
    private fun openMusicPicker(screen: MainActivity): Pair<AudioDialogPickerFragment, RecyclerView> {
        screen.findViewById<View>(R.id.musicBtnConstraint).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike the image picker, the music picker is itself the "fullScreenDialog" fragment.
        val picker = screen.supportFragmentManager.findFragmentByTag("fullScreenDialog") as AudioDialogPickerFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.fragment_audio_recycler_view)
        // m2 is a seeded remote track, so its presence shows the fetched list, not only the stored
        // one, has reached the adapter.
        runMainLoopUntil("the remote tracks were not listed") { (list.adapter as? AudioListAdapter)?.audioList?.any { it.id == "m2" } == true }
        return picker to list
    }

    /**
     * The picker as it opens, and its first row: rows whose pictures have not loaded show nothing yet, so the lists
     * are left out of the picker's check and the first row is checked on its own once its picture is drawn.
     */
    private fun assertPickerReadable(picker: DialogFragment, list: RecyclerView, vararg lists: Int) {
        // The lists passed in are left out of this whole-picker check.
        assertScreenReadable(picker.requireView(), *lists)
        runMainLoopUntil("the list's first row was not drawn") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.let { row ->
                // An image row waits for its picture, the row's only sign.
                row.width > 0 && row.findViewById<ImageView>(R.id.breath_work_list_iv).let { it == null || it.drawable != null }
            } == true
        }
        assertScreenReadable(list.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /**
     * This gives -1 when the id is not listed, and tapRow then fails to find a row.
     */
    private fun rowOf(list: RecyclerView, id: String) = (list.adapter as AudioListAdapter).audioList.indexOfFirst { it.id == id }

    /** The remote music list: one free track and one locked track. */
    private fun seedMusic() {
        Firebase.firestore.collection("media").document("musicDoc").collection("musicColl-v2").document("all").set(mapOf(
            "m1" to mapOf("id" to "m1", "index" to 2, "name" to "Rain", "backendPath" to "music/rain.mp3", "fileName" to "rain.mp3", "isFree" to true),
            "m2" to mapOf("id" to "m2", "index" to 3, "name" to "Sea", "backendPath" to "music/sea.mp3", "fileName" to "sea.mp3", "isFree" to false)))
    }

    @Test
    fun aChosenBackgroundImageIsSavedOnTheBreathWork() {
        val screen = openSession()
        // The grid lists the catalog first: a free image other than the breath work's own.
        val chosen = catalog.first { it.isFree && it.id != storedWork().imageID }

        val grid = openImagePicker(screen)
        // The filter list and the image grid are left out of the readability check.
        assertPickerReadable(screen.supportFragmentManager.findFragmentByTag("fullScreenDialog") as DialogFragment, grid, R.id.filtersRV, R.id.imageRV)
        // The row position equals the image's index in the catalog.
        tapRow(grid, catalog.indexOf(chosen))

        runMainLoopUntil("the chosen image was not stored") { storedWork().imageID == chosen.id }
        // Choosing an image must also set the stored session parameters' media type to 1.
        assertEquals(1, storedWork().userParameterV2.sessionParameters.mediaType)
    }

    @Test
    fun aChosenMusicTrackIsSavedAndHandedToTheSession() {
        seedMusic()
        val screen = openSession()
        val (picker, list) = openMusicPicker(screen)
        assertPickerReadable(picker, list, R.id.fragment_audio_recycler_view)

        // m1 is the free seeded track.
        tapRow(list, rowOf(list, "m1"))
        val audio = GlobalContext.get().get<BackgroundAudioRepository>()
        // A muted volume (the first launch's) is raised so that the chosen track is heard.
        runMainLoopUntil("the chosen track was not stored") {
            audio.getBackgroundAudioChoice().let { it.musicId == "m1" && it.fileName == "rain.mp3" && it.musicVolume > 0f }
        }
        // Closing the picker hands the choice to the session.
        picker.requireView().findViewById<View>(R.id.btnClose).performClick()
        // The choice must reach the view model's current breath work, not only the repository.
        runMainLoopUntil("the session did not take the chosen track") {
            screen.mainActivityViewModel.currentBelreNia?.backgroundAudio?.musicId == "m1"
        }
    }

    @Test
    fun aChosenRemoteTrackIsFetchedAndTheSessionPlaysIt() {
        // The Storage replacement serves the track's file; the music list names it.
        FirebaseStorage.localRoot = File(app.cacheDir, "storage").apply { File(this, "music").mkdirs() }
        File(FirebaseStorage.localRoot, "music/forest.mp3").writeText("forest dawn")
        Firebase.firestore.collection("media").document("musicDoc").collection("musicColl-v2").document("all").set(mapOf(
            "m2" to mapOf("id" to "m2", "index" to 3, "name" to "Forest dawn", "backendPath" to "music/forest.mp3", "fileName" to "forest.mp3", "isFree" to true)))
        // The fetched copy must land here, in the app's private "music" directory, under the
        // track's fileName.
        val file = File(app.getDir("music", Context.MODE_PRIVATE), "forest.mp3")
        // Each data source the shadow player is asked about is recorded here, to prove below that
        // the session opened the fetched file.
        val played = mutableListOf<DataSource>()
        val screen = openSession()
        // The track lasts ten minutes: the shadow player, looping, would otherwise restart it without end.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(if (it == DataSource.toDataSource(file.path)) 600_000 else 1000, 0) }
        val (picker, list) = openMusicPicker(screen)

        tapRow(list, rowOf(list, "m2"))
        // Both existence and content are checked, so the file must be the served bytes and not an
        // empty placeholder.
        runMainLoopUntil("the chosen track was not fetched") { file.exists() && file.readText() == "forest dawn" }
        picker.requireView().findViewById<View>(R.id.btnClose).performClick()
        // Here the choice is read from the selection LiveData rather than currentBelreNia.
        runMainLoopUntil("the session did not take the track") { screen.mainActivityViewModel.getBelreNiaSelectionLiveData().value?.backgroundAudio?.musicId == "m2" }
        screen.findViewById<View>(R.id.play_pause_container).performClick()
        runMainLoopUntil("the session's player did not get the file") { DataSource.toDataSource(file.path) in played }
        // This reset runs only if every step above passed.
        FirebaseStorage.localRoot = null
    }

    @Test
    fun aNewPhotoStaysTheBackgroundAfterAPreviewEnds() {
        val screen = openSession()
        // The gallery answers with a photo.
        val photo = File(app.cacheDir, "photo.png").apply {
            // A 40 by 40 PNG is written for the content resolver to serve as the gallery's photo.
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val grid = openImagePicker(screen)
        grid.rootView.findViewById<View>(R.id.addCustomImageFAB).performClick()
        var pick: Intent? = null
        runMainLoopUntil("the gallery was not opened") {
            // The first ACTION_PICK request is kept once found; other started activities are
            // skipped.
            pick = pick ?: shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_PICK }
            pick != null
        }
        val uri = Uri.parse("content://media/external/images/1")
        // The shadow content resolver hands the photo's bytes to whoever opens this URI.
        shadowOf(app.contentResolver).registerInputStream(uri, photo.inputStream())
        // This delivers the gallery's answer to the request the screen started, with the photo's
        // URI as data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        // An imageID outside the catalog's ids shows the custom photo was stored.
        runMainLoopUntil("the photo was not stored") { storedWork().imageID !in catalog.map { it.id } }

        // A locked catalog image is previewed, and the preview ends.
        tapRow(openImagePicker(screen), catalog.indexOfFirst { !it.isFree })
        // Six seconds of looper time are given for the preview to end before the toasts are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        // Both spellings, with and without a trailing space, are checked.
        assertFalse("the preview's end lost the photo", ShadowToast.showedToast("Image Error") || ShadowToast.showedToast("Image Error "))
    }

    @Test
    fun aFreeUserCannotChooseALockedImageOrTrack() {
        seedMusic()
        val screen = openSession()
        // The image stored before any tap; it must be unchanged at the end.
        val image = storedWork().imageID

        // A locked image is only previewed, and the picker closes.
        tapRow(openImagePicker(screen), catalog.indexOfFirst { !it.isFree })
        // The picker's fragment is gone once the locked image's preview closes it.
        runMainLoopUntil("the image picker stayed open") { screen.supportFragmentManager.findFragmentByTag("fullScreenDialog") == null }
        val (_, list) = openMusicPicker(screen)
        tapRow(list, rowOf(list, "m2"))
        // Time is given for any delayed save after the locked track's tap before the checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertEquals(image, storedWork().imageID)
        // m2 is the locked seeded track, so it must not become the stored background audio.
        assertNotEquals("m2", GlobalContext.get().get<BackgroundAudioRepository>().getBackgroundAudioId())
    }
}
