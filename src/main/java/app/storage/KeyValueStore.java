/*
 * Declares typed reads and writes for values addressed by a group name plus a key, covering
 * boolean, int, long, float, String and String sets. Each getter takes a fallback value to return.
 * contains tests whether a key exists, remove deletes one key, and getAll returns a Map for a
 * whole named group.
 */
package app.storage;

import java.util.Map;
import java.util.Set;

public interface KeyValueStore {

    boolean contains(String group, String key);

    float getFloat(String group, String key, float defaultValue);

    void putFloat(String group, String key, float value);

    void remove(String persistenGroup, String key);

    Map getAll(String fileName);

    void putStringSet(String group, String key, Set value);

    int getInt(String group, String key, int defaultValue);

    void putInt(String group, String key, int value);

    void putString(String mygroup, String key, String value);

    Set getStringSet(String group, String key, Set defValue);

    void putLong(String conseGroup, String cosegutive, long value);

    String getString(String group, String key, String defaultValue);

    long getLong(String group, String key, long value);

    void putBoolean(String Mgroup, String key, boolean advance);

    boolean getBoolean(String group, String key, boolean advance);
}
