/*
 * Function object that reads one top-level key of an old user-parameter JSON. If that key holds a
 * nested object with exactly eight entries, it returns the sound parameter parsed from it;
 * otherwise it returns null. readSoundParameter keeps the first non-null result.
 */
package app.db.migration;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;

final class SoundParameterReader extends Lambda implements Function1 {

    final JSONObject jsonObject;

    final UserParameterJsonMigration3To4 migration;

    SoundParameterReader(JSONObject jsonObject, UserParameterJsonMigration3To4 migration) {
        super(1);
        this.jsonObject = jsonObject;
        this.migration = migration;
    }

    public final SoundParameterV2 readSoundParameterEntry(String key) {
        try {
            JSONObject nestedObject = jsonObject.getJSONObject(key);

            if (nestedObject.length() == 8) {
                return migration.parseSoundParameter(nestedObject);
            }
        } catch (Exception e) {
            // Reached when the key's value is not an object; the error is logged and null lets the
            // search continue with the next key.
            UserParameterJsonMigration3To4.logError(migration, "error SoundParameter");
        }

        return null;
    }

    @Override
    public Object invoke(Object p1) {
        return readSoundParameterEntry((String)p1);
    }
}
