/*
 * Binds dialog_full_screen under a ConstraintLayout root: an add-image floating button,
 * RecyclerViews for filters and images, and a loader image. inflate creates the tree and hands its
 * root to bind, which looks up the four children by id and throws with the name of the first one
 * that is missing. It uses the same imageRV and iv_loader ids as VideoPickerFragmentBinding, and
 * exposes them under the same field names, imageList and loader.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class DialogFullScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id addCustomImageFAB.
   */
  @NonNull
  public final FloatingActionButton addImageButton;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView loader;

  /**
   * The same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addImageButton, @NonNull RecyclerView filtersList,
      @NonNull RecyclerView imageList, @NonNull ImageView loader, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.filtersList = filtersList;
    this.imageList = imageList;
    this.loader = loader;
    this.root = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if filtersRV is absent, the exception names it,
    // and imageRV and iv_loader are never searched.
    missingId: {
      id = R.id.addCustomImageFAB;
      FloatingActionButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.filtersRV;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.imageRV;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.iv_loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup; a root of another type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogFullScreenBinding((ConstraintLayout) rootView, addImageButton, filtersList,
          imageList, loader, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
