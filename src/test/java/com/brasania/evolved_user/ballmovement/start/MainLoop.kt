package com.brasania.evolved_user.ballmovement.start

import android.content.Intent
import android.os.Looper
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import kotlinx.coroutines.Dispatchers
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
