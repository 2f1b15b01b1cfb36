/*
 * Shows a list of filter labels, highlights the one at selectedPosition and reports each click to
 * onFilterSelected. selectedPosition is the only mutable state: onBindViewHolder reads it to pick
 * colours and background, and the click handler moves it and asks the RecyclerView to rebind the
 * affected rows. It starts at 0, so the first filter is highlighted before any click and no
 * callback is sent for it.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import android.content.Context;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.belrenia.list.CardStyler;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    /**
     * Read on every bind, count and click, so it must not change size without the adapter being
     * notified.
     */
    private final List<BelreNiaListActivity.FilterType> filters;
    private final Function1<? super BelreNiaListActivity.FilterType, Unit> onFilterSelected;
    /**
     * Index of the highlighted row in filters; defaults to 0 and changes only on click.
     */
    private int selectedPosition;

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView filterTextView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.filterTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.filterTextView)");
            this.filterTextView = (TextView) findViewById;
        }

        public final TextView getFilterTextView() {
            return this.filterTextView;
        }
    }

    public FilterAdapter(List<BelreNiaListActivity.FilterType> filters, Function1<? super BelreNiaListActivity.FilterType, Unit> onFilterSelected) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(onFilterSelected, "onFilterSelected");
        this.filters = filters;
        this.onFilterSelected = onFilterSelected;
    }

    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_filter_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new FilterViewHolder(inflate);
    }

    public void onBindViewHolder(FilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BelreNiaListActivity.FilterType item = this.filters.get(position);
        holder.getFilterTextView().setText(item.getLabel());
        CardStyler cardStyler = CardStyler.INSTANCE;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        // Builds a green ripple background for the selected row and a transparent one for the
        // others, both with a 12 corner radius.
        RippleDrawable createRippleBackground = CardStyler.createRippleBackground$default(cardStyler, context, 12.0f, R.color.kind_of_green_2, 0, 8, null);
        Context context2 = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "holder.itemView.context");
        RippleDrawable createRippleBackground2 = CardStyler.createRippleBackground$default(cardStyler, context2, 12.0f, R.color.transparent_black_2, 0, 8, null);
        if (position == this.selectedPosition) {
            holder.getFilterTextView().setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder.getFilterTextView().setBackground(createRippleBackground);
        } else {
            holder.getFilterTextView().setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_white_text_color));
            holder.getFilterTextView().setBackground(createRippleBackground2);
        }
        // The handler reads the holder's position at click time instead of using position, which
        // may be stale after rows move.
        holder.itemView.setOnClickListener(view -> onFilterClicked(holder, this, view));
    }

    // Moves the selection to the clicked filter, redraws the old and new rows and reports the choice.
    private static final void onFilterClicked(FilterViewHolder holder, FilterAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int position = holder.getAdapterPosition();
        // -1 means the holder has no adapter position at the moment, as during removal, so the
        // click is ignored.
        if (position == -1) {
            return;
        }
        int temp = this$0.selectedPosition;
        this$0.selectedPosition = position;
        // Rebinds both rows: with 0 selected and a click on row 2, row 0 redraws with the default
        // text colour on transparent and row 2 with white text on green. Clicking the selected row
        // rebinds it twice and still fires the callback.
        this$0.notifyItemChanged(temp);
        this$0.notifyItemChanged(position);
        this$0.onFilterSelected.invoke(this$0.filters.get(position));
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }
}
