/*
 * Stores typed values in Android SharedPreferences. Every method takes a file name first and opens
 * that file with getSharedPreferences in MODE_PRIVATE before each read or write. Readers return
 * the stored value or the caller's default. Writers edit one key and commit it with apply, so the
 * change is visible in memory at once while the disk write happens in the background. No state is
 * held apart from the Context.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.KeyValueStore;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences-based implementation of [KeyValueStore].
 *
 * This implementation uses Android's SharedPreferences for persistence.
 */
public final class SharedPreferencesStore implements KeyValueStore {
    private final Context context;

    public SharedPreferencesStore (Context context){
        this.context = context;
    }


    /**
     * Looked up again on every call; the platform caches one SharedPreferences instance per name,
     * so repeated calls reach the same data.
     */
    private SharedPreferences getPreferences(String name) {
        return this.context.getSharedPreferences( name, Context.MODE_PRIVATE);
    }

    @Override
    public boolean contains(String name, String key) {
        SharedPreferences prefs = this.getPreferences(name);
        // A name whose file does not exist yet is opened empty, so an unknown name or key gives
        // false.
        return prefs != null ? prefs.contains(key) : false;
    }

    @Override
    public float getFloat(String name, String key, float defaultValue) {
        SharedPreferences prefs = this.getPreferences(name);
        // The typed getters throw ClassCastException when the key holds a value of another type,
        // and this applies to the int, long, boolean, string and string-set readers as well.
        return prefs != null ? prefs.getFloat(key, defaultValue) : defaultValue;
    }

    @Override
    public void putFloat(String name, String key, float value) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            // apply reports no failure, so callers cannot learn whether the value reached disk.
            editor.apply();
        }
    }

    @Override
    public void remove(String name, String key) {
        // Removing a key that is absent still applies, and it leaves the stored entries unchanged.
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor removed = editor.remove(key);
                if (removed != null) {
                    removed.apply();
                }
            }
        }
    }

    @Override
    public Map getAll(String name) {
        SharedPreferences prefs = this.getPreferences(name);
        // Holds every key of the file with values of mixed types, so callers must cast each value.
        return prefs != null ? prefs.getAll() : null;
    }

    @Override
    public void putStringSet(String name, String key, Set value) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Replaces any set already stored under key rather than merging with it.
            editor.putStringSet(key, value);
            editor.apply();
        }
    }

    @Override
    public int getInt(String name, String key, int defaultValue) {
        SharedPreferences prefs = this.getPreferences(name);
        return prefs != null ? prefs.getInt(key, defaultValue) : defaultValue;
    }

    @Override
    public void putInt(String name, String key, int value) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    @Override
    public void putString(String name, String key, String value) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    @Override
    public Set getStringSet(String name, String key, Set set) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            Set<String> result = prefs.getStringSet(key, set);
            // Falls back to set when the stored value is null, so a null result comes only from a
            // null set argument.
            return result != null ? result : set;
        }
        return set;
    }

    @Override
    public void putLong(String name, String key, long value) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    @Override
    public String getString(String name, String key, String defaultValue) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            String result = prefs.getString(key, defaultValue);
            // A key holding no string gives defaultValue, which may itself be null.
            return result != null ? result : defaultValue;
        }
        return defaultValue;
    }

    @Override
    public long getLong(String name, String key, long defaultValue) {
        SharedPreferences prefs = this.getPreferences(name);
        return prefs != null ? prefs.getLong(key, defaultValue) : defaultValue;
    }

    @Override
    public void putBoolean(String name, String key, boolean value) {
        SharedPreferences prefs = this.getPreferences(name);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    @Override
    public boolean getBoolean(String name, String key, boolean defaultValue) {
        SharedPreferences prefs = this.getPreferences(name);
        return prefs != null ? prefs.getBoolean(key, defaultValue) : defaultValue;
    }
}
