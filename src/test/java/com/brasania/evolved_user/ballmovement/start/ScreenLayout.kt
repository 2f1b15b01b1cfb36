package com.brasania.evolved_user.ballmovement.start

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.fail

/**
 * Checks a shown screen (or dialog, or list row) as a user reads it, and fails naming the views at fault:
 * - no two visible views with no visible children are drawn over each other where their parents show them (a view
 *   that fills the screen behind the content, named in behind, is left out with what it holds);
 * - every visible view that the code clicks shows a word or an icon and is at least 24 dp high (and wide, unless a
 *   label sizes it);
 * - every visible label has text (a check box or radio button may show only its box), an empty field a hint;
 * - a label's colour stands out from the colour behind it (its nearest coloured parent, else the window's unless a
 *   picture fills the screen behind).
 * Text widths are not measured where the host draws no text, so sizes are checked only where they can be.
 */
fun assertScreenReadable(root: View, vararg behind: Int) {
    val faults = mutableListOf<String>()
    val drawn = mutableListOf<Pair<View, Rect>>()
    val dp = root.resources.displayMetrics.density
    fun name(v: View) = (if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null) ?: v.javaClass.simpleName
    fun walk(v: View, clip: Rect) {
        if (v.visibility != View.VISIBLE || v.id in behind) return
        val at = IntArray(2).also(v::getLocationInWindow)
        val shown = Rect(at[0], at[1], at[0] + maxOf(v.width, 1), at[1] + maxOf(v.height, 1))
        if (!shown.intersect(clip)) return
        val kids = (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).filter { it.visibility == View.VISIBLE } }.orEmpty()
        if (v.hasOnClickListeners()) {
            if (!showsWordOrIcon(v)) faults += "${name(v)} is clicked but shows no word or icon"
            val labelSized = v is TextView && v.width == 0
            if (v.height < 24 * dp || (!labelSized && v.width < 24 * dp)) faults += "${name(v)} is clicked but is ${v.width}x${v.height} px"
        }
        if (v is EditText) {
            if (v.text.isNullOrBlank() && v.hint.isNullOrBlank()) faults += "${name(v)} is an empty field with no hint"
        } else if (v is TextView && v.text.isNullOrBlank() && !(v is CompoundButton && v.buttonDrawable != null) && (v.width > 0 || v.height > 0)) {
            faults += "${name(v)} shows no text"
        }
        if (v is TextView && !v.text.isNullOrBlank()) {
            val back = colourBehind(v) ?: if (behind.isEmpty()) windowColour(v) else null
            if (back != null && contrast(v.currentTextColor, back) < 3.0) faults += "${name(v)}: text colour ${hex(v.currentTextColor)} on ${hex(back)}"
        }
        if (kids.isEmpty() && v.height > 0 && (v.width > 0 || v is TextView)) drawn += v to shown
        kids.forEach { walk(it, shown) }
    }
    walk(root, Rect(0, 0, Int.MAX_VALUE, Int.MAX_VALUE))
    for (i in drawn.indices) for (j in i + 1 until drawn.size) {
        val (a, ra) = drawn[i]
        val (b, rb) = drawn[j]
        if (Rect.intersects(ra, rb)) faults += "${name(a)} $ra and ${name(b)} $rb are drawn over each other"
    }
    if (faults.isNotEmpty()) fail("${name(root)}:\n" + faults.joinToString("\n"))
}

private fun showsWordOrIcon(v: View): Boolean = when {
    v.visibility != View.VISIBLE -> false
    v is TextView && (!v.text.isNullOrBlank() || v.compoundDrawables.any { it != null }) -> true
    v is CompoundButton && v.buttonDrawable != null -> true
    v is ImageView && v.drawable != null -> true
    v is ViewGroup -> (0 until v.childCount).any { showsWordOrIcon(v.getChildAt(it)) }
    else -> false
}

/** The colour of the nearest view at or above v that paints one (a filled button its tint), or null. */
private fun colourBehind(v: View): Int? {
    var at: View? = v
    while (at != null) {
        val colour = when (at) {
            is CardView -> at.cardBackgroundColor.defaultColor
            is MaterialButton -> at.backgroundTintList?.let { it.getColorForState(at.drawableState, it.defaultColor) }
            else -> null
        } ?: colourOf(at.background)
        if (colour != null && Color.alpha(colour) > 200) return colour
        at = at.parent as? View
    }
    return null
}

private fun colourOf(d: Drawable?): Int? = when (d) {
    is ColorDrawable -> d.color
    is GradientDrawable -> d.color?.defaultColor
    is MaterialShapeDrawable -> d.fillColor?.defaultColor
    is RippleDrawable -> if (d.numberOfLayers > 0) colourOf(d.getDrawable(0)) else null
    else -> null
}

private fun windowColour(v: View): Int {
    val value = TypedValue()
    v.context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)
    return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data else Color.WHITE
}

private fun luminance(c: Int): Double {
    fun ch(x: Int) = (x / 255.0).let { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
    return 0.2126 * ch(Color.red(c)) + 0.7152 * ch(Color.green(c)) + 0.0722 * ch(Color.blue(c))
}

private fun contrast(a: Int, b: Int): Double {
    val (x, y) = luminance(a) to luminance(b)
    return (maxOf(x, y) + 0.05) / (minOf(x, y) + 0.05)
}

private fun hex(c: Int) = String.format("#%08X", c)
