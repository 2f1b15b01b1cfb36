/*
 * Binds the dialog_breath_work_info layout. Its parts are a toolbar container with a return arrow
 * and title, a nested scroll view, a description text, an info list, and a like/dislike button
 * pair in their own container. Construction goes through inflate, inflateWithParent or bind; each
 * ends in bind, which builds the binding only when all ten required children are found by id. The
 * root ConstraintLayout is reachable both through getRoot and through the public root field, and
 * the title and description views each carry two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBelreNiaInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id btnDislike; likeButton comes from btnLike.
   */
  @NonNull
  public final ImageButton dislikeButton;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final TextView description;

  /**
   * The same TextView as description, because both fields are assigned from one constructor
   * argument.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final ConstraintLayout likeDislikeContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageView returnArrow;

  @NonNull
  public final ConstraintLayout returnArrowContainer;

  /**
   * The layout root itself, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * The same TextView as title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private DialogBelreNiaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dislikeButton, @NonNull ImageButton likeButton,
      @NonNull TextView description, @NonNull RecyclerView infoList,
      @NonNull ConstraintLayout likeDislikeContainer, @NonNull NestedScrollView nestedScroll,
      @NonNull ImageView returnArrow, @NonNull ConstraintLayout returnArrowContainer,
      @NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.description = description;
    // The constructor takes one TextView for each alias pair, so description and descriptionText,
    // and title and titleText, can never refer to different views.
    this.descriptionText = description;
    this.infoList = infoList;
    this.likeDislikeContainer = likeDislikeContainer;
    this.nestedScroll = nestedScroll;
    this.returnArrow = returnArrow;
    this.returnArrowContainer = returnArrowContainer;
    this.root = root;
    this.title = title;
    this.titleText = title;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBelreNiaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_breath_work_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBelreNiaInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, and id then names that view in the thrown
    // message; for example, a missing nested_scroll_view is reported even if later ids are also
    // absent.
    missingId: {
      id = R.id.btnDislike;
      ImageButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.infoList;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.like_dislike_container;
      ConstraintLayout likeDislikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeDislikeContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.return_arrow_btn;
      ImageView returnArrow = ViewBindings.findChildViewById(rootView, id);
      if (returnArrow == null) {
        break missingId;
      }

      id = R.id.returnArrowConstraint;
      ConstraintLayout returnArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnArrowContainer == null) {
        break missingId;
      }

      // The root cannot come from a child lookup, so it is taken by casting rootView. id is not
      // changed here, so its place in the sequence does not affect which id gets reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootView is cast again here; both casts give the same object, so the private rootView and
      // the public root hold one reference.
      return new DialogBelreNiaInfoBinding((ConstraintLayout) rootView, dislikeButton, likeButton,
          description, infoList, likeDislikeContainer, nestedScroll, returnArrow,
          returnArrowContainer, root, title, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBelreNiaInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the same result as inflate with the same arguments.
    return inflate(inflater, parent, attachToParent);
  }
}
