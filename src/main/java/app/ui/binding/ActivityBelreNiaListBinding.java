/*
 * Holds typed references to the views of one inflated layout: a floating action button, two
 * recycler views, a title and a description text, and a return arrow with its ConstraintLayout.
 * The inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child by id and stops at the first one it cannot find. Callers keep the
 * returned object and reach views through its final fields, while getRoot gives the top view to
 * install as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBelreNiaListBinding {
  /**
   * Reached only through getRoot. It is the very view handed to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addCustomBelreNiaFab;

  @NonNull
  public final RecyclerView talvaTorRecycler;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final ImageView returnArrowButton;

  @NonNull
  public final ConstraintLayout returnArrowLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLinear;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private ActivityBelreNiaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addCustomBelreNiaFab,
      @NonNull RecyclerView talvaTorRecycler, @NonNull TextView descriptionText,
      @NonNull RecyclerView filtersRecycler, @NonNull ImageView returnArrowButton,
      @NonNull ConstraintLayout returnArrowLayout, @NonNull TextView titleText,
      @NonNull LinearLayout topLinear) {
    this.rootView = rootView;
    this.addCustomBelreNiaFab = addCustomBelreNiaFab;
    this.talvaTorRecycler = talvaTorRecycler;
    this.descriptionText = descriptionText;
    this.filtersRecycler = filtersRecycler;
    this.returnArrowButton = returnArrowButton;
    this.returnArrowLayout = returnArrowLayout;
    this.titleText = titleText;
    this.topLinear = topLinear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelreNiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelreNiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies layout parameters. Attaching is done by hand below so
    // that bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_breath_work_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelreNiaListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The block ends in a return, so control reaches the code after it only through one of the
    // breaks. That path always means a required view was absent.
    missingId: {
      id = R.id.addCustomBelreNiaFAB;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // FloatingActionButton. A wrong type is therefore reported differently from a missing view.
      FloatingActionButton addCustomBelreNiaFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addCustomBelreNiaFab == null) {
        break missingId;
      }

      id = R.id.talvaTorRV;
      RecyclerView talvaTorRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (talvaTorRecycler == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.return_arrow_btn;
      ImageView returnArrowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (returnArrowButton == null) {
        break missingId;
      }

      id = R.id.returnArrowConstraint;
      ConstraintLayout returnArrowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnArrowLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_linear;
      LinearLayout topLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root of any other type makes this cast
      // throw ClassCastException.
      return new ActivityBelreNiaListBinding((ConstraintLayout) rootView,
          addCustomBelreNiaFab, talvaTorRecycler, descriptionText, filtersRecycler,
          returnArrowButton, returnArrowLayout, titleText, topLinear);
    }
    // id still holds the lookup that failed. If titleTV is absent, for example, the message ends
    // in its full name in package:id/titleTV form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
