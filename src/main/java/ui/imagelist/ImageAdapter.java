/*
 * Binds a list of ImageItem rows into a RecyclerView. Each row shows a small artwork, a highlight
 * when its id matches the selected id, and a lock icon for items that are not free while the user
 * is not premium. Binding loads the artwork, wires the click, then highlights, then applies the
 * lock overlay, so the lock step can overwrite the highlight background. Premium status is read
 * once in the constructor, so a later purchase shows only in a newly built adapter. The Companion
 * maps artwork keys of the form mini_N to drawable resources.
 */
package ui.imagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.util.List;

import app.events.AppUtils;

import kotlin.jvm.functions.Function2;

import preferences2.PreferencesHelper;

public final class ImageAdapter extends RecyclerView.Adapter {

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Properties
// -------------------------------------------------------------------------------------------

    private final Context context;
    /**
     * Raw list whose elements are cast to ImageItem in bindItem; it is stored as passed, so its
     * current size drives getItemCount.
     */
    private final List songList;
    /**
     * Shared by every row and invoked with the clicked ImageItem and the holder's binding-adapter
     * position.
     */
    private final Function2 clickListener;
    /**
     * When true, every item is unlocked regardless of isFree.
     */
    private boolean purchased;
    /**
     * Compared to ImageItem.getId() with equals; it starts as "0", so before setSelectedId only an
     * item whose id is "0" is highlighted.
     */
    private String selectedId;

    /**
     * Single shared instance used for the artwork lookup; its constructor is private, so no other
     * instance can be made.
     */
    public static final Companion Companion = new Companion();

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Constructor
// -------------------------------------------------------------------------------------------

    public ImageAdapter(Context context,
                        List songList,
                        Function2 listener) {

        super();

        this.context = context;
        this.songList = songList;
        this.clickListener = listener;
        this.selectedId = "0";

        // Must come after the context field is assigned, since checkPurchased reads this.context.
        this.checkPurchased();
    }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Adapter Overrides
// -------------------------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        return songList.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item_row, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder; viewType is ignored, so
        // there is a single row type.
        bindItem((ImageViewHolder) holder, position);
    }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Binding Flow
// -------------------------------------------------------------------------------------------

    public void bindItem(ImageViewHolder holder, int position) {

        ImageItem imageItem = (ImageItem) songList.get(position);
        // Resources are resolved through the holder's view context rather than the adapter's
        // context field.
        Context context = holder.itemView.getContext();

        // A recycled holder keeps its old image, click listener, background and lock state, so
        // each of these steps overwrites them for the new item.
        loadMiniArtwork(context, imageItem, holder);
        holder.bind(imageItem, clickListener);
        // This runs before updateLockOverlay because the lock step forces a transparent background
        // on locked items, so a selected but locked row shows no highlight.
        highlightSelected(imageItem, holder, context);
        updateLockOverlay(imageItem, holder, context);
    }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Image Loading
// -------------------------------------------------------------------------------------------

    private void loadMiniArtwork(Context context,
                                 ImageItem imageItem,
                                 ImageViewHolder holder) {

        // The value is used as a lookup key, not fetched: only "mini_1" to "mini_31" resolve to a
        // resource, and any other key yields null, so the ImageView is not touched for this row.
        Integer resId = Companion.miniArtworkResId(imageItem.getMiniArtWorkUrl());

        if (resId != null) {
            AppUtils.ImageLoader.INSTANCE.loadImageSized(
                    context,
                    resId.intValue(),
                    holder.getArtwork(),
                    60,
                    80,
                    60
            );
        }
    }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ UI State
// -------------------------------------------------------------------------------------------

    private void highlightSelected(ImageItem imageItem,
                                   ImageViewHolder holder,
                                   Context context) {

        // A row that does not match still gets an explicit transparent background, which clears a
        // highlight left on a recycled view by an earlier binding.
        int colorRes = imageItem.getId().equals(selectedId)
                ? R.color.colorPrimary
                : android.R.color.transparent;

        holder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, colorRes)
        );
    }

    private void updateLockOverlay(ImageItem imageItem,
                                   ImageViewHolder holder,
                                   Context context) {

        // Either condition alone hides the lock, so a premium user sees every item unlocked and a
        // free item is never locked.
        if (imageItem.isFree() || purchased) {
            holder.getLockerImage().setVisibility(View.GONE);
        } else {

            int transparent = ContextCompat.getColor(
                    context,
                    android.R.color.transparent
            );

            holder.itemView.setBackgroundColor(transparent);
            holder.getLockerImage().setVisibility(View.VISIBLE);
        }
    }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Helpers
// -------------------------------------------------------------------------------------------

    public void setSelectedId(String imageId) {
        // The old selected row's position is not tracked, so notifyDataSetChanged rebinds every
        // row to clear the old highlight and draw the new one.
        this.selectedId = imageId;
        notifyDataSetChanged();
    }

    private void checkPurchased() {
        // A new helper is made for a single isPremium read, and the adapter never repeats that
        // read.
        PreferencesHelper preferencesHelper = new PreferencesHelper();
        purchased = preferencesHelper.isPremium(context);
    }

// ===========================================================================================
// ðŸ§© Companion
// ===========================================================================================

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns the drawable resource for a mini_N key, or null when the key is not one of the
         * 31 listed. For example "mini_7" returns R.drawable.mini_7, while "mini_0" and "mini_32"
         * return null.
         */
        public final Integer miniArtworkResId(String imageId) {

            // Switches on hashCode and then confirms with equals, so a different string with the
            // same hash cannot pick a resource. Keys that differ only in their last character have
            // hash codes one apart, which is why each run of cases is consecutive; a null key
            // throws NullPointerException here.
            switch (imageId.hashCode()) {

                case -1074039223:
                    if (imageId.equals("mini_1")) return R.drawable.mini_1;
                    break;
                case -1074039222:
                    if (imageId.equals("mini_2")) return R.drawable.mini_2;
                    break;
                case -1074039221:
                    if (imageId.equals("mini_3")) return R.drawable.mini_3;
                    break;
                case -1074039220:
                    if (imageId.equals("mini_4")) return R.drawable.mini_4;
                    break;
                case -1074039219:
                    if (imageId.equals("mini_5")) return R.drawable.mini_5;
                    break;
                case -1074039218:
                    if (imageId.equals("mini_6")) return R.drawable.mini_6;
                    break;
                case -1074039217:
                    if (imageId.equals("mini_7")) return R.drawable.mini_7;
                    break;
                case -1074039216:
                    if (imageId.equals("mini_8")) return R.drawable.mini_8;
                    break;
                case -1074039215:
                    if (imageId.equals("mini_9")) return R.drawable.mini_9;
                    break;
                case 1064522503:
                    if (imageId.equals("mini_10")) return R.drawable.mini_10;
                    break;
                case 1064522504:
                    if (imageId.equals("mini_11")) return R.drawable.mini_11;
                    break;
                case 1064522505:
                    if (imageId.equals("mini_12")) return R.drawable.mini_12;
                    break;
                case 1064522506:
                    if (imageId.equals("mini_13")) return R.drawable.mini_13;
                    break;
                case 1064522507:
                    if (imageId.equals("mini_14")) return R.drawable.mini_14;
                    break;
                case 1064522508:
                    if (imageId.equals("mini_15")) return R.drawable.mini_15;
                    break;
                case 1064522509:
                    if (imageId.equals("mini_16")) return R.drawable.mini_16;
                    break;
                case 1064522510:
                    if (imageId.equals("mini_17")) return R.drawable.mini_17;
                    break;
                case 1064522511:
                    if (imageId.equals("mini_18")) return R.drawable.mini_18;
                    break;
                case 1064522512:
                    if (imageId.equals("mini_19")) return R.drawable.mini_19;
                    break;

                // ---- 20 - 29 ----

                case 1064522534:
                    if (imageId.equals("mini_20")) return R.drawable.mini_20;
                    break;
                case 1064522535:
                    if (imageId.equals("mini_21")) return R.drawable.mini_21;
                    break;
                case 1064522536:
                    if (imageId.equals("mini_22")) return R.drawable.mini_22;
                    break;
                case 1064522537:
                    if (imageId.equals("mini_23")) return R.drawable.mini_23;
                    break;
                case 1064522538:
                    if (imageId.equals("mini_24")) return R.drawable.mini_24;
                    break;
                case 1064522539:
                    if (imageId.equals("mini_25")) return R.drawable.mini_25;
                    break;
                case 1064522540:
                    if (imageId.equals("mini_26")) return R.drawable.mini_26;
                    break;
                case 1064522541:
                    if (imageId.equals("mini_27")) return R.drawable.mini_27;
                    break;
                case 1064522542:
                    if (imageId.equals("mini_28")) return R.drawable.mini_28;
                    break;
                case 1064522543:
                    if (imageId.equals("mini_29")) return R.drawable.mini_29;
                    break;

                // ---- 30 - 31 ----

                case 1064522565:
                    if (imageId.equals("mini_30")) return R.drawable.mini_30;
                    break;
                case 1064522566:
                    if (imageId.equals("mini_31")) return R.drawable.mini_31;
                    break;
            }

            // Reached for any unlisted key and for a hash match whose equals check failed.
            return null;
        }
    }

    /**
     * Looks up the artwork and lock views once when the holder is created, so rebinding a recycled
     * holder does not search the layout again.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Views
// -------------------------------------------------------------------------------------------

        private final ImageView artwork;
        private final ImageView lockerImage;

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Constructor
// -------------------------------------------------------------------------------------------

        public ImageViewHolder(View itemView) {
            super(itemView);

            View artworkView =
                    itemView.findViewById(R.id.iv_artwork);

            // Both casts assume the ids resolve to ImageViews in image_item_row; if an id is
            // absent, findViewById returns null and the field stays null.
            this.artwork = (ImageView) artworkView;

            View image =
                    itemView.findViewById(
                            R.id.image_recycler_view_item_locker_image_view
                    );

            this.lockerImage = (ImageView) image;
        }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Click Dispatcher
// -------------------------------------------------------------------------------------------

        private static final void dispatchClick(Function2 listener,
                                         ImageItem imageItem,
                                         ImageViewHolder holder,
                                         View v) {

            // The position is read at click time, so it reflects moves since binding;
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) once the holder is
            // no longer bound.
            listener.invoke(
                    imageItem,
                    holder.getBindingAdapterPosition()
            );
        }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Binding
// -------------------------------------------------------------------------------------------

        public final void bind(ImageItem imageItem,
                               Function2 listener) {

            // Each bind replaces the earlier listener, and the lambda captures this item, so a
            // click reports the item bound most recently to this row.
            itemView.setOnClickListener(v ->
                    dispatchClick(listener, imageItem, this, v)
            );
        }

// -------------------------------------------------------------------------------------------
// ðŸ”¹ Getters
// -------------------------------------------------------------------------------------------

        public final ImageView getArtwork() {
            return artwork;
        }

        public final ImageView getLockerImage() {
            return lockerImage;
        }
    }
}
