/*
 * Draws a translucent black overlay over content to show press, focus and hover state. The
 * singleton factory makes one draw node per interaction source. Once attached, that node collects
 * the source's interactions and turns them into three boolean flags. It asks for a redraw only
 * when a flag changes, and draw() reads whatever flags the collector last wrote.
 */
package app.compose.common

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

/**
 * An [IndicationNodeFactory] that darkens the content while it is pressed, focused or hovered,
 * using any [InteractionSource].
 */
internal object DefaultDebugIndication : IndicationNodeFactory {
  override fun create(interactionSource: InteractionSource): DelegatableNode = DefaultDebugIndicationInstance(interactionSource)

  /**
   * Identity equality with a constant hash makes every reference to this singleton compare equal.
   */
  override fun equals(other: Any?): Boolean = other === this

  override fun hashCode(): Int = -1

  private class DefaultDebugIndicationInstance(private val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
    private var isPressed = false
    private var isFocused = false
    private var isHovered = false

    /**
     * Press wins over focus and hover: a pressed node gets the darker 0.3 alpha overlay, otherwise
     * focus or hover gets 0.1, and with no flag set only the content is drawn.
     */
    override fun ContentDrawScope.draw() {
      drawContent()
      when {
        isPressed -> drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        isFocused || isHovered -> drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
      }
    }

    override fun onAttach() {
      // Runs in the node's own coroutine scope, which is cancelled when the node detaches, so
      // collection stops with it.
      coroutineScope.launch {
        // Counters rather than booleans let interactions overlap: Press, Press, Release leaves
        // pressCount at 1, so the node stays pressed until every press is released or cancelled.
        var pressCount = 0
        var focusCount = 0
        var hoverCount = 0
        interactionSource.interactions.collect { interaction ->
          when (interaction) {
            is PressInteraction.Press -> pressCount++
            is PressInteraction.Release -> pressCount--
            is PressInteraction.Cancel -> pressCount--
            is FocusInteraction.Focus -> focusCount++
            is FocusInteraction.Unfocus -> focusCount--
            is HoverInteraction.Enter -> hoverCount++
            is HoverInteraction.Exit -> hoverCount--
          }
          val pressed = pressCount > 0
          val focused = focusCount > 0
          val hovered = hoverCount > 0
          var invalidateNeeded = false
          if (this@DefaultDebugIndicationInstance.isPressed != pressed) {
            this@DefaultDebugIndicationInstance.isPressed = pressed
            invalidateNeeded = true
          }
          if (this@DefaultDebugIndicationInstance.isFocused != focused) {
            this@DefaultDebugIndicationInstance.isFocused = focused
            invalidateNeeded = true
          }
          if (this@DefaultDebugIndicationInstance.isHovered != hovered) {
            this@DefaultDebugIndicationInstance.isHovered = hovered
            invalidateNeeded = true
          }
          if (invalidateNeeded) {
            invalidateDraw()
          }
        }
      }
    }
  }
}
