/*
 * Binds the audio picker dialog layout: a close button, a list, a progress bar with its text and
 * container, and a volume seek bar with its container and label. inflate builds the view tree and
 * passes its root to bind. bind looks up all eight children by id in order and builds the binding
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id. The root is cast to ConstraintLayout, and getRoot exposes it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views of a single inflated tree.
 */
public final class AudioDialogPickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView fragmentAudioRecyclerView;

  @NonNull
  public final ProgressBar progressBarFragmentAudio;

  @NonNull
  public final TextView progressTvFragmentAudio;

  @NonNull
  public final RelativeLayout relativeProgressFragmentAudio;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final LinearLayout volumeSeekBarContainer;

  @NonNull
  public final TextView volumeTv;

  private AudioDialogPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull RecyclerView fragmentAudioRecyclerView,
      @NonNull ProgressBar progressBarFragmentAudio, @NonNull TextView progressTvFragmentAudio,
      @NonNull RelativeLayout relativeProgressFragmentAudio,
      @NonNull AppCompatSeekBar volumeSeekBar, @NonNull LinearLayout volumeSeekBarContainer,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fragmentAudioRecyclerView = fragmentAudioRecyclerView;
    this.progressBarFragmentAudio = progressBarFragmentAudio;
    this.progressTvFragmentAudio = progressTvFragmentAudio;
    this.relativeProgressFragmentAudio = relativeProgressFragmentAudio;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeSeekBarContainer = volumeSeekBarContainer;
    this.volumeTv = volumeTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params reach the root, while attaching is left to the
    // check below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.audio_dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDialogPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Each lookup runs only if all earlier ones succeeded. For example, if only volumeTV is
    // absent, seven lookups pass, the eighth breaks out, and the message names volumeTV.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fragment_audio_recycler_view;
      RecyclerView fragmentAudioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_fragment_audio;
      ProgressBar progressBarFragmentAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFragmentAudio == null) {
        break missingId;
      }

      id = R.id.progress_tv_fragment_audio;
      TextView progressTvFragmentAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressTvFragmentAudio == null) {
        break missingId;
      }

      id = R.id.relative_progress_fragment_audio;
      RelativeLayout relativeProgressFragmentAudio = ViewBindings.findChildViewById(rootView, id);
      if (relativeProgressFragmentAudio == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeSeekBarContainer;
      LinearLayout volumeSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBarContainer == null) {
        break missingId;
      }

      id = R.id.volumeTV;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new AudioDialogPickerBinding((ConstraintLayout) rootView, btnClose,
          fragmentAudioRecyclerView, progressBarFragmentAudio, progressTvFragmentAudio,
          relativeProgressFragmentAudio, volumeSeekBar, volumeSeekBarContainer, volumeTv);
    }
    // Only a break reaches this line, so id is the id of the first view not found; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
