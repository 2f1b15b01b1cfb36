package app.db.migration;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2;

import oh.l_2;

import org.json.JSONObject;

import ph.q_2;

/**
 * Tried on top-level keys; returns session parameters only for a nested object with exactly twelve
 * keys, and null otherwise.
 */
final class SessionParametersReader extends q_2 implements l_2 {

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
            UserParameterJsonMigration3To4.logError(migration, "error SessionParameter");
        }

        return null;
    }

    @Override
    public Object invoke(Object p1) {
        return readSessionParameterEntry((String)p1);
    }
}
