/*
 * Turns breathing-engine events into user feedback. Phase flags and pattern text go to the
 * BreathListener, and voice prompts and background sounds go to the SoundPlayer. Vibration and
 * countdown updates are gated by the UserParameterV2 session settings. SessionController calls
 * these methods from its listeners. Audio failures are caught and reported to the listener as
 * title text instead of propagating.
 */
package session2;

import app.audio.SoundPlayer;
import app.content.EndSounds;
import app.content.SoundCatalog;
import app.events.AppUtils;
import app.shaper.BreathListener;
import app.shaper.BelreNiaManager;
import app.shaper.DurationSplit;
import app.voice.RoomLabelFormatter;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gère les événements de la session (sons, vibrations, timer, etc.).
 */
public final class SessionEventDispatcher {
    private BreathListener eventHandler;
    private final UserParameterV2 userParameterV2;
    private final SoundPlayer audioPlayerManager;
    private final Function0 getTimeBeforeSessionStart;

    public SessionEventDispatcher(BreathListener eventHandler, UserParameterV2 userParameterV2, SoundPlayer audioPlayerManager, Function0 getTimeBeforeSessionStart) {
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        Intrinsics.checkNotNullParameter(userParameterV2, "userParameterV2");
        Intrinsics.checkNotNullParameter(audioPlayerManager, "audioPlayerManager");
        Intrinsics.checkNotNullParameter(getTimeBeforeSessionStart, "getTimeBeforeSessionStart");
        this.eventHandler = eventHandler;
        this.userParameterV2 = userParameterV2;
        this.audioPlayerManager = audioPlayerManager;
        this.getTimeBeforeSessionStart = getTimeBeforeSessionStart;
    }

    private final void playSoundEffect(BelreNiaManager.Phase breathePhase) {
        SoundParameterV2 soundParameterV2 = this.userParameterV2.getSoundParameter();
        // Background sound plays only when sound is enabled and the session is not in BelreNia
        // mode. The resource is picked from the user's sound choice and the phase type, and the
        // phase's DurationSplit is passed to the player.
        if (soundParameterV2.getSonActif() && !this.userParameterV2.getSessionParameters().isBelreNia()) {
            int resourceId = SoundCatalog.instance.getSoundResId(soundParameterV2.getSoundChoiceId(), breathePhase.getType());
            DurationSplit continueSound = breathePhase.getContinueSound();
            try {
                this.audioPlayerManager.playBackground(resourceId, soundParameterV2.getSoundEffectVolume(), continueSound);
            } catch (Exception e) {
                // The exception does not propagate to the engine callback that triggered the
                // sound; its message is shown through onTitleChanged instead.
                this.eventHandler.onTitleChanged("media player mainAct error:  [" + e.getMessage() + ']');
            }
        }
    }

    private final void vibrate() {
        if (this.userParameterV2.getSessionParameters().getVibrationOn()) {
            // A vibration request reaches the listener as onFinished, and only when vibration is
            // enabled in the session parameters.
            this.eventHandler.onFinished();
        }
    }

    public final void playFeedbackSound() {
        // Unlike playSoundEffect, this ignores the sound-enabled setting and BelreNia mode: it
        // always tries the end sound with id "1" at volume 0.7 and no DurationSplit.
        int resourceId = EndSounds.INSTANCE.findById("1").getSoundResource();
        try {
            this.audioPlayerManager.playBackground(resourceId, 0.7f, null);
        } catch (Exception e) {
            this.eventHandler.onTitleChanged("media player mainAct error2:  [" + e.getMessage() + ']');
        }
    }

    public final void handleUpdate(Integer stepDescription, Integer stepSound, boolean playSound, boolean shouldVibrate, boolean updateCountdown, BelreNiaManager.Phase breathePhase) {
        Intrinsics.checkNotNullParameter(breathePhase, "breathePhase");
        // Steps run in a fixed order: description flag, voice prompt, sound effect, vibration,
        // then countdown. A null description or sound simply skips that step.
        if (stepDescription != null) {
            int description = stepDescription.intValue();
            this.eventHandler.onFlagChanged(description, this.userParameterV2.getSessionParameters().isBelreNia());
        }
        if (!this.userParameterV2.getSessionParameters().isBelreNia() && stepSound != null) {
            int sound = stepSound.intValue();
            this.audioPlayerManager.playVoice(sound, this.userParameterV2);
        }
        if (playSound) {
            playSoundEffect(breathePhase);
        }
        if (shouldVibrate) {
            vibrate();
        }
        // Elapsed time is measured from the supplier's timestamp and forwarded only while it is
        // more than 500 ms short of countDownStartMS. With 5000 ms, an elapsed time of 4400 is
        // sent but 4600 is not.
        if (updateCountdown) {
            long elapsedTime = System.currentTimeMillis() - ((Number) this.getTimeBeforeSessionStart.invoke()).longValue();
            if (elapsedTime < this.userParameterV2.getSessionParameters().getCountDownStartMS() - 500) {
                this.eventHandler.onDurationChanged(elapsedTime);
            }
        }
    }

    public final void onPhaseChanged(int index, BelreNiaManager.Phase breathePhase) {
        Intrinsics.checkNotNullParameter(breathePhase, "breathePhase");
        // The same index serves both as the listener's flag and as the voice id; the voice is
        // skipped in BelreNia mode while the flag is still sent.
        this.eventHandler.onFlagChanged(index, this.userParameterV2.getSessionParameters().isBelreNia());
        if (!this.userParameterV2.getSessionParameters().isBelreNia()) {
            this.audioPlayerManager.playVoice(index, this.userParameterV2);
        }
        playSoundEffect(breathePhase);
        vibrate();
    }

    public final void updatePattern(int patternIndex, int currentStep, int loopCount) {
        // getOrNull yields null for any index outside the list, negative ones included, so a bad
        // index takes the fallback branch instead of throwing.
        PatternRoomEntity pattern = (PatternRoomEntity) CollectionsKt.getOrNull(this.userParameterV2.getPatterns(), patternIndex);
        if (pattern != null) {
            String formattedPattern = RoomLabelFormatter.INSTANCE.formatDurations(pattern.getPhases());
            AppUtils.helper.logDebug("Pattern formaté: " + formattedPattern + ", count: " + currentStep + "/" + loopCount, "PatternUpdate");
            this.eventHandler.onPatternUpdated(formattedPattern, currentStep, loopCount);
            return;
        }
        AppUtils.helper.logDebug("Pattern non trouvé à l'index " + patternIndex, "PatternUpdate");
        // Even without a matching pattern, the listener receives the counters, paired with an
        // empty label.
        this.eventHandler.onPatternUpdated("", currentStep, loopCount);
    }

    public final void updatePatternText(String pattern, int currentStep, int loopCount) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        AppUtils.helper.logDebug("Pattern formaté direct: " + pattern + ", count: " + currentStep + "/" + loopCount, "PatternUpdate");
        // The label is forwarded as given, without the RoomLabelFormatter step that updatePattern
        // applies.
        this.eventHandler.onPatternUpdated(pattern, currentStep, loopCount);
    }

    public final void setEventHandler(BreathListener breathListener) {
        Intrinsics.checkNotNullParameter(breathListener, "<set-?>");
        this.eventHandler = breathListener;
    }
}
