/*
 * Reads one integer from the injected PreferencesStore on every getGlobalValue call. Nothing is
 * cached, so each call reflects the store's current contents.
 */
package app.ads.config;

import app.data2.PreferencesStore;

public final class GlobalConfigStore {
    private final PreferencesStore sharedPreferencesRepository;

    /**
     * getGlobalValue does not fall back to this constant.
     */
    public static final int DEFAULT_VALUE = 8;

    public GlobalConfigStore(PreferencesStore sharedPreferencesRepository) {
        super();
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    // repository read function
    private int readGlobalValue() {
        return sharedPreferencesRepository.getInt("global", "asqd23D", -1);
    }

    // public wrapper
    public final int getGlobalValue() {
        return readGlobalValue();
    }

}
