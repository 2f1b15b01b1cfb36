/*
 * Describes one breathing pattern as a list of phases, a second list of raw phases and a count,
 * compared by value over all three. No code here converts one phase list into the other.
 */
package app.breath.animation;

import java.util.List;

import app.shaper.BelreNiaManager;
import kotlin.jvm.internal.Intrinsics;

public final class Pattern {
    private final List<BelreNiaManager.Phase> phases;
    private final List<BelreNiaManager.Phase> rawPhases;
    private int count;

    /**
     * Both lists are stored as given, so later changes to them show through this object and its
     * equality.
     */
    public Pattern(List<BelreNiaManager.Phase> phases, List<BelreNiaManager.Phase> rawPhases, int count) {
        Intrinsics.checkNotNullParameter(phases, "phases");
        Intrinsics.checkNotNullParameter(rawPhases, "rawPhases");
        this.phases = phases;
        this.rawPhases = rawPhases;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final List<BelreNiaManager.Phase> getPhases() {
        return this.phases;
    }

    public final List<BelreNiaManager.Phase> getRawPhases() {
        return this.rawPhases;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Pattern) && Intrinsics.areEqual(this.phases, ((Pattern) obj).phases) && Intrinsics.areEqual(this.rawPhases, ((Pattern) obj).rawPhases) && this.count == ((Pattern) obj).count;
        }
        return true;
    }

    /**
     * 31-multiplier combination of both lists and the count.
     */
    public int hashCode() {
        return (((this.phases.hashCode() * 31) + this.rawPhases.hashCode()) * 31) + Integer.hashCode(this.count);
    }

    public String toString() {
        List<BelreNiaManager.Phase> phases = this.phases;
        List<BelreNiaManager.Phase> rawPhases = this.rawPhases;
        int count = this.count;
        return "Pattern(phases=" + phases + ", rawPhases=" + rawPhases + ", count=" + count + ")";
    }
}
