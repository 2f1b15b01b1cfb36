/*
 * RecyclerView adapter that shows VoiceModel rows, each with name and flag text, a radio button
 * and a play icon, and keeps one selected row. The constructor finds the starting selection by id;
 * tapping a row moves the selection, refreshes every row and reports the item's id, while tapping
 * the play icon passes the whole item to a separate callback.
 */
package app.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import app.voice.VoiceModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every bind; the caller's list is kept as given, so changes to it need a
     * matching refresh.
     */
    private final List items;
    private final String initialItemId;
    private final Function1 onPlayItem;
    private final Function1 onItemClicked;
    /**
     * Index into items of the checked row; starts at the position of initialItemId and changes
     * only in selectItem.
     */
    private int selectedPosition;

    public VoiceAdapter(List items,
                        String initialItemId,
                        Function1 onPlayItem,
                        Function1 onItemClicked) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(initialItemId, "initialItemId");
        Intrinsics.checkNotNullParameter(onPlayItem, "onPlayItem");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.items = items;
        this.initialItemId = initialItemId;
        this.onPlayItem = onPlayItem;
        this.onItemClicked = onItemClicked;
        // Linear search for the first item whose id equals initialItemId: with ids a, b, c and
        // initialItemId b the loop stops at index 1; with z the iterator runs out and index
        // becomes -1.
        Iterator iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((VoiceModel) iterator.next()).getId(), initialItemId)) {
                break;
            }
            index++;
        }
        // Falls back to the first item when the initial id is not in the list
        Integer integer = index;
        Integer found = integer.intValue() >= 0 ? integer : null;
        this.selectedPosition = found != null ? found.intValue() : 0;
    }

    private final void selectItem(VoiceModel item, int position) {
        this.selectedPosition = position;
        // Rebinding every row is needed because the previously checked radio button sits in
        // another row and must be unchecked.
        this.notifyDataSetChanged();
        this.onItemClicked.invoke(item.getId());
    }

    public void bindItem(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        VoiceModel item = (VoiceModel)this.items.get(position);
        holder.getTextView().setText(item.getName() + " " + item.getFlag());
        // Compares ids instead of positions, so every row sharing the selected item's id shows as
        // checked. For an empty list this get would fail, but no row is bound then.
        holder.getRadioButton().setChecked(Intrinsics.areEqual(item.getId(), ((VoiceModel)this.items.get(this.selectedPosition)).getId()));
        // The listener captures the position given at bind time, which stays correct only while
        // the list is not reordered without a rebind.
        holder.itemView.setOnClickListener((view) -> {
            selectItem(item, position);
        });
        holder.getPlayButton().setOnClickListener((view) -> {
            onPlayItem.invoke(item);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_rv_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ViewHolder)holder, position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final TextView textView;
        private final ImageView playButton;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.radioButton);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.radioButton)");
            this.radioButton = (RadioButton)findViewById;
            findViewById = view.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.textView)");
            this.textView = (TextView)findViewById;
            findViewById = view.findViewById(R.id.play);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.play)");
            this.playButton = (ImageView)findViewById;
        }

        public final ImageView getPlayButton() {
            return this.playButton;
        }

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
