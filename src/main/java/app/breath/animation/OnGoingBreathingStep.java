/*
 * Mutable record of where the session currently is: the pattern index and count, the phase type
 * and index, and the animator of the step now playing. BallAnimationController and
 * BreathAnimatorManager read it to choose the pattern, skip finished phases, derive the ball
 * offset and read progress, and each receives it through its constructor.
 */
package app.breath.animation;

import android.animation.ObjectAnimator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnGoingBreathingStep {
    private int patternIndex;
    private int patternCount;
    /**
     * Chooses the offset formula in calculateTranslationY; it is -1 when left to its default.
     */
    private int phaseType;
    /**
     * May be null; progress is then read as 0 and stop skips detaching it.
     */
    private ObjectAnimator animator;
    /**
     * With -1, skipPhases keeps every phase and adjustDuration changes nothing.
     */
    private int phaseIndex;

    /**
     * Default-argument entry point: bit 4 of the mask replaces phaseType with -1 and bit 8
     * replaces the animator with null, while the pattern and phase indices are always taken as
     * given.
     */
    public /* synthetic */ OnGoingBreathingStep(int patternIndex, int patternCount, int phaseType, ObjectAnimator objectAnimator, int phaseIndex, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(patternIndex, patternCount, (mask & 4) != 0 ? -1 : phaseType, (mask & 8) != 0 ? null : objectAnimator, phaseIndex);
    }

    public OnGoingBreathingStep(int patternIndex, int patternCount, int phaseType, ObjectAnimator objectAnimator, int phaseIndex) {
        this.patternIndex = patternIndex;
        this.patternCount = patternCount;
        this.phaseType = phaseType;
        this.animator = objectAnimator;
        this.phaseIndex = phaseIndex;
    }

    public final ObjectAnimator getAnimator() {
        return this.animator;
    }

    public final int getPatternCount() {
        return this.patternCount;
    }

    public final int getPatternIndex() {
        return this.patternIndex;
    }

    public final int getPhaseIndex() {
        return this.phaseIndex;
    }

    public final int getPhaseType() {
        return this.phaseType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnGoingBreathingStep)) {
            return false;
        }
        OnGoingBreathingStep onGoingBreathingStep = (OnGoingBreathingStep) obj;
        return this.patternIndex == onGoingBreathingStep.patternIndex && this.patternCount == onGoingBreathingStep.patternCount && this.phaseType == onGoingBreathingStep.phaseType && Intrinsics.areEqual(this.animator, onGoingBreathingStep.animator) && this.phaseIndex == onGoingBreathingStep.phaseIndex;
    }

    public final void setAnimator(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    public final void setPatternCount(int patternCount) {
        this.patternCount = patternCount;
    }

    public final void setPatternIndex(int patternIndex) {
        this.patternIndex = patternIndex;
    }

    /**
     * All fields are mutable and all take part in equals and hashCode, so updating a step changes
     * its hash; a null animator contributes 0.
     */
    public int hashCode() {
        int hashCode = ((((Integer.hashCode(this.patternIndex) * 31) + Integer.hashCode(this.patternCount)) * 31) + Integer.hashCode(this.phaseType)) * 31;
        ObjectAnimator objectAnimator = this.animator;
        return ((hashCode + (objectAnimator == null ? 0 : objectAnimator.hashCode())) * 31) + Integer.hashCode(this.phaseIndex);
    }

    public final void setPhaseIndex(int phaseIndex) {
        this.phaseIndex = phaseIndex;
    }

    public final void setPhaseType(int phaseType) {
        this.phaseType = phaseType;
    }

    public String toString() {
        int patternIndex = this.patternIndex;
        int patternCount = this.patternCount;
        int phaseType = this.phaseType;
        ObjectAnimator objectAnimator = this.animator;
        int phaseIndex = this.phaseIndex;
        return "OnGoingBreathingStep(patternIndex=" + patternIndex + ", patternCount=" + patternCount + ", phaseType=" + phaseType + ", animator=" + objectAnimator + ", phaseIndex=" + phaseIndex + ")";
    }
}
