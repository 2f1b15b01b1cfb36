/*
 * Serializes RemoteSettings with Gson and stores the JSON under group "global" and key
 * "appSettings", where both settings readers look for it.
 */
package app.common;

import app.storage.KeyValueStore;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSettingsWriter {

    private final KeyValueStore dataSource;

    public RemoteSettingsWriter(KeyValueStore sharedPreferencesDataSource1) {
        Intrinsics.checkNotNullParameter(sharedPreferencesDataSource1, "sharedPreferencesDataSource");
        this.dataSource = sharedPreferencesDataSource1;
    }

    public final void save(RemoteSettings remoteSettings) {
        Intrinsics.checkNotNullParameter(remoteSettings, "remoteSettings");

        Gson gson = new Gson();
        // With Gson's default settings, fields that are null are left out of the JSON.
        String remoteSettingJson = gson.toJson(remoteSettings);
        Intrinsics.checkNotNullExpressionValue(remoteSettingJson, "remoteSettingJson");

        this.dataSource.putString("global", "appSettings", remoteSettingJson);

    }

}
