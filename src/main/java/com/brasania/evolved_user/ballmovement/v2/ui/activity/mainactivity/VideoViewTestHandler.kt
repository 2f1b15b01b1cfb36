/*
 * Turns MainActivity.videoViewTest into a (Uri) -> Unit callback, and invoke forwards the Uri to
 * the held activity without changes.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import android.net.Uri

/** Partial application for videoViewTest(uri). */
internal class VideoViewTestHandler(private val receiver: MainActivity) : (Uri) -> Unit {
    fun videoViewTest2(uri: Uri) = receiver.videoViewTest(uri)

    override fun invoke(p1: Uri) = videoViewTest2(p1)
}
