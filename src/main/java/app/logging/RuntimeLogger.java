/*
 * Static helpers that write Android log lines under a tag prefixed with "TRuntime.", formatting
 * the message only when that tag is enabled for the level.
 */
package app.logging;

import android.util.Log;

public abstract class RuntimeLogger {
    private static String tagFor(String tag) {
        return "TRuntime." + tag;
    }

    public static void logInfo(String tag, String message, Object arg) {
        String usedTag = tagFor(tag);
        // Levels follow the android.util.Log constants: 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR. Checking
        // first skips String.format when the level is off.
        if (Log.isLoggable(usedTag, 4)) {
            Log.i(usedTag, String.format(message, arg));
        }
    }

    public static void logDebug(String tag, String message, Object arg) {
        String usedTag = tagFor(tag);
        if (Log.isLoggable(usedTag, 3)) {
            Log.d(usedTag, String.format(message, arg));
        }
    }

    /**
     * Passes the varargs array to String.format so several placeholders can be filled, unlike the
     * single-argument variants.
     */
    public static void logDebugArgs(String tag, String message, Object... args) {
        String usedTag = tagFor(tag);
        if (Log.isLoggable(usedTag, 3)) {
            Log.d(usedTag, String.format(message, args));
        }
    }

    public static void logWarning(String tag, String message, Object arg) {
        String usedTag = tagFor(tag);
        if (Log.isLoggable(usedTag, 5)) {
            Log.w(usedTag, String.format(message, arg));
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        String usedTag = tagFor(tag);
        if (Log.isLoggable(usedTag, 6)) {
            Log.e(usedTag, message, throwable);
        }
    }
}
