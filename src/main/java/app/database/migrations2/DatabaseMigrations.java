/*
 * Holds one Room migration from schema version 1 to 2, exposed through getMigration. The migration
 * adds three columns to the Alarm table. It runs the ALTER statements in list order, and any
 * failure is reported to PeriodEventLogger before it propagates.
 */
package app.database.migrations2;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import app.analytics2.PeriodEventLogger;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigrations {
  private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    private List getStatements() {
      // postClickLogic gets default 2 and belreNiaToOpenId an empty string so existing rows meet
      // NOT NULL; expiration is nullable and needs no default.
      List statements = CollectionsKt.listOf(
          "ALTER TABLE Alarm ADD COLUMN postClickLogic INTEGER NOT NULL DEFAULT " + 2,
          "ALTER TABLE Alarm ADD COLUMN belreNiaToOpenId TEXT NOT NULL DEFAULT ''",
          "ALTER TABLE Alarm ADD COLUMN expiration INTEGER"
      );
      return statements;
    }

    // Statements run one at a time, so when a later one fails, the earlier ones have already been
    // executed on this database.
    private void runStatements(SupportSQLiteDatabase database) {
      Iterator iterator = getStatements().iterator();
      while (iterator.hasNext()) {
        database.execSQL((String) iterator.next());
      }
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Any Throwable is logged and then rethrown, so the upgrade does not complete when a column
      // was not added.
      try {
        runStatements(database);
      } catch (Throwable throwable) {
        String errorMessage = "db migration device encrypted 1 to 2 error: " + throwable.getMessage();
        // Mask 24 leaves the fourth and fifth arguments at their defaults.
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "critical_2", errorMessage, null, null, 24, null);
        throw throwable;
      }
    }
  };

  public static final Migration getMigration() {
    return MIGRATION_1_2;
  }
}
