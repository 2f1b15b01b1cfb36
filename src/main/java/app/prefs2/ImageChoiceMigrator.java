/*
 * Moves an int stored under "position" in the "data" file into a string under
 * "selectedBackgroundImageId" in the same file, then deletes the old key. Once the old key is
 * gone, a later call only logs that there is nothing to migrate.
 */
package app.prefs2;

import app.data2.PreferencesStore;

import app.events.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/*
 * Migrates the stored image choice from the int "position" key
 * to the string "selectedBackgroundImageId" key.
 */


public final class ImageChoiceMigrator {

    private final PreferencesStore preferencesStore;

    public ImageChoiceMigrator(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.preferencesStore = sharedPreferencesRepository;
    }

    private final void saveImageId(String uid) {
        String preferenceFileName = "data";
        String preferenceKey = "selectedBackgroundImageId";
        this.preferencesStore.putString(preferenceFileName, preferenceKey, uid);
    }

    public final void migrateImageChoice(){
        String position = "position";
        String data = "data";
        if(preferencesStore.contains(data,position)){
            AppUtils.INSTANCE.log("image choice exists should migrate","image");
            // The default 0 is never returned here because contains was checked first; a stored 3
            // is saved as the string "3".
            String imageIdAsString = String.valueOf(preferencesStore.getInt(data,position,0));
            saveImageId(imageIdAsString);
            // Removal comes after the save so that a stored choice is never lost, and it is what
            // makes the migration run only once.
            preferencesStore.remove(data,position);

        } else {
            AppUtils.INSTANCE.log("image choice does not exists","image");
        }
    }

}
