/*
 * Gives typed access to the views of a main screen: a toolbar with streak, share and subscription
 * controls, a Compose host view, a frame layout, an ad container with two banner borders, and a
 * bottom navigation bar with its bottom host. bind resolves sixteen children by id in a fixed
 * order and throws on the first absent one. inflate feeds bind the root of a freshly inflated
 * layout. Two views are stored under two field names each, and contentLayout is the root itself,
 * so either name of a pair reaches the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMain2Binding {
  /**
   * Returned by getRoot and identical to contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id activity_2_streak_iv.
   */
  @NonNull
  public final ImageView streakIcon;

  @NonNull
  public final ImageView subscriptionButton;

  /** The same view as subscriptionButton, under the name Main2Activity uses. */
  @NonNull
  public final ImageView activity2SubscriptionButton;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final View bannerBorder;

  @NonNull
  public final View bannerBorder2;

  @NonNull
  public final LinearLayout bottomHost;

  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * Only looked up and cast here. bind sets no Compose content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View mainSeparator;

  /**
   * Holds the root, not a child found by id. contentLayout and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final LinearLayout streakLayout;

  /** The same view as streakLayout, under the name Main2Activity uses. */
  @NonNull
  public final LinearLayout streakLinear;

  @NonNull
  public final TextView streakText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final View viewToolbar;

  /**
   * Takes subscriptionButton and streakLayout once each. The constructor fills their second field
   * names itself, so there are eighteen arguments for twenty fields.
   */
  private ActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView streakIcon, @NonNull ImageView subscriptionButton,
      @NonNull FrameLayout adViewContainer, @NonNull View bannerBorder,
      @NonNull View bannerBorder2, @NonNull LinearLayout bottomHost,
      @NonNull BottomNavigationView bottomNavView, @NonNull ComposeView composeView,
      @NonNull FrameLayout frameLayout, @NonNull View mainSeparator,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView shareView,
      @NonNull LinearLayout streakLayout, @NonNull TextView streakText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarLayout, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.streakIcon = streakIcon;
    this.subscriptionButton = subscriptionButton;
    // Both fields are final and set from one argument, so they stay the same object for the life
    // of the binding.
    this.activity2SubscriptionButton = subscriptionButton;
    this.adViewContainer = adViewContainer;
    this.bannerBorder = bannerBorder;
    this.bannerBorder2 = bannerBorder2;
    this.bottomHost = bottomHost;
    this.bottomNavView = bottomNavView;
    this.composeView = composeView;
    this.frameLayout = frameLayout;
    this.mainSeparator = mainSeparator;
    this.contentLayout = contentLayout;
    this.shareView = shareView;
    this.streakLayout = streakLayout;
    // As with the subscription button, this gives streakLinear and streakLayout a single shared
    // LinearLayout.
    this.streakLinear = streakLayout;
    this.streakText = streakText;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root carries no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. parent, if given, only
    // decides the layout parameters.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each null lookup breaks out of this block. Because the block ends in a return, the code
    // after it runs only for a missing view.
    missingId: {
      id = R.id.activity_2_streak_iv;
      ImageView streakIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (streakIcon == null) {
        break missingId;
      }

      id = R.id.activity_2_subscription_button;
      ImageView subscriptionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bannerBorder;
      View bannerBorder = ViewBindings.findChildViewById(rootView, id);
      if (bannerBorder == null) {
        break missingId;
      }

      id = R.id.bannerBorder2;
      View bannerBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerBorder2 == null) {
        break missingId;
      }

      id = R.id.bottomHost;
      LinearLayout bottomHost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomHost == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      // The cast throws ClassCastException if the id belongs to a view that is not a
      // BottomNavigationView, rather than taking the missing-view path.
      BottomNavigationView bottomNavView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.main2_bottom_separator;
      View mainSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mainSeparator == null) {
        break missingId;
      }

      // Uses the root directly, with no lookup. Its cast is the same one repeated in the
      // constructor call below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.shareView;
      ImageView shareView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.streakLinear;
      LinearLayout streakLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (streakLayout == null) {
        break missingId;
      }

      id = R.id.streak_tv;
      TextView streakText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streakText == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLinear;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found. The aliased fields are filled inside
      // the constructor, not here.
      return new ActivityMain2Binding((ConstraintLayout) rootView, streakIcon, subscriptionButton,
          adViewContainer, bannerBorder, bannerBorder2, bottomHost, bottomNavView, composeView,
          frameLayout, mainSeparator, contentLayout, shareView, streakLayout, streakText, toolbar,
          toolbarLayout, viewToolbar);
    }
    // id names the first child that was missing. An absent toolbar2, for example, is reported by
    // its package:id/toolbar2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
