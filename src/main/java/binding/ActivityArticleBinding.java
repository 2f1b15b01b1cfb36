/*
 * Finds the five required child views of an inflated activity_article layout and keeps them as
 * fields. Callers build it through inflate, or through bind on a root they already have. bind
 * either returns a complete binding or throws with the name of the first id it could not find, so
 * a binding never holds a missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

/**
 * Holds the views of activity_article, whose root is the ConstraintLayout with id main.
 */
public final class ActivityArticleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageButton dislikeButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton likeButton,
      @NonNull ImageButton dislikeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.likeButton = likeButton;
    this.dislikeButton = dislikeButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and must
    // be added to a window by the caller.
    return bind(inflater.inflate(R.layout.activity_article, null, false));
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in field order. The first null breaks out of this block with id
    // still holding that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      ImageButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityArticleBinding((ConstraintLayout) rootView, closeButton, titleText,
          recyclerView, likeButton, dislikeButton);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
