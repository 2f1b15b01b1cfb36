package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Listener анимации скрытия: при onAnimationEnd при visible == false делает view GONE.
 */
class AnimatorHideListener internal constructor(
    private val visible: Boolean,
    private val view: View,
) : AnimatorListenerAdapter() {
    /**
     * Runs once the animation has finished. If visible is true the view is left alone. GONE also
     * frees the view's layout space.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!visible) view.visibility = View.GONE
    }
}
