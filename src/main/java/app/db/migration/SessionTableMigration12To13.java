/*
 * Rebuilds the Session table for schema 13. It creates Session_new, copies every row into it with
 * the three new columns filled, drops the old table, renames the copy and indexes localEpochDay.
 * migrate times the rebuild and reports success with a coarse duration label, or reports the error
 * and rethrows it. Both messages go through logMessage to the app log and the error reporter.
 */
package app.db.migration;

import app.analytics2.ErrorReporter;
import app.events.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SessionTableMigration12To13 {

    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {

        private void createNewSessionTable(SupportSQLiteDatabase database) {

            String createNewTableQuery = "CREATE TABLE IF NOT EXISTS `Session_new` (\n" +
                    "    `sessionId` TEXT    NOT NULL PRIMARY KEY,\n" +
                    "    `programName` TEXT  NOT NULL,\n" +
                    "    `programId` TEXT    NOT NULL DEFAULT '',    -- Nouveau non-nullable\n" +
                    "    `time` INTEGER      NOT NULL,\n" +
                    "    `localEpochDay` INTEGER NOT NULL,\n" +
                    "    `durationInSec` INTEGER NOT NULL,\n" +
                    "    `moodEmoji` INTEGER NOT NULL,\n" +
                    "    `notes` TEXT,\n" +
                    "    `originalHistoryLine` TEXT,\n" +
                    "    `isFrozen` INTEGER NOT NULL DEFAULT 0,      -- Nouveau (boolean stockée en INTEGER)\n" +
                    "    `updatedAt` INTEGER    NOT NULL             -- Nouveau\n" +
                    ")";

            database.execSQL(createNewTableQuery);

            // localEpochDay is the day number in the device's local time zone. The millisecond
            // time is turned into local wall-clock time, strftime('%s') reads that back as
            // seconds, and dividing by 86400 gives the day. For time 86400000 and an offset of +2
            // h the local seconds are 93600, giving day 1; with −5 h they are 68400, giving day 0.
            // updatedAt starts equal to time, programId as '' and isFrozen as 0.
            String insertFromOldTableQuery = "INSERT INTO `Session_new` (\n" +
                    "    sessionId,\n" +
                    "    programName,\n" +
                    "    programId,            -- Nouveau\n" +
                    "    time,\n" +
                    "    localEpochDay,\n" +
                    "    durationInSec,\n" +
                    "    moodEmoji,\n" +
                    "    notes,\n" +
                    "    originalHistoryLine,\n" +
                    "    isFrozen,             -- Nouveau\n" +
                    "    updatedAt             -- Nouveau\n" +
                    ")\n" +
                    "SELECT\n" +
                    "  sessionId,\n" +
                    "  programName,\n" +
                    "  ''                   AS programId,        -- Valeur par défaut vide\n" +
                    "  time,\n" +
                    "  CAST(strftime('%s', datetime(time / 1000, 'unixepoch', 'localtime')) \n" +
                    "       / 86400 AS INTEGER),\n" +
                    "  durationInSec,\n" +
                    "  moodEmoji,\n" +
                    "  notes,\n" +
                    "  originalHistoryLine,\n" +
                    "  0                    AS isFrozen,         -- false → 0\n" +
                    "  time                 AS updatedAt         -- date de création\n" +
                    "FROM `Session`;";
            database.execSQL(insertFromOldTableQuery);

            // The old table must be dropped before the rename, since the name Session would
            // otherwise still be taken. The index is created after the rename so it attaches to
            // the final table name.
            database.execSQL("DROP TABLE `Session`;");
            database.execSQL("ALTER TABLE `Session_new` RENAME TO `Session`;");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_localEpochDay`\n" +
                    "ON `Session`(localEpochDay);");
        }

        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");

            long startTime = System.currentTimeMillis();
            try {
                createNewSessionTable(db);

                // The duration is measured only on success and covers the whole rebuild.
                long duration = System.currentTimeMillis() - startTime;
                String durationDisplay = formatDuration(duration);
                String logMessage = "Migration 12 to 13 success - duration:  " + durationDisplay;
                logMessage(logMessage);
            }catch (Throwable error) {
                String errorMessage = "Migration 12 to 13 error : " + error.getMessage();
                logMessage(errorMessage);
                throw error;
            }
        }

        // Buckets milliseconds into four labels by whole seconds. For example, 1500 falls into the
        // second bucket, and 3000 or more into the last.
        public final String formatDuration(long duration) {
            if (duration < 1000) {
                return "< 1 sec";
            }

            if (duration < 2000) {
                return "1 à 2 sec";
            }

            if (duration < 3000) {
                return "2 à 3 sec";
            }

            return "3 sec +";
        }

        public final void logMessage(String msg) {
            AppUtils.helper.log(msg, "migrationSession");
            ErrorReporter.logDocumentDefault(new ErrorReporter(), "SessionMigration", msg, null, null, 12, null);
        }
    };

    public static Migration getMigration12To13() {
        return MIGRATION_12_13;
    }
}
