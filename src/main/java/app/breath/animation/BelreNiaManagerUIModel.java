/*
 * Holds the patterns of a session, the length of an optional starter and whether to add that
 * starter, with value equality over all three fields.
 */
package app.breath.animation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaManagerUIModel {
    private final List<Pattern> patterns;
    private final long starterDuration;
    /**
     * This is the only mutable field, and equals and hashCode include it, so flipping it changes
     * the hash; an instance should not be changed while it is a key in a hashed collection.
     */
    private boolean addStarter;

    public BelreNiaManagerUIModel(List<Pattern> patterns, long starterDuration, boolean addStarter) {
        Intrinsics.checkNotNullParameter(patterns, "patterns");
        this.patterns = patterns;
        this.starterDuration = starterDuration;
        this.addStarter = addStarter;
    }

    public final List<Pattern> getPatterns() {
        return this.patterns;
    }

    public final long getStarterDuration() {
        return this.starterDuration;
    }

    public final boolean isAddStarter() {
        return this.addStarter;
    }

    public final void setAddStarter(boolean addStarter) {
        this.addStarter = addStarter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelreNiaManagerUIModel)) {
            return false;
        }
        BelreNiaManagerUIModel belreNiaManagerUIModel = (BelreNiaManagerUIModel) obj;
        return Intrinsics.areEqual(this.patterns, belreNiaManagerUIModel.patterns) && this.starterDuration == belreNiaManagerUIModel.starterDuration && this.addStarter == belreNiaManagerUIModel.addStarter;
    }

    public int hashCode() {
        // Standard 31-multiplier combination of patterns, starterDuration and addStarter, with
        // true counting as 1 and false as 0.
        int hashCode = ((this.patterns.hashCode() * 31) + Long.hashCode(this.starterDuration)) * 31;
        int addStarterHash = this.addStarter ? 1 : 0;
        return hashCode + addStarterHash;
    }

    public String toString() {
        List<Pattern> patterns = this.patterns;
        long starterDuration = this.starterDuration;
        boolean addStarter = this.addStarter;
        return "BelreNiaManagerUIModel(patterns=" + patterns + ", starterDuration=" + starterDuration + ", addStarter=" + addStarter + ")";
    }
}
