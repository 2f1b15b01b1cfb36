/*
 * Shows a list of labelled filters in a RecyclerView and keeps exactly one of them highlighted as
 * the current choice. bindFilter styles each row by comparing its position with selectedIndex. A
 * click on a row goes through onFilterClicked, which moves selectedIndex, asks RecyclerView to
 * rebind the old and new rows, then hands the chosen FilterItem to the callback given at
 * construction. Companion carries the FilterItem value type and the FilterType enum that items are
 * tagged with.
 */
package imagedialog;

import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import app.belrenia.list.CardStyler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public static final Companion Companion = new Companion(null);

    private final List<Companion.FilterItem> filters;
    private final Function1<Companion.FilterItem, Unit> onFilterSelected;
    /**
     * Starts at 0, so the first filter is highlighted before any click; it is a list position, not
     * a FilterType.
     */
    private int selectedIndex = 0;

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        public FilterViewHolder(View view) {
            super(view);
            // The inflated row layout must contain a view with id filterTextView; the lookup runs
            // once per holder instead of on every bind.
            textView = view.findViewById(R.id.filterTextView);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    void bindFilter(@NotNull FilterViewHolder holder, int position) {
        Companion.FilterItem filter = filters.get(position);
        holder.getTextView().setText(filter.getLabel());

        CardStyler cardStyler = CardStyler.INSTANCE;
        // Both ripple backgrounds are built on every bind, whichever one ends up used; they differ
        // only in the first color resource and share the second.
        RippleDrawable selectedBg =
                cardStyler.createRippleBackground(
                        holder.itemView.getContext(),
                        12,
                        R.color.white,
                        R.color.purple_media_dialog_background_light75
                );

        RippleDrawable nonSelectedBg =
                cardStyler.createRippleBackground(
                        holder.itemView.getContext(),
                        12,
                        R.color.purple_media_dialog_background_dark25,
                        R.color.purple_media_dialog_background_light75
                );

        // Only the row whose position equals selectedIndex gets the selected text color and
        // background. Every other row is explicitly reset, which matters because a recycled holder
        // keeps whatever styling it had for its previous item.
        if (position == selectedIndex) {
            holder.getTextView().setTextColor(
                    ContextCompat.getColor(
                            holder.itemView.getContext(),
                            R.color.purple_media_dialog_background
                    )
            );
            holder.getTextView().setBackground(selectedBg);
        } else {
            holder.getTextView().setTextColor(
                    ContextCompat.getColor(
                            holder.itemView.getContext(),
                            R.color.white
                    )
            );
            holder.getTextView().setBackground(nonSelectedBg);
        }

        // The listener is replaced on each bind and reads the holder's position only when clicked,
        // so it follows the row if items move.
        holder.itemView.setOnClickListener(view -> onFilterClicked(
                holder, this, view)
        );
    }

    public FilterAdapter(
            List<Companion.FilterItem> filters,
            Function1<Companion.FilterItem, Unit> onFilterSelected
    ) {
        this.filters = filters;
        this.onFilterSelected = onFilterSelected;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rv_filter_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        bindFilter(holder, position);
    }

    private static void onFilterClicked(
            @NonNull FilterViewHolder holder,
            FilterAdapter adapter,
            View view
    ) {
        // getAdapterPosition returns NO_POSITION when the holder no longer maps to an item in the
        // adapter, and then the click is dropped without touching the selection.
        int index = holder.getAdapterPosition();
        if (index == RecyclerView.NO_POSITION) return;
        int previous = adapter.selectedIndex;
        adapter.selectedIndex = index;
        // Both the old and the new row are rebound so the highlight moves; going from 0 to 3, for
        // example, rebinds rows 0 and 3 only. Clicking the row that is already selected notifies
        // the same row twice and still fires the callback.
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(index);
        // The callback runs after selectedIndex is updated and receives the item at the clicked
        // position.
        adapter.onFilterSelected.invoke(adapter.filters.get(index));
    }

    public static final class Companion {
        public static final class FilterItem {
            private final String label;
            private final FilterType type;

            public FilterItem(
                    String label,
                    FilterType type
            ) {
                this.label = label;
                this.type = type;
            }

            public final String getLabel() {
                return this.label;
            }

            public final FilterType getType() {
                return this.type;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof FilterItem)) {
                    return false;
                } else {
                    FilterItem that = (FilterItem) other;
                    // Two items are equal when their labels match under a null-tolerant comparison
                    // and their enum constants are the same.
                    return !Intrinsics.areEqual(this.label, that.label) ? false : this.type == that.type;
                }
            }

            public int hashCode() {
                // Combines the two hashes with the usual multiply-by-31 step; both fields are
                // dereferenced here, so label and type must be non-null for hashCode to return.
                int result = this.label.hashCode();
                return result * 31 + this.type.hashCode();
            }

            public String toString() {
                return "Filter(label=" + this.label + ", type=" + this.type + ")";
            }

        }

        public enum FilterType {
            ALL,
            POPULAR,
            FREE,
            MY_IMAGES
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
