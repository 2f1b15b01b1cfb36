package com.brasania.evolved_user.ballmovement.start

import android.content.Context
import android.content.Intent
import androidx.room.Room
import android.os.Looper
import app.data2.AppDao
import app.media.RoomBelreNiaRepository
import com.brasania.evolved_user.ballmovement.v2.framework.AppDatabase
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host's main loop: runs posted work and background work until check holds, or fails with failure after 30 s. */
fun runMainLoopUntil(failure: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError(failure)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/**
 * Starts the app from its launcher, as the system does, and runs it until the default breath works are stored;
 * returns the intent of the screen that the launcher starts.
 */
fun startAppFromLauncher(): Intent {
    val app = RuntimeEnvironment.getApplication()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    val dao = GlobalContext.get().get<AppDao>()
    var next: Intent? = null
    runMainLoopUntil("the launcher stored no default breath works") {
        launcher.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        next = next ?: shadowOf(launcher).nextStartedActivity
        next != null && runBlocking(Dispatchers.IO) { dao.getAllBreathWorks().isNotEmpty() }
    }
    return next!!
}

/**
 * Empties the Firestore replacement (stubs/), whose documents live as long as the test JVM, so that what a test
 * seeds does not reach the tests after it.
 */
fun clearRemoteDocuments() {
    val store = Class.forName("com.google.firebase.firestore.LocalDocuments")
    val documents = store.getDeclaredField("DOCUMENTS").apply { isAccessible = true }
    synchronized(store) { (documents.get(null) as MutableMap<*, *>).clear() }
}

/** Runs a suspend call off the main thread while the main loop runs (the Firestore replacement answers on it); gives its result. */
fun <T> awaitRemote(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    return runBlocking { result.await() }
}

/** The app's AppDao over its two Room databases, kept in memory for the test. */
fun inMemoryAppDao(context: Context): AppDao {
    val app = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    val cred = Room.inMemoryDatabaseBuilder(context, CredentialEncryptedDatabase::class.java).build()
    return RoomBelreNiaRepository(app.alarmDAO(), cred.credentialEncryptedDatabaseDAO(), cred.belreNiaDAO(), cred.imageItemDAO(),
        cred.videoItemDAO(), cred.affirmationDAO(), cred.affirmationCategoryDAO())
}
