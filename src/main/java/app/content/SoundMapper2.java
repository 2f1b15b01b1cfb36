/*
 * Converts a list of BreathSound entries into SoundChoiceUIModel items for display, resolving each
 * name string resource through the given Context. The output has the same size and order as the
 * input. Of the three audio resources, only the breath-in resource is carried into each item,
 * alongside the continuous-sound flag.
 */
package app.content;

import android.content.Context;

import app.ui.model.SoundChoiceUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SoundMapper2 {

    public static List toDisplayItems(List list, Context context) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Iterable iterable = (Iterable) list;
        // Presized to the input's size, since List is a Collection; the 10 applies only to
        // non-collection iterables.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for(Object o: iterable) {
            BreathSound sound = (BreathSound) o;
            collection.add(new SoundChoiceUIModel(
                sound.getId(),
                context.getString(sound.getSoundName()),
                sound.getResourceBreathIn(),
                sound.isContinueSound()
            ));
        }
        return (List) collection;
    }
}
