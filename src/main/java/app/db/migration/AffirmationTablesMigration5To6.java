/*
 * Adds two empty tables, one for affirmations and one for their categories, when the Room schema
 * moves from version 5 to 6. No existing rows are read or changed. The migration object is built
 * once and returned by the static getter.
 */
package app.db.migration;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AffirmationTablesMigration5To6 {

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");

            // Every column except the category's desc is NOT NULL. IF NOT EXISTS leaves an already
            // present table untouched instead of failing.
            String sql1 = "CREATE TABLE IF NOT EXISTS `AffirmationEntity` (\n" +
                    "    `id` TEXT NOT NULL, \n" +
                    "    `text` TEXT NOT NULL, \n" +
                    "    `categoryId` TEXT NOT NULL, \n" +
                    "    `genre` INTEGER NOT NULL,\n" +
                    "    `isLiked` INTEGER NOT NULL,\n" +
                    "    `lastReactedAt` INTEGER NOT NULL,\n" +
                    "    PRIMARY KEY(`id`)\n" +
                    ")";

            String sql2 = "CREATE TABLE IF NOT EXISTS `AffirmationCategoryEntity` (\n" +
                    "    `id` TEXT NOT NULL, \n" +
                    "    `name` TEXT NOT NULL, \n" +
                    "    `desc` TEXT,\n" +
                    "    PRIMARY KEY(`id`)\n" +
                    ")";

            db.execSQL(sql1);

            db.execSQL(sql2);
        }
    };

    public static Migration getAffirmationMigration5To6() {
        return MIGRATION_5_6;
    }
}
