/*
 * Shows breathing instructions in a list where one item is marked by its radio button. Clicks
 * become ClickType2 events for the owner. selectedPosition holds the type value of the chosen
 * item, not a list index: bindItem compares each item's type against it, and a row tap updates it,
 * rebinds every row and then reports the selection. The play and edit buttons only report events,
 * and the edit button's event depends on the item's type.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel.BreathingInstruction;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * List of breathing instructions, each shown with a radio button, a play button and an edit
 * button. All clicks are reported through onItemClicked as a ClickType2 plus the item.
 */
public final class BreathingInstructionAdapter extends RecyclerView.Adapter {
    /**
     * Read by position; a position past its end binds nothing.
     */
    private List items;
    private final Function2 onItemClicked;
    /**
     * Compared against item types, so it must use the same values that getType returns.
     */
    private int selectedPosition;

    /**
     * Events passed to onItemClicked; the edit button sends one of the two dialog kinds.
     */
    public enum ClickType2 {
        SOUND_DIALOG,
        VOICE_DIALOG,
        PLAY_SELECTED_SOUND,
        SELECT_BREATHING_INSTRUCTION,
    }

    public BreathingInstructionAdapter(
            List items,
            int selectedPosition,
            Function2 onItemClicked

    ) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.onItemClicked = onItemClicked;
    }

    public final void setSelectedPosition(int position) {
        // Setting the current value again is a no-op and triggers no redraw.
        if (position != selectedPosition) {
            selectedPosition = position;
            // Rebinds all rows, because only a type is known here, not the list indices of the old
            // and new checked rows.
            notifyDataSetChanged();
        }
    }

    @Override
    public BreathingInstructionAdapter.InstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.breathing_instruction_rv_item, parent, false);
        return new BreathingInstructionAdapter.InstructionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BreathingInstructionAdapter.InstructionViewHolder) holder, position);
    }

    public final class InstructionViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final TextView textView;
        private final ImageView playImageButton;
        private final ImageView editButton;

        public InstructionViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.radioButton);
            this.radioButton = (RadioButton) findViewById;

            View findViewById2 = view.findViewById(R.id.textView);
            this.textView = (TextView) findViewById2;

            View findViewById3 = view.findViewById(R.id.play_image_btn);
            this.playImageButton = (ImageView) findViewById3;

            View findViewById4 = view.findViewById(R.id.edit_btn);
            this.editButton = (ImageView) findViewById4;
        }

        public final ImageView getEditButton() {
            return this.editButton;
        }

        public final ImageView getPlayImageButton() {
            return this.playImageButton;
        }

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }

    public void bindItem(InstructionViewHolder holder, int position) {
        // getOrNull gives null for an out-of-range position, which leaves the holder's previous
        // text and listeners in place.
        final BreathingInstruction item = (BreathingInstruction) CollectionsKt.getOrNull(items, position);
        if (item != null) {
            holder.getTextView().setText(item.getName());
            // With selectedPosition 0, for example, only the items whose type is 0 are checked.
            holder.getRadioButton().setChecked(item.getType() == selectedPosition);

            // Set selection click listener for the whole item
            View.OnClickListener OnSelectionClick = view -> {
                // Tapping the row that is already selected sends no event.
                if (item.getType() != selectedPosition) {
                    // Updated before the callback, so the owner sees the new selection already
                    // applied.
                    setSelectedPosition(item.getType());
                    onItemClicked.invoke(ClickType2.SELECT_BREATHING_INSTRUCTION, item);
                }
            };
            holder.itemView.setOnClickListener(OnSelectionClick);

            // Set play button click listener
            bindPlayClick(holder, item);

            // Set edit button click listener
            bindEditClick(holder, item);
        }
    }

    private void bindPlayClick(InstructionViewHolder holder, BreathingInstruction item) {

        ImageView playButton = holder.getPlayImageButton();

        // Sent on every tap, whether or not the item is selected.
        View.OnClickListener OnPlayClick = view ->
               onItemClicked.invoke(ClickType2.PLAY_SELECTED_SOUND, item);
        playButton.setOnClickListener(OnPlayClick);
    }

    private void bindEditClick(InstructionViewHolder holder, BreathingInstruction item) {

        // Type 0 opens the voice dialog, and every other type opens the sound dialog.
        ClickType2 action = (item.getType() == 0) ? ClickType2.VOICE_DIALOG : ClickType2.SOUND_DIALOG;

        View.OnClickListener OnEditClick = view -> onItemClicked.invoke(action , item);

        ImageView editButton = holder.getEditButton();

        editButton.setOnClickListener(OnEditClick);
    }
}
