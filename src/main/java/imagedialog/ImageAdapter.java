/*
 * Displays ImageSource entries as image cards in a RecyclerView. Non-free images get a lock badge
 * unless the user is premium, and entries that allow deletion get a delete button. The adapter
 * owns a private copy of the item list: setItems replaces it wholesale, while updateItem and
 * removeItemById find an entry by its ImageItem id and notify only that position. Binding is split
 * into helpers that size the row, style the delete button, load the picture through Glide, set the
 * lock badge and wire the two click callbacks.
 */
package imagedialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import app.signature.ObjectKey;
import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import app.events.StableUrl;
import app.image.model.ImageSource;
import app.dialog2.DrawableFactory;
import app.belrenia.list.CardStyler;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private final Function2<ImageItem, Integer, Unit> onItemClick;
    private final Function1<ImageSource, Unit> onDeleteClick;
    private final boolean isPremium;
    /**
     * Positions reported to RecyclerView index into this list, so every change to it has to be
     * followed by the matching notify call.
     */
    private List<ImageSource> items = new ArrayList<>();

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final ImageView imageView, lockImageView, deleteButton;
        public ImageViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.breath_work_list_card_view);
            imageView = view.findViewById(R.id.breath_work_list_iv);
            lockImageView = view.findViewById(R.id.image_recycler_view_item_locker_image_view);
            deleteButton = view.findViewById(R.id.imageDialogPickerDeleteBtn);
        }

        public final ImageView getDeleteButton() {
            return deleteButton;
        }

        public final CardView getCardView() {
            return cardView;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final ImageView getLockImageView() {
            return lockImageView;
        }
    }

    public ImageAdapter(boolean isPremium,
                 Function2<ImageItem, Integer, Unit> onItemClick,
                 Function1<ImageSource, Unit> onDeleteClick) {
        this.isPremium = isPremium;
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_dialog_rv_item, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ImageSource> newImages) {
        // Copying the input keeps the adapter independent of the caller's list, and set and remove
        // still work even when the caller passed an immutable list.
        this.items = new ArrayList<>(newImages); // Ensure a mutable list
        // A full refresh is used because the new list may differ from the old one in any way.
        notifyDataSetChanged();
    }

    public void updateItem(ImageSource updatedItem) {
        // Only the first entry whose id matches is replaced, and an update with no matching id is
        // ignored. Ids are compared with Objects.equals, so two null ids count as a match.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.get(i).getImageItem().getId(), updatedItem.getImageItem().getId())) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            // Replace item at the same position
            items.set(position, updatedItem);
            notifyItemChanged(position);
        }
    }

    private void bindItem(
            @NonNull ImageViewHolder holder,
            int position
    ) {
        Context context = holder.itemView.getContext();
        ImageSource imageItemUIModel = items.get(position);
        ImageItem imageItem = imageItemUIModel.getImageItem();

        ImageView image = holder.imageView;
        applyItemHeight(holder);
        bindDeleteButton(holder, imageItemUIModel);
        loadImage(imageItemUIModel, image, position);
        updateLockVisibility(imageItem, holder);
        bindClickListeners(holder, imageItemUIModel, position);
        CardStyler.INSTANCE.applyStyle(holder.getCardView(), context);
    }
    private void applyItemHeight(@NonNull ImageViewHolder holder) {
        // Reads system-level display metrics, not the window's, so the result does not depend on
        // the window size. On a screen 2400 pixels tall each row becomes 2400 / 6 = 400 pixels.
        final int screenHeightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        int itemHeight = screenHeightPixels / 6;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        // The params are set again so the view requests a new layout with the changed height.
        holder.itemView.setLayoutParams(layoutParams);
    }

    private void bindDeleteButton(
            @NonNull ImageViewHolder holder,
            ImageSource imageItemUIModel
    ) {
        // Apply rounded corners + background
        GradientDrawable rounded = DrawableFactory.INSTANCE.createRoundedDrawableRes(
                holder.itemView.getContext(),
                R.color.transparent_black_55,
                20f // corner radius
        );
        holder.getDeleteButton().setBackground(rounded);
        // Visibility is set both ways on every bind, since a recycled holder may still show the
        // button from a previous item.
        int visibility = imageItemUIModel.getCanDelete() ? View.VISIBLE : View.GONE;
        holder.getDeleteButton().setVisibility(visibility);
    }

    private void updateLockVisibility(
            ImageItem image,
            @NonNull ImageViewHolder holder
    ) {
        // The lock shows only when the image is not free and the user is not premium; either
        // condition alone hides it.
        int visibility = (image.isFree() || isPremium) ? View.GONE : View.VISIBLE;
        holder.getLockImageView().setVisibility(visibility);
    }

    private void loadImage(
            ImageSource imageItemUIModel,
            ImageView imageView,
            int position
    ) {
        // A drawable entry loads its resource id. A file entry prefers the local file, then the
        // thumbnail URL wrapped together with the item id in StableUrl, then the drawable
        // thumbnail id. Any other ImageSource subtype throws.
        Object imageSource;
        boolean useSignature = false;

        // Resolve image source
        if (imageItemUIModel instanceof ImageSource.ImageDrawable) {
            imageSource = ((ImageSource.ImageDrawable) imageItemUIModel).getDrawableResId();
        } else if (imageItemUIModel instanceof ImageSource.ImageFile) {
            ImageSource.ImageFile model = (ImageSource.ImageFile) imageItemUIModel;
            if (model.getFile() != null) {
                imageSource = model.getFile();
            } else if (model.getThumbnailUrl() != null) {
                String url = model.getThumbnailUrl();
                String id = imageItemUIModel.getImageItem().getId();
                imageSource = new StableUrl(url, id);
            } else {
                // Reached when there is neither a file nor a URL; this id is nullable, as the
                // check below shows.
                imageSource = model.getDrawableThumbNailResId();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Use a signature for non-deletable items that have a thumbnail
        if (imageItemUIModel instanceof ImageSource.ImageFile) {
            ImageSource.ImageFile model = (ImageSource.ImageFile) imageItemUIModel;
            // The test does not depend on which source won above, so a non-deletable file entry
            // that has a local file and also a thumbnail still gets a signature.
            if (!imageItemUIModel.getCanDelete()
                    && (model.getThumbnailUrl() != null || model.getDrawableThumbNailResId() != null)) {
                useSignature = true;
            }
        }

        // Set up Glide RequestOptions
        RequestOptions requestOptions = (RequestOptions) new RequestOptions()
                .autoClone()
                .transform(new RoundedCorners(14));

        // With autoClone, later option calls work on copies. RoundedCorners(14) rounds the loaded
        // bitmap with a 14-pixel radius before it is shown.
        RequestOptions options = requestOptions;

        // Entries with a signature are cached under a key built from their id, so reloads can
        // reuse memory and disk cache. All others skip both caches and are decoded again on every
        // bind.
        if (useSignature) {
            String id = imageItemUIModel.getImageItem().getId();
            options = (RequestOptions) options.signature(new ObjectKey(id));
        } else {
            options = (RequestOptions) options.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        // Load the image
        RequestBuilder<?> builder = Glide.with(imageView.getContext().getApplicationContext())
                .load(imageSource)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .apply(options);

        // Using the application context ties the request to the application lifecycle instead of
        // the hosting screen; the cross-fade lasts 200 ms.
        builder.into(imageView);
    }
    private void bindClickListeners(
            @NonNull ImageViewHolder holder,
            ImageSource imageItemUIModel,
            int position
    ) {
        // Both listeners capture the item and position from this bind, so onItemClick receives the
        // position as of the last bind, not as read when clicked.
        holder.itemView.setOnClickListener(view ->
                onItemClick.invoke(imageItemUIModel.getImageItem(), position)
        );
        holder.getDeleteButton().setOnClickListener(view ->
                onDeleteClick.invoke(imageItemUIModel)
        );
    }

    public void removeItemById(String imageItemId) {
        // Removes only the first entry with a matching id and notifies that single position; an
        // unknown id leaves the list unchanged.
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.get(i).getImageItem().getId(), imageItemId)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }
}
