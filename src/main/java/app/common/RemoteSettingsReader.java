/*
 * Reads the JSON that RemoteSettingsWriter stores under group "global" and key "appSettings" and
 * parses it into RemoteSettings with Gson.
 */
package app.common;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import app.data2.PreferencesStore;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSettingsReader {

    public static final int SCHEMA_VERSION = 8;

    private final PreferencesStore repository;

    public RemoteSettingsReader(PreferencesStore sharedPreferencesRepository2) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository2, "sharedPreferencesRepository");
        this.repository = sharedPreferencesRepository2;
    }

    public final RemoteSettings getRemoteSettings() {
        String appSettingsJson = this.repository.getString("global", "appSettings", "error");

        // The "error" default marks a missing value and yields null here, so callers must check
        // for null before use.
        if (Intrinsics.areEqual(appSettingsJson, "error")) {
            return null;
        }

        Gson gson = new Gson();
         return (RemoteSettings) gson.fromJson(appSettingsJson, RemoteSettings.class);

    }
}
