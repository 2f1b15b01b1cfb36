package app.common;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import app.data2.PreferencesStore;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSettingsProvider {

    public static final int SCHEMA_VERSION = 8;

    private final PreferencesStore repository;

    public RemoteSettingsProvider(PreferencesStore sharedPreferencesRepository2) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository2, "sharedPreferencesRepository");
        this.repository = sharedPreferencesRepository2;
    }

    /**
     * Reads the settings JSON stored under "global"/"appSettings". A missing entry yields the
     * sentinel "error".
     */
    public final RemoteSettings getRemoteSettings() {
        String appSettingsJson = this.repository.getString("global", "appSettings", "error");

        // With no stored JSON, a settings object holding every default of RemoteSettings is
        // returned instead of null. Callers never receive null from this path.
        if (Intrinsics.areEqual(appSettingsJson, "error")) {
            return new RemoteSettings();
        } else {
            Gson gson = new Gson();
            Object fromJson = gson.fromJson(appSettingsJson, RemoteSettings.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(appSetti\u2026moteSettings::class.java)");
            return (RemoteSettings) fromJson;
        }
    }
}
