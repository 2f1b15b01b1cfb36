/*
 * RecyclerView adapter that lists sound choices as radio rows with a single selection. The
 * constructor finds the position whose id equals the initial id and falls back to 0 when none
 * matches. Each bind checks the row whose id equals the id at selectedPosition and installs a
 * click listener. A click stores the new position, rebinds every row through notifyDataSetChanged
 * and then reports the clicked model to onItemClicked. Items must be SoundChoiceUIModel instances,
 * and rows are inflated from global_sound_choice_rv_item.
 */
package app.ui.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SoundChoiceAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Only used to find the starting position; later selections change selectedPosition, not this.
     */
    private final String selectedItemId;
    private final Function1 onItemClicked;
    /**
     * Index into items of the checked row; it stays in range only while the list is non-empty and
     * unchanged.
     */
    private int selectedPosition;

    public SoundChoiceAdapter(List
                              items, String initialItemId, Function1 onItemClicked
    ) {
        super();

        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(initialItemId, "initialItemId");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");

        this.items = items;
        this.selectedItemId = initialItemId;
        this.onItemClicked = onItemClicked;
        int findSelectedItemIndex = 0;
        Iterator iterator = items.iterator();

        Integer foundIndex;
        // Linear search for the first matching id: for ids [a, b, c] and "b" the loop ends with 1,
        // and with no match it yields -1.
        while(true) {
            if (iterator.hasNext()) {
                Object item = iterator.next();
                if (!Intrinsics.areEqual(((SoundChoiceUIModel)item).getId(), this.selectedItemId)) {
                    ++findSelectedItemIndex;
                    continue;
                }

                foundIndex = findSelectedItemIndex;
                break;
            }

            foundIndex = -1;
            break;
        }

        Integer selectedIndex = foundIndex;
        // A miss (-1) becomes null and then 0, so the first row starts checked when the id is
        // unknown.
        if (!(selectedIndex >= 0)) {
            selectedIndex = null;
        }

        this.selectedPosition = selectedIndex != null ? (Integer)selectedIndex : 0;
    }

    private static final void _init_$lambda$1(
            final SoundChoiceAdapter this$0,
            final SoundChoiceUIModel $item,
            final SoundChoiceViewHolder $holder,
            final int $position,
            final View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        this$0.selectItem($item, $holder, $position);
    }

    private final void selectItem(
            SoundChoiceUIModel item,
            SoundChoiceViewHolder holder,
            int position
    ) {
        // The position is stored before rebinding so each row recomputes its checked state from
        // the new value; the callback runs last.
        this.selectedPosition = position;
        this.notifyDataSetChanged();
        this.onItemClicked.invoke(item);
    }

    public void bindItem(SoundChoiceViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SoundChoiceUIModel item = (SoundChoiceUIModel)this.items.get(position);
        String soundName = item.getSoundName();

        holder.getTitleView().setText(soundName);
        RadioButton radioButton = holder.getRadioButton();
        // Compared by id, not by position, so all rows sharing the selected id are shown checked.
        boolean isSelected = Intrinsics.areEqual(item.getId(), ((SoundChoiceUIModel)this.items.get(this.selectedPosition)).getId());
        radioButton.setChecked(isSelected);

        // The listener captures this bind's position. notifyDataSetChanged rebinds all rows, so
        // the captured positions are refreshed after every selection.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SoundChoiceAdapter._init_$lambda$1(
                        SoundChoiceAdapter.this,
                        item,
                        holder,
                        position,
                        view
                );
            }
        });
    }

    @Override
    public SoundChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(
                R.layout.global_sound_choice_rv_item,
                parent,
                false
        );
        return new SoundChoiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Casts to SoundChoiceViewHolder, which onCreateViewHolder always returns.
        this.bindItem((SoundChoiceViewHolder)holder, position);
    }

    public final class SoundChoiceViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final TextView titleView;

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public SoundChoiceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Both views must exist in the inflated layout; a missing id fails here in the Kotlin
            // null check.
            View foundView = view.findViewById(R.id.radioButton);
            Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.radioButton)");
            this.radioButton = (RadioButton) foundView;
            foundView = view.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.textView)");
            this.titleView = (TextView) foundView;
        }
    }
}
