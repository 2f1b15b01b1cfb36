/*
 * Upgrades the BelreNia table from schema 6 to 7. migrate adds four columns with defaults, then
 * rewrites rows with isCustom = 0, and finally marks rows with isCustom = 1 as selected.
 * Non-custom rows get a type code derived from the breath pattern in their userParameterV2 JSON,
 * plus a serialized BelreNiaInfo. Custom rows only change isSelected. Any throwable from these
 * steps is reported through PeriodEventLogger and rethrown from migrate.
 */
package app.db.migration;

import android.database.Cursor;

import app.analytics2.PeriodEventLogger;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.Converters;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BelreNiaSelectionMigration6To7 {

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {

        // Sets isSelected to 1 for each custom row, with one UPDATE per id. Custom rows keep the
        // -1 defaults of type and breathPatternType added by migrate.
        private void markCustomRowsSelected(SupportSQLiteDatabase database) {
            Cursor cursor = database.query("SELECT * FROM BelreNia WHERE isCustom = 1");

            try {
                int idIndex = cursor.getColumnIndex("id");
                if (idIndex == -1) {
                    throw new IllegalStateException("La colonne 'id' ou 'userParameterV2' est absente de la table BelreNia.");
                } else {
                    // moveToFirst returns false on an empty cursor, and isAfterLast is then true,
                    // so a table without custom rows runs no update.
                    for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);

                        database.execSQL("UPDATE BelreNia SET isSelected = ? WHERE id = ?", new Object[]{1, id});
                    }

                    Unit unit = Unit.INSTANCE;
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, error);
                }
            }
            kotlin.io.CloseableKt.closeFinally(cursor, null);
        }

        private void migrateNonCustomRows(SupportSQLiteDatabase database) {
            Cursor cursor = database.query("SELECT * FROM BelreNia WHERE isCustom = 0");

            try {
                int userParameterIndex = cursor.getColumnIndex("userParameterV2");
                int idIndex = cursor.getColumnIndex("id");
                // Both columns must exist; otherwise the IllegalStateException reaches migrate,
                // which logs and rethrows it.
                if (userParameterIndex != -1 && idIndex != -1) {
                    for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        String userParameterJson = cursor.getString(userParameterIndex);
                        Converters converters = new Converters();
                        Intrinsics.checkNotNullExpressionValue(userParameterJson, "userParameterV2");

                        // Only the breath pattern of the parsed JSON is used; its four durations
                        // are compared with four fixed combinations below.
                        UserParameterV2 userParameterV2 = converters.toUserParameterV2(userParameterJson);
                        int inhale = userParameterV2.getBreathPattern().getInhale();
                        int exhale = userParameterV2.getBreathPattern().getExhale();
                        int hold1 = userParameterV2.getBreathPattern().getHold1();
                        int hold2 = userParameterV2.getBreathPattern().getHold2();
                        // Each known combination maps to a code and anything else to -1. For
                        // example, inhale 5000, exhale 5000 and both holds 0 give 1, while inhale
                        // 4000, exhale 8000, hold1 0 and hold2 7000 give 4.
                        int breathPatternType = inhale == 4000 && exhale == 6000 && hold1 == 0 && hold2 == 0 ? 2
                                : inhale == 5000 && exhale == 5000 && hold1 == 0 && hold2 == 0 ? 1
                                : inhale == 4000 && exhale == 4000 && hold1 == 4000 && hold2 == 4000 ? 3
                                : inhale == 4000 && exhale == 8000 && hold1 == 0 && hold2 == 7000 ? 4 : -1;

                        String idString = cursor.getString(idIndex);

                        // The same BelreNiaInfo value is built for every row.
                        String belreNiaInfo = new Converters().fromBelreNiaInfo(
                                new BelreNiaInfo()
                        );

                        // The derived code is stored in type, breathPatternType is set to 0 and
                        // isSelected to 1, so every non-custom row ends up selected.
                        database.execSQL(
                                "UPDATE BelreNia SET type = ?, breathPatternType = ?,  belreNiaInfo = ?, isSelected = ? WHERE id = ?",
                                new Object[]{breathPatternType, 0, belreNiaInfo, 1, idString}
                        );
                    }

                    Unit unit = Unit.INSTANCE;
                } else {
                    throw new IllegalStateException("La colonne 'id' ou 'userParameterV2' est absente de la table BelreNia.");
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, error);
                }
            }
            kotlin.io.CloseableKt.closeFinally(cursor, null);
        }

        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");

            try {
                // The columns must exist before the two row passes that write to them. The NOT
                // NULL columns need these defaults because the table already holds rows.
                String queryAddBreathPattern = "ALTER TABLE BelreNia ADD COLUMN breathPatternType INTEGER NOT NULL DEFAULT -1";
                String queryAddParam = "ALTER TABLE BelreNia ADD COLUMN belreNiaInfo TEXT";
                String queryAddType = "ALTER TABLE BelreNia ADD COLUMN type INTEGER NOT NULL DEFAULT -1";
                String queryAddSelected = "ALTER TABLE BelreNia ADD COLUMN isSelected INTEGER NOT NULL DEFAULT 0";

                db.execSQL(queryAddBreathPattern);

                db.execSQL(queryAddParam);

                db.execSQL(queryAddType);

                db.execSQL(queryAddSelected);

                // Non-custom rows are handled first; the two passes touch disjoint rows, split by
                // isCustom = 0 and isCustom = 1.
                migrateNonCustomRows(db);

                markCustomRowsSelected(db);

            } catch (Throwable error) {

                // Any failure is logged as critical and rethrown, so the migration does not
                // complete.
                String message = "db migration 6 to 7 error: " + error.getMessage();

                PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "critical_2", message, null, null, 24, null);
                throw error;
            }
        }
    };

    public static Migration getMigration6To7() {
        return MIGRATION_6_7;
    }
}
