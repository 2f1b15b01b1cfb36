/*
 * Gives typed references to the views of the settings layout, so callers need no lookups by id of
 * their own. inflate builds the view tree from R.layout.activity_settings and hands its root to
 * bind. bind looks up each required child by id in a fixed order. It stops at the first child that
 * is absent and throws with that id's resource name; otherwise it passes every view to the private
 * constructor in one fixed order. An instance only stores these references and keeps no other
 * state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private. bind
 * checks each reference for null before building an instance, so every public field is set once
 * and is non-null.
 */
public final class ActivitySettingsBinding {
  /**
   * This is the root passed to bind; rootConstraintLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the layout id affirmationsCB, not under an id matching this field's name.
   */
  @NonNull
  public final CheckBox affirmationsCheckBox;

  /** The name SettingsActivity reads affirmationsCheckBox by (affset). */
  @NonNull
  public final CheckBox affirmationsCB;

  /**
   * Looked up under the layout id backgroundSessionCB.
   */
  @NonNull
  public final CheckBox backgroundSessionCheckBox;

  @NonNull
  public final LinearLayout contentLinearLayout;

  /**
   * Looked up under the layout id dataExportLayoutBTN.
   */
  @NonNull
  public final LinearLayout dataExportLayout;

  /**
   * Looked up under the layout id dataExportTV.
   */
  @NonNull
  public final TextView dataExportText;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final ImageView menuArrowDataExport;

  @NonNull
  public final ImageView menuArrowRestore;

  @NonNull
  public final ImageView menuArrowTiles;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView menuText2;

  @NonNull
  public final LinearLayout permissionItemLayout;

  @NonNull
  public final ImageView permissionMenuArrow;

  /**
   * Looked up under the layout id permissionTVBTN.
   */
  @NonNull
  public final TextView permissionText;

  /**
   * Looked up under the layout id restoreDefaultBreathWorksLayoutBTN.
   */
  @NonNull
  public final LinearLayout restoreDefaultLayout;

  /**
   * Looked up under the layout id return_arrow_btn.
   */
  @NonNull
  public final ImageView returnArrowButton;

  /**
   * Looked up under the layout id returnArrowConstraint.
   */
  @NonNull
  public final ConstraintLayout returnArrowLayout;

  /**
   * Looked up under the layout id scrollView1.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The separator fields are typed as plain View because bind never casts them, so widget methods
   * need an explicit cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final ImageView shareView;

  /**
   * Looked up under the layout id tiles.
   */
  @NonNull
  public final TextView tilesText;

  /**
   * Looked up under the layout id tilesLayoutBTN.
   */
  @NonNull
  public final LinearLayout tilesLayout;

  /**
   * Looked up under the layout id toolbar2; this is the androidx Toolbar, not the platform one.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up under the layout id toolbarLinear2.
   */
  @NonNull
  public final LinearLayout toolbarLinear;

  @NonNull
  public final View viewToolbar;

  /**
   * Looked up under the layout id widgetLayoutBTN.
   */
  @NonNull
  public final LinearLayout widgetLayout;

  /**
   * Parameters are positional, and several ImageView, TextView and View parameters sit side by
   * side. Swapping two of them in the call in bind would still compile but would wire the wrong
   * views to the fields, so the order here and in that call must change together.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox affirmationsCheckBox, @NonNull CheckBox backgroundSessionCheckBox,
      @NonNull LinearLayout contentLinearLayout, @NonNull LinearLayout dataExportLayout,
      @NonNull TextView dataExportText, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ImageView menuArrow, @NonNull ImageView menuArrowDataExport,
      @NonNull ImageView menuArrowRestore, @NonNull ImageView menuArrowTiles,
      @NonNull TextView menuText, @NonNull TextView menuText2,
      @NonNull LinearLayout permissionItemLayout, @NonNull ImageView permissionMenuArrow,
      @NonNull TextView permissionText, @NonNull LinearLayout restoreDefaultLayout,
      @NonNull ImageView returnArrowButton, @NonNull ConstraintLayout returnArrowLayout,
      @NonNull ScrollView scrollView, @NonNull View separator, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5,
      @NonNull View separator6, @NonNull View separator7, @NonNull ImageView shareView,
      @NonNull TextView tilesText, @NonNull LinearLayout tilesLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarLinear, @NonNull View viewToolbar,
      @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.affirmationsCheckBox = affirmationsCheckBox;
    // affirmationsCB gets the same reference as affirmationsCheckBox, so both names reach one
    // CheckBox, and a state change made through one is seen through the other.
    this.affirmationsCB = affirmationsCheckBox;
    this.backgroundSessionCheckBox = backgroundSessionCheckBox;
    this.contentLinearLayout = contentLinearLayout;
    this.dataExportLayout = dataExportLayout;
    this.dataExportText = dataExportText;
    this.rootConstraintLayout = rootConstraintLayout;
    this.menuArrow = menuArrow;
    this.menuArrowDataExport = menuArrowDataExport;
    this.menuArrowRestore = menuArrowRestore;
    this.menuArrowTiles = menuArrowTiles;
    this.menuText = menuText;
    this.menuText2 = menuText2;
    this.permissionItemLayout = permissionItemLayout;
    this.permissionMenuArrow = permissionMenuArrow;
    this.permissionText = permissionText;
    this.restoreDefaultLayout = restoreDefaultLayout;
    this.returnArrowButton = returnArrowButton;
    this.returnArrowLayout = returnArrowLayout;
    this.scrollView = scrollView;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.shareView = shareView;
    this.tilesText = tilesText;
    this.tilesLayout = tilesLayout;
    this.toolbar = toolbar;
    this.toolbarLinear = toolbarLinear;
    this.viewToolbar = viewToolbar;
    this.widgetLayout = widgetLayout;
  }

  /**
   * Returns the top of the bound tree, the view to attach to a window or container; it is the same
   * object as rootConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout
   * params declared on the layout's root element are not applied. The result is also not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater only so it can build layout params for
   * the root; the inflater is always told not to attach.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching by addView after inflation keeps a single path for both cases. LayoutInflater
    // returns the parent, not the inflated root, when it attaches itself, but bind needs the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry every id checked below. It fails
   * with NullPointerException for a missing view, or with ClassCastException for a view of the
   * wrong type.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order written. If both menu_arrow and separator are absent, the exception
    // names menu_arrow: it is checked first, and the block is left before separator is looked up.
    missingId: {
      id = R.id.affirmationsCB;
      // findChildViewById searches the descendants of rootView, not rootView itself or the rest of
      // the window. The cast fails if the layout puts a different view type under this id.
      CheckBox affirmationsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (affirmationsCheckBox == null) {
        break missingId;
      }

      id = R.id.backgroundSessionCB;
      CheckBox backgroundSessionCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (backgroundSessionCheckBox == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.dataExportLayoutBTN;
      LinearLayout dataExportLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataExportLayout == null) {
        break missingId;
      }

      id = R.id.dataExportTV;
      TextView dataExportText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dataExportText == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only if the five lookups before it
      // succeeded; otherwise the missing-view exception comes first.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.menu_arrow;
      ImageView menuArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menu_arrow_data_export;
      ImageView menuArrowDataExport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuArrowDataExport == null) {
        break missingId;
      }

      id = R.id.menu_arrow_restore;
      ImageView menuArrowRestore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuArrowRestore == null) {
        break missingId;
      }

      id = R.id.menu_arrow_tiles;
      ImageView menuArrowTiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuArrowTiles == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.menu_text_2;
      TextView menuText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuText2 == null) {
        break missingId;
      }

      id = R.id.permissionItemLayout;
      LinearLayout permissionItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionItemLayout == null) {
        break missingId;
      }

      id = R.id.permission_menu_arrow;
      ImageView permissionMenuArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permissionMenuArrow == null) {
        break missingId;
      }

      id = R.id.permissionTVBTN;
      TextView permissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.restoreDefaultBreathWorksLayoutBTN;
      LinearLayout restoreDefaultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (restoreDefaultLayout == null) {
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

      id = R.id.scrollView1;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast is applied here, so any view type under these separator ids is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.separator7;
      View separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tiles;
      TextView tilesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tilesText == null) {
        break missingId;
      }

      id = R.id.tilesLayoutBTN;
      LinearLayout tilesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLinear2;
      LinearLayout toolbarLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinear == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.widgetLayoutBTN;
      LinearLayout widgetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it already passed the same cast as
      // rootConstraintLayout. The argument order must match the constructor's parameters exactly.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, affirmationsCheckBox,
          backgroundSessionCheckBox, contentLinearLayout, dataExportLayout, dataExportText,
          rootConstraintLayout, menuArrow, menuArrowDataExport, menuArrowRestore, menuArrowTiles,
          menuText, menuText2, permissionItemLayout, permissionMenuArrow, permissionText,
          restoreDefaultLayout, returnArrowButton, returnArrowLayout, scrollView, separator,
          separator2, separator3, separator4, separator5, separator6, separator7, shareView,
          tilesText, tilesLayout, toolbar, toolbarLinear, viewToolbar, widgetLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the number into a package:type/entry name, so a missing menu_arrow gives a message ending in
    // id/menu_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended to a
    // fixed prefix, so code that handles this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
