/*
 * Binds the main activity layout's views to typed public fields, so callers can reach them without
 * repeated lookups. Callers get an instance from an inflate overload, which inflates the layout
 * and hands its root to bind, or they call bind on a root they already hold. bind resolves each
 * required child by id in a fixed order. It builds the object only after every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The root must be a ConstraintLayout,
 * and the object holds only view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.disney.crossfader.Crossfader;

/**
 * The constructor is private, so instances come only from the static factories, and every field is
 * non-null once an instance exists.
 */
public final class ActivityMainBinding {
  /**
   * Returned by getRoot; every other field except rootContainer is a descendant of this view.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView ImageSelectionIV;

  public final ImageView backgroundImgView;

  public final AppCompatImageView ball;

  public final RelativeLayout chronoLayout;

  public final ComposeView composeView;

  public final Crossfader crossFader;

  public final ConstraintLayout exercicelayout;

  public final ConstraintLayout imgBtnConstraint;

  public final TextView instructionTextView;

  public final ImageView mainFeedback;

  public final ConstraintLayout mainFeedbackBtnConstraint;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  public final ConstraintLayout rootContainer;

  public final ImageView mainMusicBtn;

  public final ImageView mainSettingsBtn;

  public final ConstraintLayout musicBtnConstraint;

  public final TextView patternTV;

  public final ConstraintLayout playPauseContainer;

  public final AppCompatImageView playPauseIV;

  public final ProgressBar progressBar;

  public final View redIndicator;

  public final ConstraintLayout resetBtnConstraint;

  public final AppCompatImageView resetImageView;

  public final ImageView returnArrowBtn;

  public final ConstraintLayout returnArrowConstraint;

  public final ConstraintLayout settingsBtnConstraint;

  public final TextView timeET;

  public final TextView titleTV;

  public final Toolbar toolbar;

  public final VideoView videoView;

  /**
   * Only stores its arguments; all checks happen in bind. Several parameters share a type, such as
   * the ConstraintLayouts and ImageViews, so swapping two of them would still compile but would
   * bind the wrong views.
   */
  private ActivityMainBinding(ConstraintLayout rootView,
      AppCompatImageView ImageSelectionIV, ImageView backgroundImgView,
      AppCompatImageView ball, RelativeLayout chronoLayout,
      ComposeView composeView, Crossfader crossFader,
      ConstraintLayout exercicelayout, ConstraintLayout imgBtnConstraint,
      TextView instructionTextView, ImageView mainFeedback,
      ConstraintLayout mainFeedbackBtnConstraint,
      ConstraintLayout rootContainer, ImageView mainMusicBtn,
      ImageView mainSettingsBtn, ConstraintLayout musicBtnConstraint,
      TextView patternTV, ConstraintLayout playPauseContainer,
      AppCompatImageView playPauseIV, ProgressBar progressBar,
      View redIndicator, ConstraintLayout resetBtnConstraint,
      AppCompatImageView resetImageView, ImageView returnArrowBtn,
      ConstraintLayout returnArrowConstraint,
      ConstraintLayout settingsBtnConstraint, TextView timeET,
      TextView titleTV, Toolbar toolbar, VideoView videoView) {
    this.rootView = rootView;
    this.ImageSelectionIV = ImageSelectionIV;
    this.backgroundImgView = backgroundImgView;
    this.ball = ball;
    this.chronoLayout = chronoLayout;
    this.composeView = composeView;
    this.crossFader = crossFader;
    this.exercicelayout = exercicelayout;
    this.imgBtnConstraint = imgBtnConstraint;
    this.instructionTextView = instructionTextView;
    this.mainFeedback = mainFeedback;
    this.mainFeedbackBtnConstraint = mainFeedbackBtnConstraint;
    this.rootContainer = rootContainer;
    this.mainMusicBtn = mainMusicBtn;
    this.mainSettingsBtn = mainSettingsBtn;
    this.musicBtnConstraint = musicBtnConstraint;
    this.patternTV = patternTV;
    this.playPauseContainer = playPauseContainer;
    this.playPauseIV = playPauseIV;
    this.progressBar = progressBar;
    this.redIndicator = redIndicator;
    this.resetBtnConstraint = resetBtnConstraint;
    this.resetImageView = resetImageView;
    this.returnArrowBtn = returnArrowBtn;
    this.returnArrowConstraint = returnArrowConstraint;
    this.settingsBtnConstraint = settingsBtnConstraint;
    this.timeET = timeET;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  /**
   * No lookup happens here; the result is the same instance as rootContainer.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root is inflated without layout parameters from a container, and
   * it is not attached anywhere.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the layout's own root rather than
   * the parent, while parent still supplies that root's layout parameters. If attachToParent is
   * true and parent is null, addView throws a NullPointerException.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere. ViewBindings.findChildViewById
   * searches only beneath rootView and returns null when rootView is not a ViewGroup or no
   * descendant has the id. If two descendants share an id, the match in the earliest child subtree
   * wins. Each result is assigned to a variable of a fixed class, so a view of another class under
   * that id throws ClassCastException instead of the missing-view error.
   */
  public static ActivityMainBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the constructor call and falls through to the exception; the block otherwise
    // ends only by returning. For example, if ImageSelectionIV and backgroundImgView are found but
    // ball is not, id still holds R.id.ball at the break, and the message ends in id/ball.
    missingId: {
      id = R.id.ImageSelectionIV;
      AppCompatImageView ImageSelectionIV = ViewBindings.findChildViewById(rootView, id);
      if (ImageSelectionIV == null) {
        break missingId;
      }

      id = R.id.backgroundImgView;
      ImageView backgroundImgView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImgView == null) {
        break missingId;
      }

      id = R.id.ball;
      AppCompatImageView ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      id = R.id.chronoLayout;
      RelativeLayout chronoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chronoLayout == null) {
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
      ConstraintLayout exercicelayout = ViewBindings.findChildViewById(rootView, id);
      if (exercicelayout == null) {
        break missingId;
      }

      id = R.id.img_btn_constraint;
      ConstraintLayout imgBtnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnConstraint == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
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

      // The root is cast here rather than searched for. If it is not a ConstraintLayout, this
      // throws ClassCastException, but only after the eleven lookups above have succeeded; a
      // missing view among them is reported first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.mainMusicBtn;
      ImageView mainMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainMusicBtn == null) {
        break missingId;
      }

      id = R.id.main_settings_btn;
      ImageView mainSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsBtn == null) {
        break missingId;
      }

      id = R.id.musicBtnConstraint;
      ConstraintLayout musicBtnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (musicBtnConstraint == null) {
        break missingId;
      }

      id = R.id.patternTV;
      TextView patternTV = ViewBindings.findChildViewById(rootView, id);
      if (patternTV == null) {
        break missingId;
      }

      id = R.id.play_pause_container;
      ConstraintLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.playPauseIV;
      AppCompatImageView playPauseIV = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redIndicator;
      // Typed as plain View, so a view of any class under this id is accepted.
      View redIndicator = ViewBindings.findChildViewById(rootView, id);
      if (redIndicator == null) {
        break missingId;
      }

      id = R.id.resetBtnConstraint;
      ConstraintLayout resetBtnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (resetBtnConstraint == null) {
        break missingId;
      }

      id = R.id.resetImageView;
      AppCompatImageView resetImageView = ViewBindings.findChildViewById(rootView, id);
      if (resetImageView == null) {
        break missingId;
      }

      id = R.id.return_arrow_btn;
      ImageView returnArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnArrowBtn == null) {
        break missingId;
      }

      id = R.id.returnArrowConstraint;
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
      TextView timeET = ViewBindings.findChildViewById(rootView, id);
      if (timeET == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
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

      // Reached only when every lookup returned non-null. The argument order must follow the
      // constructor's parameter list exactly.
      return new ActivityMainBinding((ConstraintLayout) rootView, ImageSelectionIV,
          backgroundImgView, ball, chronoLayout, composeView, crossFader, exercicelayout,
          imgBtnConstraint, instructionTextView, mainFeedback, mainFeedbackBtnConstraint,
          rootContainer, mainMusicBtn, mainSettingsBtn, musicBtnConstraint, patternTV,
          playPauseContainer, playPauseIV, progressBar, redIndicator, resetBtnConstraint,
          resetImageView, returnArrowBtn, returnArrowConstraint, settingsBtnConstraint, timeET,
          titleTV, toolbar, videoView);
    }
    // getResourceName turns the stored id into a name of the form package:type/entry. A null
    // rootView fails the first lookup and then throws here on getResources, without any view name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the exception callers see when a layout lacks a required view; no instance is
    // returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
