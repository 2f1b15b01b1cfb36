/*
 * Converts a list of EndSound values into SoundChoiceUIModel entries, resolving each sound's name
 * resource to text through a Context.
 */
package app.content;

import android.content.Context;

import app.ui.model.SoundChoiceUIModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SoundMapper {

    /**
     * Maps end sounds to unselected UI models with their names resolved from resources.
     */
    public static final List toSoundChoiceModels(List list, Context context) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Iterable iterable = (Iterable) list;
        // The argument is a List, so the result is presized to its exact size; the 10 applies only
        // to iterables that are not collections.
        int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList<SoundChoiceUIModel> models = new ArrayList<>(size);
        // Elements are cast to EndSound, so any other element type throws ClassCastException;
        // input order is kept.
        for (EndSound sound : (Iterable<EndSound>) iterable) {
            String id = sound.getId();
            int soundResource = sound.getSoundResource();
            String name = context.getString(sound.getSoundName());
            Intrinsics.checkNotNullExpressionValue(name, "getString(it.soundName)");
            models.add(new SoundChoiceUIModel(id, name, soundResource, false, 8, null));
        }
        return models;
    }
}
