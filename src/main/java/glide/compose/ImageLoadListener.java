package glide.compose;

import com.bumptech.glide.integration.compose.e_2;

import s1.c_2;

public interface ImageLoadListener {
    /**
     * Called with the request model, the painter chosen for it and the load state.
     */
    void onPainterReady(Object model, c_2 painter, e_2 loadState);
}
