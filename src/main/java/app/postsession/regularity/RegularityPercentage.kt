/*
 * Draws a circular regularity gauge whose fill shows regularityData.progress on a 0–100 scale, the
 * rounded percentage in its centre, a tappable label that opens an explanation dialog, and a
 * next-day caption underneath. The progress value feeds one Animatable, which drives both the arc
 * sweep in the Canvas and the integer text through a derived state. The local isExpanded flag is
 * the only state shared between the label row and the dialog: a tap sets it and the dialog's
 * positive button clears it.
 */
package app.postsession.regularity

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasania.evolved_user.ballmovement.R
import statistics.RegularityData
import kotlin.math.roundToInt

/**
 * The expanded parameter only chooses between an animated fill and an instant one. It is not tied
 * to the dialog, which is driven by the local isExpanded flag.
 */
@Composable
fun RegularityPercentage(
    regularityData: RegularityData,
    modifier: Modifier = Modifier,
    fraction: Float = 0.8f,
    strokeWidth: Dp = 18.dp,
    expanded: Boolean = true
) {

    // These colours are fixed here and do not follow the Material theme. The lighter green is also
    // used for the percentage text.
    val backgroundArc = Color(0xFFE0E0E0)
    val progressArcBrush = Color(0xFF1B5E20)
    val progressArcStartFade = Color(0xFF4CAF50)

    // This starts false on every new composition, so the dialog is never shown until the label row
    // is tapped.
    var isExpanded by remember { mutableStateOf(false) }

    // Starts from zero when animated, otherwise directly at the final value
    val percentAnim = remember(expanded) { Animatable(if (expanded) 0f else regularityData.progress .toFloat()) }

    // The Animatable is remembered by expanded alone, so a change in progress restarts this effect
    // on the same instance. With expanded true and progress going from 40 to 70, the arc animates
    // from 40 to 70 over 1800 ms rather than restarting from zero.
    LaunchedEffect(regularityData.progress, expanded) {
        if (expanded) {
            percentAnim. animateTo(
                regularityData.progress.toFloat(),
                animationSpec = tween(
                    durationMillis = 1800
                )
            )
        }else {
            // Snapping is needed because an Animatable that outlives a progress change would
            // otherwise keep showing the old value.
            percentAnim.snapTo(regularityData.progress.toFloat())
        }
    }

    // The text recomposes only when the rounded integer changes. For example, animation values of
    // 42.6 and 43.4 both show 43.
    val percent by remember(percentAnim) { derivedStateOf { percentAnim. value .roundToInt() } }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Box(
            modifier = Modifier.fillMaxWidth(fraction).aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // percentAnim.value is read inside the draw lambda, so each animation frame redraws
            // the arc.
            Canvas(modifier = Modifier.fillMaxSize()) {
                val strokePx = strokeWidth.toPx()
                val sweep = 270f
                val startAngle = 0f
                // Compose angles run clockwise from three o'clock. Rotating by 135 puts the arc's
                // start at the lower left and its end, at 405 degrees, at the lower right, which
                // leaves the 90-degree gap at the bottom.
                val altStart = 135f

                // Brush for arc
                val brush = Brush.sweepGradient(
                    colorStops = *arrayOf(
                        0f to progressArcBrush,
                        0.75f to progressArcStartFade,
                        1f to progressArcBrush
                    )
                )

                // Both arcs share the same start angle and stroke, so the foreground overlays the
                // grey track from the same rounded end.
                rotate(degrees = altStart) {
                    // Background arc
                    drawArc(
                        color = backgroundArc,
                        startAngle = startAngle,
                        sweepAngle = sweep,
                        useCenter = false,
                        style = Stroke(width = strokePx, cap = StrokeCap.Round)
                    )

                    // Foreground
                    drawArc(
                        brush = brush,
                        startAngle = startAngle,
                        sweepAngle = (percentAnim.value / 100f) * sweep,
                        useCenter = false,
                        style = Stroke(width = strokePx, cap = StrokeCap.Round)
                    )

                }
            }

            // The top padding shifts the text block below the gauge's centre, toward the open
            // bottom of the arc.
            Column(
                modifier = Modifier.padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tapping the label or the icon sets isExpanded, which composes the dialog below.
                Row(
                    modifier = Modifier
                        .clickable {
                            isExpanded = true
                        }
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.regularity_percentage),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 15.sp,
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Black)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = stringResource(R.string.info_desc),
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "$percent%",
                    style = MaterialTheme.typography.displayLarge.copy(
                        color = progressArcStartFade,
                        fontSize = 64.sp,
                        fontWeight = FontWeight.Black
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The nextDay value is formatted into the string resource's placeholder.
        Text(
            text = stringResource(R.string.next_day, regularityData.nextDay),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.ExtraBold)
        )
    }

    val explanation = stringResource(R.string.regularity_explanation)
    // The dialog stays in composition only while isExpanded is true. Its positive action resets
    // the flag, which removes the dialog on the next recomposition.
    if(isExpanded){
        showInfoDialog(
            show = isExpanded,
            message = explanation,
            positiveButtonAction = { isExpanded = false },
            title = stringResource(R.string.how_does_it_work),
        )
    }
}
