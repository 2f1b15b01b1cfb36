/*
 * Function object that reads one top-level key of an old user-parameter JSON. If that key holds a
 * nested object with exactly four entries, it returns the breath pattern parsed from it; otherwise
 * it returns null. readBreathPattern keeps the first non-null result.
 */
package app.db.migration;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BreathPatternV2;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;

final class BreathPatternReader extends Lambda implements Function1 {

    final JSONObject jsonObject;

    final UserParameterJsonMigration3To4 migration;

    BreathPatternReader(JSONObject jsonObject, UserParameterJsonMigration3To4 migration) {
        super(1);
        this.jsonObject = jsonObject;
        this.migration = migration;
    }

    public final BreathPatternV2 readBreathPatternEntry(String key) {
        try {
            JSONObject nestedObject = jsonObject.getJSONObject(key);

            if (nestedObject.length() == 4) {
                return migration.parseBreathPattern(nestedObject);
            }
        } catch (Exception e) {
            // Reached when the value is not an object or getInt throws inside parsing; the error
            // is logged and null lets the search continue.
            UserParameterJsonMigration3To4.logError(migration, "error BreathParameter");
        }

        return null;
    }

    @Override
    public Object invoke(Object p1) {
        return readBreathPatternEntry((String) p1);
    }
}
