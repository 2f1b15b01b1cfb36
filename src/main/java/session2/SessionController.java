/*
 * Wires a breathing session's engine callbacks to a SessionEventDispatcher, which the constructor
 * builds from the same listener, user parameters, audio player and start-time supplier. The two
 * factory methods return anonymous listeners. The phase listener forwards labels and phase starts;
 * the session listener forwards progress, phase changes and the finish sound. Both route their
 * ending events to onSessionEnded. The BreathListener is held both here and inside the dispatcher,
 * so replacing it must go through setEventHandler to keep the two in step.
 */
package session2;

import app.audio.SoundPlayer;
import app.breath.animation.BreathPhaseController;
import app.events.AppUtils;
import app.shaper.BreathListener;
import app.shaper.BelreNiaManager;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundUIModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contrôleur de la session de respiration.
 */
public final class SessionController {

    private BreathListener eventHandler;
    private final UserParameterV2 userParameterV2;
    private final SoundPlayer audioPlayerManager;
    private final EndSoundUIModel endSoundUIModel;
    private final Function0 getTimeBeforeSessionStart;
    private final Function0 onSessionEnded;
    private final SessionEventDispatcher sessionHandler;
    /**
     * Only used as the argument of AppUtils.helper.isSpecialState, which decides whether pattern
     * label and progress updates reach the dispatcher.
     */
    private final int sessionDuration;

    public SessionController(
            BreathListener eventHandler,
            UserParameterV2 userParameterV2,
            SoundPlayer audioPlayerManager,
            EndSoundUIModel endSoundUIModel,
            Function0 getTimeBeforeSessionStart,
            Function0 onSessionEnded,
            int sessionDuration
    ) {
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        Intrinsics.checkNotNullParameter(userParameterV2, "userParameterV2");
        Intrinsics.checkNotNullParameter(audioPlayerManager, "audioPlayerManager");
        Intrinsics.checkNotNullParameter(endSoundUIModel, "endSoundUIModel");
        Intrinsics.checkNotNullParameter(getTimeBeforeSessionStart, "getTimeBeforeSessionStart");
        Intrinsics.checkNotNullParameter(onSessionEnded, "onSessionEnded");

        this.eventHandler = eventHandler;
        this.userParameterV2 = userParameterV2;
        this.audioPlayerManager = audioPlayerManager;
        this.endSoundUIModel = endSoundUIModel;
        this.getTimeBeforeSessionStart = getTimeBeforeSessionStart;
        this.onSessionEnded = onSessionEnded;
        this.sessionDuration = sessionDuration;

        // Built once here from this.eventHandler, so that field must be assigned before this line;
        // later listener swaps are pushed to the dispatcher by setEventHandler.
        this.sessionHandler = new SessionEventDispatcher(this.eventHandler, userParameterV2, audioPlayerManager, getTimeBeforeSessionStart);
    }

    /**
     * Crée un listener pour gérer l'affichage des phases (patterns) pendant la session.
     */
    public final BreathPhaseController.BreathPhaseListener createPatternListener() {
        return new BreathPhaseController.BreathPhaseListener() {
            @Override
            public void showPhaseLabel(String label, int count, int max) {
                Intrinsics.checkNotNullParameter(label, "pattern");
                // Label text is forwarded only for multi-pattern types (isSpecialState of the pattern type);
                // otherwise the update is dropped.
                if (AppUtils.helper.isSpecialState(sessionDuration)) {
                    sessionHandler.updatePatternText(label, count, max);
                }
            }

            @Override
            public void onSynchroReady() {
                // Synchro readiness ends the session through the same callback as onStopped in the
                // session listener, so the caller's onSessionEnded may run from either source.
                onSessionEnded.invoke();
            }

            @Override
            public void onPhaseStarted(Integer stepDescription, Integer stepSound, boolean stepVibe, boolean stepForce, boolean resetPhase, BelreNiaManager.Phase phase) {
                Intrinsics.checkNotNullParameter(phase, "breathePhase");
                // Arguments map by position onto handleUpdate: stepVibe becomes its playSound
                // flag, stepForce its shouldVibrate flag and resetPhase its updateCountdown flag,
                // so the names here do not describe what each flag triggers there.
                sessionHandler.handleUpdate(stepDescription, stepSound, stepVibe, stepForce, resetPhase, phase);
            }
        };
    }

    /**
     * Crée un listener pour gérer le cycle global de la session.
     */
    public final BelreNiaManager.Listener createSessionListener() {
        return new BelreNiaManager.Listener() {
            @Override
            public void onStopped() {
                onSessionEnded.invoke();
            }

            @Override
            public void onFinished() {
                // Completion only plays the fixed end sound; ending the session is left to
                // onStopped.
                sessionHandler.playFeedbackSound();
            }

            @Override
            public void onPatternProgress(int index, int currentStep, int loopCount) {
                // Pattern progress uses the same multi-pattern gate as the label listener.
                if (AppUtils.helper.isSpecialState(sessionDuration)) {
                    sessionHandler.updatePattern(index, currentStep, loopCount);
                }
            }

            @Override
            public void onPhaseChanged(int index, BelreNiaManager.Phase breathePhase) {
                Intrinsics.checkNotNullParameter(breathePhase, "breathePhase");
                // Phase changes bypass handleUpdate's flags: the dispatcher always attempts voice,
                // sound effect and vibration, each still subject to the user's settings.
                sessionHandler.onPhaseChanged(index, breathePhase);
            }
        };
    }

    public final void setEventHandler(BreathListener breathListener) {
        Intrinsics.checkNotNullParameter(breathListener, "sessionEventHandler");
        // Both references are updated together so that callbacks from this controller and from the
        // dispatcher reach the same listener.
        this.eventHandler = breathListener;
        this.sessionHandler.setEventHandler(breathListener);
    }
}
