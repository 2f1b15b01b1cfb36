package app.db.migration;

import app.database.b_2;

/**
 * Exposes one shared 3 to 4 migration; the same object is returned every time.
 */
public abstract class UserParameterMigrations {

    private static final b_2 migration3To4 = new UserParameterJsonMigration3To4();

    public static b_2 getUserParameterMigration() {
        return migration3To4;
    }
}
