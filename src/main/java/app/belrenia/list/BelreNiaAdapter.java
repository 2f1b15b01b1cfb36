/*
 * Lists saved items in a RecyclerView as cards, each showing a name, an image, a duration and a
 * pattern summary, and reports taps back to the owner through two callbacks. onCreateViewHolder
 * inflates a card, and BelreNiaViewHolder looks up its views once. onBindViewHolder hands each
 * position to bindHolder, which sizes the card, paints the backgrounds, fills the texts through
 * bindCardBackground, loads the image and sets the click listeners. The adapter owns the item
 * list, and only replaceItems and removeItem change it; each sends the matching notify call so the
 * bound positions stay in step with the list.
 */
package app.belrenia.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AppUtils;

import app.analytics2.ErrorReporter;

import app.voice.RoomLabelFormatter;

import app.dialog2.DrawableFactory;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding reads items by position, so any change to items must go through a method that also sends
 * the matching notify call.
 */
public final class BelreNiaAdapter extends RecyclerView.Adapter<BelreNiaAdapter.BelreNiaViewHolder> {
    /**
     * The constructor sets both image fields to the same drawable, so the drawable-source branch
     * and the none branch of loadImage show the same picture.
     */
    private final int errorImageRes;
    private final int loadingImageRes;
    /**
     * Called with the tapped item when its edit text is clicked.
     */
    private final Function1 onEditBtnClick;
    /**
     * Called with a ClickTarget and the item, for taps on the whole card and on the delete icon.
     */
    private final Function2 onItemClicked;
    /**
     * Starts as an empty ArrayList and is filled by replaceItems; getItemCount reports its size.
     */
    private List items;

    public BelreNiaAdapter(Function2 function2, Function1 function1) {
        Intrinsics.checkNotNullParameter(function2, "onItemClicked");
        Intrinsics.checkNotNullParameter(function1, "onEditBtnClick");
        this.onItemClicked = function2;
        this.onEditBtnClick = function1;
        this.items = new ArrayList();
        this.loadingImageRes = R.drawable.prompt_notif_dialog_image;
        this.errorImageRes = R.drawable.prompt_notif_dialog_image;
    }

    /**
     * Tells onItemClicked which of the two views it handles was tapped.
     */
    public enum ClickTarget {
        DELETE_BUTTON,
        ITEM_VIEW
    }

    /**
     * Looks up the card's views once, when the holder is created, so binding a recycled holder
     * does no view lookups.
     */
    public static final class BelreNiaViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final TextView editButton;
        private final ImageView deleteButton;
        private final ImageView iconImage;
        private final TextView titleText;
        private final TextView durationText;
        private final LinearLayout detailsContainer;
        private final TextView patternText;
        private final ImageView lockerImage;

        public BelreNiaViewHolder(View view) {
            super(view);
            // Each lookup is checked for null, so a layout that lacks one of these ids fails when
            // the holder is built rather than later during binding.
            Intrinsics.checkNotNullParameter(view, "itemView");
            View viewFindViewById = view.findViewById(R.id.breath_work_list_tv);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "itemView.findViewById(R.id.breath_work_list_tv)");
            this.titleText = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.breath_work_list_card_view);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "itemView.findViewById(R.…eath_work_list_card_view)");
            this.cardView = (CardView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.breath_work_list_iv);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "itemView.findViewById(R.id.breath_work_list_iv)");
            this.iconImage = (ImageView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.editBelreNiaTV);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "itemView.findViewById(R.id.editBelreNiaTV)");
            this.editButton = (TextView) viewFindViewById4;
            View viewFindViewById5 = view.findViewById(R.id.belreNiaListBinImg);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "itemView.findViewById(R.id.belreNiaListBinImg)");
            this.deleteButton = (ImageView) viewFindViewById5;
            View viewFindViewById6 = view.findViewById(R.id.bw_detailsContainerLinear);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "itemView.findViewById(R.…w_detailsContainerLinear)");
            this.detailsContainer = (LinearLayout) viewFindViewById6;
            View viewFindViewById7 = view.findViewById(R.id.bw_durationTV);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "itemView.findViewById(R.id.bw_durationTV)");
            this.durationText = (TextView) viewFindViewById7;
            View viewFindViewById8 = view.findViewById(R.id.breathPatternTV);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "itemView.findViewById(R.id.breathPatternTV)");
            this.patternText = (TextView) viewFindViewById8;
            View viewFindViewById9 = view.findViewById(R.id.locker_image);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "itemView.findViewById(R.id.locker_image)");
            this.lockerImage = (ImageView) viewFindViewById9;
        }

        public final ImageView getDeleteButton() {
            return this.deleteButton;
        }

        public final TextView getPatternText() {
            return this.patternText;
        }

        public final TextView getDurationText() {
            return this.durationText;
        }

        public final LinearLayout getDetailsContainer() {
            return this.detailsContainer;
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final TextView getEditButton() {
            return this.editButton;
        }

        public final ImageView getIconImage() {
            return this.iconImage;
        }

        public final ImageView getLockerImage() {
            return this.lockerImage;
        }

        public final TextView getTitleText() {
            return this.titleText;
        }
    }

    /**
     * Sets each card to the full screen height divided by 2.6, truncated to an int; for example, a
     * display 2340 px tall gives 900 px. It reads the system display metrics, not the parent's
     * size, and edits the layout params that inflating with a parent in onCreateViewHolder
     * attached to the view.
     */
    private final void setCardHeight(BelreNiaViewHolder belreNiaViewHolder) {
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels / 2.6d);
        ViewGroup.LayoutParams layoutParams = belreNiaViewHolder.itemView.getLayoutParams();
        layoutParams.height = height;
        belreNiaViewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Gives the details panel a rounded, translucent background with a corner radius of 20.0f,
     * then fills the two texts the panel holds.
     */
    private final void bindCardBackground(BelreNiaViewHolder belreNiaViewHolder, BelreNiaItem belreNiaItem) {
        Context context = belreNiaViewHolder.itemView.getContext();
        DrawableFactory drawableFactory = DrawableFactory.instance;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        belreNiaViewHolder.getDetailsContainer().setBackground(drawableFactory.createRoundedDrawableRes(context, R.color.transparent_black_75, 20.0f));
        bindDuration(belreNiaViewHolder, belreNiaItem);
        bindPattern(belreNiaViewHolder, belreNiaItem);
    }

    private final void bindDuration(BelreNiaViewHolder belreNiaViewHolder, BelreNiaItem belreNiaItem) {
        SessionParametersV2 sessionParameters = belreNiaItem.getBelreNia().getUserParameterV2().getSessionParameters();
        // formatTime splits the cycle length in seconds into a pair, and its two parts become the
        // two arguments of the format_minutes_short string.
        Pair time = AppUtils.helper.formatTime(sessionParameters.getCycleInSec(), false);
        String string = belreNiaViewHolder.itemView.getContext().getString(R.string.format_minutes_short, time.getFirst(), time.getSecond());
        Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.… time.first, time.second)");
        belreNiaViewHolder.getDurationText().setText(string);
    }

    /**
     * Picks the pattern line from the breath pattern type. Both the timer text and the count text
     * are built before the choice is made, whichever one is used.
     */
    private final void bindPattern(BelreNiaViewHolder belreNiaViewHolder, BelreNiaItem belreNiaItem) {
        String patternText;
        int size = belreNiaItem.getBelreNia().getUserParameterV2().getPatterns().size();
        int breathPatternType = belreNiaItem.getBelreNia().getBreathPatternType();
        String string = belreNiaViewHolder.itemView.getContext().getString(R.string.type_timer);
        Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.context.…ring(R.string.type_timer)");
        String string2 = belreNiaViewHolder.itemView.getContext().getString(R.string.pattern_count, Integer.valueOf(size));
        Intrinsics.checkNotNullExpressionValue(string2, "holder.itemView.context.…ing.pattern_count, count)");
        // The phases check runs first, so a type that also passes isCountType still shows phase
        // durations.
        if (isPhasesType(breathPatternType)) {
            // getOrNull yields null for an empty pattern list, and that null is what reaches
            // formatDurations.
            PatternRoomEntity firstPattern = (PatternRoomEntity) CollectionsKt.getOrNull(belreNiaItem.getBelreNia().getUserParameterV2().getPatterns(), 0);
            // Concatenating with an empty string turns whatever formatDurations returns into a
            // String.
            patternText = "" + RoomLabelFormatter.INSTANCE.formatDurations(firstPattern != null ? firstPattern.getPhases() : null);
        } else {
            // A count type shows the number of patterns, so three patterns fill pattern_count with
            // 3; any other type shows the fixed timer label.
            patternText = isCountType(breathPatternType) ? string2 : string;
        }
        belreNiaViewHolder.getPatternText().setText(patternText);
    }

    /**
     * Both type checks delegate to AppUtils.helper and are public, so other callers can classify a
     * pattern type the same way bindPattern does.
     */
    public final boolean isCountType(int i) {
        return AppUtils.helper.isSpecialState(i);
    }

    public final boolean isPhasesType(int i) {
        return AppUtils.helper.isZero(i);
    }

    /**
     * Every branch draws with a corner radius of 14. An image source that matches none of the
     * three handled kinds loads nothing, so a recycled holder keeps its previous picture.
     */
    private final void loadImage(BelreNiaItem belreNiaItem, Context context, ImageView imageView) {
        // Media type 2 with a custom image takes precedence over the image source
        if (belreNiaItem.getBelreNia().getUserParameterV2().getSessionParameters().getMediaType() == 2 && belreNiaItem.getCustomImage() != null) {
            AppUtils.ImageLoader.INSTANCE.loadImageRounded(context, imageView, belreNiaItem.getCustomImage().getPath(), 14);
            return;
        }
        // From here the choice follows the item's ImageSource kind: a drawable source shows
        // loadingImageRes, a custom source shows its own path, and no source shows errorImageRes.
        ImageSource imageSource = belreNiaItem.getImageSource();
        if (imageSource instanceof ImageSource.ImageSourceDrawable) {
            AppUtils.ImageLoader.INSTANCE.loadImageRounded(context, imageView, this.loadingImageRes, 14);
            return;
        }
        if (imageSource instanceof ImageSource.ImageSourceCustom) {
            AppUtils.ImageLoader.INSTANCE.loadImageRounded(context, imageView, ((ImageSource.ImageSourceCustom) imageSource).getPath(), 14);
        } else if (imageSource instanceof ImageSource.ImageSourceNone) {
            AppUtils.ImageLoader.INSTANCE.loadImageRounded(context, imageView, this.errorImageRes, 14);
        }
    }

    /**
     * Listeners are set again on every bind and replace those left by the holder's earlier item,
     * so each tap reports the item now shown. The card itself and the delete icon both go to
     * onItemClicked, told apart by ClickTarget; the edit text goes to onEditBtnClick.
     */
    private final void bindClicks(final BelreNiaViewHolder belreNiaViewHolder, final BelreNiaItem belreNiaItem) {
        BelreNiaAdapter belreNiaAdapter = this;
        belreNiaViewHolder.itemView.setOnClickListener(view -> bindClicks$lambda$6(belreNiaAdapter, belreNiaItem, view));
        belreNiaViewHolder.getDeleteButton().setOnClickListener(view -> bindClicks$lambda$7(belreNiaAdapter, belreNiaItem, view));
        belreNiaViewHolder.getEditButton().setOnClickListener(view -> bindClicks$lambda$8(belreNiaAdapter, belreNiaItem, view));
    }

    private static final void bindClicks$lambda$6(BelreNiaAdapter belreNiaAdapter, BelreNiaItem belreNiaItem, View view) {
        Intrinsics.checkNotNullParameter(belreNiaAdapter, "this$0");
        Intrinsics.checkNotNullParameter(belreNiaItem, "$belreNiaUIModel");
        belreNiaAdapter.onItemClicked.invoke(ClickTarget.ITEM_VIEW, belreNiaItem);
    }

    private static final void bindClicks$lambda$7(BelreNiaAdapter belreNiaAdapter, BelreNiaItem belreNiaItem, View view) {
        Intrinsics.checkNotNullParameter(belreNiaAdapter, "this$0");
        Intrinsics.checkNotNullParameter(belreNiaItem, "$belreNiaUIModel");
        belreNiaAdapter.onItemClicked.invoke(ClickTarget.DELETE_BUTTON, belreNiaItem);
    }

    private static final void bindClicks$lambda$8(BelreNiaAdapter belreNiaAdapter, BelreNiaItem belreNiaItem, View view) {
        Intrinsics.checkNotNullParameter(belreNiaAdapter, "this$0");
        Intrinsics.checkNotNullParameter(belreNiaItem, "$belreNiaUIModel");
        belreNiaAdapter.onEditBtnClick.invoke(belreNiaItem);
    }

    /**
     * Applies to one text view the same rounded, translucent background that the details panel
     * gets.
     */
    private final void setTransparentBackground(TextView textView) {
        Context context = textView.getContext();
        DrawableFactory drawableFactory = DrawableFactory.instance;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setBackground(drawableFactory.createRoundedDrawableRes(context, R.color.transparent_black_75, 20.0f));
    }

    /**
     * Called for each position from onBindViewHolder; i must be below getItemCount, because
     * items.get throws otherwise. Sizing and backgrounds run first, then the texts, the image and
     * the clicks, and CardStyler runs last, so its card and edit-text styling is applied after the
     * backgrounds set here.
     */
    public void bindHolder(BelreNiaViewHolder belreNiaViewHolder, int i) {
        Intrinsics.checkNotNullParameter(belreNiaViewHolder, "holder");
        Context context = belreNiaViewHolder.itemView.getContext();
        BelreNiaItem belreNiaItem = (BelreNiaItem) this.items.get(i);
        ImageView iconImage = belreNiaViewHolder.getIconImage();
        String strValueOf = String.valueOf(((BelreNiaItem) this.items.get(i)).getBelreNia().getName());
        setCardHeight(belreNiaViewHolder);
        setTransparentBackground(belreNiaViewHolder.getTitleText());
        setTransparentBackground(belreNiaViewHolder.getEditButton());
        bindCardBackground(belreNiaViewHolder, belreNiaItem);
        belreNiaViewHolder.getTitleText().setText(strValueOf);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        loadImage(belreNiaItem, context, iconImage);
        bindClicks(belreNiaViewHolder, belreNiaItem);
        // The delete button is hidden on every bind regardless of the item.
        belreNiaViewHolder.getDeleteButton().setVisibility(View.GONE);
        // This second call sets the title again from the raw name, and it is the text the view
        // keeps.
        belreNiaViewHolder.getTitleText().setText(belreNiaItem.getBelreNia().getName());
        CardStyler cardStyler = CardStyler.INSTANCE;
        cardStyler.styleCard(belreNiaViewHolder.getCardView(), context);
        cardStyler.styleText(belreNiaViewHolder.getEditButton(), context);
        // The lock icon shows only for items whose isRewarded is false.
        belreNiaViewHolder.getLockerImage().setVisibility(belreNiaItem.isRewarded() ? View.GONE : View.VISIBLE);
    }

    @Override
    public BelreNiaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with the parent but with attachToRoot false gives the view layout params
        // without adding it to the parent; setCardHeight needs those params, and the RecyclerView
        // attaches the view itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.breath_work_list_rv_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "v");
        return new BelreNiaViewHolder(viewInflate);
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list,
     * then redraws every row, since any position may have moved.
     */
    public final void replaceItems(List<BelreNiaItem> list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes the first item whose id equals the given item's id, using null-safe equality, and
     * leaves any later entries with the same id. For ids [a, b, c] and an item with id b, the scan
     * stops at 1, that entry is removed, and position 1 is notified so only that row animates out.
     */
    public final void removeItem(BelreNiaItem belreNiaItem) {
        Intrinsics.checkNotNullParameter(belreNiaItem, "belreNiaUIModel");
        // Find the position of the item with the same id; -1 when absent
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((BelreNiaItem) it.next()).getBelreNia().getId(), belreNiaItem.getBelreNia().getId())) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            this.items.remove(i);
            notifyItemRemoved(i);
        } else {
            // When no id matches, the list stays as it is and an error report is logged instead of
            // an exception being thrown.
            ErrorReporter.logDocumentDefault(new ErrorReporter(), "bug", "cant del bw", null, null, 12, null);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BelreNiaViewHolder belreNiaViewHolder, int i) {
        // All binding work lives in bindHolder, so it can also be called directly with a holder
        // and a position.
        bindHolder(belreNiaViewHolder, i);
    }
}
