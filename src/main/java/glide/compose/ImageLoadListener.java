/*
 * Callback that receives the painter produced for a model, together with its request state.
 */
package glide.compose;

import com.bumptech.glide.integration.compose.RequestState;

import androidx.compose.ui.graphics.painter.Painter;

public interface ImageLoadListener {
    void onPainterReady(Object model, Painter painter, RequestState loadState);
}
