/*
 * Function object that reads one top-level key of an old user-parameter JSON. If that key holds a
 * nested object with exactly twelve entries, it returns the session parameters parsed from it;
 * otherwise it returns null. readSessionParameters keeps the first non-null result.
 */
package app.db.migration;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;

final class SessionParametersReader extends Lambda implements Function1 {

    final JSONObject jsonObject;

    final UserParameterJsonMigration3To4 migration;

    SessionParametersReader(JSONObject jsonObject, UserParameterJsonMigration3To4 migration) {
        super(1);
        this.jsonObject = jsonObject;
        this.migration = migration;
    }

    public final SessionParametersV2 readSessionParameterEntry(String key) {
        try {
            JSONObject nestedObject = jsonObject.getJSONObject(key);

            if (nestedObject.length() == 12) {
                return migration.parseSessionParameters(nestedObject);
            }
        } catch (Exception e) {
            // Reached when the key's value is not an object; the error is logged and null lets the
            // search continue with the next key.
            UserParameterJsonMigration3To4.logError(migration, "error SessionParameter");
        }

        return null;
    }

    @Override
    public Object invoke(Object p1) {
        return readSessionParameterEntry((String)p1);
    }
}
