/*
 * Moves BelreNia from schema 3 to 4 by adding a userParameterV2 column and filling it, row by row,
 * with a Gson serialization of a UserParameterV2 rebuilt from the old userParameter JSON.
 * parseUserParameter asks four read methods for the session, ball, sound and breath parts. Each
 * read walks the top-level keys with a reader function that accepts the first nested object
 * holding the expected number of entries (12, 2, 8 or 4) and hands it to the matching parse
 * method. Inside a part, values are assigned by position, with defaults for anything absent or of
 * the wrong type. Errors along the way go to the error reporter through logMigrationEvent.
 */
package app.db.migration;

import android.database.Cursor;

import app.analytics2.ErrorReporter;

import app.content.BallImages;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BallParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design;
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathPatterns;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BreathPatternV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.sequences.SequencesKt;

/**
 * Rewrites each BelreNia row's userParameter JSON into the new userParameterV2 column. Values
 * are matched by key order, not key name.
 */
public final class UserParameterJsonMigration3To4 extends Migration {

    /**
     * Package-private; the shared instance is created by UserParameterMigrations.
     */
    UserParameterJsonMigration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");

        // The empty-string default lets the NOT NULL column be added to a table that already has
        // rows; any row not rewritten below keeps it.
        String query = "ALTER TABLE BelreNia ADD COLUMN userParameterV2 TEXT NOT NULL DEFAULT ''";

        database.execSQL(query);

        // JSONException is checked, so it is wrapped in an unchecked IllegalStateException to
        // leave migrate. The completion event is logged only when no exception escaped.
        try {
        migrateBelreNiaRows(database);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        logMigrationEvent("migration done");
    }

    private void migrateBelreNiaRows(SupportSQLiteDatabase database) throws JSONException {

        Cursor cursor = database.query("SELECT id, userParameter FROM BelreNia");

        int idIndex = cursor.getColumnIndex("id");
        int userParameterIndex = cursor.getColumnIndex("userParameter");

        // If either column is missing from the result, the cursor is closed, an error is logged
        // and the method returns without failing the migration. Every userParameterV2 is then left
        // at ''.
        if ((idIndex == -1) || (userParameterIndex == -1)) {
            cursor.close();
            logMigrationEvent("migration v3 to V4 error");
            return;
        }

        try {
        // moveToNext starts before the first row, so each row is visited once and an empty table
        // does nothing.
        while (cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String userParameterJson = cursor.getString(userParameterIndex);

            // A null userParameter fails the null check in parseUserParameter, and malformed JSON
            // throws JSONException. Either one stops the loop, and the finally block still closes
            // the cursor.
            UserParameterV2 userParameter = parseUserParameter(userParameterJson);

            String userParameterV2 = new Gson().toJson(userParameter);

            String updateQuery = "UPDATE BelreNia SET userParameterV2 = ? WHERE id = ?";

            // Bound arguments carry the JSON and the id, so quotes inside the serialized value
            // need no escaping.
            database.execSQL(updateQuery, new String[] { userParameterV2, id });
        }
        } finally {
            cursor.close();
        }
    }

    /**
     * Reporting failures are swallowed so that a failing reporter does not abort the migration.
     */
    private void logMigrationEvent(String message) {
        try {
            ErrorReporter.logDocumentDefault(new ErrorReporter(), "migrationV3toV4", message, null, null, 12, null);
        } catch (Exception e) {
            // Les erreurs de journalisation sont ignorées
        }
    }


    /**
     * Each part falls back to its type's no-argument constructor when no top-level key yields it.
     * A JSON with none of the expected nested objects therefore still produces a value.
     */
    public final UserParameterV2 parseUserParameter(String obfuscatedJson) throws JSONException {
        Intrinsics.checkNotNullParameter(obfuscatedJson, "obfuscatedJson");

        JSONObject jsonObject = new JSONObject(obfuscatedJson);

        SessionParametersV2 sessionParameters = readSessionParameters(jsonObject);
        BallParameterV2 ballParameter = readBallParameter(jsonObject);
        SoundParameterV2 soundParameter = readSoundParameter(jsonObject);
        BreathPatternV2 breathPattern = readBreathPattern(jsonObject);

        // Parts with no counterpart in the old format get fixed values: the default breath-pattern
        // list, a new Design and false.
        return new UserParameterV2(sessionParameters, ballParameter, soundParameter, breathPattern, BreathPatterns.defaultPatterns(), new Design(), false);
    }

    public final SessionParametersV2 parseSessionParameters(JSONObject json) {
        // Volume par défaut
        int volume = 0;

        // Trail par défaut
        boolean hasTrace = false;

        // Durée de la balle par défaut
        int ballDuration = 60;

        // Utilisation de la vue selfie par défaut
        boolean hasFrontalView = true;

        // Vitesse cible par défaut
        int targetVelocity = 3000;

        // Durée de la session par défaut (en secondes)
        int duration = 300;

        // Durée de l'exercice de respiration par défaut
        int breathDuration = 300;

        // Heure de lancement planifiée par défaut
        String plannedLaunch = "05:00";

        // Utilisation du side panel par défaut
        boolean hasSidePanel = true;

        // Utilisation des stats par défaut
        boolean hasStats = true;

        // Utilisation de la modalité à deux balles (Solo Duo) par défaut
        boolean isSoloDuo = true;

        // Direction de mouvement des deux balles (true : opposée)
        boolean isSoloDuoMoveInOppositeDirection = false;

        // Date de dernière modification par défaut
        long lastChangedDate = 415;

        // Collects the values in the iteration order of keys(). A value is skipped only when opt
        // returns null, which moves every later value down one position.
        List<Object> valueList = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            Object data = json.opt(keys.next());

            if (data != null) {
                valueList.add(data);
            }
        }

        int currentIndex = 0;

        // Les valeurs sont attribuées selon leur position dans l'objet JSON
        for (final Object item : valueList) {
            // currentIndex is incremented before use, so index runs 0, 1, 2 and so on. The
            // negative check only fires if the counter wraps past Integer.MAX_VALUE, and
            // throwIndexOverflow then throws.
            currentIndex++;

            int index = currentIndex - 1;

            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Each position has one expected type. A value of another type, such as a Long or
            // Double at position 0, leaves that field at its default.
            switch (index) {
                case 0:
                    if (item instanceof Integer) {
                        volume = (Integer) item;
                    }
                    break;
                case 1:
                    if (item instanceof Boolean) {
                        hasTrace = (Boolean) item;
                    }
                    break;
                case 2:
                    if (item instanceof Integer) {
                        ballDuration = (Integer) item;
                    }
                    break;
                case 3:
                    if (item instanceof Boolean) {
                        hasFrontalView = (Boolean) item;
                    }
                    break;
                case 4:
                    if (item instanceof Integer) {
                        targetVelocity = (Integer) item;
                    }
                    break;
                case 5:
                    if (item instanceof Integer) {
                        int value = (Integer) item;
                        // Position 5 is converted from minutes to seconds: 5 becomes 300, the same
                        // as the default.
                        duration = value * 60;
                    }
                    break;
                case 6:
                    if (item instanceof Integer) {
                        breathDuration = (Integer) item;
                    }
                    break;
                case 7:
                    if (item instanceof String) {
                        plannedLaunch = (String) item;
                    }
                    break;
                case 8:
                    if (item instanceof Boolean) {
                        hasSidePanel = (Boolean) item;
                    }
                    break;
                case 9:
                    if (item instanceof Boolean) {
                        hasStats = (Boolean) item;
                    }
                    break;
                case 10:
                    if (item instanceof Boolean) {
                        isSoloDuo = (Boolean) item;
                    }
                    break;
                case 11:
                    if (item instanceof Boolean) {
                        isSoloDuoMoveInOppositeDirection = (Boolean) item;
                    }
                    break;
                case 12:
                    if (item instanceof Long) {
                        lastChangedDate = (Long) item;
                    }
                    break;
            }
        }

        // The three trailing arguments have no counterpart in the old JSON and are fixed.
        return new SessionParametersV2(
                volume,
                hasTrace,
                ballDuration,
                hasFrontalView,
                targetVelocity,
                duration,
                breathDuration,
                plannedLaunch,
                hasSidePanel,
                hasStats,
                isSoloDuo,
                isSoloDuoMoveInOppositeDirection,
                lastChangedDate,
                "",
                1,
                true
        );
    }

    public final SoundParameterV2 parseSoundParameter(JSONObject json) {
        boolean enable = false;

        int volume = 0;

        String singerId = "0";

        boolean alertInhale = false;

        boolean alertExhale = true;

        String frequencyNumber = "4";

        boolean vibration = true;

        int soundMode = 1;

        Iterator<String> keys = json.keys();

        List<Object> valueList = new ArrayList<>();
        while(keys.hasNext()) {
            Object data = json.opt(keys.next());

            if(data != null) {
                valueList.add(data);
            }
        }

        // Positions map as in parseSessionParameters, from 0 for enable up to 7 for soundMode. A
        // value of the wrong type keeps the default set above.
        int currentIndex = 0;
        // Les valeurs sont attribuées selon leur position dans l'objet JSON
        for(Object item : valueList) {
            currentIndex++;

            int index = currentIndex - 1;

            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            switch (index) {
                case 0: {
                    if(item instanceof Boolean) {

                        enable = (Boolean) item;
                    }
                    break;
                }
                case 1: {
                    if(item instanceof Integer) {

                        volume = (Integer) item;
                    }
                    break;
                }
                case 2: {
                    if(item instanceof String) {
                        singerId = (String) item;
                    }
                }
                break;
                case 3: {
                    if(item instanceof Boolean) {
                        alertInhale = (Boolean) item;
                    }
                    break;
                }
                case 4: {
                    if(item instanceof Boolean) {
                        alertExhale = (Boolean) item;
                    }
                    break;
                }
                case 5: {
                    if(item instanceof String) {
                        frequencyNumber = (String) item;
                    }
                }
                break;
                case 6: {
                    if(item instanceof Boolean) {
                        vibration = (Boolean) item;
                    }
                }
                break;
                case 7: {
                    if(item instanceof Integer) {
                        soundMode = (Integer) item;
                    }
                }
                break;
            }
        }

        // The null argument, the three 0.7f values and the final string are fixed values for
        // fields the old JSON lacks.
        return new SoundParameterV2(
                enable,
                null,
                volume,
                singerId,
                alertInhale,
                alertExhale,
                frequencyNumber,
                vibration,
                soundMode,
                0.7f,
                0.7f,
                0.7f,
                "vsdlkd-2323KJD"
        );
    }

    public final BallParameterV2 parseBallParameter(JSONObject json) throws JSONException {

        Iterator<String> keys = json.keys();

        int velocity = 0;

        // The first two values, in key order, are taken as velocity and color. getInt throws
        // JSONException for non-numeric values, which BallParameterReader catches.
        if (keys.hasNext()) {
            velocity = json.getInt(keys.next());
        }

        int color = -10496;

        if (keys.hasNext()) {
            color = json.getInt(keys.next());
        }

        // A velocity outside 60 to 360 resets both values: velocity 400 with color 5 gives 0 and
        // -10496. With no keys, velocity stays 0, which is also out of range, so the same reset
        // applies.
        if(velocity < 60 || velocity > 360) {
            velocity = 0;
            color = -10496;
        }

        // The image id always comes from the default ball, whatever the old JSON held.
        return new BallParameterV2(velocity, color, BallImages.INSTANCE.defaultBall().getId());
    }

    public final BreathPatternV2 parseBreathPattern(JSONObject json) throws JSONException {

        Iterator<String> keys = json.keys();

        int inhalePeriod = 5000;
        int exhalePeriod = 5000;
        int fillLungPeriod = 0;
        int emptyLungPeriod = 0;

        // Up to four values are read in key order as the inhale, exhale, fill-lung and empty-lung
        // periods. Positions that are not present keep 5000, 5000, 0 and 0.
        if (keys.hasNext()) {
            inhalePeriod = json.getInt(keys.next());
        }

        if(keys.hasNext()) {
            exhalePeriod = json.getInt(keys.next());
        }

        if(keys.hasNext()) {
            fillLungPeriod = json.getInt(keys.next());
        }

        if(keys.hasNext()) {
            emptyLungPeriod = json.getInt(keys.next());
        }

        return new BreathPatternV2(inhalePeriod, exhalePeriod, fillLungPeriod, emptyLungPeriod);
    }

    public final SessionParametersV2 readSessionParameters(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        Iterator iterator = jsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(iterator, "jsonObject.keys()");

       // mapNotNull over the key sequence is lazy, so SessionParametersReader runs key by key and
       // firstOrNull stops at the first nested object with 12 entries. Non-object values met on
       // the way make the reader log an error. If no key matches, a default SessionParametersV2 is
       // returned.
       SessionParametersV2 result = (SessionParametersV2) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.asSequence(iterator), new SessionParametersReader(jsonObject, this)));
       if(result == null) {
           return new SessionParametersV2();
       }

       return result;
    }

    public final BallParameterV2 readBallParameter(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        Iterator ballParameterIterator = jsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(ballParameterIterator, "jsonObject.keys()");

        // Same search as readSessionParameters, stopping at the first nested object with 2
        // entries.
        BallParameterV2 result = (BallParameterV2) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.asSequence(ballParameterIterator), new BallParameterReader(jsonObject, this)));

        return (result == null) ? new BallParameterV2() : result;
    }
    public final SoundParameterV2 readSoundParameter(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        Iterator soundParameterIterator = jsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(soundParameterIterator, "jsonObject.keys()");

        // Stops at the first nested object with 8 entries; otherwise returns a default
        // SoundParameterV2.
        SoundParameterV2 result = (SoundParameterV2) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.asSequence(soundParameterIterator), new SoundParameterReader(jsonObject, this)));

        return (result == null) ? new SoundParameterV2() : result;
    }

    public final BreathPatternV2 readBreathPattern(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        Iterator breathPatternIterator = jsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(breathPatternIterator, "jsonObject.keys()");

        // Stops at the first nested object with 4 entries; otherwise returns a default
        // BreathPatternV2.
        BreathPatternV2 result = (BreathPatternV2) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.asSequence(breathPatternIterator), new BreathPatternReader(jsonObject, this)));

        return (result == null) ? new BreathPatternV2() : result;
    }

    /**
     * Static entry through which the reader classes reach the private logMigrationEvent.
     */
    public static final void logError(final UserParameterJsonMigration3To4 userParameterJsonMigration3To4, String message) {
        userParameterJsonMigration3To4.logMigrationEvent(message);
    }
}
