package preferences2;

import android.content.Context;

import app.media.SharedPreferencesStore;
import app.storage.KeyValueStore;

/**
 * Context-taking preference shortcuts for callers that have no injected store. They read and write
 * the same files and keys as the rest of the app ("global" for premium state and the price group,
 * "data" for the launch counter).
 */
public final class PreferencesHelper {

    private static KeyValueStore store(Context context) {
        return new SharedPreferencesStore(context);
    }

    /** Premium as last saved by the billing query (global/isPremium). */
    public boolean isPremium(Context context) {
        return store(context).getBoolean("global", "isPremium", false);
    }

    public void saveGlobalBoolean(Context context, boolean value, String key) {
        store(context).putBoolean("global", key, value);
    }

    public void savePreference(Context context, String fileName, String key, String value) {
        store(context).putString(fileName, key, value);
    }

    /** The premium price group (global/big2), empty when none was chosen. */
    public String getBigValue(Context context) {
        return store(context).getString("global", "big2", "");
    }

    public int getLaunchCounter(Context context) {
        return store(context).getInt("data", "launchCounter", 0);
    }

    public int getFeedbackCounter(Context context) {
        return store(context).getInt("data", "feedbackCounter", 0);
    }

    public void incrementFeedbackCounter(Context context) {
        store(context).putInt("data", "feedbackCounter", getFeedbackCounter(context) + 1);
    }
}
