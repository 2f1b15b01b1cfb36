/*
 * Pairs one ObjectAnimator with the breathing phase it plays. The manager and controller unwrap
 * the animator to queue it in AnimatorSets, and the controller reads the phase for its start
 * callbacks. Equality and hashing cover both fields.
 */
package app.breath.animation;

import android.animation.ObjectAnimator;

import app.shaper.BelreNiaManager;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectAnimatorWrapper {
    private final ObjectAnimator objectAnimator;
    private final BelreNiaManager.Phase phase;

    public ObjectAnimatorWrapper(ObjectAnimator objectAnimator, BelreNiaManager.Phase phase) {
        Intrinsics.checkNotNullParameter(objectAnimator, "objectAnimator");
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.objectAnimator = objectAnimator;
        this.phase = phase;
    }

    public final ObjectAnimator getObjectAnimator() {
        return this.objectAnimator;
    }

    public final BelreNiaManager.Phase getPhase() {
        return this.phase;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ObjectAnimatorWrapper) && Intrinsics.areEqual(this.objectAnimator, ((ObjectAnimatorWrapper) obj).objectAnimator) && Intrinsics.areEqual(this.phase, ((ObjectAnimatorWrapper) obj).phase);
        }
        return true;
    }

    /**
     * Combines both fields with the 31 multiplier; no null check is needed because the constructor
     * rejects null.
     */
    public int hashCode() {
        int hashCode = this.objectAnimator.hashCode();
        return (hashCode * 31) + this.phase.hashCode();
    }

    public String toString() {
        ObjectAnimator objectAnimator = this.objectAnimator;
        BelreNiaManager.Phase phase = this.phase;
        return "ObjectAnimatorWrapper(objectAnimator=" + objectAnimator + ", phase=" + phase + ")";
    }
}
