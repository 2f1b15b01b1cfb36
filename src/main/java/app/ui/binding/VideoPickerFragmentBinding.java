/*
 * Binds video_picker_fragment: a RecyclerView and a loader image under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind, which throws a NullPointerException naming
 * imageRV or iv_loader when either is absent, checking imageRV first.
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

import androidx.viewbinding.ViewBindings;

public final class VideoPickerFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView loader;

  /**
   * The same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private VideoPickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageList, @NonNull ImageView loader, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.loader = loader;
    this.root = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Cast once and passed for both rootView and root, so getRoot and the root field return one
      // object; a root of another type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new VideoPickerFragmentBinding(root, imageList, loader, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
