/*
 * Manages four separate MediaPlayer channels: looping music, a background track with an optional
 * delayed fade-out, a one-shot end sound and breathing voice cues. Each channel sits in its own
 * field, and an old player is released before a new one replaces it. Callers start channels with
 * the play methods and tear them down with the stop methods, while pauseAll pauses only music and
 * background. A main-looper Handler runs the fade, and the pending fade Runnable is shared state
 * that playBackground, stopBackground and pauseBackground each cancel. A failed end-sound creation
 * or music-file preparation is sent to analytics and the debug log.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.VolumeShaper;
import android.os.Handler;
import android.os.Looper;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Audio;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundUIModel;

import app.analytics2.PeriodEventLogger;
import app.bralavio.BackgroundAudioChoice;
import app.events.AppUtils;
import app.screenstate.MediaHelpers;
import app.shaper.DurationSplit;
import app.shaper.VolumeShapers;
import app.voice.BreathDurations;

import java.io.IOException;

public final class SoundPlayer {
    private final Context context;
    /**
     * Non-null only while a music track is loaded; both music play methods reuse an existing
     * player, so a second call resumes the current track and ignores the new track and volume.
     */
    private MediaPlayer musicPlayer;
    private MediaPlayer backgroundPlayer;
    private MediaPlayer endSoundPlayer;
    private MediaPlayer voicePlayer;
    /**
     * Bound to the main looper, so the fade runnable runs on the UI thread whatever thread
     * scheduled it.
     */
    private Handler handler;
    /**
     * The fade scheduled for the current background player, kept so it can be removed from the
     * handler; null when no fade is pending.
     */
    private Runnable fadeRunnable;
    private final BreathDurations voiceUIModel;

    public SoundPlayer(Context context, BreathDurations voiceUIModel) {
        this.context = context;
        this.voiceUIModel = voiceUIModel;
        handler = new Handler(Looper.getMainLooper());
    }

    public final void pauseAll() {
        pauseMusic();
        pauseBackground();
    }

    /**
     * Stops, releases and clears the player, so the next play call builds a fresh one with the new
     * track and volume; a null field is simply left null.
     */
    public final void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = null;
    }

    /**
     * Also cancels any scheduled fade, because the runnable checks whichever player the field
     * holds when it fires.
     */
    public final void stopBackground() {
        if (backgroundPlayer != null) {
            backgroundPlayer.stop();
        }
        if (backgroundPlayer != null) {
            backgroundPlayer.release();
        }
        backgroundPlayer = null;
        cancelFade();
    }

    public final void stopVoice() {
        if (voicePlayer != null) {
            voicePlayer.stop();
        }
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        voicePlayer = null;
    }

    /**
     * Skips playback when volume is zero or negative. Special tracks map to a bundled raw
     * resource, and anything else is resolved to a file path through MediaHelpers and prepared
     * from disk; both paths loop.
     */
    public final void playBackgroundChoice(BackgroundAudioChoice backgroundAudioChoice) {
        String music = backgroundAudioChoice.getMusicId();
        float musicVolume = backgroundAudioChoice.getMusicVolume();
        if (musicVolume <= 0) return;
        if (Audio.Companion.isSpecialTrack(music)) {
            playMusicResource(Audio.Companion.getRawResourceId(music), musicVolume, true);
        } else {
            playMusicFile(MediaHelpers.companion.getMusicFilePath(context, backgroundAudioChoice), backgroundAudioChoice.getMusicVolume(), true);
        }
    }

    /**
     * Returns early when the sound is switched off or its volume is at most zero. Any earlier end
     * sound is stopped and released first, so only one plays at a time. With
     * shouldReleaseOnCompletion the player frees itself when done and clears the field; otherwise
     * it stays held until the next call replaces it.
     */
    public final void playEndSound(EndSoundUIModel endSoundUIModel, boolean shouldReleaseOnCompletion) {
        if (!endSoundUIModel.isSoundActivated() || endSoundUIModel.getRawVolume() <= 0) return;
        if (endSoundPlayer != null && endSoundPlayer.isPlaying()) {
            endSoundPlayer.stop();
        }
        if (endSoundPlayer != null) {
            endSoundPlayer.release();
        }
        // MediaPlayer.create returns null when the resource cannot be opened, which is the case
        // sent to reportError.
        endSoundPlayer = MediaPlayer.create(context, endSoundUIModel.getResource());
        if (endSoundPlayer != null) {
            endSoundPlayer.setVolume(endSoundUIModel.getRawVolume(), endSoundUIModel.getRawVolume());
            endSoundPlayer.start();
            if (shouldReleaseOnCompletion) {
                endSoundPlayer.setOnCompletionListener(mediaPlayer -> {
                    mediaPlayer.release();
                    endSoundPlayer = null;
                });
            }
        } else {
            reportError("end sound media player could not be played");
        }
    }

    /**
     * Volume and looping are applied only when a new player is created; an existing player is just
     * started again.
     */
    private void playMusicResource(int resId, float volume, boolean shouldRepeat) {
        if (musicPlayer == null) {
            musicPlayer = MediaPlayer.create(context, resId);
            musicPlayer.setVolume(volume, volume);
            musicPlayer.setLooping(shouldRepeat);
        }
        if (musicPlayer != null) {
            musicPlayer.start();
        }
    }

    /**
     * prepare() is synchronous and blocks until the file is ready. On IOException the partly built
     * player is released and the field set to null, so the next call starts over.
     */
    private void playMusicFile(String pathToFile, float volume, boolean shouldRepeat) {
        try {
            if (musicPlayer == null) {
                musicPlayer = new MediaPlayer();
                musicPlayer.setVolume(volume, volume);
                musicPlayer.setDataSource(pathToFile);
                musicPlayer.prepare();
                musicPlayer.setLooping(shouldRepeat);
            }
            if (musicPlayer != null) {
                musicPlayer.start();
            }
        } catch (IOException e) {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = null;
            e.printStackTrace();
            reportError("error playing music " + e.getMessage() + " - path[" + pathToFile + "]");
        }
    }

    /**
     * Replaces the background player on every call. When durationSplit is given, a VolumeShaper
     * built from its fade-out config is attached, and its PLAY operation is posted to run
     * getFadeDelay() milliseconds later. The fade starts only if a player is still playing at that
     * moment.
     */
    public final void playBackground(int resId, float volume, DurationSplit durationSplit) {
        // Cancel first so a fade scheduled for the previous player cannot fire while the new one
        // plays.
        cancelFade();
        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.stop();
        }
        if (backgroundPlayer != null) {
            backgroundPlayer.release();
        }
        backgroundPlayer = MediaPlayer.create(context, resId);
        backgroundPlayer.setVolume(volume, volume);
        if (durationSplit != null) {
            final VolumeShaper volumeShaper = backgroundPlayer.createVolumeShaper(VolumeShapers.factory.buildFade(durationSplit.getFadeOutConfig()));
            if (fadeRunnable != null && handler != null) {
                handler.removeCallbacks(fadeRunnable);
            }
            fadeRunnable = () -> {
                if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
                    volumeShaper.apply(VolumeShaper.Operation.PLAY);
                }
            };
            if (handler != null) {
                handler.postDelayed(fadeRunnable, durationSplit.getFadeDelay());
            }
        }
        backgroundPlayer.start();
    }

    /**
     * Does nothing when voice is off. Intention 1 plays the breath-in cue and 2 the breath-out
     * cue. Values outside 1 to 4 leave resId null and play nothing; for example, intention 5
     * returns without touching voicePlayer.
     */
    public final void playVoice(int intention, UserParameterV2 userParameter) {
        if (!userParameter.getSoundParameter().getVoiceOn()) return;
        Integer resId = null;
        // intentions 3 and 4 share the same voice cue
        switch (intention) {
            case 1:
                resId = voiceUIModel.getBreathIn();
                break;
            case 3:
            case 4:
                resId = voiceUIModel.getHold();
                break;
            case 2:
                resId = voiceUIModel.getBreathOut();
                break;
        }
        if (resId != null) {
            playVoiceResource(resId, userParameter.getSoundParameter().getVoiceVolume());
        }
    }

    /**
     * Cuts off any cue still playing before starting the new one, so voice cues never overlap.
     */
    private void playVoiceResource(int resId, float volume) {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        voicePlayer = MediaPlayer.create(context, resId);
        voicePlayer.setVolume(volume, volume);
        voicePlayer.start();
    }

    private void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * The fade is cancelled only when a playing player is paused, and nothing in this class
     * schedules it again on resume.
     */
    private void pauseBackground() {
        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.pause();
            cancelFade();
        }
    }

    private void cancelFade() {
        if (fadeRunnable != null && handler != null) {
            handler.removeCallbacks(fadeRunnable);
        }
        fadeRunnable = null;
    }

    /**
     * Logs the message as a bug event in the audio category, and also to the debug log under the
     * Audio tag.
     */
    private void reportError(String msg) {
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "audio", msg, null, null, 24, null);
        AppUtils.helper.logDebug(msg, "Audio");
    }
}
