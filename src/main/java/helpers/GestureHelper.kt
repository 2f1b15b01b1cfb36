/*
 * Turns an upward fling on one view into a callback by feeding the view's touch events to a
 * GestureDetector.
 */
package helpers

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reports an upward swipe on a view; the session screen opens its breath work's settings with it.
 */
class GestureHelper(private val activity: Activity) {

    fun setOnGestureListener(view: View, onSwipeUp: () -> Unit) {
        val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true consumes the down event, so the detector gets the rest of the
            // gesture.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val start = e1 ?: return false
                val dy = e2.y - start.y
                // Example: y going from 600 to 400 while x shifts 50 gives dy -200, which is
                // beyond 150 and more vertical than horizontal.
                if (dy < -SWIPE_DISTANCE && abs(dy) > abs(e2.x - start.x)) {
                    onSwipeUp()
                    return true
                }
                return false
            }
        })
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    private companion object {
        const val SWIPE_DISTANCE = 150f
    }
}
