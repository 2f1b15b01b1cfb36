/*
 * Binds the widget preferences layout: a title, two clickable rows with arrows and labels, and the
 * root itself. inflate builds the tree and hands it to bind. bind takes the root as container,
 * then finds the seven children by id in order, throwing a NullPointerException that names the
 * first one missing. container and rootView end up holding the same ConstraintLayout.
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

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fixed after construction: each field is final and set once, and instances come only from inflate
 * or bind.
 */
public final class WidgetPreferencesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id; it is the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView menuArrow1;

  @NonNull
  public final ImageView menuArrow2;

  @NonNull
  public final TextView menuText1;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetLayoutBtn1;

  @NonNull
  public final LinearLayout widgetLayoutClicBehaviorBtn2;

  @NonNull
  public final TextView widgetLayoutClicBehaviorTv;

  private WidgetPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView menuArrow1,
      @NonNull ImageView menuArrow2, @NonNull TextView menuText1, @NonNull TextView title,
      @NonNull LinearLayout widgetLayoutBtn1, @NonNull LinearLayout widgetLayoutClicBehaviorBtn2,
      @NonNull TextView widgetLayoutClicBehaviorTv) {
    this.rootView = rootView;
    this.container = container;
    this.menuArrow1 = menuArrow1;
    this.menuArrow2 = menuArrow2;
    this.menuText1 = menuText1;
    this.title = title;
    this.widgetLayoutBtn1 = widgetLayoutBtn1;
    this.widgetLayoutClicBehaviorBtn2 = widgetLayoutClicBehaviorBtn2;
    this.widgetLayoutClicBehaviorTv = widgetLayoutClicBehaviorTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_widget_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPreferencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups start at the first arrow. If menu_arrow1 is absent, none of the six later ids is
      // searched.
      id = R.id.menu_arrow1;
      ImageView menuArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow1 == null) {
        break missingId;
      }

      id = R.id.menu_arrow2;
      ImageView menuArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow2 == null) {
        break missingId;
      }

      id = R.id.menu_text1;
      TextView menuText1 = ViewBindings.findChildViewById(rootView, id);
      if (menuText1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widgetLayoutBTN1;
      LinearLayout widgetLayoutBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutBtn1 == null) {
        break missingId;
      }

      id = R.id.widgetLayoutClicBehaviorBTN2;
      LinearLayout widgetLayoutClicBehaviorBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutClicBehaviorBtn2 == null) {
        break missingId;
      }

      id = R.id.widgetLayoutClicBehaviorTV;
      TextView widgetLayoutClicBehaviorTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutClicBehaviorTv == null) {
        break missingId;
      }

      // The root is cast a second time here; both this value and container are the same object.
      return new WidgetPreferencesBinding((ConstraintLayout) rootView, container, menuArrow1,
          menuArrow2, menuText1, title, widgetLayoutBtn1, widgetLayoutClicBehaviorBtn2,
          widgetLayoutClicBehaviorTv);
    }
    // id holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
