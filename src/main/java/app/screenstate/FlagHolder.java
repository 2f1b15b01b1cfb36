/*
 * Holds one process-wide boolean, false until set, through the single instance; LIMIT is a fixed
 * constant of 8.
 */
package app.screenstate;

public final class FlagHolder {

    /**
     * Static, so the flag is shared across the process.
     */
    private static boolean enabled;
    public static final FlagHolder instance = new FlagHolder();
    public static final int LIMIT = 8;

    private FlagHolder() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean z) {
        enabled = z;
    }

}
