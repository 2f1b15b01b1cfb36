/*
 * Shows ChoiceUIModel rows as a radio button plus a label, checking each row whose id equals the
 * selected id held by the adapter. A row tap inside ChoiceViewHolder goes to onItemViewClicked.
 * That method stores the tapped id, passes the model to the callback and then rebinds every row,
 * so the old check clears and the new one appears.
 */
package choice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

public final class ChoiceAdapter extends RecyclerView.Adapter {
  private final Function1 onItemClicked;
  private String selectedItemId;
  private final List items;

  public ChoiceAdapter(List items, String selectedItemId, Function1 onItemClicked) {
    this.items = items;
    this.selectedItemId = selectedItemId;
    this.onItemClicked = onItemClicked;
  }

  private static final void onItemViewClicked(
          ChoiceViewHolder choiceViewHolder,
          ChoiceAdapter choiceAdapter,
          View view
  ) {
    // -1 means the holder is no longer bound to a position
    if (choiceViewHolder.getBindingAdapterPosition() != -1) {
      // The position is read at tap time, not captured at bind, so it stays correct after rows
      // move.
      ChoiceUIModel choiceUIModel = (ChoiceUIModel) choiceAdapter.items.get(
              choiceViewHolder.getBindingAdapterPosition());
      choiceAdapter.selectedItemId = choiceUIModel.getId();
      choiceAdapter.onItemClicked.invoke(choiceUIModel);
      // Every row must be rebound because the previously checked row needs clearing too;
      // refreshing only the tapped row would leave two radios checked.
      choiceAdapter.notifyDataSetChanged();
    }
  }

  public void onBindItem(ChoiceViewHolder choiceViewHolder, int position) {
    choiceViewHolder.bind((ChoiceUIModel) this.items.get(position));
  }

  @Override
  public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.global_sound_choice_rv_item, parent, false);
    return new ChoiceViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(
          RecyclerView.ViewHolder viewHolder,
          int position
  ) {
    // The cast holds because onCreateViewHolder only ever creates ChoiceViewHolder.
    onBindItem((ChoiceViewHolder) viewHolder, position);
  }

  public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    private final RadioButton radioButton;

    private final TextView textView;

    public ChoiceViewHolder(View view) {
      super(view);
      View viewFindViewById = view.findViewById(R.id.radioButton);
      this.radioButton = (RadioButton) viewFindViewById;
      View viewFindViewById2 = view.findViewById(R.id.textView);
      this.textView = (TextView) viewFindViewById2;
      view.setOnClickListener(clickedView -> onItemViewClicked(this, ChoiceAdapter.this, clickedView));
    }

    public final void bind(ChoiceUIModel choiceUIModel) {
      this.textView.setText(choiceUIModel.getLabel());
      // Objects.equals matches a null selected id only to a null item id, so with no selection and
      // non-null ids no row is checked.
      this.radioButton.setChecked(
              Objects.equals(
                      choiceUIModel.getId(),
                      ChoiceAdapter.this.selectedItemId
              )
      );
    }
  }
}
