/*
 * Supplies the Room migration from schema 8 to 9. It adds a required createdAt column to BelreNia
 * and stamps every existing row with the time the migration runs. Errors are logged as critical
 * bug events and rethrown, so Room sees the failure.
 */
package app.db.migration;

import app.analytics2.PeriodEventLogger;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration8To9 {
    /**
     * Upgrade step from schema version 8 to 9, which adds a creation time to BelreNia rows.
     */
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // The default of 0 lets existing rows satisfy NOT NULL before the update runs.
                database.execSQL("ALTER TABLE BelreNia ADD COLUMN createdAt INTEGER NOT NULL DEFAULT 0");
                // Every existing row gets the same value, the current time in epoch milliseconds.
                database.execSQL("UPDATE BelreNia SET createdAt = " + System.currentTimeMillis());
            }
            catch (Throwable tr) {
                String message = "DB migration 8 to 9 error: " + tr.getMessage();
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

    public static final Migration getMigration8To9() {
        return MIGRATION_8_9;
    }

}
