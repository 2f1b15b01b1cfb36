/*
 * Supplies the platform's ic_menu_delete drawable through a new DrawableProvider and the captured
 * view's context. The other suppliers use app resources instead. It runs only when the lazy in
 * ImageViewHolder that wraps it is first read.
 */
package app.imageonboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ads.config.DrawableProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SystemDeleteIconLazy extends Lambda implements Function0 {
    final View itemView;

    SystemDeleteIconLazy(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public final Drawable invoke() {
        DrawableProvider provider = new DrawableProvider();
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        return provider.getDrawable(context, android.R.drawable.ic_menu_delete);
    }
}
