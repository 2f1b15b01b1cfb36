/*
 * Binds a list of articles to cards in a RecyclerView grid. onCreateViewHolder inflates each card
 * and marks its holder non-recyclable. bindArticle sizes the card to a quarter of the screen
 * height, shows the title below the card and loads the image with Glide. It also attaches a click
 * listener that sends SELECTED and the article to the function given at construction. setItems
 * refills the list it already holds and then redraws every card, so that list must be mutable.
 */
package app.articles;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AppUtils;
import app.events.StableUrl;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ArticlesAdapter extends RecyclerView.Adapter {

    public enum ArticleItemClickType {
        SELECTED
    }

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {

        /**
         * View lookups are done once in the constructor; each checkNotNullExpressionValue throws
         * if the inflated layout lacks that id.
         */
        private final CardView secondOfferCardView;
        private final TextView textView;
        private final TextView belowCardTextView;
        private final TextView descriptionTextView;
        private final ImageView infoImageButton;
        private final ImageView editButton;
        private final ImageView binButton;
        private final ImageView belreNiaImageView;

        public ArticleViewHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

            View foundTextView = view.findViewById(R.id.textView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundTextView, "view.findViewById(R.id.textView)");
            this.textView = (TextView) foundTextView;

            View foundBelowCard = view.findViewById(R.id.textViewBelowCard);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundBelowCard, "view.findViewById(R.id.textViewBelowCard)");
            this.belowCardTextView = (TextView) foundBelowCard;

            View foundDescription = view.findViewById(R.id.textViewDesc);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundDescription, "view.findViewById(R.id.textViewDesc)");
            this.descriptionTextView = (TextView) foundDescription;

            View foundInfoButton = view.findViewById(R.id.info_image_btn);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundInfoButton, "view.findViewById(R.id.info_image_btn)");
            this.infoImageButton = (ImageView) foundInfoButton;

            View foundEditButton = view.findViewById(R.id.edit_btn);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundEditButton, "view.findViewById(R.id.edit_btn)");
            this.editButton = (ImageView) foundEditButton;

            View foundBinButton = view.findViewById(R.id.bin_btn);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundBinButton, "view.findViewById(R.id.bin_btn)");
            this.binButton = (ImageView) foundBinButton;

            View foundImage = view.findViewById(R.id.breath_work_list_iv);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundImage, "view.findViewById(R.id.breath_work_list_iv)");
            this.belreNiaImageView = (ImageView) foundImage;

            View foundCard = view.findViewById(R.id.secondOfferCardView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundCard, "view.findViewById(R.id.secondOfferCardView)");
            this.secondOfferCardView = (CardView) foundCard;
        }

        public final CardView getSecondOfferCardView() {
            return this.secondOfferCardView;
        }

        public final TextView getDescriptionTextView() {
            return this.descriptionTextView;
        }

        public final ImageView getBelreNiaImageView() {
            return this.belreNiaImageView;
        }

        public final TextView getTextView() {
            return this.textView;
        }

        public final TextView getBelowCardTextView() {
            return this.belowCardTextView;
        }
    }

    /**
     * Changed in place by setItems through clear and addAll, so it must be mutable; the mask
     * constructor supplies an ArrayList.
     */
    private List items;
    private final String tag;
    /**
     * Receives the click type and the article; the fragment passes an ArticleClickReference bound
     * to itself.
     */
    private final Function2 onItemClicked;

    public ArticlesAdapter(List list, String str, Function2 onItemClick) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClicked");
        this.items = list;
        this.tag = str;
        this.onItemClicked = onItemClick;
    }

    // Default-argument constructor: bit 0 of mask replaces the list with an empty one.
    public ArticlesAdapter(List list, String str, Function2 onItemClick, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // With mask 1, as the fragment passes, the null list is replaced by a new ArrayList. With
        // mask 0 the given list is kept and must be non-null, or the primary constructor's check
        // throws.
        this(
            (mask & 1) != 0 ? new ArrayList() : list,
            str,
            onItemClick
        );
    }

    /**
     * The card is looked up again by id rather than through the holder's field, and gets the same
     * view.
     */
    private final void adjustCardHeight(ArticleViewHolder viewHolder) {
        CardView secondOfferCardView = (CardView) viewHolder.itemView.findViewById(R.id.secondOfferCardView);

        // Uses the system display metrics, not the RecyclerView's size. With integer division, a
        // 2400-pixel-tall screen gives each card 600 pixels, and 2401 pixels also gives 600.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int desiredHeight = screenHeight / 4;

        ViewGroup.LayoutParams params = secondOfferCardView.getLayoutParams();
        params.height = desiredHeight;
        secondOfferCardView.setLayoutParams(params);
    }

    /**
     * Builds one Glide request per bind; the position argument does not affect the request.
     */
    private final void loadImage(String imageUrl, String articleId, ImageView imageView, int position) {

        StableUrl stableUrl = new StableUrl(imageUrl, articleId);

        // The corners are rounded after the crop, with a 14-pixel radius.
        com.bumptech.glide.request.BaseRequestOptions requestOption = new com.bumptech.glide.request.RequestOptions()
            .centerCrop()
               .transform(new CenterCrop(), new RoundedCorners(14));

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestOption, "RequestOptions()\n       …sform(RoundedCorners(14))");
        // The ObjectKey signature adds the article id to Glide's cache key, so the same URL under
        // a different article id is cached and loaded separately.
        com.bumptech.glide.request.BaseRequestOptions requestOptions = ((com.bumptech.glide.request.RequestOptions) requestOption).signature(new com.bumptech.glide.signature.ObjectKey(articleId));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestOptions, "requestOptions.signature(ObjectKey(articleId))");
        com.bumptech.glide.request.BaseRequestOptions finalRequestOptions = requestOptions;

        // The application context ties the load to the application's lifetime rather than the
        // fragment's; the image appears with a 200-millisecond cross-fade.
        com.bumptech.glide.Glide.with(imageView.getContext().getApplicationContext())
            .load(stableUrl)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(200))
            .apply(finalRequestOptions)
            .into(imageView);
    }

    /**
     * Target of the card's click listener; it logs the click, then passes through
     * onArticleSelected.
     */
    private static final void handleItemClick(ArticlesAdapter this$0, ArticleDataModel item, ArticleViewHolder holder, int position, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

        AppUtils.helper.log("clicked", "adapter");
        this$0.onArticleSelected(item, holder, position);
    }

    private final void onArticleSelected(ArticleDataModel item, ArticleViewHolder holder, int position) {
        // Only SELECTED and the item reach the callback; its return value is ignored.
        this.onItemClicked.invoke(ArticleItemClickType.SELECTED, item);
    }

    public void bindArticle(ArticleViewHolder viewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The card is resized before the null check, so a position past the list end still gets
        // its height set but no text, image or listener.
        adjustCardHeight(viewHolder);

        // getOrNull returns null for an out-of-range position instead of throwing.
        ArticleDataModel item = (ArticleDataModel) CollectionsKt.getOrNull(this.items, position);

        if (item != null) {

            viewHolder.getBelowCardTextView().setText(item.getTitle());
            // Only the title under the card stays visible; the text and description views inside
            // the card are hidden.
            viewHolder.getTextView().setVisibility(View.GONE);
            viewHolder.getDescriptionTextView().setVisibility(View.GONE);
            loadImage(item.getImageUrl(), item.getId(), viewHolder.getBelreNiaImageView(), position);

            // The size depends on the hidden textView's current text, not on the item: a text of
            // more than 18 characters gets 14sp, otherwise 16sp. For example, 20 characters gives
            // 14sp and 18 gives 16sp.
            float textSizeSp = viewHolder.getTextView().getText().length() > 18 ? 14.0f : 16.0f;
            viewHolder.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);


            // The lambda captures this item and position at bind time; binding the holder again
            // replaces the listener.
            viewHolder.getSecondOfferCardView()
                .setOnClickListener(view -> ArticlesAdapter.handleItemClick(this, item, viewHolder, position, view));
        }
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.articles_rv_item, parent, false);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        ArticleViewHolder viewHolder = new ArticleViewHolder(view);
        // A non-recyclable holder is not returned to the shared pool, so each card keeps the
        // image, texts and listener set when it was bound.
        viewHolder.setIsRecyclable(false);

        return viewHolder;
    }

    public final void setItems(List breathWorks) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(breathWorks, "breathWorks");
        // Clears and refills the adapter's own list rather than replacing the reference; the
        // argument is first copied with toMutableList.
        this.items.clear();
        this.items.addAll(CollectionsKt.toMutableList(breathWorks));

        // Rebinds every visible card, because no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ArticleViewHolder instances.
        bindArticle((ArticleViewHolder) viewHolder, position);
    }
}
