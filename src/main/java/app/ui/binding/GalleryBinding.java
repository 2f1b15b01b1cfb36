/*
 * Gives typed access to the views of one layout whose root is a RelativeLayout: a Crossfader, a
 * delete button, an image recycler view and a loader image. The only inflate method takes a parent
 * and an attach flag and passes the new root to bind. bind finds the four children by id and
 * throws on the first one missing. The root is kept twice, as rootView and as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.disney.crossfader.Crossfader;

public final class GalleryBinding {
  /**
   * Returned by getRoot and the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Crossfader crossfader;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final ImageView loaderView;

  /**
   * Not looked up by id but taken from the root passed to bind, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private GalleryBinding(@NonNull RelativeLayout rootView, @NonNull Crossfader crossfader,
      @NonNull ImageButton deleteButton, @NonNull RecyclerView imageRecycler,
      @NonNull ImageView loaderView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.crossfader = crossfader;
    this.deleteButton = deleteButton;
    this.imageRecycler = imageRecycler;
    this.loaderView = loaderView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in the order crossfader, deleteBtn, imageFragmentrecycler, iv_loader, and the
    // first null one breaks out to the error below.
    missingId: {
      id = R.id.crossfader;
      Crossfader crossfader = (Crossfader) ViewBindings.findChildViewById(rootView, id);
      if (crossfader == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageFragmentrecycler;
      RecyclerView imageRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.iv_loader;
      ImageView loaderView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout. This happens
      // only after all four children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new GalleryBinding((RelativeLayout) rootView, crossfader, deleteButton, imageRecycler,
          loaderView, rootLayout);
    }
    // Reports the full resource name of the missing child, such as one ending in id/iv_loader when
    // the loader image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
