/*
 * Watches a Glide bitmap load: successful loads pass straight through, and failures are logged as
 * a period event before Glide goes on with its normal handling.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import app.analytics2.PeriodEventLogger
import android.graphics.Bitmap
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
/** Слушатель загрузки изображения; при ошибке логирует баг. */
class GlideRequestListener internal constructor() : RequestListener<Bitmap> {
    /**
     * Always returns false, so Glide still delivers the bitmap to the target itself.
     */
    fun handleResource(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = handleResource(resource, model, target, dataSource, isFirstResource)

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // A null exception is still logged, with the string template rendering its message as
        // null.
        PeriodEventLogger().logPeriodEvent("bug", "critical_2", "Erreur lors du chargement de l'image: ${e?.message}")
        // Returning false leaves the failure to Glide, which then notifies the target.
        return false
    }
}
