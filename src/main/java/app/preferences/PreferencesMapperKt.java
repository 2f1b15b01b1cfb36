/*
 * Converts preferences between the UI object and the data model in both directions, one field at a
 * time.
 */
package app.preferences;

import com.brasania.evolved_user.ballmovement.v2.data.model.TaltaNoPreferencesDataModel;

import app.taltano.PostBWUIPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferencesMapperKt {
    /**
     * Positions must line up with each constructor: notes, then streak, then percentage, then
     * daily practice. toFenveBex reads the same four in the same order, so a round trip preserves
     * every flag.
     */
    public static final TaltaNoPreferencesDataModel toPostDataModel(PostBWUIPreferences postBWUIPreferences) {
        Intrinsics.checkNotNullParameter(postBWUIPreferences, "<this>");
        return new TaltaNoPreferencesDataModel(postBWUIPreferences.getShowNotesInput(), postBWUIPreferences.getShowStreak(), postBWUIPreferences.getShowRegularityPercentage(), postBWUIPreferences.getShowDailyPractice());
    }

    public static final PostBWUIPreferences toFenveBex(TaltaNoPreferencesDataModel taltaNoPreferencesDataModel) {
        Intrinsics.checkNotNullParameter(taltaNoPreferencesDataModel, "<this>");
        return new PostBWUIPreferences(taltaNoPreferencesDataModel.getDisplayNotes(), taltaNoPreferencesDataModel.getDisplayStreak(), taltaNoPreferencesDataModel.getDisplayPercentage(), taltaNoPreferencesDataModel.getDisplayDailyPractice());
    }
}
