/*
 * Binds a list of BelreNia works into rows that show a name, a radio button and either an edit or
 * an info icon, and reports taps through onItemClicked with a ListAction. The one piece of shared
 * state is selectedPosition. The constructor and updateItems set it by matching ids,
 * bindViewHolder reads it to check one radio button, and row and edit taps move it before telling
 * the RecyclerView to rebind. Row taps report SELECT_BREATH_WORK, edit taps EDIT_BREATH_WORK and
 * info taps SEE_MORE.
 */
package app.bralador;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists breath works, marking the selected one with a radio button.
 */
public final class BelreNiaAdapter extends RecyclerView.Adapter {
    /**
     * Current rows; updateItems replaces this with a mutable copy of the list it is given rather
     * than changing it in place.
     */
    private List items;
    private final String selectedId;
    /**
     * Receives every tap as (ListAction, BelreNia) from the row, edit and info click handlers.
     */
    private final kotlin.jvm.functions.Function2 onItemClicked;
    /**
     * Index of the checked row in items, or -1 for none. The constructor derives it from
     * selectedId, and updateItems moves it to the same work in the new list.
     */
    private int selectedPosition;

    /**
     * The initial -1 is overwritten at once by computeSelectedPosition, so the first bind already
     * checks the row whose id equals selectedId.
     */
    public BelreNiaAdapter(List items, String selectedId, kotlin.jvm.functions.Function2 onItemClicked) {
        super();
        this.items = items;
        this.selectedId = selectedId;
        this.onItemClicked = onItemClicked;
        this.selectedPosition = -1;
        this.computeSelectedPosition();
    }

    public BelreNiaAdapter(List items, String selectedId, kotlin.jvm.functions.Function2 onItemClicked, int mask, DefaultConstructorMarker marker) {
        // If bit 1 of mask is set, items is ignored and CollectionsKt.emptyList() is used instead. marker is never
        // read.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, selectedId, onItemClicked);
    }

    /**
     * Called by the edit tap, so only the two affected rows are rebound.
     */
    private final void selectPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // The previously checked row and the row at position are rebound.
        if (previous != -1) {
            this.notifyItemChanged(previous);
        }
        this.notifyItemChanged(position);
    }

    private static final void onItemClick(int $position, BelreNiaAdapter this$0, BelreNia $item, BelreNiaViewHolder $holder, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        // Tapping the row that is already checked does nothing, so SELECT_BREATH_WORK is not
        // reported again for the same row; position is the one captured at bind time.
        if ($position != this$0.selectedPosition) {
            this$0.selectWork($item, $holder, $position);
        }
    }

    /**
     * Rebinds every row so the old radio button unchecks and the new one checks, then reports the
     * selection.
     */
    private final void selectWork(BelreNia item, BelreNiaViewHolder holder, int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
        this.onItemClicked.invoke(ListAction.SELECT_BREATH_WORK, item);
    }

    /**
     * Only custom works show the edit icon, and bindInfoButton follows the opposite rule, so each
     * bound row shows exactly one of the two icons.
     */
    private final void bindEditButton(BelreNia item, BelreNiaViewHolder holder, int position) {
        if (item.isCustom()) {
            holder.getEditButton().setVisibility(View.VISIBLE);
            BelreNiaAdapter adapter = this;
            holder.getEditButton().setOnClickListener((v) -> {
                onEditClick(adapter, position, item, v);
            });
        } else {
            // Holders are reused for other items, so a listener left from an earlier custom item
            // is removed along with hiding the icon.
            holder.getEditButton().setOnClickListener(null);
            holder.getEditButton().setVisibility(View.GONE);
        }
    }

    /**
     * The edit tap also checks its row before reporting EDIT_BREATH_WORK, and unlike a row tap it
     * fires even when the row is already checked.
     */
    private static final void onEditClick(BelreNiaAdapter this$0, int $position, BelreNia $item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.selectPosition($position);
        this$0.onItemClicked.invoke(ListAction.EDIT_BREATH_WORK, $item);
    }

    private final void bindInfoButton(BelreNiaViewHolder holder, BelreNia item) {
        if (item.isCustom()) {
            holder.getInfoButton().setOnClickListener(null);
            holder.getInfoButton().setVisibility(View.GONE);
        } else {
            holder.getInfoButton().setVisibility(View.VISIBLE);
            BelreNiaAdapter adapter = this;
            holder.getInfoButton().setOnClickListener((v) -> {
                onInfoClick(adapter, item, v);
            });
        }

    }

    /**
     * Reports SEE_MORE and leaves the selection unchanged.
     */
    private static final void onInfoClick(BelreNiaAdapter this$0, BelreNia $item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.onItemClicked.invoke(ListAction.SEE_MORE, $item);
    }

    /**
     * Matches against selectedId, which is fixed at construction. For example, ids [a, b, c] with
     * selectedId b give 1, and no match gives -1.
     */
    private final void computeSelectedPosition() {
        Iterator iterator = this.items.iterator();
        int index = 0;
        int position;

        // index of the first item whose id matches selectedId, or -1
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            BelreNia it = (BelreNia) iterator.next();
            if (Intrinsics.areEqual(it.getId(), this.selectedId)) {
                position = index;
                break;
            }

            ++index;
        }

        Integer found = position >= 0 ? position : null;
        this.selectedPosition = found != null ? found : -1;
    }

    public void bindViewHolder(BelreNiaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull yields null for a position outside items, and such a row is left unbound.
        BelreNia item = (BelreNia) CollectionsKt.getOrNull(this.items, position);
        if (item != null) {
            holder.getTextView().setText(item.getName());
            // Names over 18 characters use 14sp, otherwise 16sp. For example, a 19-character name
            // is shown at 14sp.
            float textSize = holder.getTextView().getText().length() > 18 ? 14.0F : 16.0F;
            holder.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Checking is decided by position alone, so at most one row is checked at a time.
            holder.getRadioButton().setChecked(position == this.selectedPosition);
            BelreNiaAdapter adapter = this;
            // The lambda captures this bind's position and item, and each bind replaces the row's
            // previous listener.
            holder.itemView.setOnClickListener((v) -> {
                onItemClick(position, adapter, item, holder, v);
            });
            this.bindInfoButton(holder, item);
            this.bindEditButton(item, holder, position);
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself, while parent still
     * supplies the layout params.
     */
    @Override
    public BelreNiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.breath_work_choice_rv_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BelreNiaViewHolder(view);
    }

    public final void updateItems(List breathWorks) {
        Intrinsics.checkNotNullParameter(breathWorks, "breathWorks");
        // The checked item is read before items is replaced; when selectedPosition is -1,
        // getOrNull yields null.
        BelreNia selected = (BelreNia) CollectionsKt.getOrNull(this.items, this.selectedPosition);
        this.items = CollectionsKt.toMutableList((Collection) breathWorks);
        this.computeSelectedPosition();
        // A previously checked work takes priority over selectedId. For example, if id x was
        // checked at 0 and the new list is [y, x], row 1 becomes checked; if x is gone, nothing is
        // checked.
        if (selected != null) {
            this.selectedPosition = -1;
            for (int i = 0; i < this.items.size(); i++) {
                if (Intrinsics.areEqual(((BelreNia) this.items.get(i)).getId(), selected.getId())) {
                    this.selectedPosition = i;
                    break;
                }
            }
        }
        // Every position may have shifted, so all rows are rebound.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BelreNiaViewHolder.
        this.bindViewHolder((BelreNiaViewHolder) holder, position);
    }

    /**
     * The first argument passed to onItemClicked, telling the receiver which control was tapped.
     */
    public enum ListAction {
        SEE_MORE,
        EDIT_BREATH_WORK,
        SELECT_BREATH_WORK;
    }

    /**
     * Looks up the four child views once per inflated row, so binding needs no further
     * findViewById calls.
     */
    public final class BelreNiaViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final TextView textView;
        private final ImageView infoButton;
        private final ImageView editButton;

        public BelreNiaViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Each lookup throws through checkNotNullExpressionValue if the inflated layout lacks
            // that id.
            View child = view.findViewById(R.id.radioButton);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.radioButton)");
            this.radioButton = (RadioButton) child;
            child = view.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.textView)");
            this.textView = (TextView) child;
            child = view.findViewById(R.id.info_image_btn);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.info_image_btn)");
            this.infoButton = (ImageView) child;
            child = view.findViewById(R.id.edit_btn);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.edit_btn)");
            this.editButton = (ImageView) child;
        }

        public final ImageView getEditButton() {
            return this.editButton;
        }

        public final ImageView getInfoButton() {
            return this.infoButton;
        }

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
