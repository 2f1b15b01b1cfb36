/*
 * Does the same forwarding as ShowImageHandler: invoke hands any image object straight to
 * MainActivity.showImage.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

/** Частичное применение для MainActivity.showImage. */
internal class ShowImageRequestHandler(private val receiver: MainActivity) : (Any) -> Unit {
    fun showImage3(image: Any) = receiver.showImage(image)

    override fun invoke(p1: Any) = showImage3(p1)
}
