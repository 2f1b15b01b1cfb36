/*
 * Gives typed access to the eleven required views of custom_design_dialog. These are a ball
 * preview, horizontal scroll views and linear containers for balls, colors and font families, a
 * transparency slider, a text label, an image and a continue button. Callers get an instance by
 * inflating the layout with either inflate overload, or by passing a ready root to bind. bind
 * checks each id in a fixed order, stops at the first one not found and turns it into a
 * NullPointerException that names that id. Every field is final and set once by the private
 * constructor, so a binding always refers to the single view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class CustomDesignDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ball;

  @NonNull
  public final LinearLayout ballsContainer;

  /**
   * Looked up by id ballsScrollView; colorsScroll and fontFamilyScroll likewise come from ids
   * ending in ScrollView.
   */
  @NonNull
  public final HorizontalScrollView ballsScroll;

  @NonNull
  public final LinearLayout colorsContainer;

  @NonNull
  public final HorizontalScrollView colorsScroll;

  /**
   * Looked up by id continueBTN.
   */
  @NonNull
  public final Button continueButton;

  /**
   * Looked up by id designTextView.
   */
  @NonNull
  public final TextView designText;

  @NonNull
  public final LinearLayout fontFamilyContainer;

  @NonNull
  public final HorizontalScrollView fontFamilyScroll;

  /**
   * Looked up by id imageView.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final SeekBar transparencySeekBar;

  private CustomDesignDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ball, @NonNull LinearLayout ballsContainer,
      @NonNull HorizontalScrollView ballsScroll, @NonNull LinearLayout colorsContainer,
      @NonNull HorizontalScrollView colorsScroll, @NonNull Button continueButton,
      @NonNull TextView designText, @NonNull LinearLayout fontFamilyContainer,
      @NonNull HorizontalScrollView fontFamilyScroll, @NonNull ImageView image,
      @NonNull SeekBar transparencySeekBar) {
    this.rootView = rootView;
    this.ball = ball;
    this.ballsContainer = ballsContainer;
    this.ballsScroll = ballsScroll;
    this.colorsContainer = colorsContainer;
    this.colorsScroll = colorsScroll;
    this.continueButton = continueButton;
    this.designText = designText;
    this.fontFamilyContainer = fontFamilyContainer;
    this.fontFamilyScroll = fontFamilyScroll;
    this.image = image;
    this.transparencySeekBar = transparencySeekBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDesignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater generates no layout params for the root from
    // a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDesignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_design_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDesignDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if every earlier one succeeded. For example, if ball and
    // ballsContainer resolve but ballsScrollView does not, control leaves here with id equal to
    // R.id.ballsScrollView, and the eight later lookups never run.
    missingId: {
      id = R.id.ball;
      AppCompatImageView ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      id = R.id.ballsContainer;
      LinearLayout ballsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ballsContainer == null) {
        break missingId;
      }

      id = R.id.ballsScrollView;
      HorizontalScrollView ballsScroll = ViewBindings.findChildViewById(rootView, id);
      if (ballsScroll == null) {
        break missingId;
      }

      id = R.id.colorsContainer;
      LinearLayout colorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorsContainer == null) {
        break missingId;
      }

      id = R.id.colorsScrollView;
      HorizontalScrollView colorsScroll = ViewBindings.findChildViewById(rootView, id);
      if (colorsScroll == null) {
        break missingId;
      }

      id = R.id.continueBTN;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.designTextView;
      TextView designText = ViewBindings.findChildViewById(rootView, id);
      if (designText == null) {
        break missingId;
      }

      id = R.id.fontFamilyContainer;
      LinearLayout fontFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyContainer == null) {
        break missingId;
      }

      id = R.id.fontFamilyScrollView;
      HorizontalScrollView fontFamilyScroll = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyScroll == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.transparencySeekBar;
      SeekBar transparencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomDesignDialogBinding((ConstraintLayout) rootView, ball, ballsContainer,
          ballsScroll, colorsContainer, colorsScroll, continueButton, designText,
          fontFamilyContainer, fontFamilyScroll, image, transparencySeekBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
