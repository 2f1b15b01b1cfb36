/*
 * Resynchronises the ball animation with a breathing session that is already under way.
 * updateAnimation pauses and stops the BreathAnimatorManager, then reads how far the current step
 * animator had progressed. It rebuilds the animators for the current pattern, moves the ball to
 * the matching vertical offset, shortens the current phase to its unplayed part, drops the earlier
 * phases and plays the rest in sequence in its own AnimatorSet. OnGoingBreathingStep is shared
 * state: its pattern index, phase index, phase type and animator drive every one of these steps.
 * The callbacks report each phase start and the end of the whole resynchronised run.
 */
package app.breath.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import app.events.AppUtils;
import app.shaper.BelreNiaManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class BallAnimationController {
    private ImageView mBall;
    private final BreathAnimatorManager animatorSetManager;
    private final OnGoingBreathingStep onGoingBreathingStep;
    private final AnimationUIModel animationUIModel;
    /**
     * Called at each phase start with the index within the played list, whether it is the first
     * played phase, the phase, and null; it is also handed to PhaseAnimatorFactory.
     */
    private final Function4 onAnimatorStart;
    /**
     * Invoked when the whole resynchronised set ends; not invoked on reset or rebuild, because
     * listeners are removed before cancel.
     */
    private final Function0<Unit> onSynchroAnimationEnd;
    private final Function0<Unit> updateOnGoingBreathingStep;
    private final Function0<Boolean> shouldSetupAnimation;
    /**
     * Replaced on each build; the old set is stripped of listeners and cancelled first.
     */
    private AnimatorSet animatorSet;
    /**
     * Phases currently queued in animatorSet, in play order; emptied by reset.
     */
    private final List<SynchroAnimatorObject> synchroAnimators;
    /**
     * Set true when updateAnimation starts the set and false by reset; the end of the set does not
     * change it, so callers keep it current through setRunning.
     */
    private boolean running;

    public BallAnimationController(ImageView mBall, BreathAnimatorManager animatorSetManager, OnGoingBreathingStep onGoingBreathingStep, AnimationUIModel animationUIModel, Function4 onAnimatorStart, Function0<Unit> onSynchroAnimationEnd, Function0<Unit> updateOnGoingBreathingStep, Function0<Boolean> shouldSetupAnimation) {
        Intrinsics.checkNotNullParameter(mBall, "mBall");
        Intrinsics.checkNotNullParameter(animatorSetManager, "animatorSetManager");
        Intrinsics.checkNotNullParameter(onGoingBreathingStep, "onGoingBreathingStep");
        Intrinsics.checkNotNullParameter(animationUIModel, "animationUIModel");
        Intrinsics.checkNotNullParameter(onAnimatorStart, "onAnimatorStart");
        Intrinsics.checkNotNullParameter(onSynchroAnimationEnd, "onSynchroAnimationEnd");
        Intrinsics.checkNotNullParameter(updateOnGoingBreathingStep, "updateOnGoingBreathingStep");
        Intrinsics.checkNotNullParameter(shouldSetupAnimation, "shouldSetupAnimation");
        this.mBall = mBall;
        this.animatorSetManager = animatorSetManager;
        this.onGoingBreathingStep = onGoingBreathingStep;
        this.animationUIModel = animationUIModel;
        this.onAnimatorStart = onAnimatorStart;
        this.onSynchroAnimationEnd = onSynchroAnimationEnd;
        this.updateOnGoingBreathingStep = updateOnGoingBreathingStep;
        this.shouldSetupAnimation = shouldSetupAnimation;
        this.animatorSet = new AnimatorSet();
        this.synchroAnimators = new ArrayList<>();
    }

    /**
     * Listeners are removed before cancel so that cancelling the previous set does not fire
     * onSynchroAnimationEnd. The new set plays the queued animators one after another in list
     * order and gets a fresh end listener; it is not started here.
     */
    private final void buildAnimatorSet() {
        this.animatorSet.removeAllListeners();
        this.animatorSet.cancel();
        this.animatorSet = new AnimatorSet();
        Iterable synchroAnimators = this.synchroAnimators;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(synchroAnimators, 10));
        Iterator it = synchroAnimators.iterator();
        while (it.hasNext()) {
            arrayList.add(((SynchroAnimatorObject) it.next()).getAnimatorObject());
        }
        this.animatorSet.playSequentially((List) arrayList);
        addEndListener();
    }

    /**
     * Progress of the step animator in the range 0 to 1, or 0 when none is set; with 0 the resumed
     * phase keeps its full length and the ball starts at the phase's initial offset.
     */
    private final float getCurrentFraction() {
        ValueAnimator animator = this.onGoingBreathingStep.getAnimator();
        if (animator == null) {
            return 0.0f;
        }
        return animator.getAnimatedFraction();
    }

    /**
     * A phase index of -1 keeps every phase; otherwise the first phaseIndex entries are dropped,
     * so with four phases and phaseIndex 2 the last two remain, the first of them being the phase
     * in progress.
     */
    private final List<SynchroAnimatorObject> skipPhases(List<SynchroAnimatorObject> list) {
        return this.onGoingBreathingStep.getPhaseIndex() == -1 ? list : CollectionsKt.drop(list, this.onGoingBreathingStep.getPhaseIndex());
    }

    /**
     * Forwards only the start event to onAnimatorStart; repeat, cancel and end are ignored.
     */
    private final void addStartListener(final int index, ObjectAnimator objectAnimator, final int currentBreathingStepIndex, final boolean isTheFirstPhase, final BelreNiaManager.Phase breathingPhase) {
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                BallAnimationController.this.onAnimatorStart.invoke(index, isTheFirstPhase, breathingPhase, null);
            }
        });
    }

    /**
     * The listener sits on the whole set, so it fires after the last queued phase, not after each
     * phase.
     */
    private final void addEndListener() {
        this.animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                BallAnimationController.this.onSynchroAnimationEnd.invoke();
            }
        });
    }

    // Shortens the current animator so that it only plays the part not yet elapsed
    private final void adjustDuration(List<? extends ObjectAnimator> list, float f) {
        // The duration comes from the step animator, but the change lands on the new animator at
        // phaseIndex: with 4000 ms and f 0.25 the new one gets (long)(4000 - 1000) = 3000 ms. No
        // step animator gives 0 ms, and a phase index outside the list, including -1, changes
        // nothing.
        ObjectAnimator animator = this.onGoingBreathingStep.getAnimator();
        float duration = animator == null ? 0L : animator.getDuration();
        long remainingDuration = (long) (duration - (f * duration));
        ObjectAnimator objectAnimator = (ObjectAnimator) CollectionsKt.getOrNull(list, this.onGoingBreathingStep.getPhaseIndex());
        if (objectAnimator != null) {
            objectAnimator.setDuration(remainingDuration);
        }
    }

    /**
     * Indexing restarts at 0 on the given list, so after skipPhases the phase in progress gets
     * index 0 and is flagged as first. Existing listeners are removed first, so a reused animator
     * does not report its start twice.
     */
    private final void attachListeners(List<SynchroAnimatorObject> list) {
        int i = 0;
        for (Object obj : list) {
            int next = i + 1;
            // The counter can only go negative by wrapping past Integer.MAX_VALUE; the check
            // raises an error then instead of passing on a negative index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            SynchroAnimatorObject synchroAnimatorObject = (SynchroAnimatorObject) obj;
            synchroAnimatorObject.getAnimatorObject().removeAllListeners();
            addStartListener(i, synchroAnimatorObject.getAnimatorObject(), synchroAnimatorObject.getBreathingStep(), i == 0, synchroAnimatorObject.getBreathingPhase());
            i = next;
        }
    }

    /**
     * Places the ball where the current phase would be at fraction f, so the resumed animation
     * starts from the interrupted position.
     */
    private final void updateTranslationY(float f) {
        this.mBall.setTranslationY(calculateTranslationY(f));
    }

    /**
     * With H the real screen height: type 1 moves linearly from 0 to -H, type 2 moves from -H back
     * to 0, type 4 stays at -H, and any other type gives 0. With H 1000 and f 0.25, type 1 gives
     * -250 and type 2 gives -750.
     */
    public final float calculateTranslationY(float f) {
        float translationY = 0.0f;
        switch (this.onGoingBreathingStep.getPhaseType()) {
            case 1:
                translationY = 0.0f + ((-this.animationUIModel.getRealScreenHeight()) - 0) * f;
                break;
            case 2:
                translationY = (-this.animationUIModel.getRealScreenHeight()) + ((0 + this.animationUIModel.getRealScreenHeight()) * f);
                break;
            case 4:
                translationY = -this.animationUIModel.getRealScreenHeight();
                break;
            default:
                break;
        }
        return translationY;
    }

    /**
     * Cancels the resynchronised run without firing onSynchroAnimationEnd and detaches the
     * per-phase start listeners so the animators can be reused. Afterwards no phases are queued
     * and isRunning reports false.
     */
    public final void reset() {
        this.animatorSet.removeAllListeners();
        this.animatorSet.cancel();
        for (SynchroAnimatorObject synchroAnimatorObject : this.synchroAnimators) {
            synchroAnimatorObject.getAnimatorObject().removeAllListeners();
        }
        this.synchroAnimators.clear();
        this.running = false;
    }

    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Only changes the view that updateTranslationY moves and that later builds receive; animators
     * already built are not retargeted here.
     */
    public final void setBallView(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.mBall = imageView;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Order matters here. The manager set is paused before the fraction is read, so the step
     * animator stops advancing, and the fraction is read before stop and reset detach everything.
     * Phases are recorded with their position in the full pattern, then positioned, shortened and
     * trimmed before the set is built and started.
     */
    public final void updateAnimation(AnimationUIModel animationUIModel) {
        Intrinsics.checkNotNullParameter(animationUIModel, "animationUIModel");
        AnimationUIModel modelCopy = animationUIModel.copy(animationUIModel.getPatterns(), animationUIModel.getAnimators(), animationUIModel.getStarterDuration(), animationUIModel.getRealScreenHeight(), animationUIModel.getStarterAnimator(), animationUIModel.isAddStarter());
        this.animatorSetManager.getAnimatorSet().pause();
        float currentFraction = getCurrentFraction();
        // stop also clears the manager's animator list and detaches the step animator's listeners,
        // so nothing from the previous run reports events afterwards.
        this.animatorSetManager.stop();
        reset();
        List animators = new PhaseAnimatorFactory(this.mBall, modelCopy, this.onAnimatorStart, true).buildAnimators();
        List<SynchroAnimatorObject> synchroList = new ArrayList<>();
        int patternIndex = this.onGoingBreathingStep.getPatternIndex();
        // A pattern index outside the built list yields null, which leaves synchroList empty and
        // the new set without phases.
        PatternObjectAnimator patternObjectAnimator = (PatternObjectAnimator) CollectionsKt.getOrNull(animators, patternIndex);
        List<ObjectAnimatorWrapper> pattern = patternObjectAnimator != null ? patternObjectAnimator.getPattern() : null;
        AppUtils.helper.log(" ongoingstep " + patternIndex + " - animators: " + (pattern != null ? Integer.valueOf(pattern.size()) : null), "Setttt");
        if (pattern != null) {
            int i = 0;
            for (Object obj : pattern) {
                int next = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ObjectAnimatorWrapper objectAnimatorWrapper = (ObjectAnimatorWrapper) obj;
                // breathingStep is the phase's position in the full pattern, set before trimming,
                // so it differs from the listener index once phases are dropped.
                synchroList.add(new SynchroAnimatorObject(objectAnimatorWrapper.getObjectAnimator(), i, objectAnimatorWrapper.getPhase()));
                i = next;
            }
        }
        // Uses the phase type of the step in progress, so the ball jumps to the interrupted
        // position before the set starts.
        updateTranslationY(currentFraction);
        if (pattern != null) {
            ArrayList<ObjectAnimator> objectAnimators = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pattern, 10));
            for (ObjectAnimatorWrapper objectAnimatorWrapper : pattern) {
                objectAnimators.add(objectAnimatorWrapper.getObjectAnimator());
            }
            adjustDuration(objectAnimators, currentFraction);
        }
        // Trimming happens after adjustDuration, so the shortened animator is the first one kept.
        List<SynchroAnimatorObject> remainingPhases = skipPhases(synchroList);
        attachListeners(remainingPhases);
        // These are the phases that buildAnimatorSet queues and that reset later detaches.
        this.synchroAnimators.addAll(remainingPhases);
        buildAnimatorSet();
        // Invoked once the set is fully built, just before it starts.
        this.shouldSetupAnimation.invoke();
        this.running = true;
        this.animatorSet.start();
    }
}
