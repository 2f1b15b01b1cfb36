/*
 * Binds the onboarding activity layout's two views to typed fields. The inflate overloads inflate
 * the layout and pass the root to bind, which looks up the button and then the pager. bind throws,
 * naming the first missing id, if either lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brasania.evolved_user.ballmovement.R;

public final class OnBoardingActivityBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the id btn_continue; the field name does not match that id.
   */
  public final Button continueButton;

  /**
   * Bound from the id vp_onboard, not an id matching this name.
   */
  public final ViewPager2 onboardViewPager;

  private OnBoardingActivityBinding(ConstraintLayout rootView,
      Button continueButton, ViewPager2 onboardViewPager) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.onboardViewPager = onboardViewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout parameters from a container and is not
   * attached.
   */
  public static OnBoardingActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnBoardingActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root is returned; an attachToParent of true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the pager is missing, the button lookup succeeds, the break fires with id
   * equal to R.id.vp_onboard, and the message names that id.
   */
  public static OnBoardingActivityBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.vp_onboard;
      ViewPager2 onboardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardViewPager == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new OnBoardingActivityBinding((ConstraintLayout) rootView, continueButton,
          onboardViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
