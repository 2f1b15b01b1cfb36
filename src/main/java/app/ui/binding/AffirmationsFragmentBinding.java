/*
 * Holds direct references to the views of the affirmations fragment layout so a fragment can use
 * them without repeated id lookups. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id in a fixed order and stops at the first one that is absent. The
 * constructor stores each found view under its layout name and, for ten of them, a second time
 * under another field name, so both names reach the same view object. An instance holds nothing
 * but these references, and they stay valid only as long as the tree they were found in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.disney.crossfader.Crossfader;

import androidx.viewbinding.ViewBindings;

/**
 * Fixed after construction: every field is final and set once by the private constructor, so
 * instances come only from inflate or bind.
 */
public final class AffirmationsFragmentBinding {
  /**
   * Top view of the layout, exposed through getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affirmationTv;

  @NonNull
  public final TextView affirmationTv2;

  @NonNull
  public final ImageView backgroundImgView;

  @NonNull
  public final ConstraintLayout categoriesBtn;

  @NonNull
  public final AppCompatImageView categoriesImageView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Crossfader crossFader;

  @NonNull
  public final ConstraintLayout exerciseLayout;

  @NonNull
  public final AppCompatImageView imageSelectionIv;

  @NonNull
  public final ConstraintLayout imgBtnConstraint;

  @NonNull
  public final ImageView mainFeedback;

  @NonNull
  public final ConstraintLayout mainFeedbackBtnConstraint;

  @NonNull
  public final ImageView mainSettingsBtn;

  /**
   * Not found by id: bind fills it by casting the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView returnArrowBtn;

  @NonNull
  public final ConstraintLayout returnArrowConstraint;

  @NonNull
  public final ConstraintLayout settingsBtnConstraint;

  @NonNull
  public final TextView timeEt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  // The names WallpaperFragment reads these views by (affset)
  @NonNull
  public final TextView affirmationText;

  /**
   * Second name for affirmationTv2; both fields hold one TextView, so a change made through either
   * shows on the same view.
   */
  @NonNull
  public final TextView nextAffirmationText;

  /**
   * Second name for exerciseLayout, the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout affirmationContainer;

  /**
   * Second name for crossFader, the same Crossfader object.
   */
  @NonNull
  public final Crossfader mainImageView;

  /**
   * Second name for categoriesImageView; clicks or images set here land on that view.
   */
  @NonNull
  public final AppCompatImageView addButton;

  /**
   * Second name for categoriesBtn, the same container.
   */
  @NonNull
  public final ConstraintLayout addButtonContainer;

  /**
   * Second name for mainSettingsBtn, the same ImageView.
   */
  @NonNull
  public final ImageView editButton;

  /**
   * Second name for settingsBtnConstraint, the same container.
   */
  @NonNull
  public final ConstraintLayout editButtonContainer;

  /**
   * Second name for imageSelectionIv, the same AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView mediaButton;

  /**
   * Second name for imgBtnConstraint, the same container.
   */
  @NonNull
  public final ConstraintLayout mediaButtonContainer;

  /**
   * Private so that every instance passes through bind, which has already checked that each
   * argument is non-null.
   */
  private AffirmationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affirmationTv, @NonNull TextView affirmationTv2,
      @NonNull ImageView backgroundImgView, @NonNull ConstraintLayout categoriesBtn,
      @NonNull AppCompatImageView categoriesImageView, @NonNull Chronometer chronometer,
      @NonNull ComposeView composeView, @NonNull Crossfader crossFader,
      @NonNull ConstraintLayout exerciseLayout, @NonNull AppCompatImageView imageSelectionIv,
      @NonNull ConstraintLayout imgBtnConstraint, @NonNull ImageView mainFeedback,
      @NonNull ConstraintLayout mainFeedbackBtnConstraint, @NonNull ImageView mainSettingsBtn,
      @NonNull ConstraintLayout rootContainer, @NonNull ProgressBar progressBar,
      @NonNull ImageView returnArrowBtn, @NonNull ConstraintLayout returnArrowConstraint,
      @NonNull ConstraintLayout settingsBtnConstraint, @NonNull TextView timeEt,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.affirmationTv = affirmationTv;
    this.affirmationTv2 = affirmationTv2;
    this.backgroundImgView = backgroundImgView;
    this.categoriesBtn = categoriesBtn;
    this.categoriesImageView = categoriesImageView;
    this.chronometer = chronometer;
    this.composeView = composeView;
    this.crossFader = crossFader;
    this.exerciseLayout = exerciseLayout;
    this.imageSelectionIv = imageSelectionIv;
    this.imgBtnConstraint = imgBtnConstraint;
    this.mainFeedback = mainFeedback;
    this.mainFeedbackBtnConstraint = mainFeedbackBtnConstraint;
    this.mainSettingsBtn = mainSettingsBtn;
    this.rootContainer = rootContainer;
    this.progressBar = progressBar;
    this.returnArrowBtn = returnArrowBtn;
    this.returnArrowConstraint = returnArrowConstraint;
    this.settingsBtnConstraint = settingsBtnConstraint;
    this.timeEt = timeEt;
    this.toolbar = toolbar;
    this.videoView = videoView;
    // These ten assignments reuse the parameters above instead of doing new lookups, so each pair
    // of fields shares one view object.
    this.affirmationText = affirmationTv;
    this.nextAffirmationText = affirmationTv2;
    this.affirmationContainer = exerciseLayout;
    this.mainImageView = crossFader;
    this.addButton = categoriesImageView;
    this.addButtonContainer = categoriesBtn;
    this.editButton = mainSettingsBtn;
    this.editButtonContainer = settingsBtnConstraint;
    this.mediaButton = imageSelectionIv;
    this.mediaButtonContainer = imgBtnConstraint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params be applied to the
    // root without adding it, so bind runs before the root joins any parent.
    View root = inflater.inflate(R.layout.affirmations_fragment, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, because parent
    // is only marked nullable for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmationsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups run in the order written. For example, if only the chronometer is absent, the five
    // lookups before it succeed, the sixth breaks out, and none of the later ids is checked.
    missingId: {
      id = R.id.affirmationTV;
      TextView affirmationTv = ViewBindings.findChildViewById(rootView, id);
      if (affirmationTv == null) {
        break missingId;
      }

      id = R.id.affirmationTV2;
      TextView affirmationTv2 = ViewBindings.findChildViewById(rootView, id);
      if (affirmationTv2 == null) {
        break missingId;
      }

      id = R.id.backgroundImgView;
      ImageView backgroundImgView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImgView == null) {
        break missingId;
      }

      id = R.id.categoriesBtn;
      ConstraintLayout categoriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBtn == null) {
        break missingId;
      }

      id = R.id.categoriesImageView;
      AppCompatImageView categoriesImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesImageView == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.crossFader;
      Crossfader crossFader = ViewBindings.findChildViewById(rootView, id);
      if (crossFader == null) {
        break missingId;
      }

      id = R.id.exercice_layout;
      ConstraintLayout exerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLayout == null) {
        break missingId;
      }

      id = R.id.imageSelectionIV;
      AppCompatImageView imageSelectionIv = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionIv == null) {
        break missingId;
      }

      id = R.id.imgBtnConstraint;
      ConstraintLayout imgBtnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnConstraint == null) {
        break missingId;
      }

      id = R.id.main_feedback;
      ImageView mainFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedback == null) {
        break missingId;
      }

      id = R.id.main_feedback_btn_constraint;
      ConstraintLayout mainFeedbackBtnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedbackBtnConstraint == null) {
        break missingId;
      }

      id = R.id.main_settings_btn;
      ImageView mainSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsBtn == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is taken by
      // cast. A root that is not a ConstraintLayout throws ClassCastException here, but only after
      // the thirteen lookups before it succeed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.return_arrow_btn;
      ImageView returnArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnArrowBtn == null) {
        break missingId;
      }

      id = R.id.return_arrow_constraint;
      ConstraintLayout returnArrowConstraint = ViewBindings.findChildViewById(rootView, id);
      if (returnArrowConstraint == null) {
        break missingId;
      }

      id = R.id.settings_btn_constraint;
      ConstraintLayout settingsBtnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnConstraint == null) {
        break missingId;
      }

      id = R.id.timeET;
      TextView timeEt = ViewBindings.findChildViewById(rootView, id);
      if (timeEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView and rootContainer are passed as the same object cast twice; the views are not
      // copied.
      return new AffirmationsFragmentBinding((ConstraintLayout) rootView, affirmationTv,
          affirmationTv2, backgroundImgView, categoriesBtn, categoriesImageView, chronometer,
          composeView, crossFader, exerciseLayout, imageSelectionIv, imgBtnConstraint, mainFeedback,
          mainFeedbackBtnConstraint, mainSettingsBtn, rootContainer, progressBar, returnArrowBtn,
          returnArrowConstraint, settingsBtnConstraint, timeEt, toolbar, videoView);
    }
    // Reached only through a break, so id still holds the first missing view's id. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
