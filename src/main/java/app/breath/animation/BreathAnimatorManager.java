/*
 * Plays the current pattern of a breathing session as one sequential AnimatorSet, cycle after
 * cycle. buildSequence takes the animators of the pattern selected by the OnGoingBreathingStep
 * pattern index from the shared AnimationUIModel, optionally puts the starter animator in front,
 * and start plays them. When the set ends, the listener calls onCycleCompletedStart, rebuilds the
 * sequence and then calls onCycleCompletedEnd; the rebuilt set is not started here. stop detaches
 * every listener and empties the model's animator list.
 */
package app.breath.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BreathAnimatorManager {
    private final AnimationUIModel animationUIModel;
    private final OnGoingBreathingStep onGoingBreathingStep;
    private final Function0<Unit> onCycleCompletedStart;
    private final Function0<Unit> onCycleCompletedEnd;
    /**
     * Replaced by buildSequence and clearAnimatorSet, so a reference obtained from getAnimatorSet
     * may go stale after either.
     */
    private AnimatorSet animatorSet;

    public BreathAnimatorManager(AnimationUIModel animationUIModel, OnGoingBreathingStep onGoingBreathingStep, Function0<Unit> onCycleCompletedStart, Function0<Unit> onCycleCompletedEnd) {
        Intrinsics.checkNotNullParameter(animationUIModel, "animationUIModel");
        Intrinsics.checkNotNullParameter(onGoingBreathingStep, "onGoingBreathingStep");
        Intrinsics.checkNotNullParameter(onCycleCompletedStart, "onCycleCompletedStart");
        Intrinsics.checkNotNullParameter(onCycleCompletedEnd, "onCycleCompletedEnd");
        this.animationUIModel = animationUIModel;
        this.onGoingBreathingStep = onGoingBreathingStep;
        this.onCycleCompletedStart = onCycleCompletedStart;
        this.onCycleCompletedEnd = onCycleCompletedEnd;
        this.animatorSet = new AnimatorSet();
    }

    /**
     * Returns a new mutable list so buildSequence can insert the starter at the front. A pattern
     * index outside the model's animator list, including after stop has cleared it, gives an empty
     * list.
     */
    private final List<ObjectAnimator> collectAnimators() {
        ArrayList<ObjectAnimator> arrayList;
        List<ObjectAnimator> mutableList;
        PatternObjectAnimator patternObjectAnimator = (PatternObjectAnimator) CollectionsKt.getOrNull(this.animationUIModel.getAnimators(), this.onGoingBreathingStep.getPatternIndex());
        List<ObjectAnimatorWrapper> pattern = patternObjectAnimator == null ? null : patternObjectAnimator.getPattern();
        if (pattern == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pattern, 10));
            for (ObjectAnimatorWrapper objectAnimatorWrapper : pattern) {
                arrayList.add(objectAnimatorWrapper.getObjectAnimator());
            }
        }
        return (arrayList == null || (mutableList = CollectionsKt.toMutableList(arrayList)) == null) ? new ArrayList<>() : mutableList;
    }

    /**
     * Fires only after the last animator of the whole set. The rebuild runs between the two
     * callbacks, so pattern index changes made in onCycleCompletedStart decide which pattern the
     * next sequence uses.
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
                BreathAnimatorManager.this.onCycleCompletedStart.invoke();
                BreathAnimatorManager.this.buildSequence();
                BreathAnimatorManager.this.onCycleCompletedEnd.invoke();
            }
        });
    }

    public final void stop() {
        // Listeners are removed before cancel so that cancelling does not run the cycle-end
        // callbacks.
        this.animatorSet.removeAllListeners();
        this.animatorSet.cancel();
        Iterable<PatternObjectAnimator> animators = this.animationUIModel.getAnimators();
        ArrayList arrayList = new ArrayList();
        for (PatternObjectAnimator patternObjectAnimator : animators) {
            CollectionsKt.addAll(arrayList, patternObjectAnimator.getPattern());
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ((ObjectAnimatorWrapper) iterator.next()).getObjectAnimator().removeAllListeners();
        }
        // The list is cleared after its animators are detached, so buildSequence finds nothing
        // until the list is filled again.
        this.animationUIModel.getAnimators().clear();
        ObjectAnimator animator = this.onGoingBreathingStep.getAnimator();
        if (animator == null) {
            return;
        }
        animator.removeAllListeners();
    }

    /**
     * Discards the previous set without running its callbacks and builds a new one; nothing plays
     * until start is called.
     */
    public final void buildSequence() {
        this.animatorSet.removeAllListeners();
        this.animatorSet.cancel();
        this.animatorSet = new AnimatorSet();
        List<ObjectAnimator> collectAnimators = collectAnimators();
        // The starter is added only when the flag is set and a starter animator exists.
        if (this.animationUIModel.isAddStarter()) {
            ObjectAnimatorWrapper starterAnimator = this.animationUIModel.getStarterAnimator();
            if (starterAnimator != null) {
                collectAnimators.add(0, starterAnimator.getObjectAnimator());
            }
        }
        this.animatorSet.playSequentially(CollectionsKt.toList(collectAnimators));
        addEndListener();
    }

    public final AnimatorSet getAnimatorSet() {
        return this.animatorSet;
    }

    /**
     * Leaves an empty set, so start plays nothing until buildSequence runs.
     */
    public final void clearAnimatorSet() {
        this.animatorSet.removeAllListeners();
        this.animatorSet.cancel();
        this.animatorSet = new AnimatorSet();
    }

    public final void start() {
        this.animatorSet.start();
    }
}
