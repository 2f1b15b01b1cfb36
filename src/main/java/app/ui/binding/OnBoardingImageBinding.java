/*
 * Binds the onboarding image layout: a floating add button, a Crossfader, an image list, a loader,
 * a title and a top row. inflate creates the tree and hands the root to bind. bind finds the six
 * children by id in a fixed order and throws a NullPointerException naming the first one that is
 * missing. Each field is set once and refers to a view of that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.disney.crossfader.Crossfader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class OnBoardingImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addCustomImageFab;

  @NonNull
  public final Crossfader crossFader;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLinear;

  private OnBoardingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addCustomImageFab, @NonNull Crossfader crossFader,
      @NonNull RecyclerView imagesRecyclerView, @NonNull ProgressBar loader,
      @NonNull TextView titleTv, @NonNull LinearLayout topLinear) {
    this.rootView = rootView;
    this.addCustomImageFab = addCustomImageFab;
    this.crossFader = crossFader;
    this.imagesRecyclerView = imagesRecyclerView;
    this.loader = loader;
    this.titleTv = titleTv;
    this.topLinear = topLinear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent's layout params
    // are applied and the root is added below instead.
    View root = inflater.inflate(R.layout.on_boarding_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.addCustomImageFAB;
      FloatingActionButton addCustomImageFab = ViewBindings.findChildViewById(rootView, id);
      if (addCustomImageFab == null) {
        break missingId;
      }

      // The crossFader id is also used by the affirmations layout; each lookup searches only below
      // this root, so the same name in another layout does not clash.
      id = R.id.crossFader;
      Crossfader crossFader = ViewBindings.findChildViewById(rootView, id);
      if (crossFader == null) {
        break missingId;
      }

      id = R.id.imagesRV;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_linear;
      LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root of another type throws
      // ClassCastException here.
      return new OnBoardingImageBinding((ConstraintLayout) rootView, addCustomImageFab, crossFader,
          imagesRecyclerView, loader, titleTv, topLinear);
    }
    // id still holds the first missing child's id when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
