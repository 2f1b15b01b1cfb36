package glide.compose;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.ColorPainter;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class DrawablePainters {

    /**
     * Bitmap and plain-colour drawables get dedicated painters. Null becomes a transparent colour
     * painter, and any other drawable is wrapped.
     */
    public static final Painter toPainter(Drawable drawable) {
        Painter painter;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.c(bitmap);
            painter =  new BitmapPainter(imageBitmap,0L,0L,6,null);
        } else if (drawable instanceof ColorDrawable) {
            long color = ColorKt.b(((ColorDrawable) drawable).getColor());
            painter =  new ColorPainter(color,null);
        } else if (drawable == null) {
            long transparent = Color.b.f();
            painter =  new ColorPainter(transparent,null);
        } else {
            // mutate() keeps the alpha, filter and bounds changes from reaching other drawables
            // that share the same constant state.
            Drawable mutate = drawable.mutate();
            painter =  new DrawablePainter(mutate);
        }
        return painter;
    }
}
