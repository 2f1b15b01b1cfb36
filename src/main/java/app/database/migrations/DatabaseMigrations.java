/*
 * Holds Room schema migrations, each creating one table on its version step: 1 to 2 adds BelreNia,
 * 2 to 3 adds ImageItem and 4 to 5 adds VideoItemEntity. Each migration is one shared instance,
 * created once when the class loads and returned by its getter.
 */
package app.database.migrations;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigrations {
    private static final Migration belreNiaTableMigration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets the step run without error on a database that already has the
            // table; `index` is backtick-quoted because INDEX is an SQL keyword.
            database.execSQL("CREATE TABLE IF NOT EXISTS `BelreNia` (\n    `id` TEXT NOT NULL, \n    `userParameter` TEXT NOT NULL, \n    `name` TEXT NOT NULL, \n    `imageID` TEXT NOT NULL, \n    `isCustom` INTEGER NOT NULL, \n    `index` INTEGER NOT NULL, \n    PRIMARY KEY(`id`)\n)");
        }
    };
    private static final Migration imageItemTableMigration = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `ImageItem` (\n    `id` TEXT NOT NULL, \n    `artworkUrl` TEXT NOT NULL, \n    `miniArtWorkUrl` TEXT NOT NULL, \n    `isDrawable` INTEGER NOT NULL, \n    `isFree` INTEGER NOT NULL, \n    `isCustom` INTEGER NOT NULL, \n    PRIMARY KEY(`id`)\n)");
        }
    };
    private static final Migration videoItemTableMigration = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // uri is the only column here without NOT NULL, so it may hold null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `VideoItemEntity` (\n    `id` TEXT NOT NULL, \n    `fileName` TEXT NOT NULL, \n    `miniThumbnailUrl` TEXT NOT NULL, \n    `isResource` INTEGER NOT NULL, \n    `isFree` INTEGER NOT NULL, \n    `videoPath` TEXT NOT NULL, \n    `canDelete` INTEGER NOT NULL, \n    `uri` Text, \n    PRIMARY KEY(`id`)\n)");
        }
    };

    public static final Migration getMigration1To2() {
        return belreNiaTableMigration;
    }

    public static final Migration getMigration2To3() {
        return imageItemTableMigration;
    }

    public static final Migration getMigration4To5() {
        return videoItemTableMigration;
    }
}
