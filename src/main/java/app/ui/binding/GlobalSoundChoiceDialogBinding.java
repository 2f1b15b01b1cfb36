/*
 * Binds a layout with a title, a recycler view, a volume seek bar and its title text under a
 * ConstraintLayout root. It uses the same titleTV and voiceRV ids as the plain choice layout and
 * adds the two volume views. inflate builds the tree, and bind looks up the four children in
 * order, throwing on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class GlobalSoundChoiceDialogBinding {
  /**
   * The view returned by getRoot. bind casts it to ConstraintLayout only after every child was
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView voiceRecycler;

  /**
   * Found by the id volumeSeekBar. A view with that id that is not a SeekBar makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeTitle;

  private GlobalSoundChoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull RecyclerView voiceRecycler,
      @NonNull SeekBar volumeSeekBar, @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.voiceRecycler = voiceRecycler;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeTitle = volumeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSoundChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent with attachToParent false, the only safe pairing for a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSoundChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root for bind. The parent is
    // added to manually afterwards when requested.
    View root = inflater.inflate(R.layout.global_sound_choice_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSoundChoiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups go titleTV, voiceRV, volumeSeekBar, volumeTitle. The first null result breaks out,
    // and the later ids are never tried.
    missingId: {
      id = R.id.titleTV;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.voiceRV;
      RecyclerView voiceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeTitle;
      TextView volumeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      // All four children exist here. A root that is not a ConstraintLayout still fails at this
      // cast.
      return new GlobalSoundChoiceDialogBinding((ConstraintLayout) rootView, titleText,
          voiceRecycler, volumeSeekBar, volumeTitle);
    }
    // id was last set to the failed lookup, so an absent volumeTitle is reported by its
    // package:id/volumeTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
