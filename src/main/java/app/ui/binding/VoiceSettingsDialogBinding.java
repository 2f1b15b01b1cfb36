/*
 * Turns the dialog_voice_settings layout into a typed holder with a RecyclerView of voices, a
 * volume SeekBar and its title. One inflate overload uses no parent and the other takes one; both
 * pass the inflated root to bind. bind finds the three children in order and throws naming the
 * first absent one. Unlike the fragment holders, it does not expose the root a second time as
 * contentLayout.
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

public final class VoiceSettingsDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView voiceRecyclerView;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeTitle;

  private VoiceSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView voiceRecyclerView, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.voiceRecyclerView = voiceRecyclerView;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeTitle = volumeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. This
    // fits content that a dialog adds itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added explicitly when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_voice_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSettingsDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The id voiceRV differs from the field name voiceRecyclerView. The other two ids match
      // their fields.
      id = R.id.voiceRV;
      RecyclerView voiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeTitle;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three views are found.
      return new VoiceSettingsDialogBinding((ConstraintLayout) rootView, voiceRecyclerView,
          volumeSeekBar, volumeTitle);
    }
    // Only a break reaches here, so id is the missing view, for example volumeTitle when the list
    // and seek bar exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
