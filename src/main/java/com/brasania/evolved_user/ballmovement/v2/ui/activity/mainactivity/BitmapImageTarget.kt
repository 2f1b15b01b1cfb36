package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/** Целевой объект для загрузки bitmap; если активность не закрывается, показывает изображение и передаёт его дальше вместе с элементом. */
class BitmapImageTarget internal constructor(
    private val activity: Activity,
    private val mainActivity: MainActivity,
    private val item: ImageItem,
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
    override fun e(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?,
    ) {
        // Only the activity argument is checked. If it is finishing, neither the image nor the
        // analysis happens.
        if (!activity.isFinishing) {
            // The image is shown first, then the same bitmap and item go to the analysis.
            mainActivity.showImage(resource)
            mainActivity.runAiAnalysis(activity, resource, item)
        }
    }

    override fun k(placeholder: Drawable?) {
        // no-op
    }
}
