/*
 * Exposes MainActivity.showImage as an (Any) -> Unit callback, and every invoke forwards its
 * argument unchanged.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

/** Частичное применение для MainActivity.showImage. */
internal class ShowImageHandler(private val receiver: MainActivity) : (Any) -> Unit {
    fun showImage2(image: Any) = receiver.showImage(image)

    override fun invoke(p1: Any) = showImage2(p1)
}
