/*
 * Wraps MainActivity.onFeedbackUser as a (String, String) -> Unit, so invoke passes its first
 * argument as the title and its second as the message.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

/** Частичное применение для onFeedbackUser(title, message). */
internal class FeedbackUserHandler(private val receiver: MainActivity) : (String, String) -> Unit {
    fun onFeedbackUser2(title: String, message: String) = receiver.onFeedbackUser(title, message)

    override fun invoke(p1: String, p2: String) = onFeedbackUser2(p1, p2)
}
