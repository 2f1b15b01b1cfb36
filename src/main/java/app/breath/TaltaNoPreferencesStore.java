/*
 * Persists a single preferences model as a JSON string under the key post_bw_page_pref of the data
 * preferences store, converting with Gson in both directions. save serialises the whole model and
 * overwrites the previous value, and load reads it back. load falls back to a fresh default model
 * when the value is absent or cannot be parsed.
 */
package app.breath;

import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel;

import app.data2.PreferencesStore;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaltaNoPreferencesStore {
    private final PreferencesStore sharedPreferencesRepository;
    private final Gson gson;
    public static final int LIMIT = 8;
    private static final Companion Companion = new Companion();
    public TaltaNoPreferencesStore(PreferencesStore sharedPreferencesRepository, Gson gson) {
        super();
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.gson = gson;
    }

    // Default-argument constructor: bit 2 of the mask substitutes a new gson instance.
    public TaltaNoPreferencesStore(PreferencesStore sharedPreferencesRepository, Gson gson, int mask, DefaultConstructorMarker marker) {
        this(sharedPreferencesRepository, (mask & 2) != 0 ? new Gson() : gson);
    }

    /**
     * Returns the default model (every flag at its default) when nothing is stored or the stored JSON
     * fails to parse, so callers never receive null from the fallback paths.
     */
    public final TaltaNoPreferencesDataModel load() {
        String json = sharedPreferencesRepository.getString("data", "post_bw_page_pref", "");
        TaltaNoPreferencesDataModel preferencesDataModel;
        // An empty string is the read default, so both a missing key and a stored empty value take
        // this branch without touching Gson.
        if (json.length() == 0) {
            return new TaltaNoPreferencesDataModel();
        } else {
            try {
                Object obj = gson.fromJson(json, TaltaNoPreferencesDataModel.class);
                preferencesDataModel = (TaltaNoPreferencesDataModel) obj;
            } catch (JsonSyntaxException e) {
                preferencesDataModel = new TaltaNoPreferencesDataModel();
            }
        }
        return preferencesDataModel;
    }

    public final void save(TaltaNoPreferencesDataModel prefs) {
        String json = gson.toJson(prefs);
        PreferencesStore store = sharedPreferencesRepository;
        // Writes to the same store name and key that load reads, so a save followed by load
        // returns an equivalent model.
        store.putString("data", "post_bw_page_pref", json);
    }

    private static final class Companion {
        private Companion() {
            super();
        }
    }
}
