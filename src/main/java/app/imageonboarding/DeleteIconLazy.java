/*
 * Supplies the ic_delete drawable for a row: each invoke creates a DrawableProvider and asks it
 * for that resource using the captured view's context. ImageViewHolder wraps it in kotlin lazy, so
 * it runs on first read and the drawable is reused.
 */
package app.imageonboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brasania.evolved_user.ballmovement.R;

import app.ads.config.DrawableProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteIconLazy extends Lambda implements Function0 {
    final View itemView;
    DeleteIconLazy(View view) {
        super(0);
        this.itemView = view;
    }
    @Override
    public final Drawable invoke() {
        DrawableProvider provider = new DrawableProvider();
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        return provider.getDrawable(context, R.drawable.ic_delete);
    }
}
