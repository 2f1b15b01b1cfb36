package com.brasania.evolved_user.ballmovement.start

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host's main loop: runs posted work and background work until check holds, or fails with failure after 15 s. */
fun runMainLoopUntil(failure: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError(failure)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
