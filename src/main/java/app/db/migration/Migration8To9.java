package app.db.migration;

import app.analytics2.PeriodEventLogger;

import app.database.b_2;
import u4.g_2;

public abstract class Migration8To9 {
    /**
     * Upgrade step from schema version 8 to 9, which adds a creation time to BelreNia rows.
     */
    private static final b_2 MIGRATION_8_9 = new b_2(8, 9) {
        @Override
        public void a(g_2 database) {
            try {
                // NOT NULL needs a default to fill existing rows. The 0 is overwritten by the next
                // statement.
                database.s("ALTER TABLE BelreNia ADD COLUMN createdAt INTEGER NOT NULL DEFAULT 0");
                // Every pre-existing row gets the same millisecond timestamp, taken when the
                // migration runs.
                database.s("UPDATE BelreNia SET createdAt = " + System.currentTimeMillis());
            }
            catch (Throwable tr) {
                String message = "DB migration 8 to 9 error: " + tr.getMessage();
                PeriodEventLogger.logPeriodEvent$default(
                        new PeriodEventLogger(),
                        "bug",
                        "critical_2",
                        message, null, null, 24, null
                );
            }
        }
    };

    public static final b_2 getMigration8To9() {
        return MIGRATION_8_9;
    }

}
