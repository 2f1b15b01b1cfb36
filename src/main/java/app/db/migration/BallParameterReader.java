/*
 * Function object that reads one top-level key of an old user-parameter JSON. If that key holds a
 * nested object with exactly two entries, it returns the ball parameter parsed from it; otherwise
 * it returns null. readBallParameter maps it over the keys and keeps the first non-null result.
 */
package app.db.migration;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BallParameterV2;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;

final class BallParameterReader extends Lambda implements Function1 {

    final JSONObject jsonObject;

    final UserParameterJsonMigration3To4 migration;

    BallParameterReader(JSONObject jsonObject, UserParameterJsonMigration3To4 migration) {
        super(1);
        this.jsonObject = jsonObject;
        this.migration = migration;
    }

    public final BallParameterV2 readBallParameterEntry(String key) {
        try {
            JSONObject nestedObject = jsonObject.getJSONObject(key);

            if (nestedObject.length() == 2) {
                return migration.parseBallParameter(nestedObject);
            }
        } catch (Exception e) {
           // Reached when the value is not an object or parsing throws; the error is logged and
           // null lets the search continue.
           UserParameterJsonMigration3To4.logError(migration, "error BallParameter");
        }

        return null;
    }

    @Override
    public Object invoke(Object p1) {
        return readBallParameterEntry((String) p1);
    }
}
