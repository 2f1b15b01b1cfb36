/*
 * Shows a list of sections in a RecyclerView, one inflated row per section with a title view and a
 * description view. The adapter owns one mutable list. setSections replaces that list's contents
 * and redraws every row, while getItemCount and bindSection read the list by position. The generic
 * onBindViewHolder override casts each holder to SectionViewHolder before passing it to
 * bindSection, so every holder must come from onCreateViewHolder.
 */
package app.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.data.model.Section;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionsAdapter extends RecyclerView.Adapter {

    /**
     * This list must be mutable, because setSections clears and refills this same list instead of
     * assigning a new one.
     */
    private List items;

    public SectionsAdapter(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * When bit 0 of mask is set, the passed list is ignored and a new empty ArrayList is used. For
     * example, mask 1 gives an empty adapter and mask 0 uses list.
     */
    public SectionsAdapter(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public void bindSection(SectionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull returns null for a position outside the list; the holder's text views then
        // keep whatever they showed before.
        Section section = (Section) CollectionsKt.getOrNull(this.items, position);
        if (section != null) {
            holder.getTitleView().setText(section.getTitle());
            holder.getDescriptionView().setText(section.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout parameters come from it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.article_content_rv_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SectionViewHolder(view);
    }

    public final void setSections(List list) {
        Intrinsics.checkNotNullParameter(list, "sections");
        this.items.clear();
        // The input is copied before it is added, and the whole list is redrawn because no finer
        // change notification is sent.
        this.items.addAll(CollectionsKt.toMutableList(list));
        notifyDataSetChanged();
    }

    @Override
    public /* bridge */ /* synthetic */ void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSection((SectionViewHolder) viewHolder, position);
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView descriptionView;
        private final TextView titleView;

        public SectionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Both views are looked up once per holder and cached, so binding only has to set
            // text.
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.title)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.description);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.description)");
            this.descriptionView = (TextView) findViewById2;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
