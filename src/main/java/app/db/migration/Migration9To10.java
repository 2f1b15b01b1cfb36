/*
 * Supplies the Room migration from schema 9 to 10, which rewrites the JSON in each BelreNia row's
 * userParameterV2 column. After the rewrite, the row's single breath pattern also appears as a
 * one-entry patterns list. Each row is parsed with Gson, given a pattern built from its inhale,
 * hold and exhale durations, and written back by id. Any failure is logged as a critical bug event
 * and rethrown, and the cursor is closed either way.
 */
package app.db.migration;

import android.database.Cursor;

import app.analytics2.PeriodEventLogger;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;

import java.util.List;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration9To10 {
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try (Cursor cursor = database.query("SELECT id, userParameterV2 FROM BelreNia")) {
                Gson gson = new Gson();

                while (cursor.moveToNext()) {
                    int idIndex = cursor.getColumnIndex("id");
                    int paramControlIndex = cursor.getColumnIndex("userParameterV2");
                    // A row is skipped, rather than failing the migration, if either column cannot
                    // be found.
                    if (idIndex == -1 || paramControlIndex == -1) continue;
                    String id = cursor.getString(idIndex);

                    String uParamV2Json = cursor.getString(paramControlIndex);
                    // A row with no stored parameters keeps its null value.
                    if (uParamV2Json == null) continue;

                    UserParameterV2 parameterV2 = (UserParameterV2) gson.fromJson(uParamV2Json, UserParameterV2.class);

                    // The phases go in the order inhale, second hold, exhale, first hold, and the
                    // second argument runs 1, 3, 2, 4 across that order.
                    List<PhaseRoomEntity> _phases = CollectionsKt.listOf(
                            new PhaseRoomEntity(parameterV2.getBreathPattern().getInhale(), 1),
                            new PhaseRoomEntity(parameterV2.getBreathPattern().getHold2(), 3),
                            new PhaseRoomEntity(parameterV2.getBreathPattern().getExhale(), 2),
                            new PhaseRoomEntity(parameterV2.getBreathPattern().getHold1(), 4)
                    );

                    parameterV2.setPatterns(CollectionsKt.listOf(new PatternRoomEntity(_phases, 1, null)));

                    // Bind arguments keep quotes inside the JSON from breaking the SQL statement.
                    database.execSQL("UPDATE BelreNia SET userParameterV2 = ? WHERE id = ?", new String[]{gson.toJson(parameterV2), id});
                }

            }
            catch (Throwable tr) {
                String message = "DB migration 9 to 10 error: " + tr.getMessage();
                PeriodEventLogger.logPeriodEventDefault(
                        new PeriodEventLogger(),
                        "bug",
                        "critical_2",
                        message, null, null, 24, null
                );
                throw tr;
            }
        }
    };

    public static final Migration getMigration9To10() {
        return MIGRATION_9_10;
    }

}
