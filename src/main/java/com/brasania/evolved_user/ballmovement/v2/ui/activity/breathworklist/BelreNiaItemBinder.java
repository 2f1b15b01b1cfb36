/*
 * Fills in the visual parts of one breath-work list row for BelreNiaListAdapter. It sizes the
 * second offer card from the display height, loads a row image with Glide from a drawable
 * resource, local file or thumbnail URL with caching chosen by source, formats a duration in
 * seconds as a localized short-minutes string, and shows or hides the info button with its
 * see-more click handler. It keeps no state between calls.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.belrenia.BelreNiaUiModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.signature.ObjectKey;
import com.brasania.evolved_user.ballmovement.R;

import app.image.model.ImageSource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.events.AppUtils;
import app.events.StableUrl;

public final class BelreNiaItemBinder {
    public static final BelreNiaItemBinder INSTANCE = new BelreNiaItemBinder();

    private BelreNiaItemBinder() {
    }

    public final void adjustSecondOfferCardHeight(BelreNiaListAdapter.BelreNiaViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's item view must contain secondOfferCardView with layout params already set,
        // or the next lines fail.
        CardView secondCard = (CardView) holder.itemView.findViewById(R.id.secondOfferCardView);
        // Uses the whole display height from system resources, not the window or parent size;
        // integer division truncates, so 2400 pixels gives 600 and 2401 gives 600 too.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int cardHeight = screenHeight / 4;
        ViewGroup.LayoutParams params = secondCard.getLayoutParams();
        params.height = cardHeight;
        secondCard.setLayoutParams(params);
    }

    public final void loadImage(ImageSource imageUIModel, ImageView imageView, int overrideSize) {
        Object imageSource;
        Object obj;
        boolean isDrawable;
        RequestOptions options;
        Intrinsics.checkNotNullParameter(imageUIModel, "imageUIModel");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Picks the Glide source: a drawable id; for an ImageFile, its local file if present, else
        // its thumbnail URL wrapped with the image id, else its fallback thumbnail resource; any
        // other ImageSource subtype throws.
        if (imageUIModel instanceof ImageSource.ImageDrawable) {
            imageSource = Integer.valueOf(((ImageSource.ImageDrawable) imageUIModel).getDrawableResId());
            isDrawable = true;
        } else if (imageUIModel instanceof ImageSource.ImageFile) {
            ImageSource.ImageFile imageFile = (ImageSource.ImageFile) imageUIModel;
            if (imageFile.getFile() != null) {
                obj = imageFile.getFile();
                isDrawable = false;
                imageSource = obj;
            } else if (imageFile.getThumbnailUrl() != null) {
                String thumbnailUrl = imageFile.getThumbnailUrl();
                Intrinsics.checkNotNull(thumbnailUrl);
                String id = imageUIModel.getImageItem().getId();
                // Pairs the URL with the image id rather than loading the raw string.
                obj = new StableUrl(thumbnailUrl, id);
                isDrawable = true;
                imageSource = obj;
            } else {
                imageSource = Integer.valueOf(imageFile.getDrawableThumbNailResId());
                isDrawable = true;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // RoundedCorners takes its radius in pixels, so the 14 does not scale with screen density.
        BaseRequestOptions centerCrop = new RequestOptions().centerCrop().transform(new CenterCrop(), new RoundedCorners(14));
        Intrinsics.checkNotNullExpressionValue(centerCrop, "RequestOptions().centerC\u2026sform(RoundedCorners(14))");
        RequestOptions requestOpt = (RequestOptions) centerCrop;
        // Everything but a local file is disk-cached and keyed by the image id; local files bypass both caches.
        if (isDrawable) {
            RequestOptions centerCrop2 = (RequestOptions) requestOpt.diskCacheStrategy(DiskCacheStrategy.ALL);
            String id2 = imageUIModel.getImageItem().getId();
            // The id-based signature means a cached entry is reused while the id stays the same,
            // even if the content behind a URL changes.
            options = centerCrop2.signature(new ObjectKey(id2));
            Intrinsics.checkNotNullExpressionValue(options, "{\n            requestOpt\u2026.imageItem.id))\n        }");
        } else {
            RequestOptions requestOpt2 = (RequestOptions) requestOpt.skipMemoryCache(true);
            options = requestOpt2.diskCacheStrategy(DiskCacheStrategy.NONE);
            Intrinsics.checkNotNullExpressionValue(options, "{\n            requestOpt\u2026eStrategy.NONE)\n        }");
        }
        // Loading with the application context ties the request to the application's lifetime
        // rather than to the activity holding the view; the new image fades in over 200 ms.
        Glide.with(imageView.getContext().getApplicationContext()).load(imageSource).transition(DrawableTransitionOptions.withCrossFade(200)).apply(options).into(imageView);
    }

    public final String formatDuration(Context context, int durationSec) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes both parts of the pair from formatTime into format_minutes_short as its two
        // format arguments.
        Pair<?, ?> time = AppUtils.helper.formatTime(durationSec, false);
        String string = context.getString(R.string.format_minutes_short, time.getFirst(), time.getSecond());
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026 time.first, time.second)");
        return string;
    }

    public final void bindItemClick(BelreNiaListAdapter.BelreNiaViewHolder holder, final BelreNiaUiModel item, final Function2<? super BelreNiaListAdapter.BelreNiaAction, ? super BelreNiaUiModel, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        // The button is hidden for custom entries, entries without info, and entries whose pattern
        // type passes isTwo.
        if (item.getBelreNia().isCustom() || item.getBelreNia().getBelreNiaInfo() == null || AppUtils.helper.isTwo(item.getBelreNia().getBreathPatternType())) {
            // Clears the old listener because holders are reused, so a previous row's handler
            // would otherwise stay attached.
            holder.getInfoButton().setOnClickListener(null);
            // GONE frees the space the button took.
            holder.getInfoButton().setVisibility(View.GONE);
            return;
        }
        // Restored explicitly, since a recycled holder may arrive with the button still GONE.
        holder.getInfoButton().setVisibility(View.VISIBLE);
        holder.getInfoButton().setOnClickListener(view -> onSeeMoreClicked(onItemClicked, item, view));
    }

    /**
     * Reports the see-more action with the item captured at bind time.
     */
    private static final void onSeeMoreClicked(Function2 $onItemClicked, BelreNiaUiModel $item, View it) {
        Intrinsics.checkNotNullParameter($onItemClicked, "$onItemClicked");
        Intrinsics.checkNotNullParameter($item, "$item");
        $onItemClicked.invoke(BelreNiaListAdapter.BelreNiaAction.SEE_MORE, $item);
    }
}
