/*
 * Describes key-value preferences grouped into named files. Every call names both the file and the
 * key, and each typed getter receives a default value.
 */
package app.data2;

import java.util.Map;
import java.util.Set;

public interface PreferencesStore {
    /**
     * Values in one file may be of mixed types, hence the wildcard value type of the map.
     */
    Map<String, ?> getAll(String fileName);
    
    String getString(String fileName, String key, String defValue);
    
    void putString(String fileName, String key, String value);
    
    int getInt(String fileName, String key, int defValue);
    
    void putInt(String fileName, String key, int value);
    
    float getFloat(String fileName, String key, float defValue);
    
    void putFloat(String fileName, String key, float value);
    
    Set<String> getStringSet(String fileName, String key, Set<String> defValue);
    
    void putStringSet(String fileName, String key, Set<String> value);
    
    void putBoolean(String fileName, String key, boolean value);
    
    boolean getBoolean(String fileName, String key, boolean defValue);
    
    void putLong(String fileName, String key, long value);
    
    long getLong(String fileName, String key, long defValue);
    
    void remove(String fileName, String key);
    
    boolean contains(String fileName, String key);

}
