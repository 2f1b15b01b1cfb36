/*
 * Turns the frag_affirmations_categories layout into a typed holder. inflate builds the view tree
 * and passes its root to bind, which finds the close button, the categories list and the validate
 * button by id and stores them with the root. bind throws before any holder exists if a child is
 * missing, so every public field is non-null once an instance is returned. The root view also
 * serves as contentLayout, so getRoot() and contentLayout are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class AffirmationCategoriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button validateButton;

  private AffirmationCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView categoriesList,
      @NonNull ConstraintLayout contentLayout, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.categoriesList = categoriesList;
    this.contentLayout = contentLayout;
    this.validateButton = validateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmationCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view is the inflated root itself. The addView below does any attaching, and it runs only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.frag_affirmations_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmationCategoriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      // The root is the content layout. The cast runs only after btnClose and categories are both
      // found, so a root that is not a ConstraintLayout fails with ClassCastException only in that
      // case and never with the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.validateBtn;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new AffirmationCategoriesBinding((ConstraintLayout) rootView, closeButton, categoriesList,
          contentLayout, validateButton);
    }
    // Reached only through a break, so id names the first absent view in lookup order. For
    // example, if btnClose exists but categories does not, the message names categories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
