/*
 * Binds an animator queued by BallAnimationController to its position in the full pattern and to
 * its breathing phase. The controller keeps these in its queue, detaches their listeners on reset
 * and passes the phase to its start callback. Equality covers all three fields.
 */
package app.breath.animation;

import android.animation.ObjectAnimator;

import app.shaper.BelreNiaManager;

import kotlin.jvm.internal.Intrinsics;

public final class SynchroAnimatorObject {
    private final ObjectAnimator animatorObject;
    /**
     * Index in the untrimmed pattern, fixed when updateAnimation builds the list, so it still
     * identifies the phase after earlier phases are dropped.
     */
    private final int breathingStep;
    private final BelreNiaManager.Phase breathingPhase;

    public SynchroAnimatorObject(ObjectAnimator animatorObject, int breathingStep, BelreNiaManager.Phase breathingPhase) {
        Intrinsics.checkNotNullParameter(animatorObject, "animatorObject");
        Intrinsics.checkNotNullParameter(breathingPhase, "breathingPhase");
        this.animatorObject = animatorObject;
        this.breathingStep = breathingStep;
        this.breathingPhase = breathingPhase;
    }

    public final ObjectAnimator getAnimatorObject() {
        return this.animatorObject;
    }

    public final BelreNiaManager.Phase getBreathingPhase() {
        return this.breathingPhase;
    }

    public final int getBreathingStep() {
        return this.breathingStep;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SynchroAnimatorObject) && Intrinsics.areEqual(this.animatorObject, ((SynchroAnimatorObject) obj).animatorObject) && this.breathingStep == ((SynchroAnimatorObject) obj).breathingStep && Intrinsics.areEqual(this.breathingPhase, ((SynchroAnimatorObject) obj).breathingPhase);
        }
        return true;
    }

    /**
     * Combines the three fields with the 31 multiplier; both object fields are non-null by
     * construction.
     */
    public int hashCode() {
        return (((this.animatorObject.hashCode() * 31) + Integer.hashCode(this.breathingStep)) * 31) + this.breathingPhase.hashCode();
    }

    public String toString() {
        ObjectAnimator objectAnimator = this.animatorObject;
        int breathingStep = this.breathingStep;
        BelreNiaManager.Phase phase = this.breathingPhase;
        return "SynchroAnimatorObject(animatorObject=" + objectAnimator + ", breathingStep=" + breathingStep + ", breathingPhase=" + phase + ")";
    }
}
