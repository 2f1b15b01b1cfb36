/*
 * Shows image sources in a RecyclerView, one row per ImageSource, and forwards row taps and delete
 * taps to the two callbacks given at construction. Each bind sets the row height from the screen
 * height, configures the delete button by source kind and deletability, loads the picture through
 * Glide, shows or hides the lock icon, and attaches the row click handler. setItems, upsertItem,
 * replaceItem and removeItemById change the backing list. The last three find a row by the id of
 * its wrapped image item and send the matching RecyclerView change notice.
 */
package app.imageonboarding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.DrawableFactory;
import app.events.AppUtils;
import app.image.model.ImageSource;

import com.bumptech.glide.Glide;
import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestOptions;

public final class ImageAdapter extends RecyclerView.Adapter {
    private final boolean premiumUnlocked;
    /**
     * Rows in display order, holding ImageSource values. setItems replaces the whole list, and the
     * other mutators edit it in place.
     */
    private List items;
    /**
     * Receives the tapped source and the position captured when its row was bound.
     */
    private final Function2 itemClickListener;
    /**
     * Receives the source whose delete button was tapped. It is only wired for image files that
     * can be deleted.
     */
    private final Function1 deleteClickListener;

    public ImageAdapter(boolean premium, Function2 onItemClick, Function1 onDeleteClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        this.premiumUnlocked = premium;
        this.itemClickListener = onItemClick;
        this.deleteClickListener = onDeleteClick;
        this.items = new ArrayList<>();
    }

    /**
     * Sets each row to one sixth of the full device screen height, taken from the system display
     * metrics rather than the view's window. Integer division truncates, so 2340 px gives 390 px.
     */
    private final void applyItemHeight(ImageViewHolder holder) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int itemHeight = displayMetrics.heightPixels / 6;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = itemHeight;
        holder.itemView.setLayoutParams(params);
    }

    // The lock icon shows only for paid items while premium is not unlocked.
    private final void updateLockVisibility(ImageItem model, ImageViewHolder holder) {
        ImageView imageView = holder.getLockerImage();
        int visibility = (model.isFree() || this.premiumUnlocked) ? View.GONE : View.VISIBLE;
        imageView.setVisibility(visibility);
    }

    /**
     * Picks what Glide should load: a drawable resource id for ImageDrawable, or the fallback
     * chain below for ImageFile. Any other ImageSource subtype throws
     * NoWhenBranchMatchedException.
     */
    private final void loadImage(ImageSource imageSource, ImageView target) {
        Object any;
        if (imageSource instanceof ImageSource.ImageDrawable) {
            AppUtils.helper.log("display drawable", "iiiiiiiiiiii");
            any = ((ImageSource.ImageDrawable) imageSource).getDrawableResId();
        } else if (imageSource instanceof ImageSource.ImageFile) {
            AppUtils.helper.log("display image file", "iiiiiiiiiiii");
            ImageSource.ImageFile imageFile = (ImageSource.ImageFile) imageSource;
            // Prefer the local file, then the thumbnail URL, then the bundled thumbnail.
            if (imageFile.getFile() != null) {
                any = imageFile.getFile();
            } else if (imageFile.getThumbnailUrl() != null) {
                any = imageFile.getThumbnailUrl();
            } else {
                any = imageFile.getDrawableThumbNailResId();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Uses the application context, so the request follows the application lifecycle rather
        // than a screen's. The image is center-cropped and given rounded corners of radius 14
        // pixels.
        Glide.with(target.getContext().getApplicationContext()).load(any).apply(new RequestOptions().centerCrop().transform(new CenterCrop(), new RoundedCorners(14))).into(target);
    }

    /**
     * The tap passes the position captured at bind time, and that value is refreshed only when
     * this row is bound again.
     */
    private final void bindClickListener(ImageViewHolder holder, ImageSource imageSource, int position) {
        holder.itemView.setOnClickListener((v) -> {
            handleItemClick(this, imageSource, position, v);
        });
    }

    /**
     * Static target of the row click lambda; the checks throw if the captured adapter or source is
     * null.
     */
    private static final void handleItemClick(app.imageonboarding.ImageAdapter this$0, ImageSource imageSource, int position, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(imageSource, "$imageItemUIModel");
        this$0.itemClickListener.invoke(imageSource, position);
    }

    /**
     * Only ImageFile sources show the button. A deletable one gets the delete icon and a handler.
     * Any other file gets the fallback icon, and its handler is cleared so a recycled row cannot
     * fire a stale delete. Non-file sources hide the button and clear the handler.
     */
    private final void bindDeleteButton(ImageViewHolder holder, ImageSource imageSource) {
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        DrawableFactory.INSTANCE.createRoundedDrawableRes(context, R.color.transparent_black_55, 20.0f);
        if (imageSource instanceof ImageSource.ImageFile) {
            holder.getDeleteButton().setVisibility(View.VISIBLE);
            if (imageSource.getCanDelete()) {
                holder.getDeleteButton().setOnClickListener((v) -> {
                    handleDeleteClick(this, imageSource, v);
                });
                holder.getDeleteButton().setImageDrawable(holder.getDeleteIcon());
                holder.getDeleteButton().setImageDrawable(holder.getDeleteIcon());
            } else {
                holder.getDeleteButton().setImageDrawable(holder.getFallbackDeleteIcon());
                holder.getDeleteButton().setOnClickListener(null);
            }
        } else {
            AppUtils.helper.log("ici no imageFile", "iiiiiiiiiiii");
            holder.getDeleteButton().setOnClickListener(null);
            holder.getDeleteButton().setVisibility(View.GONE);
        }
        // Applied after every branch, so the tint is set again on each bind whichever icon was
        // chosen.
        holder.getDeleteButton().setImageTintList(ColorStateList.valueOf(-1));
    }

    /**
     * Static target of the delete lambda; after the null checks it hands the source to the delete
     * callback.
     */
    private static final void handleDeleteClick(app.imageonboarding.ImageAdapter this$0, ImageSource imageSource, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(imageSource, "$imageItemUIModel");
        this$0.deleteClickListener.invoke(imageSource);
    }

    /**
     * Looks for a row whose image item id matches the new item's id. A match is replaced in place
     * with notifyItemChanged. With no match the item is inserted at the front. Example: with ids
     * [a, b], upserting b replaces index 1, and upserting c gives [c, a, b].
     */
    public final void upsertItem(ImageSource item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Iterator index = this.items.iterator();
        int indexOfItem = 0;
        boolean found = false;

        while (index.hasNext()) {
            if (Intrinsics.areEqual(((ImageSource) index.next()).getImageItem().getId(), item.getImageItem().getId())) {
                found = true;
                break;
            } else {
                indexOfItem++;
            }
        }
        // When nothing matches, the loop leaves the counter at the list size, so it is reset to -1
        // to mean absent.
        if (!found) {
            indexOfItem = -1;
        }

        if (indexOfItem == -1) {
            this.items.add(0, item);
            // A full refresh also rebinds the rows after index 0, whose captured click positions
            // have each shifted by one.
            notifyDataSetChanged();
        } else {
            this.items.set(indexOfItem, item);
            notifyItemChanged(indexOfItem);
        }
    }

    /**
     * Removes the first row whose image item id equals the given id and announces that single
     * removal; an unknown id changes nothing.
     */
    public final void removeItemById(String imageItemId) {
        Intrinsics.checkNotNullParameter(imageItemId, "imageItemId");
        Iterator iterator = this.items.iterator();
        int index = 0;
        boolean foundIndex = false;

        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((ImageSource) iterator.next()).getImageItem().getId(), imageItemId)) {
                foundIndex = true;
                break;
            } else {
                index++;
            }
        }
        if (!foundIndex) {
            index = -1;
        }

        if (index != -1) {
            this.items.remove(index);
            this.notifyItemRemoved(index);
        }

    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it send no change
     * notices.
     */
    public final List<ImageSource> getItems() {
        return this.items;
    }

    /**
     * Runs for each bind, including when a recycled holder receives a new row, so each step sets
     * its views afresh.
     */
    public void bindItem(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Context context = holder.itemView.getContext();

        ImageSource imageSource = (ImageSource) this.items.get(position);
        ImageItem imageItem = imageSource.getImageItem();
        ImageView image = holder.getBelreNiaImage();

        this.applyItemHeight(holder);
        this.bindDeleteButton(holder, imageSource);
        this.loadImage(imageSource, image);
        this.updateLockVisibility(imageItem, holder);
        this.bindClickListener(holder, imageSource, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated against the parent without attaching it. This gives the row the parent's layout
        // params, which applyItemHeight then edits.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.on_boarding_image_rv_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");

        return new ImageViewHolder(inflate);

    }

    /**
     * Holds the row's views, looked up once at construction. It also holds icon suppliers wrapped
     * in kotlin lazy, so each drawable is built on first read and reused across later binds of
     * this holder.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final ImageView belreNiaImage;
        private final ImageView lockerImage;

        private final ImageView deleteButton;
        /**
         * Field initializers run after the superclass constructor, so this.itemView is already set
         * when the supplier captures it.
         */
        private final Lazy deleteIcon = LazyKt.lazy(new DeleteIconLazy(this.itemView));

        private final Lazy systemDeleteIcon = LazyKt.lazy(new SystemDeleteIconLazy(this.itemView));

        private final Lazy fallbackDeleteIcon = LazyKt.lazy(new DeleteIconFallbackLazy(this.itemView));

        public final ImageView getDeleteButton() {
            return this.deleteButton;
        }

        public final Drawable getDeleteIcon() {
            return (Drawable) this.deleteIcon.getValue();
        }

        public final Drawable getFallbackDeleteIcon() {
            return (Drawable) this.fallbackDeleteIcon.getValue();
        }

        public ImageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup is checked, so a layout that lacks one of these ids fails here with a
            // NullPointerException rather than at bind time.
            View findViewById = itemView.findViewById(R.id.breath_work_list_card_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…eath_work_list_card_view)");
            this.cardView = (CardView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.breath_work_list_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.breath_work_list_iv)");
            this.belreNiaImage = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.image_recycler_view_item_locker_image_view);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…w_item_locker_image_view)");
            this.lockerImage = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.imageDialogPickerDeleteBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…ageDialogPickerDeleteBtn)");
            this.deleteButton = (ImageView) findViewById4;
        }

        public final ImageView getBelreNiaImage() {
            return this.belreNiaImage;
        }

        public final ImageView getLockerImage() {
            return this.lockerImage;
        }

    }

    /**
     * Replaces the row with the same image item id and announces that change. Unlike upsertItem,
     * it ignores an unknown id instead of inserting it.
     */
    public final void replaceItem(ImageSource updatedItem) {
        Intrinsics.checkNotNullParameter(updatedItem, "updatedItem");
        Iterator iterator = this.items.iterator();
        int index = 0;
        boolean found = false;

        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((ImageSource) iterator.next()).getImageItem().getId(), updatedItem.getImageItem().getId())) {
                found = true;
                break;
            } else {
                index++;
            }
        }
        if (!found) {
            index = -1;
        }

        if (index != -1) {
            this.items.set(index, updatedItem);
            this.notifyItemChanged(index);
        }

    }

    /**
     * Copies the given list into a new mutable list, so later changes to the caller's list do not
     * reach the adapter, then rebinds all rows.
     */
    public final void setItems(List newImages) {
        Intrinsics.checkNotNullParameter(newImages, "newImages");
        this.items = CollectionsKt.toMutableList((Collection) newImages);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ImageViewHolder.
        this.bindItem((ImageViewHolder) holder, position);
    }
}
