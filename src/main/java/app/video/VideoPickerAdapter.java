/*
 * Shows video thumbnails in a RecyclerView, one card per VideoItemUIModel, and passes taps on a
 * card or its delete button to the two callbacks given at construction. submitItems replaces the
 * whole list and redraws every row. updateItem patches a single entry matched by id and redraws
 * only that row. Binding sizes each card to a sixth of the screen height, loads the thumbnail with
 * Glide, shows the delete button only for deletable items and shows a lock on non-free items
 * unless the constructor flag is true.
 */
package app.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brasania.evolved_user.ballmovement.R;

import app.belrenia.list.CardStyler;
import app.dialog2.DrawableFactory;
import app.video.model.VideoItemUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPickerAdapter extends RecyclerView.Adapter<VideoPickerAdapter.VideoPickerViewHolder> {
    /**
     * Holds VideoItemUIModel elements; bindItem and updateItem cast each one to that type.
     */
    private List items;
    /**
     * Set from the subscription flag; when true, no item shows the lock icon.
     */
    private final boolean showLock;
    /**
     * Both callbacks receive the tapped VideoItemUIModel, and their return values are ignored.
     */
    private final Function1 onItemClick;
    private final Function1 onDeleteClick;

    public VideoPickerAdapter(boolean loggedUserHasActiveSubscription, Function1 onItemClick, Function1 onDeleteClick) {
        super();
        this.showLock = loggedUserHasActiveSubscription;
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
        this.items = new ArrayList();
    }

    @Override
    public VideoPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_picker_fragment_rv_item, parent, false);
        return new VideoPickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoPickerViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(VideoPickerViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        VideoItemUIModel item = (VideoItemUIModel) this.items.get(position);
        ImageView thumbnail = holder.getThumbnail();
        applyThumbnailHeight(holder);
        styleOverlay(holder, item);
        loadThumbnail(item, thumbnail);
        updateLockVisibility(item, holder);
        bindClickListeners(holder, item);
        CardStyler.INSTANCE.applyStyle(holder.getCardView(), context);
    }

    public final void submitItems(List newImages) {
        // Stores a new mutable list built from newImages, so updateItem's set works even when the
        // caller passed an immutable list.
        this.items = CollectionsKt.toMutableList((Collection) newImages);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first item whose id equals updatedItem's id and redraws only that row; an
     * unknown id changes nothing. With ids [a, b, c] and an update for b, the loop stops at index
     * 1.
     */
    public final void updateItem(VideoItemUIModel updatedItem) {
        Iterator it = this.items.iterator();

        // index of the item with the same id, or -1 when absent
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Object item = it.next();
            if (Intrinsics.areEqual(((VideoItemUIModel) item).getId(), updatedItem.getId())) {
                break;
            }
            index++;
        }
        if (index != -1) {
            this.items.set(index, updatedItem);
            notifyItemChanged(index);
        }
    }

    private void applyThumbnailHeight(VideoPickerViewHolder holder) {
        // Uses the full display height from system resources, not the parent view's size; on a
        // 1920-pixel-tall screen each card is 320 pixels high.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int thumbnailHeight = screenHeight / 6;
        ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
        p.height = thumbnailHeight;
        holder.itemView.setLayoutParams(p);
    }

    private void loadThumbnail(VideoItemUIModel item, ImageView thumbnail) {
        String url = item.getMiniThumbnailUrl();
        // Loads through the application context, so the request is not tied to the hosting
        // screen's lifecycle. The transform crops to fill the view and rounds the corners with a
        // 14-pixel radius.
        Glide.with(thumbnail.getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners(14)))
                .into(thumbnail);
    }

    private void styleOverlay(VideoPickerViewHolder holder, VideoItemUIModel item) {
        // Gives the delete button a rounded, translucent black background with a corner radius of
        // 20.
        GradientDrawable bkg = DrawableFactory.instance.createRoundedDrawableRes(
                holder.itemView.getContext(), R.color.transparent_black_55, 20.0F);
        holder.getDeleteButton().setBackground(bkg);
        holder.getDeleteButton().setVisibility(
                item.getCanDelete() ? View.VISIBLE : View.GONE);
    }

    private void updateLockVisibility(VideoItemUIModel item, VideoPickerViewHolder holder) {
        // The lock shows only when the item is not free and showLock is false; every other
        // combination hides it.
        boolean showLockIcon = !item.isFree() && !this.showLock;
        holder.getLockIcon().setVisibility(showLockIcon ? View.VISIBLE : View.GONE);
    }

    private void bindClickListeners(VideoPickerViewHolder holder, VideoItemUIModel item) {
        // Listeners are set on every bind, so a recycled holder reports the item it now shows
        // rather than the one it showed before.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        holder.getDeleteButton().setOnClickListener(v -> onDelete(item, v));
    }

    private void onItemClick(VideoItemUIModel videoItem, View v) {
        onItemClick.invoke(videoItem);
    }

    private void onDelete(VideoItemUIModel videoItem, View v) {
        onDeleteClick.invoke(videoItem);
    }

    public static final class VideoPickerViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final ImageView thumbnail;
        private final ImageView lockIcon;
        private final ImageView deleteButton;

        /**
         * Looks up the four child views once per holder, so binding does not repeat findViewById.
         */
        public VideoPickerViewHolder(View itemView) {
            super(itemView);
            View find = itemView.findViewById(R.id.breath_work_list_card_view);
            this.cardView = (CardView) find;
            find = itemView.findViewById(R.id.breath_work_list_iv);
            this.thumbnail = (ImageView) find;
            find = itemView.findViewById(R.id.image_recycler_view_item_locker_image_view);
            this.lockIcon = (ImageView) find;
            find = itemView.findViewById(R.id.imageDialogPickerDeleteBtn);
            this.deleteButton = (ImageView) find;
        }

        public final ImageView getDeleteButton() {
            return this.deleteButton;
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final ImageView getThumbnail() {
            return this.thumbnail;
        }

        public final ImageView getLockIcon() {
            return this.lockIcon;
        }
    }
}
