package glide.compose;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.math.MathKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.ranges.RangesKt;

import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Painter backed by an arbitrary Drawable. It changes that drawable's bounds, alpha, colour filter
 * and layout direction, so the drawable should not be shared with other views.
 */
final class DrawablePainter extends Painter {

    private final Drawable drawable;
    private long intrinsicSize;

    public DrawablePainter(Drawable drawable) {
        super();
        this.drawable = drawable;
        if (this.hasIntrinsicSize(this.drawable)) {
            // Bounds are set only when both intrinsic dimensions are known. Otherwise they stay as
            // the drawable had them until the first draw.
            this.drawable.setBounds(0,0,this.drawable.getIntrinsicWidth(),this.drawable.getIntrinsicHeight());
        }

        // Computed once here, so later changes to the drawable's intrinsic size are not reflected
        // by h().
        this.intrinsicSize = this.calculateIntrinsicSize(this.drawable);
    }

    private final long calculateIntrinsicSize(Drawable drawable) {
        return this.hasIntrinsicSize(drawable) ? IntSizeKt.d(IntSizeKt.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()))
                : Size.b.a();
    }

    private final boolean hasIntrinsicSize(Drawable drawable) {
        // Drawable reports -1 when it has no intrinsic width or height. Zero still counts as a
        // known size.
        return drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0;
    }

    // Applies the alpha to the drawable
    @Override
    protected boolean a(float alpha) {
        // Drawable uses `0-255` range to represent the alpha value
       this.drawable.setAlpha(RangesKt.k(MathKt.d(alpha * 255), 0, 255));
        return true;
    }

    // Applies the color filter to the drawable
    @Override
    protected boolean b(ColorFilter colorFilter) {
        // A null filter clears any filter already set on the drawable.
        this.drawable.setColorFilter(colorFilter != null ? AndroidColorFilter_androidKt.b(colorFilter) : null);
        return true;
    }

    // Applies the layout direction to the drawable
    @Override
    protected boolean c(LayoutDirection layoutDirection) {
        Drawable drawable = this.drawable;

        int direction = 0;

        switch (layoutDirection){
            case Ltr:
                direction = 0;
                break;
            case Rtl:
                direction = 1;
                break;
            default:
                // Unknown directions throw rather than falling back to left-to-right.
                throw new NoWhenBranchMatchedException();
        }
        return drawable.setLayoutDirection(direction);
    }

    // Intrinsic size of the drawable
    @Override
    public long h() {
        return this.intrinsicSize;
    }

    // Draws the drawable onto the scope's canvas
    @Override
    protected void j(DrawScope drawScope) {
        Canvas canvas = drawScope.U0().h();
        // Bounds are reset on every draw to the scope's size, which replaces the intrinsic bounds
        // set in the constructor.
        drawable.setBounds(
                0,
                0,
                MathKt.d(Size.i(drawScope.j())),
                MathKt.d(Size.g(drawScope.j()))
        );
        try {
            canvas.i();
            drawable.draw(AndroidCanvas_androidKt.d(canvas));
        } finally {
            // Runs in finally so it pairs with the call before draw even if draw throws.
            canvas.s();
        }

    }
}
