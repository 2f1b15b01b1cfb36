/*
 * RecyclerView adapter over a list of AudioItem rows, each showing a name, a Glide-loaded cover, a
 * lock overlay and a delete-or-download icon. onCreateViewHolder inflates a row, and
 * onBindViewHolder casts it and goes through onBindItem to AudioViewHolder.bind. bind highlights
 * the row whose binding position equals selectedPosition. A row click passes its position and item
 * to onItemClick. selectedPosition changes only through setSelectedPosition, so callers must
 * update it and rebind rows themselves. The delete icon removes the item's file from the app's
 * private music directory and then rebinds that row.
 */
package app.audio2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.AppUtils;
import app.events.ColorResolver;
import app.events.LocalizedStrings;
import app.events.TextKey;

import app.ads.config.DrawableProvider;

import app.music.files.MusicFileHelper;

import audio.choice.AudioItem;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brasania.evolved_user.ballmovement.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

public final class AudioListAdapter extends RecyclerView.Adapter {
    /**
     * getAudioList returns this same list, so any change made to it through that reference must be
     * followed by a notify call before rows reflect it.
     */
    private final ArrayList<AudioItem> audioList;
    /**
     * Only used to seed selectedPosition in the constructor.
     */
    private final int initialPosition;
    private final Function2 onItemClick;
    /**
     * Compared against each row's binding position during bind; a mismatch leaves the row in its
     * unselected colours.
     */
    private int selectedPosition;

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        private final ImageView coverImageView;
        /**
         * Set to -1, which as an ARGB int is opaque white.
         */
        private final int defaultColor;
        private final ImageView deleteImageView;
        /**
         * Both icon drawables are built on first use and then reused for the life of this holder.
         */
        private final Lazy deleteIcon$delegate;
        private final Lazy downloadIcon$delegate;
        private final ImageView lockerImageView;
        private final TextView nameTextView;
        private final int selectedColor;

        /**
         * Produces the platform ic_menu_delete drawable when the delete icon is first needed.
         */
        static final class DeleteIconInitializer extends Lambda implements Function0 {
            final View itemView;

            DeleteIconInitializer(View view) {
                super(0);
                this.itemView = view;
            }

            @Override
            public final Drawable invoke() {
                DrawableProvider drawableProvider = new DrawableProvider();
                Context context = this.itemView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                return drawableProvider.getDrawable(context, android.R.drawable.ic_menu_delete);
            }
        }

        /**
         * Produces the drawable with the literal resource id shown, which appears when an item's
         * file is absent.
         */
        static final class FallbackIconInitializer extends Lambda implements Function0 {
            final View itemView;

            FallbackIconInitializer(View view) {
                super(0);
                this.itemView = view;
            }

            @Override
            public final Drawable invoke() {
                DrawableProvider drawableProvider = new DrawableProvider();
                Context context = this.itemView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                return drawableProvider.getDrawable(context, 2131230859);
            }
        }

        public AudioViewHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
            View nameView = view.findViewById(R.id.audio_name_text_view_item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.…udio_name_text_view_item)");
            this.nameTextView = (TextView) nameView;
            View lockerView = view.findViewById(R.id.audio_recycler_view_item_locker_image_view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lockerView, "itemView.findViewById(R.…w_item_locker_image_view)");
            this.lockerImageView = (ImageView) lockerView;
            View deleteView = view.findViewById(R.id.audio_recycler_view_item_delete_image_view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteView, "itemView.findViewById(R.…w_item_delete_image_view)");
            this.deleteImageView = (ImageView) deleteView;
            View coverView = view.findViewById(R.id.imageCover);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coverView, "itemView.findViewById(R.id.imageCover)");
            this.coverImageView = (ImageView) coverView;
            // The drawables load lazily, so a holder that never shows an icon never inflates
            // either one.
            this.deleteIcon$delegate = LazyKt.lazy(new DeleteIconInitializer(view));
            this.downloadIcon$delegate = LazyKt.lazy(new FallbackIconInitializer(view));
            ColorResolver colorResolver = new ColorResolver();
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Resolved once per holder, then applied as the row background whenever this row is
            // the selected one.
            this.selectedColor = colorResolver.resolveColor(context, R.color.kind_of_green_3_darker);
            this.defaultColor = -1;
        }

        private final Drawable getDeleteIcon() {
            return (Drawable) this.deleteIcon$delegate.getValue();
        }

        private final Drawable getDownloadIcon() {
            return (Drawable) this.downloadIcon$delegate.getValue();
        }

        /**
         * The position is captured when the listener is set, not when the icon is tapped, so a row
         * that moved since binding passes its old position to deleteAudio.
         */
        private final void setDeleteOrDownloadClick(ImageView imageView, AudioItem audioItem, int position) {
            AudioListAdapter adapter = AudioListAdapter.this;
            imageView.setOnClickListener(view -> setDeleteOrDownloadClick$lambda$4(audioItem, adapter, imageView, position, view));
        }

        /**
         * Raw-resource items hide the icon. A file found on disk shows the delete icon with a
         * delete click. A missing file shows the fallback icon with its listener cleared, so
         * tapping it does nothing here.
         */
        private final void updateDeleteButton(AudioItem audioItem) {
            if (audioItem.isRawResource()) {
                this.deleteImageView.setVisibility(View.GONE);
                return;
            }
            AudioListAdapter audioListAdapter = AudioListAdapter.this;
            Context context = this.itemView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            if (audioListAdapter.checkAudioPresent(context, audioItem.getId(), audioItem.getFileName())) {
                this.deleteImageView.setVisibility(View.VISIBLE);
                this.deleteImageView.setImageDrawable(getDeleteIcon());
                setDeleteOrDownloadClick(this.deleteImageView, audioItem, getBindingAdapterPosition());
                return;
            }
            this.deleteImageView.setVisibility(View.VISIBLE);
            this.deleteImageView.setImageDrawable(getDownloadIcon());
            // Clearing the listener matters because a recycled holder may still carry the delete
            // click from a row it showed earlier.
            this.deleteImageView.setOnClickListener(null);
        }

        /**
         * Every visual state is reset first, to theme background, unselected and gray text,
         * because holders are recycled and would otherwise keep a previous row's highlight. Then
         * the lock and selection state are applied on top.
         */
        private final void updateSelection(Context context, boolean isUnlocked, int position, int selected) {
            StringBuilder sb = new StringBuilder();
            sb.append("pos: ");
            sb.append(position);
            sb.append(" selected: ");
            sb.append(selected);
            AppUtils.instance.log(sb.toString(), "audio");
            // The third argument is the fallback colour, opaque black, used when the theme does
            // not define colorBackground.
            int resolve = com.google.android.material.color.MaterialColors.getColor(context, android.R.attr.colorBackground, -16777216);
            int color = context.getColor(R.color.white);
            int color2 = context.getColor(R.color.green_gray_title);
            this.itemView.setBackgroundColor(resolve);
            this.itemView.setSelected(false);
            this.nameTextView.setTextColor(color2);
            if (isUnlocked) {
                this.lockerImageView.setVisibility(View.INVISIBLE);
                this.coverImageView.clearColorFilter();
            } else {
                this.lockerImageView.setVisibility(View.VISIBLE);
                // Locked rows dim their cover with a black filter at alpha 150 of 255, and the
                // filter is cleared again for unlocked rows.
                this.coverImageView.setColorFilter(Color.argb(150, 0, 0, 0));
            }
            // For example, with selectedPosition 2 only the row bound at position 2 turns green
            // with white text, and all others keep the reset colours.
            if (selected == position) {
                this.itemView.setSelected(true);
                this.itemView.setBackgroundColor(this.selectedColor);
                this.nameTextView.setTextColor(color);
            }
        }

        /**
         * The item's id and file name are read when the tap happens and passed to deleteAudio
         * along with the captured position.
         */
        private static final void setDeleteOrDownloadClick$lambda$4(AudioItem audioItem, AudioListAdapter audioListAdapter, ImageView imageView, int position, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItem, "$audio");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioListAdapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$deleteOrDownloadIV");
            String id = audioItem.getId();
            String fileName = audioItem.getFileName();
            Context context = imageView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "deleteOrDownloadIV.context");
            audioListAdapter.deleteAudio(context, id, fileName, position);
        }

        /**
         * Glide fetches the item's image URL with a 200 ms cross-fade, scales it centre-inside,
         * and caps the decode at 420 by 420 pixels.
         */
        public final void loadCover(AudioItem audioItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItem, "audio");
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.coverImageView.getContext()).load(audioItem.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade(200)).centerInside()).override(420, 420)).into(this.coverImageView);
        }

        /**
         * Text and cover come first, then selection and lock state, then the icon, and finally the
         * row click listener is replaced so it refers to this item.
         */
        public final void bind(AudioItem audioItem) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItem, "audio");
            this.nameTextView.setText(audioItem.getName());
            loadCover(audioItem);
            Context context = this.nameTextView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "audioNameTextView.context");
            // selectedPosition is read at bind time, so a new selection shows only after the
            // affected rows are rebound.
            updateSelection(context, audioItem.isUnlocked(), getBindingAdapterPosition(), AudioListAdapter.this.getSelectedPosition());
            updateDeleteButton(audioItem);
            AudioListAdapter adapter = AudioListAdapter.this;
            AudioViewHolder holder = this;
            this.itemView.setOnClickListener(view -> bind$lambda$0(adapter, holder, audioItem, view));
        }

        /**
         * Unlike the delete click, this reads the binding position when the tap happens, so it
         * follows any row moves since binding.
         */
        private static final void bind$lambda$0(AudioListAdapter audioListAdapter, AudioViewHolder audioViewHolder, AudioItem audioItem, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioListAdapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioViewHolder, "this$1");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItem, "$audio");
            audioListAdapter.onItemClick.invoke(Integer.valueOf(audioViewHolder.getBindingAdapterPosition()), audioItem);
        }
    }

    public AudioListAdapter(ArrayList<AudioItem> audioList, int initialPosition, Function2 onItemClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioList, "audioList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.audioList = audioList;
        this.initialPosition = initialPosition;
        this.onItemClick = onItemClick;
        this.selectedPosition = initialPosition;
    }

    // An id of "0" always counts as present; otherwise the file is looked up in the music directory.
    private final boolean checkAudioPresent(Context context, String id, String fileName) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(id, "0")) {
            return true;
        }
        // For example, fileName "song.mp3" is checked at <data dir>/app_music/song.mp3.
        return new File(new ContextWrapper(context).getDir("music", Context.MODE_PRIVATE).getAbsolutePath() + '/' + fileName).exists();
    }

    /**
     * A successful delete shows DELETE_SUCCESS and calls notifyItemChanged with the row position. A failed delete
     * shows DELETE_ERROR, and an absent file shows "Already Deleted".
     */
    private final void deleteAudio(Context context, String id, String fileName, int position) {
        String message;
        if (checkAudioPresent(context, id, fileName)) {
            // Deletion resolves the same path as the presence check. With id "0" and no such file,
            // the presence check still passes, delete returns false, and DELETE_ERROR is shown.
            if (new File(new ContextWrapper(context).getDir("music", Context.MODE_PRIVATE), fileName).delete()) {
                LocalizedStrings localizedStrings = LocalizedStrings.instance;
                MusicFileHelper.showLongToast(context, localizedStrings.getText(TextKey.DELETE_SUCCESS));
                // Rebinding the row makes updateDeleteButton find the file missing and switch to
                // the fallback icon.
                notifyItemChanged(position);
                return;
            }
            message = LocalizedStrings.instance.getText(TextKey.DELETE_ERROR);
        } else {
            message = "Already Deleted";
        }
        MusicFileHelper.showLongToast(context, message);
    }

    public void onBindItem(AudioViewHolder audioViewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioViewHolder, "holder");
        // The position indexes audioList directly, so it must lie within 0 to getItemCount() - 1.
        Object obj = this.audioList.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "audioList[position]");
        audioViewHolder.bind((AudioItem) obj);
    }

    public final ArrayList<AudioItem> getAudioList() {
        return this.audioList;
    }

    @Override
    public int getItemCount() {
        return this.audioList.size();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio_recycler_view, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AudioViewHolder(view);
    }

    /**
     * Only stores the value; nothing is redrawn until the caller notifies the affected rows.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AudioViewHolder instances.
        onBindItem((AudioViewHolder) holder, position);
    }
}
