/*
 * Adds an imageDetails column to ImageItem for schema 12 and fills it in every existing row with
 * the Gson JSON of a default ImageDetails. Failures are reported as critical and rethrown.
 */
package app.db.migration;

import app.analytics2.PeriodEventLogger;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageDetails;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ImageDetailsMigration11To12 {

    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");

            try {
                // Générer la valeur par défaut pour ImageDetails
                String defaultImageDetailsJson = new Gson().toJson(new ImageDetails());

                // Insérer la colonne avec la valeur par défaut
                String query = "ALTER TABLE ImageItem ADD COLUMN imageDetails TEXT NOT NULL DEFAULT '" + defaultImageDetailsJson + "'";
                // SQLite only lets a NOT NULL column be added to a populated table when a non-null
                // default is given, which is why the JSON is embedded as the literal default.
                db.execSQL(query);
            } catch (Throwable error) {
                String message = "DB migration 11 to 12 error: " + error.getMessage();

                PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "critical_2", message, null, null, 24, null);
                throw error;
            }
        }
    };

    public static Migration getMigration11To12() {
        return MIGRATION_11_12;
    }
}
