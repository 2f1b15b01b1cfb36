/*
 * Implements PreferencesStore by passing each call unchanged to a KeyValueStore supplied at
 * construction. That store decides how files are found, how values are stored and when the default
 * is returned. Beyond that one reference the class holds no state, and results, nulls and
 * exceptions from the store reach the caller as they are.
 */
package app.data2;

import app.storage.KeyValueStore;

import java.util.Map;
import java.util.Set;

/**
 * PreferencesStore over a KeyValueStore (SharedPreferencesStore in the app): every call is handed
 * on with the same file, key and default.
 */
public final class PreferencesStoreImpl implements PreferencesStore {
    /**
     * Set once and final, so two instances built over the same store read and write the same data.
     */
    private final KeyValueStore store;

    public PreferencesStoreImpl(KeyValueStore store) {
        // No null check is made, so a null store fails only on the first call that uses it.
        this.store = store;
    }

    @Override
    public Map<String, ?> getAll(String fileName) {
        return store.getAll(fileName);
    }

    @Override
    public String getString(String fileName, String key, String defValue) {
        return store.getString(fileName, key, defValue);
    }

    @Override
    public void putString(String fileName, String key, String value) {
        store.putString(fileName, key, value);
    }

    @Override
    public int getInt(String fileName, String key, int defValue) {
        return store.getInt(fileName, key, defValue);
    }

    @Override
    public void putInt(String fileName, String key, int value) {
        store.putInt(fileName, key, value);
    }

    @Override
    public float getFloat(String fileName, String key, float defValue) {
        return store.getFloat(fileName, key, defValue);
    }

    @Override
    public void putFloat(String fileName, String key, float value) {
        store.putFloat(fileName, key, value);
    }

    /**
     * The set comes straight from the store, so whether a caller may modify it depends on that
     * store.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String fileName, String key, Set<String> defValue) {
        return store.getStringSet(fileName, key, defValue);
    }

    @Override
    public void putStringSet(String fileName, String key, Set<String> value) {
        store.putStringSet(fileName, key, value);
    }

    @Override
    public void putBoolean(String fileName, String key, boolean value) {
        store.putBoolean(fileName, key, value);
    }

    @Override
    public boolean getBoolean(String fileName, String key, boolean defValue) {
        return store.getBoolean(fileName, key, defValue);
    }

    @Override
    public void putLong(String fileName, String key, long value) {
        store.putLong(fileName, key, value);
    }

    @Override
    public long getLong(String fileName, String key, long defValue) {
        return store.getLong(fileName, key, defValue);
    }

    /**
     * remove and contains take no default. contains tells an absent key apart from a stored value
     * that equals the default.
     */
    @Override
    public void remove(String fileName, String key) {
        store.remove(fileName, key);
    }

    @Override
    public boolean contains(String fileName, String key) {
        return store.contains(fileName, key);
    }
}
