/*
 * Wraps the views of the breath_work_selection_fragment layout in one object, so callers reach
 * them as typed fields instead of repeated lookups. A caller either inflates the layout through
 * inflate or inflateWithParent, or passes an already inflated root to bind. Both paths end in
 * bind, which looks up four required child views by id and throws if any is absent. The
 * constructor is private, so every instance comes from bind and holds non-null references that
 * stay fixed for its life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class BelreNiaSelectionFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id addBelreNiaFAB; the field name and the id differ, so search the
   * layout by id when tracing it.
   */
  @NonNull
  public final FloatingActionButton addBelreNiaButton;

  @NonNull
  public final RecyclerView belreNiaList;

  @NonNull
  public final ConstraintLayout fabContainer;

  @NonNull
  public final View redIndicator;

  private BelreNiaSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addBelreNiaButton, @NonNull RecyclerView belreNiaList,
      @NonNull ConstraintLayout fabContainer, @NonNull View redIndicator) {
    this.rootView = rootView;
    this.addBelreNiaButton = addBelreNiaButton;
    this.belreNiaList = belreNiaList;
    this.fabContainer = fabContainer;
    this.redIndicator = redIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelreNiaSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params for the root, and it returns the
    // root itself rather than parent, which is the view bind needs; attaching is then done by
    // hand. parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.breath_work_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelreNiaSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skips the return and reaches the throw; id
    // still holds the id just tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.addBelreNiaFAB;
      FloatingActionButton addBelreNiaButton = ViewBindings.findChildViewById(rootView, id);
      if (addBelreNiaButton == null) {
        break missingId;
      }

      id = R.id.belreNiaRV;
      RecyclerView belreNiaList = ViewBindings.findChildViewById(rootView, id);
      if (belreNiaList == null) {
        break missingId;
      }

      id = R.id.fabContainer;
      ConstraintLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.redIndicator;
      View redIndicator = ViewBindings.findChildViewById(rootView, id);
      if (redIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new BelreNiaSelectionFragmentBinding((ConstraintLayout) rootView,
          addBelreNiaButton, belreNiaList, fabContainer, redIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BelreNiaSelectionFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the same result as inflate with the same arguments.
    return inflate(inflater, parent, attachToParent);
  }
}
