package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import app.analytics2.PeriodEventLogger
import android.graphics.Bitmap
import o6.e_2
import p6.h_2
import w5.a_2
import y5.q_2

/** Слушатель загрузки изображения; при ошибке логирует баг. */
class GlideRequestListener internal constructor() : e_2<Bitmap> {
    /**
     * Ignores every argument and always returns false.
     */
    fun handleResource(
        resource: Bitmap,
        model: Any,
        target: h_2<Bitmap>?,
        dataSource: a_2,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun g(
        resource: Bitmap,
        model: Any,
        target: h_2<Bitmap>?,
        dataSource: a_2,
        isFirstResource: Boolean,
    ): Boolean = handleResource(resource, model, target, dataSource, isFirstResource)

    override fun d(
        e: q_2?,
        model: Any?,
        target: h_2<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // Creates a new logger for each failure. If e is null, the message ends with the text
        // "null".
        PeriodEventLogger().logPeriodEvent("bug", "critical_2", "Erreur lors du chargement de l'image: ${e?.message}")
        // Returns false, the same as the success path.
        return false
    }
}
