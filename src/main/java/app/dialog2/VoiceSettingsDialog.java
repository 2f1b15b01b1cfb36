/*
 * Shows a dialog for choosing a voice and a playback volume. A RecyclerView lists the voices, and
 * a seek bar sets a volume index from 0 to 9, displayed as 1 to 10. Picking a voice, or releasing
 * the seek bar, reports the selected voice id and current index through onVoiceParamsChanged, and
 * releasing the seek bar also replays that voice. onCreate must run first: it inflates the
 * binding, sizes the window and then wires the seek bar and the list. One MediaPlayer field is
 * reused, so only one preview plays at a time.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.events.AppUtils;
import app.ui.binding.VoiceSettingsDialogBinding;
import app.voice.VoiceModel;

import com.brasania.evolved_user.ballmovement.R;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceSettingsDialog extends Dialog {
    /**
     * Null until onCreate inflates it; showVolumeText and both setup methods depend on it.
     */
    private VoiceSettingsDialogBinding binding;

    /**
     * Null when nothing is playing; onPlayItem releases any existing player before creating the
     * next one.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The constructor's volume, used only for the first label; currentVolume follows the seek bar
     * after that.
     */
    private final int initialVolume;
    private String selectedVoiceId;
    private final List<VoiceModel> voices;
    private final Function2<? super String, ? super Integer, Unit> onVoiceParamsChanged;
    private int currentVolume;

    public VoiceSettingsDialog(
        @NonNull Context context,
        int volume,
        @NonNull String selectedVoiceID,
        @NonNull List<VoiceModel> voices,
        @NonNull Function2<? super String, ? super Integer, Unit> onVoiceParamsChanged
    ) {
        super(context);
        this.initialVolume = volume;
        this.selectedVoiceId = selectedVoiceID;
        this.voices = voices;
        this.onVoiceParamsChanged = onVoiceParamsChanged;
        this.currentVolume = volume;
    }

    private void onPlayItem(@NonNull VoiceModel voice) {
        // Only the first VoiceStep is previewed, and Kotlin's first() throws if the resources list
        // is empty.
        VoiceModel.VoiceStep voiceStep = (VoiceModel.VoiceStep) kotlin.collections.CollectionsKt.first(voice.getResources());
        int voiceId = voiceStep.getResource();
        // The 0 to 9 index is converted through SliderScale and then used as both channel volumes
        // below.
        float volume = AppUtils.SliderScale.INSTANCE.indexToValue(currentVolume);

        // Stopping and releasing the previous player first keeps two previews from overlapping and
        // frees its native resources.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
        }

        mediaPlayer = MediaPlayer.create(getContext(), voiceId);
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.start();
        // Releasing here and clearing the field lets the next onPlayItem find null, so this player
        // is not released a second time.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            mediaPlayer = null;
        });
    }

    private void onRVItemClick(@NonNull String voiceId) {
        selectedVoiceId = voiceId;
        // The current volume index, not initialVolume, is sent with the newly chosen id.
        onVoiceParamsChanged.invoke(voiceId, currentVolume);
    }

    private void showVolumeText(int volume) {
        String volumeText = binding.getRoot().
            getContext().
            getString(R.string.format_volume, volume);
        binding.volumeTitle.setText(volumeText);
    }

    private void setupRecyclerView() {
        binding.voiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        VoiceAdapter adapter = new VoiceAdapter(
            voices,
            selectedVoiceId,
            voice -> {
                onPlayItem((VoiceModel) voice);
                return Unit.INSTANCE;
            },
            voiceId -> {
                onRVItemClick((String) voiceId);
                return Unit.INSTANCE;
            }
        );

        binding.voiceRecyclerView.setAdapter(adapter);
    }

    private void setupSeekBar() {
        // Ten positions, 0 to 9; labels add 1, so progress 4 is shown as 5.
        binding.volumeSeekBar.setMax(9);
        // setProgress runs before the listener is attached, so no onProgressChanged fires here;
        // that is why the label is set explicitly at the end.
        binding.volumeSeekBar.setProgress(currentVolume);
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every move, whatever fromUser is, but only updates the label; the
                // callback waits for onStopTrackingTouch.
                currentVolume = progress;
                showVolumeText(currentVolume + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports once per drag rather than once per step, then replays the selected voice
                // at the new volume; nothing plays if no listed voice has the selected id.
                onVoiceParamsChanged.invoke(getSelectedVoiceId(), currentVolume);
                voices.stream()
                    .filter(v -> Objects.equals(v.getId(), getSelectedVoiceId()))
                    .findFirst()
                    .ifPresent(v -> onPlayItem(v));
            }
        });

        showVolumeText(initialVolume + 1);
    }

    @NonNull
    public String getSelectedVoiceId() {
        return selectedVoiceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoiceSettingsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowManager.LayoutParams layoutParams = getWindow() != null
            ? getWindow().getAttributes() : null;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        double percentage = 0.73;
        int dialogWindowWidth = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 73% of the screen height, truncated to an int: 2000 px gives 1460 px. Width
        // fills the screen.
        int dialogWindowHeight = (int) (height * percentage);

        if (layoutParams != null) {
            layoutParams.width = dialogWindowWidth;
        }

        if (layoutParams != null) {
            layoutParams.height = dialogWindowHeight;
        }

        if (getWindow() != null) {
            getWindow().setAttributes(layoutParams);
        }

        // Both setup calls come after setContentView because they write into the inflated
        // binding's views.
        setupSeekBar();
        setupRecyclerView();
    }
}
