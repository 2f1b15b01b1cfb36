/*
 * Runs a one-off preference cleanup guarded by a boolean flag in the "global" store. migrate reads
 * the launch counter from the "data" store, logs it, and returns at once when the flag reads
 * false; a missing flag reads as true. Past the threshold it deletes the image file and reconciles
 * the stored background id through loadBackgroundId and saveBackgroundId, which share the
 * "data"/"selectedBackgroundImageId" key. It ends by writing the flag, so the result of one call
 * decides whether the next call does anything.
 */
package app.migration;

import android.content.Context;

import app.events.AppUtils;

import app.prefs.BooleanPrefReader;
import app.prefs.BooleanPrefWriter;
import app.prefs.IntPrefReader;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the old background image "3.jpg" and resets the selected
 * background id when it still points to that image.
 *
 * <p>Runs only while the global "migration_exercise_picture" flag is set.
 * The image is only removed once the app has been launched at least twice;
 * the flag stays set only when the selected id is "0" after the check.
 */
public final class BackgroundImageMigration {

    public static final Companion Companion = new Companion(null);

    public static final int VERSION = 8;

    /**
     * Compared with >=, so a counter of 2 or more enables the cleanup, while 0 or 1 skips it.
     */
    private static final int LAUNCH_COUNT_THRESHOLD = 2;

    private static final String PREF_MIGRATION_KEY = "migration_exercise_picture";
    private static final String OLD_IMAGE_FILENAME = "3.jpg";

    private static final String DEFAULT_IMAGE_ID = "0";
    private static final String LEGACY_IMAGE_ID = "3";

    private final Context context;
    private final BooleanPrefWriter putBooleanUseCase;
    private final BooleanPrefReader getBooleanUseCase;
    private final IntPrefReader getIntUseCase;
    private final PreferencesStore sharedPreferencesRepository;

    public BackgroundImageMigration(
            Context context,
            BooleanPrefWriter putBooleanUseCase,
            BooleanPrefReader getBooleanUseCase,
            IntPrefReader getIntUseCase,
            PreferencesStore sharedPreferencesRepository
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(putBooleanUseCase, "putBooleanToSharedPrefUseCase");
        Intrinsics.checkNotNullParameter(getBooleanUseCase, "getBooleanFromSharedPrefUseCase");
        Intrinsics.checkNotNullParameter(getIntUseCase, "getIntFromSharedPrefUseCase");
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.context = context;
        this.putBooleanUseCase = putBooleanUseCase;
        this.getBooleanUseCase = getBooleanUseCase;
        this.getIntUseCase = getIntUseCase;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    public void migrate() {
        // A counter that was never stored reads as 0, which stays below the threshold.
        int launchCount = getIntUseCase.readInt(
                "data",
                "launchCounter",
                0
        );

        AppUtils.helper.logMessage(
                "* launch count before image migration check: ---- " + launchCount + " ----",
                ""
        );

        // Because the default is true, a fresh install with no flag is treated as not yet
        // migrated. Only an explicit false stops the method here.
        boolean alreadyMigrated = !getBooleanUseCase.readBoolean(
                "global",
                PREF_MIGRATION_KEY,
                true
        );

        if (alreadyMigrated) {
            return;
        }

        // Stays false on every path except the "0" branch, so it is the value the flag ends up
        // with.
        boolean migrationCompleted = false;

        if (launchCount >= LAUNCH_COUNT_THRESHOLD) {

            // The delete runs before the id check, so it happens whatever id is selected.
            AppUtils.helper.deleteImage(
                    context,
                    OLD_IMAGE_FILENAME,
                    false
            );

            // A missing id reads as "0", which lands in the completed branch.
            String selectedId = loadBackgroundId();

            // "0" sets the flag to true. "3" is rewritten to "0" but leaves the flag false. Any
            // other id is left untouched and the flag stays false.
            if (Intrinsics.areEqual(selectedId, DEFAULT_IMAGE_ID)) {
                migrationCompleted = true;
            }
            else if (Intrinsics.areEqual(selectedId, LEGACY_IMAGE_ID)) {
                saveBackgroundId(DEFAULT_IMAGE_ID);
            }
        }

        // Written on every path past the early return. With a counter of 1, false is written, so
        // every later call returns early without deleting. With a counter of 3 and id "0", true is
        // written, so the next call repeats the delete and the check.
        putBooleanUseCase.writeBoolean(
                "global",
                PREF_MIGRATION_KEY,
                migrationCompleted
        );
    }

    private String loadBackgroundId() {
        return sharedPreferencesRepository.getString(
                "data",
                "selectedBackgroundImageId",
                DEFAULT_IMAGE_ID
        );
    }

    /**
     * Public, so callers can set the id directly. It writes the same key that loadBackgroundId
     * reads.
     */
    public void saveBackgroundId(String id) {
        Intrinsics.checkNotNullParameter(id, "value");

        sharedPreferencesRepository.putString(
                "data",
                "selectedBackgroundImageId",
                id
        );
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
