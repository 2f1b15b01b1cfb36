/*
 * Holds an immutable enabled flag and a count as a value type, built by MonetizationFlagsMapper or
 * defaulted by MonetizationFlagsUIModel. equals, hashCode and toString use both fields.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BelreNiaCreationCount {
    private final boolean enabled;
    private final int count;

    public final int getCount() {
        return this.count;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public BelreNiaCreationCount(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public BelreNiaCreationCount(boolean enabled, int count, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives (false, 0), and mask 2 keeps the passed flag and sets count to 0.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 0 : count);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelreNiaCreationCount)) {
            return false;
        }
        BelreNiaCreationCount that = (BelreNiaCreationCount) other;
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.count != that.count) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: (true, 3) hashes to 1 * 31 + 3 = 34; (false, 34) gives the same value, and
        // equals still tells the two apart.
        return ((this.enabled ? 1 : 0) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "BelreNiaCreationCount(enabled=" + this.enabled + ", count=" + this.count + ")";
    }
}
