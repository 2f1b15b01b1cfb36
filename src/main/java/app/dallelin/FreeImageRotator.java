/*
 * Chooses which paid images are offered for free and keeps that choice in preferences for the rest
 * of the day. selectImages is the entry point. With no stored ids it picks from a fixed featured
 * list; on a later day it draws a fresh random batch; otherwise it returns the stored ids. The
 * stored id set and the day-of-year marker are always written together, so shouldRotate can
 * compare the marker with today. Every path returns image ids, not ImageItem objects.
 */
package app.dallelin;

import app.common.RemoteSettingsReader;
import app.data2.PreferencesStore;
import app.events.AppUtils;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class for a specific task: manage rotation of free images
 * This keeps a set of free image IDs and rotates them when the day changes.
 */
public final class FreeImageRotator {

    public static final Companion Companion = new Companion(null);
    private final PreferencesStore sharedPreferences;
    /**
     * The group and both key names are set in the constructor. The id set and the day marker share
     * the "data" group.
     */
    private final String prefsGroup;
    private final String dalleLinKey;
    private final String lastUpdatedKey;
    private final RemoteSettingsReader appSettings;
    /**
     * Candidate ids for the first pick. Its size, eight, also caps how many images
     * pickInitialImages can select.
     */
    private static final List FEATURED_IDS = CollectionsKt.listOf(new String[]{"img132_dc37d4ba", "img118_8f24738a", "img115_924ad3be", "30", "28", "11", "6", "12"});
    /**
     * A rotation never selects these ids, even when the images are paid and not currently free.
     */
    private static final List EXCLUDED_IDS = CollectionsKt.listOf(new String[]{"5", "8", "9", "21", "23", "24", "25", "26"});

    public FreeImageRotator(PreferencesStore sharedPreferencesRepository, RemoteSettingsReader getAppSettingsUseCase) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(getAppSettingsUseCase, "getAppSettingsUseCase");
        this.sharedPreferences = sharedPreferencesRepository;
        this.appSettings = getAppSettingsUseCase;
        this.prefsGroup = "data";
        this.dalleLinKey = "dalleLin";
        this.lastUpdatedKey = "lastUpdatedDay";
    }

    private List loadSavedImages() {
        // Reads the same stored set that selectImages already checked and returns it in the set's
        // iteration order.
        Set savedIds = sharedPreferences.getStringSet(prefsGroup, dalleLinKey, SetsKt.emptySet());
        return CollectionsKt.toList((Iterable) savedIds);
    }

    private int getDayOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    private boolean shouldRotate(Set storedIds) {
        // An empty stored set forces a new pick without reading the day marker.
        if (storedIds.isEmpty()) return true;

        // A missing marker reads as -1, which never matches a day of year (1 to 366), so it also
        // triggers a rotation. For example, a stored 45 with today 46 gives true, and a stored 46
        // gives false.
        int lastUpdateDate = sharedPreferences.getInt(prefsGroup, lastUpdatedKey, -1);
        boolean newDay = lastUpdateDate != getDayOfYear();
        AppUtils.helper.log("shouldRotate: " + newDay, "interactor");
        return newDay;
    }

    private List rotateDalleLin(List allImages, Set currentFreeIds) {
        RemoteSettings remoteSetting = appSettings.getRemoteSettings();
        // Uses four images when no remote settings are available.
        int neededImages = remoteSetting != null ? remoteSetting.getRotFreeC() : 4;

        //Find images that are neither currently free nor free by default
        List notYetFree = new ArrayList();
        for (Object o : allImages) {
            ImageItem img = (ImageItem) o;
            // Skips today's free ids, so a new batch shares no id with the previous one, and also
            // skips images that are already free on their own.
            if (!currentFreeIds.contains(img.getId()) && !img.isFree()) {
                notYetFree.add(img);
            }
        }

        //Shuffle and filter excluded, pick `neededImages`
        Iterable shuffled = (Iterable) CollectionsKt.shuffled(notYetFree);
        List allowed = new ArrayList();
        for (Object o : shuffled) {
            ImageItem img = (ImageItem) o;
            if (!EXCLUDED_IDS.contains(img.getId())) {
                allowed.add(img);
            }
        }
        // Shuffling before take makes the pick random. For example, 10 candidates with 2 excluded
        // and neededImages 4 gives 4 of the remaining 8; if fewer are allowed, all of them are
        // taken. Kotlin's take throws IllegalArgumentException for a negative count.
        Iterable selected = (Iterable) CollectionsKt.take(allowed, neededImages);

        Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (Object o : selected) {
            ids.add(((ImageItem) o).getId());
        }
        Set selectedIds = CollectionsKt.toSet(ids);

        // Replaces the previous set instead of adding to it, then stamps today so later calls on
        // the same day load this set.
        sharedPreferences.putStringSet(prefsGroup, dalleLinKey, selectedIds);
        sharedPreferences.putInt(prefsGroup, lastUpdatedKey, getDayOfYear());

        return CollectionsKt.toList((Iterable) selectedIds);
    }

    private List pickInitialImages(List allImages) {

        // This is only an upper bound; the actual count is the number of paid images whose id is
        // in FEATURED_IDS.
        int neededCount = FEATURED_IDS.size();

        // Keep only paid images
        List paidImagesList = new ArrayList();
        for (Object o : allImages) {
            ImageItem img = (ImageItem) o;
            if (!img.isFree()) {
                paidImagesList.add(img);
            }
        }
        Iterable shuffled = (Iterable) CollectionsKt.shuffled(paidImagesList);

        // Try to find images that match featured IDs
        List paidFeaturedList = new ArrayList();
        for (Object o : shuffled) {
            ImageItem img = (ImageItem) o;
            // Only featured paid images qualify. If none match, an empty set is stored and the
            // next call picks initial images again.
            if (FEATURED_IDS.contains(img.getId())) {
                paidFeaturedList.add(img);
            }
        }

        Iterable selected = (Iterable) CollectionsKt.take(paidFeaturedList, neededCount);

        Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (Object o : selected) {
            ids.add(((ImageItem) o).getId());
        }
        // toSet keeps first-seen order, so the returned list follows the shuffled order.
        Set selectedIds = CollectionsKt.toSet(ids);

        sharedPreferences.putStringSet(prefsGroup, dalleLinKey, selectedIds);
        sharedPreferences.putInt(prefsGroup, lastUpdatedKey, getDayOfYear());

        return CollectionsKt.toList((Iterable) selectedIds);
    }

    public List selectImages(List allImages) {
        Intrinsics.checkNotNullParameter(allImages, "imageList");

        Set selectedIds = sharedPreferences.getStringSet(prefsGroup, dalleLinKey, SetsKt.emptySet());

        // The emptiness check has to come before rotateDalleLin, because a first pick draws from
        // FEATURED_IDS rather than the random pool.
        if (shouldRotate(selectedIds)) {

                if (selectedIds.isEmpty()) {
                    return pickInitialImages(allImages);
                }

            return rotateDalleLin(allImages, selectedIds);


        } else {
            return loadSavedImages();
        }
    }

    public static final class Companion {
        /**
         * Has no members; the public constructor only calls the private one.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
