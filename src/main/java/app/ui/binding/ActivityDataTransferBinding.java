/*
 * Gives typed access to the views of one layout: a toolbar container with return arrow and title,
 * export and import rows each with a text and an arrow, a bin button in its own ConstraintLayout,
 * and three separator views. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind resolves sixteen children by id in a fixed order and throws on the first one
 * absent. The resulting object keeps every view in a final field, together with the root twice, as
 * rootView and as contentRoot.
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

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class ActivityDataTransferBinding {
  /**
   * Returned by getRoot. It is the same object as contentRoot, since both come from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout binBtnLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout exportDataLayout;

  @NonNull
  public final ImageView exportDataArrow;

  @NonNull
  public final TextView exportDataText;

  @NonNull
  public final ImageView importDataArrow;

  @NonNull
  public final LinearLayout importDataLayout;

  @NonNull
  public final TextView importDataText;

  /**
   * Not a child found by id but the root view itself. Reading it and calling getRoot give one and
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView mainBinButton;

  @NonNull
  public final ImageView returnArrowButton;

  @NonNull
  public final ConstraintLayout returnArrowLayout;

  /**
   * The three separators are typed as plain View. bind applies no cast to them, so a view of any
   * class with these ids is accepted.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorSix;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Private and fed only by bind. Arguments arrive in the order of the field declarations, with
   * contentRoot equal to rootView.
   */
  private ActivityDataTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout binBtnLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout exportDataLayout, @NonNull ImageView exportDataArrow,
      @NonNull TextView exportDataText, @NonNull ImageView importDataArrow,
      @NonNull LinearLayout importDataLayout, @NonNull TextView importDataText,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView mainBinButton,
      @NonNull ImageView returnArrowButton, @NonNull ConstraintLayout returnArrowLayout,
      @NonNull View separatorOne, @NonNull View separatorTwo, @NonNull View separatorSix,
      @NonNull TextView titleText, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.binBtnLayout = binBtnLayout;
    this.contentLayout = contentLayout;
    this.exportDataLayout = exportDataLayout;
    this.exportDataArrow = exportDataArrow;
    this.exportDataText = exportDataText;
    this.importDataArrow = importDataArrow;
    this.importDataLayout = importDataLayout;
    this.importDataText = importDataText;
    this.contentRoot = contentRoot;
    this.mainBinButton = mainBinButton;
    this.returnArrowButton = returnArrowButton;
    this.returnArrowLayout = returnArrowLayout;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorSix = separatorSix;
    this.titleText = titleText;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
    // parent, when present, only sets layout parameters.
    View root = inflater.inflate(R.layout.activity_data_transfert, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Any lookup that finds nothing breaks out of this block. The last id assigned before the
    // break is the one reported below.
    missingId: {
      id = R.id.bin_btn_constraint;
      ConstraintLayout binBtnLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (binBtnLayout == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exportDataLinear;
      LinearLayout exportDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exportDataLayout == null) {
        break missingId;
      }

      id = R.id.export_data_menu_arrow;
      ImageView exportDataArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exportDataArrow == null) {
        break missingId;
      }

      id = R.id.exportDataTV;
      TextView exportDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exportDataText == null) {
        break missingId;
      }

      id = R.id.importDataArrow;
      ImageView importDataArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (importDataArrow == null) {
        break missingId;
      }

      id = R.id.importDataLinear;
      LinearLayout importDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (importDataLayout == null) {
        break missingId;
      }

      id = R.id.importDataTV;
      TextView importDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importDataText == null) {
        break missingId;
      }

      // No lookup and no id change happen here. A ClassCastException from this cast therefore
      // leaves id at importDataTV's value, although no error message is built from it.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.main_bin_btn;
      ImageView mainBinButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainBinButton == null) {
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

      id = R.id.separator;
      // No cast is applied, so only absence of the view can fail this step.
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separatorSix = ViewBindings.findChildViewById(rootView, id);
      if (separatorSix == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Every one of the sixteen lookups has succeeded by this point. rootView appears twice in
      // the arguments, as the root and as contentRoot.
      return new ActivityDataTransferBinding((ConstraintLayout) rootView, binBtnLayout,
          contentLayout, exportDataLayout, exportDataArrow, exportDataText, importDataArrow,
          importDataLayout, importDataText, contentRoot, mainBinButton, returnArrowButton,
          returnArrowLayout, separatorOne, separatorTwo, separatorSix, titleText, toolbarContainer);
    }
    // Builds the message from the failing id's full resource name. A missing separator2 would
    // produce "Missing required view with ID: " followed by its package:id/separator2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
