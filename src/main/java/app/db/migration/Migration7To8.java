/*
 * Supplies the Room migration from schema 7 to 8, which adds a nullable text notes column to
 * BelreNia. If that fails, it logs a critical bug event and rethrows, so the upgrade still fails.
 */
package app.db.migration;

import app.analytics2.PeriodEventLogger;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration7To8 {
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE BelreNia ADD COLUMN belreNiaNotes TEXT");
            }
            catch (Throwable tr) {
                String message = "db migration 7 to 8 error: " + tr.getMessage();
                PeriodEventLogger.logPeriodEventDefault(
                        new PeriodEventLogger(),
                        "bug",
                        "critical_2",
                        message, null, null, 24, null
                );
                // Rethrowing stops Room from treating the schema as upgraded.
                throw tr;
            }
        }
    };

    public static final Migration getMigration7To8() {
        return MIGRATION_7_8;
    }

}
