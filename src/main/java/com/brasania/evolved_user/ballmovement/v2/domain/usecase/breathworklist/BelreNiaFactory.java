/*
 * Produces one default breath-work entry for each pattern source returned by
 * BreathPatterns.getSources(), in that source order. Each entry gets its own new UserParameterV2
 * holding that source's phases, a session cycle length chosen by language, the default sound
 * parameters, a localized name and a catalog image id. The language is read once, in the
 * constructor, so a factory keeps that language for every later call. After the list is built,
 * applyLanguageOrder may exchange the index values of the first two entries.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist;

import android.content.Context;

import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.util.ArrayList;
import java.util.List;

import background.images.ImageCatalog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the default breath-work list.
 *
 * The names are read from the context's string resources. With the French
 * language the first two entries swap their index and sessions last longer.
 */
public final class BelreNiaFactory {
    /**
     * Used only to resolve the name string resources while the list is being built.
     */
    private final Context context;

    /**
     * Compared against "fr" by both applyLanguageOrder and sessionDuration, so both decisions
     * follow the same value.
     */
    private String language;

    /**
     * Name resource ids, looked up by the loop position of each source.
     */
    private final List<Integer> nameResIds;

    public /* constructor */ BelreNiaFactory(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        language = "";
        language = AppUtils.helper.currentLanguage();

        // Indexed by source position in getDefaultBreathWorks, so it needs at least as many entries as
        // BreathPatterns.getSources(), in the same order. A longer source list makes get throw.
        nameResIds = CollectionsKt.listOf(
            R.string.relaxation_program,
            R.string.coherence,
            R.string.square_breathing,
            R.string.quatre78
        );
    }


    /**
     * Changes the entries in place and returns the same list; only their index fields change, not
     * their order in the list. With "fr", entry 0 gets index 1 and entry 1 gets index 0. This
     * needs at least two entries, or get throws.
     */
    private final List<BelreNia> applyLanguageOrder(final List<BelreNia> breathWorks) {
        if (Intrinsics.areEqual(language, "fr")) {
            breathWorks.get(0).setIndex(1);
            breathWorks.get(1).setIndex(0);
        }

        return breathWorks;
    }

    /**
     * Passed to setCycleInSec for every entry: 300 for "fr", 180 for any other language.
     */
    private final int sessionDuration() {
        if (Intrinsics.areEqual(language, "fr")) {
            return 300;
        }
        return 180;
    }

    // Each default pattern uses the catalog image shifted by one; other indices fall back to the first image.
    private final String imageIdFor(final int index) {
        // A new catalog is fetched on each call, and it needs at least four items for indices 0 to
        // 2. With four sources, index 3 takes the default branch and reuses item 0.
        final List items = new ImageCatalog().getItems();
        final Object image;

        switch (index) {
            case 0 -> {
                image = items.get(1);
            }
            case 1 -> {
                image = items.get(2);
            }
            case 2 -> {
                image = items.get(3);
            }
            default -> {
                image = items.get(0);
            }
        }

        return ((ImageItem)image).getId();
    }

    public final List<BelreNia> getDefaultBreathWorks() {
        final Iterable<BreathPatternSource> sources = BreathPatterns.getSources();
        // Presizes the list to the source count, or to 10 when the iterable is not a collection.
        final ArrayList<BelreNia> breathWorks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));

        int nextIndex = 0;
        for (final BreathPatternSource source : sources) {
            // Counts the loop position, which is used for the name, the image, the playlist id and
            // the entry's index. The overflow check throws once the counter passes
            // Integer.MAX_VALUE.
            int i = nextIndex++;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // For example, the third source gives "bw-2 ", with the trailing space kept.
            final String playlistId = "bw-" + i + " ";
            // A new UserParameterV2 is built on each pass, so setting patterns or sound on one
            // entry does not touch another entry.
            final UserParameterV2 userParameterV2 = new UserParameterV2(
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                127,
                null
            );
            // Wraps this source's phase list in a single pattern, so each entry has exactly one
            // pattern.
            userParameterV2.setPatterns(
                CollectionsKt.listOf(
                    new PatternRoomEntity(source.getPhases(), 1, null)
                )
            );
            userParameterV2.getSessionParameters().setCycleInSec(sessionDuration());
            userParameterV2.setSoundParameter(SoundParameterV2.Companion.createDefault());

            final String name = context.getString(nameResIds.get(i));
            final String imageId = imageIdFor(i);
            final int type = source.getType();
            // The null check runs after getString has already been called, so a missing resource
            // id fails earlier, inside getString or in nameResIds.get.
            Intrinsics.checkNotNullExpressionValue(name, "getString(names[index])");

            breathWorks.add(
                new BelreNia(
                    playlistId,
                    null,
                    userParameterV2,
                    name,
                    imageId,
                    false,
                    type,
                    0,
                    i,
                    null,
                    true,
                    null,
                    0L,
                    6690,
                    null
                )
            );
        }

        // The index swap happens only after every entry exists, because it reads positions 0 and
        // 1.
        return applyLanguageOrder(breathWorks);
    }
}
