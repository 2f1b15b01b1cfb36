/*
 * Adapts one Android Drawable to the c_2 base class. It forwards alpha, color filter and layout
 * direction into that drawable and paints it on the canvas taken from each draw scope. The
 * reported intrinsic size is fixed at construction, while the bounds are reset on every draw.
 */
package glide.compose;

import android.graphics.drawable.Drawable;

import ch.n_2;

import m1.m_2;

import n1.h0_2;
import n1.i0_2;
import n1.j1_2;
import n1.s1_2;

import p1.f_2;

import rh.a_2;

import s1.c_2;

import uh.j_2;

import z2.s_2;
import z2.t_2;

final class DrawablePainter extends c_2 {

    private final Drawable drawable;
    /**
     * Set only in the constructor, so h() keeps returning it even if the drawable's intrinsic
     * dimensions change later.
     */
    private long intrinsicSize;

    public DrawablePainter(Drawable drawable) {
        super();
        this.drawable = drawable;
        // Bounds are preset only when both intrinsic dimensions are known; otherwise they stay
        // untouched until the first draw.
        if (this.hasIntrinsicSize(this.drawable)) {
            this.drawable.setBounds(0,0,this.drawable.getIntrinsicWidth(),this.drawable.getIntrinsicHeight());
        }

        this.intrinsicSize = this.calculateIntrinsicSize(this.drawable);
    }

    private final long calculateIntrinsicSize(Drawable drawable) {
        // A negative side, such as -1 from a drawable with no intrinsic size, selects the
        // m_2.b.a() fallback instead of s_2.a; zero still counts as known.
        return this.hasIntrinsicSize(drawable) ? s_2.d(s_2.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()))
                : m_2.b.a();
    }

    private final boolean hasIntrinsicSize(Drawable drawable) {
        return drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0;
    }

    // Applies the alpha to the drawable
    @Override
    protected boolean a(float alpha) {
        // Drawable uses `0-255` range to represent the alpha value
       this.drawable.setAlpha(j_2.k(a_2.d(alpha * 255), 0, 255));
        return true;
    }

    // Applies the color filter to the drawable
    @Override
    protected boolean b(s1_2 colorFilter) {
        // Passing null to setColorFilter clears any filter on the drawable; a non-null filter goes
        // through i0_2.b first.
        this.drawable.setColorFilter(colorFilter != null ? i0_2.b(colorFilter) : null);
        return true;
    }

    // Applies the layout direction to the drawable
    @Override
    protected boolean c(t_2 layoutDirection) {
        Drawable drawable = this.drawable;

        int direction = 0;

        // Ltr maps to 0 and Rtl to 1, matching Android's LAYOUT_DIRECTION_LTR and
        // LAYOUT_DIRECTION_RTL; any other value throws n_2.
        switch (layoutDirection){
            case Ltr:
                direction = 0;
                break;
            case Rtl:
                direction = 1;
                break;
            default:
                throw new n_2();
        }
        // Drawable.setLayoutDirection reports whether the change affected the drawable, and that
        // becomes this hook's result.
        return drawable.setLayoutDirection(direction);
    }

    // Intrinsic size of the drawable
    @Override
    public long h() {
        return this.intrinsicSize;
    }

    // Draws the drawable onto the scope's canvas
    @Override
    protected void j(f_2 drawScope) {
        j1_2 canvas = drawScope.U0().h();
        // Bounds follow drawScope.j() on every draw, overriding the intrinsic bounds set in the
        // constructor.
        drawable.setBounds(
                0,
                0,
                a_2.d(m_2.i(drawScope.j())),
                a_2.d(m_2.g(drawScope.j()))
        );
        // The finally block makes canvas.s() run after canvas.i() even if draw throws.
        try {
            canvas.i();
            drawable.draw(h0_2.d(canvas));
        } finally {
            canvas.s();
        }

    }
}
