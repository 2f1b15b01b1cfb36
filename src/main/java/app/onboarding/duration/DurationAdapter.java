package app.onboarding.duration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaDurationUiModel.DurationUiModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.onboarding.duration.DurationAdapter.Companion.ClickType;

/**
 * Adapter for the list of duration items.
 *
 * @param items The list of duration items to display.
 * @param initialSelected The initially selected item position.
 */
public final class DurationAdapter extends RecyclerView.Adapter {
    /**
     * The one shared instance; its constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final int MAX_VISIBLE_ITEMS = 8;
    /**
     * The list of duration items to display.
     */
    private List items;

    /**
     * The initially selected position.
     */
    private final int initialSelected;
    /**
     * Callback to handle item clicks.
     *
     *  The type of click (edit or item click).
     * The duration item that was clicked.
     */
    private final Function2 onItemClicked;
    /**
     * The currently selected position.
     *
     */
    private int selectedPosition;

    /**
     * Constructor to initialize the adapter.
     *
     * @param items The list of duration items to display.
     * @param initialSelected The initially selected item position.
     * @param onItemClicked Lambda to handle clicks on items.
     */
    public DurationAdapter(List items, int initialSelected, Function2 onItemClicked) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.items = items;
        this.initialSelected = initialSelected;
        this.onItemClicked = onItemClicked;
        // Selection starts at initialSelected. An index outside the list leaves every radio button
        // unchecked until a row is chosen.
        this.selectedPosition = initialSelected; // Default selection
    }

    /**
     * Handles item click events.
     *
     * @param position The position of the clicked item.
     */
    private static final void handleItemClick(int position, DurationAdapter durationAdapter, DurationUiModel durationUiModel, DurationViewHolder durationViewHolder, View view) {
        Intrinsics.checkNotNullParameter(durationAdapter, "this$0");
        Intrinsics.checkNotNullParameter(durationUiModel, "$item");
        Intrinsics.checkNotNullParameter(durationViewHolder, "$holder");

        // Update selection only if a different item is clicked
        if (position != durationAdapter.selectedPosition) {
            // Clicking the row that is already selected does nothing, so the listener gets
            // ITEM_CLICK only when the selection changes.
            durationAdapter.selectItem(durationUiModel, durationViewHolder, position); // Notify the listener
        }
    }

    /**
     * Handles the click on the edit button.
     *
     * @param position The position of the item to edit.
     * @param item The item that was clicked.
     */
    private static final void handleEditClick(DurationAdapter durationAdapter, int position, DurationUiModel durationUiModel, View view) {
        Intrinsics.checkNotNullParameter(durationAdapter, "this$0");
        Intrinsics.checkNotNullParameter(durationUiModel, "$item");
        // Unlike a plain row click, an edit click always reaches the listener, even on the
        // selected row. The row becomes selected before the listener runs.
        durationAdapter.selectedPosition = position; // Update the selected position
        durationAdapter.notifyDataSetChanged(); // Refresh the previous and new selected positions
        durationAdapter.onItemClicked.invoke(ClickType.EDIT_CUSTOM_CLICK, durationUiModel); // Notify click with edit flag
    }

    // Selects an item at the given position
    private final void selectItem(DurationUiModel item, DurationViewHolder holder, int position) {
        // Update selected position and refresh list
        this.selectedPosition = position;
        // selectedPosition is assigned before this call and before the listener runs, so any bind
        // that follows compares against the new row.
        this.notifyDataSetChanged(); // Re-binds all items to reflect selection
        onItemClicked.invoke(ClickType.ITEM_CLICK, item); // Notify listener of selected item
    }

    // Binds item data to the ViewHolder
    public void bind(DurationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item skips binding entirely, so a recycled holder keeps the text, check state and
        // listeners of its previous row.
        DurationUiModel item = (DurationUiModel)CollectionsKt.getOrNull(this.items, position);

        // Null check to ensure item is valid
        if (item != null) {
            holder.getTextView().setText(item.getFormattedDuration()); // Set the text to the duration
            // This is set on every bind, not only when true, because holders are recycled and
            // would otherwise keep a stale check.
            holder.getRadioButton().setChecked(position == this.selectedPosition); // Select based on adapter's state

            // Handle item click
            holder.itemView.setOnClickListener(view -> handleItemClick(position, this, item, holder, view));

            // Show or hide the edit button based on the type of duration
            if (item.getType() == DurationUiModel.DurationType.CUSTOM) {
                // GONE also gives up the space the button took.
                holder.getEditButton().setVisibility(View.VISIBLE);
                holder.getEditButton().setOnClickListener(view -> handleEditClick(this, position, item, view));
            } else {
                // Both branches reset the listener and visibility, because this holder may last
                // have shown a CUSTOM row.
                holder.getEditButton().setOnClickListener(null); // Remove the edit click listener
                holder.getEditButton().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates one row with attachToRoot false: RecyclerView adds the view itself, while parent
     * still supplies the layout params.
     */
    @Override
    public DurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflate the duration list item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.on_boarding_duration_rv_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DurationViewHolder(view); // Create a new ViewHolder instance
    }

    @Override
    public int getItemCount() {
        return this.items.size(); // Return the size of the items list
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DurationViewHolder.
        this.bind((DurationViewHolder)holder, position); // Bind data to the ViewHolder
    }

    /**
     * Companion object for the DurationAdapter.
     * Holds the click types reported to the listener.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Enum class for different types of click.
         */
        public enum ClickType {
            /**
             * Passed as the first argument of onItemClicked, with the clicked DurationUiModel as
             * the second.
             */
            ITEM_CLICK,
            EDIT_CUSTOM_CLICK
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. The three views are looked
     * up once here rather than on every bind.
     */
    public final class DurationViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final TextView textView;
        private final ImageView editButton;

        public DurationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.radioButton);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.radioButton)");
            this.radioButton = (RadioButton) findViewById;

            View findViewById2 = view.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.textView)");
            this.textView = (TextView) findViewById2;

            View findViewById3 = view.findViewById(R.id.edit_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.edit_btn)");
            this.editButton = (ImageView) findViewById3;
        }

        public final ImageView getEditButton() {
            return this.editButton;
        }

        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
