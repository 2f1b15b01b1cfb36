/*
 * Picks a c_2 implementation from a Drawable's runtime type: bitmap drawables go to a_2, color
 * drawables and null to b_2, and anything else to DrawablePainter.
 */
package glide.compose;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import n1.f2_2;
import n1.o0_2;
import n1.r1_2;
import n1.t1_2;

import s1.a_2;
import s1.b_2;
import s1.c_2;

public abstract class DrawablePainters {

    public static final c_2 toPainter(Drawable drawable) {
        c_2 painter;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            f2_2 imageBitmap = o0_2.c(bitmap);
            painter =  new a_2(imageBitmap,0L,0L,6,null);
        } else if (drawable instanceof ColorDrawable) {
            long color = t1_2.b(((ColorDrawable) drawable).getColor());
            painter =  new b_2(color,null);
        } else if (drawable == null) {
            long transparent = r1_2.b.f();
            painter =  new b_2(transparent,null);
        } else {
            // mutate() gives the painter a drawable that does not share state, so the alpha,
            // filter and bounds it sets stay off other drawables from the same source.
            Drawable mutate = drawable.mutate();
            painter =  new DrawablePainter(mutate);
        }
        return painter;
    }
}
