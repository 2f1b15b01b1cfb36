/*
 * Dialog that lets the user pick one sound from a list and set a volume on a 0–10 seek bar.
 * onCreate inflates the binding, resolves the initially selected sound by id, sizes the window
 * relative to the screen, and then wires the seek bar and the list. Choosing a row goes adapter →
 * SoundChoiceItemClickRef → selectSound → setSelectedSound, which reports the sound with the
 * current volume through onItemClick. Releasing the seek bar reports the same pair again.
 * Dismissing the dialog invokes onDismiss.
 */
package app.ui.model;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog2.DrawableFactory;
import app.ui.binding.GlobalSoundChoiceDialogBinding;

import com.brasania.evolved_user.ballmovement.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SoundChoiceDialog extends Dialog {

    // PROPERTIES
    private final String title;
    private final int initialVolume;
    /**
     * When false, the volume label shows the seek bar value plus one; the value reported to
     * onItemClick is never adjusted.
     */
    private boolean startsAtOne;
    /**
     * Starts as the id passed in and follows each row selection.
     */
    private String selectedSoundId;
    private final List<SoundChoiceUIModel> sounds;
    private final Function2<SoundChoiceUIModel, Integer, Unit> onItemClick;
    private final Function0<Unit> onDismiss;
    /**
     * Raw seek bar progress, 0 to 10, starting at initialVolume.
     */
    private int currentVolume;
    /**
     * Null until findSelectedSound finds a match or a row is picked; while it is null, seek bar
     * releases report nothing.
     */
    private SoundChoiceUIModel selectedSound;
    /**
     * Assigned in onCreate. The setup methods and showVolumeLabel read it, so none of them may run
     * before that assignment.
     */
    private GlobalSoundChoiceDialogBinding binding;

    // METHODS
    private static final void onDismissed(final SoundChoiceDialog this$0, final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onDismiss.invoke();
    }

    /**
     * Updates the id and the model together, then reports the choice with the volume currently on
     * the seek bar.
     */
    private final void setSelectedSound(SoundChoiceUIModel sound) {
        this.selectedSoundId = sound.getId();
        this.selectedSound = sound;
        this.onItemClick.invoke(sound, this.currentVolume);
    }

    /**
     * 32 is the corner radius handed to DrawableFactory for the rounded background.
     */
    private final void applyDialogBackground(Window window) {
        DrawableFactory drawableFactory = DrawableFactory.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Drawable drawable = drawableFactory.createRoundedDrawableRes(
                context,
                R.color.dialog_background,
                32.0F
        );
        window.setBackgroundDrawable(drawable);
    }

    /**
     * Takes the first sound whose id equals selectedSoundId; with no match, selectedSound keeps
     * its previous value.
     */
    private final void findSelectedSound() {
        // Find the selected sound
        Object found;
        Iterator iterator = this.sounds.iterator();

        while(true) {
            if (iterator.hasNext()) {
                Object selectedElement = iterator.next();
                if (!Intrinsics.areEqual(((SoundChoiceUIModel)selectedElement).getId(), this.selectedSoundId)) {
                    continue;
                }

                found = selectedElement;
                break;
            }

            found = null;
            break;
        }

        SoundChoiceUIModel selectedSoundFound = (SoundChoiceUIModel)found;
        if(selectedSoundFound != null) {
            this.selectedSound = selectedSoundFound;
        }
    }

    private final void showVolumeLabel(final int currentVolume) {
        // Formats the already adjusted number into the format_volume string.
        String volumeText = this.binding.getRoot().getContext().getString(R.string.format_volume, new Object[]{currentVolume});
        Intrinsics.checkNotNullExpressionValue(volumeText, "binding.root.context.get…at_volume, currentVolume)");

        this.binding.volumeTitle.setText(volumeText);
    }

    public SoundChoiceDialog(
            Context context,
            String title,
            int initialVolume,
            String selectedSoundID,
            boolean startsAtOne,
            List sounds,
            Function2 onItemClick,
            Function0 onDismiss
    ) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(selectedSoundID, "selectedSoundID");
        Intrinsics.checkNotNullParameter(sounds, "sounds");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDismiss, "obDialogDismiss");

        this.title = title;
        this.initialVolume = initialVolume;
        this.selectedSoundId = selectedSoundID;
        this.startsAtOne = startsAtOne;
        this.sounds = sounds;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.currentVolume = initialVolume;
    }

    public final boolean getStartsAtOne() {
        return this.startsAtOne;
    }

    private final void setupSeekBar() {
        // The range is fixed at 0 to 10; initialVolume is used as given.
        this.binding.volumeSeekBar.setMax(10);
        this.binding.volumeSeekBar.setProgress(this.currentVolume);
        this.binding.volumeSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Stored raw, before the label is shifted, so callers get the seek bar
                        // value regardless of startsAtOne.
                        SoundChoiceDialog.this.currentVolume = progress;

                        // convert from 0-N to 1-N
                        int adjustedProgress = progress + (startsAtOne ? 0 : 1);
                        // Example: progress 3 with startsAtOne false shows 4; with true it shows
                        // 3.
                        SoundChoiceDialog.refreshVolumeLabel(SoundChoiceDialog.this, adjustedProgress);
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Volume changes reach the caller only when the drag ends, and only once a
                        // sound is selected.
                        SoundChoiceUIModel selectedSound = SoundChoiceDialog.this.selectedSound;
                        if (selectedSound != null) {
                            SoundChoiceDialog.this.onItemClick.invoke(
                                    selectedSound,
                                    SoundChoiceDialog.this.currentVolume
                            );
                        }
                    }

                }
        );

        // convert from 0-N to 1-N
        int adjustedProgress = currentVolume + (startsAtOne ? 0 : 1);
        // Same shift as in the listener so the first label matches later ones: initialVolume 5
        // with startsAtOne false shows 6.
        this.showVolumeLabel(adjustedProgress);
    }

    private final void setupRecyclerView() {
        this.binding.voiceRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The adapter gets the id, not the model, and keeps its own selected position from then
        // on.
        SoundChoiceAdapter adapter = new SoundChoiceAdapter(
                this.sounds,
                this.selectedSoundId,
                new SoundChoiceItemClickRef(this)
        );
        this.binding.voiceRecycler.setAdapter(adapter);
    }

    // OnCreate
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bindings
        this.binding = GlobalSoundChoiceDialogBinding.inflate(this.getLayoutInflater());
        // The binding must be assigned before setupSeekBar and setupRecyclerView, which read it.
        Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(layoutInflater)");
        this.setContentView(this.binding.getRoot());

        // Populate the model
        // select the sound by its key
        this.findSelectedSound();

        // Size of the dialog
        Window window = this.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window != null ?
                window.getAttributes() : null;
        DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
        // Width is 93% and height 63% of the screen, truncated: a 1080 x 2400 display gives 1004 x
        // 1512 pixels.
        int dialogWidth = (int) ((double)displayMetrics.widthPixels * 0.93D);
        int dialogHeight = (int) ((double)displayMetrics.heightPixels * 0.63D);
        if (windowLayoutParams != null) {
            windowLayoutParams.height = dialogHeight;
        }

        if (windowLayoutParams != null) {
            windowLayoutParams.width = dialogWidth;
        }

        Window window1 = this.getWindow();
        if (window1 != null) {
            // Setting the attributes back on the window is what makes the changed size take
            // effect.
            window1.setAttributes(windowLayoutParams);
        }

        // Setup widget interactions
        this.setupSeekBar();
        // The adapter derives its checked row from selectedSoundId, independently of the model
        // resolved by findSelectedSound.
        this.setupRecyclerView();

        this.binding.titleText.setText(this.title);

        // when dialog is dismissed
        final DialogInterface.OnDismissListener dismissListener
                = dialog -> onDismissed(this, dialog);
        // Replaces any dismiss listener set on this dialog before onCreate ran.
        this.setOnDismissListener(dismissListener);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            this.applyDialogBackground(dialogWindow);
        }
    }

    /**
     * Static accessors that give the seek bar listener and SoundChoiceItemClickRef access to
     * private state.
     */
    public static final Function2 getOnItemClick$p(final SoundChoiceDialog $this) {
        return $this.onItemClick;
    }

    public static final int getCurrentVolume$p(final SoundChoiceDialog $this) {
        return $this.currentVolume;
    }

    public static final SoundChoiceUIModel getSelectedSound$p(final SoundChoiceDialog $this) {
        return $this.selectedSound;
    }

    /**
     * Entry point for SoundChoiceItemClickRef; forwards to the private setSelectedSound.
     */
    public static final void selectSound(
            final SoundChoiceDialog $this,
            final SoundChoiceUIModel selectedSound
    ) {
        $this.setSelectedSound(selectedSound);
    }

    public static final void setCurrentVolume$p(
            final SoundChoiceDialog $this,
            final int volume
    ) {
        $this.currentVolume = volume;
    }

    public static final void refreshVolumeLabel(
            final SoundChoiceDialog $this,
            final int currentVolume
    ) {
        $this.showVolumeLabel(currentVolume);
    }
}
