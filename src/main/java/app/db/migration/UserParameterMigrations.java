/*
 * Holds the single 3-to-4 migration instance; the getter returns that same object on every call.
 */
package app.db.migration;

import androidx.room.migration.Migration;

public abstract class UserParameterMigrations {

    private static final Migration migration3To4 = new UserParameterJsonMigration3To4();

    public static Migration getUserParameterMigration() {
        return migration3To4;
    }
}
