package app.db.migration;

import app.analytics2.PeriodEventLogger;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageDetails;

import hg.d_2;

import ph.p_2;

import app.database.b_2;

import u4.g_2;

/**
 * Holds the single 11 to 12 migration; every call to the getter returns the same instance.
 */
public abstract class ImageDetailsMigration11To12 {

    private static final b_2 MIGRATION_11_12 = new b_2(11, 12) {
        @Override
        public void a(g_2 db) {
            p_2.f(db, "db");

            try {
                // Générer la valeur par défaut pour ImageDetails
                String defaultImageDetailsJson = new d_2().s(new ImageDetails(null, 1, null));

                // Insérer la colonne avec la valeur par défaut
                String query = "ALTER TABLE ImageItem ADD COLUMN imageDetails TEXT NOT NULL DEFAULT '" + defaultImageDetailsJson + "'";
                // Existing ImageItem rows all receive the generated string as imageDetails,
                // because a NOT NULL column added to a filled table needs a default.
                db.s(query);
            } catch (Throwable error) {
                String message = "DB migration 11 to 12 error: " + error.getMessage();

                PeriodEventLogger.logPeriodEvent$default(new PeriodEventLogger(), "bug", "critical_2", message, null, null, 24, null);
            }
        }
    };

    public static b_2 getMigration11To12() {
        return MIGRATION_11_12;
    }
}
