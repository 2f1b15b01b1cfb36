/*
 * Abstract upgrade step from startVersion to endVersion; subclasses implement migrate on a
 * StreakOrchestrator and may throw JSONException.
 */
package app.database;

import org.json.JSONException;

import app.ads2.StreakOrchestrator;

public abstract class Migration {
  public final int startVersion;
  public final int endVersion;

  public Migration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  public abstract void migrate(StreakOrchestrator database) throws JSONException;
}
