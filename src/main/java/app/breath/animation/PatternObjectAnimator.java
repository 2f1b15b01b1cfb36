/*
 * Holds the wrapped animators of one pattern, in play order, together with a count.
 * BreathAnimatorManager and BallAnimationController pick one of these by pattern index and play
 * its list sequentially. Equality covers the list and the count.
 */
package app.breath.animation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PatternObjectAnimator {
    /**
     * The order of this list is the order in which the phases play, and a position in it is what
     * the phase index refers to.
     */
    private final List<ObjectAnimatorWrapper> pattern;
    private final int count;

    public PatternObjectAnimator(List<ObjectAnimatorWrapper> pattern, int count) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        this.pattern = pattern;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final List<ObjectAnimatorWrapper> getPattern() {
        return this.pattern;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PatternObjectAnimator) && Intrinsics.areEqual(this.pattern, ((PatternObjectAnimator) obj).pattern) && this.count == ((PatternObjectAnimator) obj).count;
        }
        return true;
    }

    public int hashCode() {
        return (this.pattern.hashCode() * 31) + Integer.hashCode(this.count);
    }

    public String toString() {
        List<ObjectAnimatorWrapper> pattern = this.pattern;
        int count = this.count;
        return "PatternObjectAnimator(pattern=" + pattern + ", count=" + count + ")";
    }
}
