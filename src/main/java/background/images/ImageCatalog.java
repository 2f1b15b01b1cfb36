/*
 * Holds a fixed, in-code catalogue of 32 image entries with the ids "0" through "31" and looks
 * entries up by id. Each id appears once, but not in numeric order. Class initialisation builds
 * one shared placeholder entry and sets a span count of 8. Every ImageCatalog instance then builds
 * its own list: that shared placeholder first, followed by 31 entries created afresh. getItems and
 * findById both need an instance, while the placeholder can also be reached without one through
 * the Companion.
 */
package background.images;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final with no declared constructor, so the default public no-argument constructor is the only
 * way to create one, and each call rebuilds the whole entry list.
 */
public final class ImageCatalog {
    /**
     * The one Companion instance; the Companion constructor is private, so callers reach
     * getPlaceholderItem only through this static field.
     */
    public static final Companion Companion = new Companion();
    /**
     * Assigned once, to 8, in the static block rather than at the declaration; being public static
     * final, it can be read without creating a catalog.
     */
    public static final int gridSpanCount;
    /**
     * A single entry created during class initialisation; every catalog instance reuses this exact
     * object as its first list element, so it is the same reference as getItems().get(0) on any
     * instance.
     */
    private static final ImageItem placeholderItem;

    /**
     * Static holder that lets callers get the placeholder without building a catalog and its
     * 32-entry list.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Goes through the outer class's static accessor instead of reading the field directly,
         * and returns the same object on every call rather than a new entry.
         */
        public final ImageItem getPlaceholderItem() {
            return ImageCatalog.access$getPlaceholderItem$cp();
        }
    }

    static {
        // The static block runs once, before any instance can exist, so placeholderItem is already
        // set when the instance field items is initialised and the list's first element is never
        // null.
        gridSpanCount = 8;
        // The placeholder has id "0", an empty second argument, true for its fourth and fifth
        // arguments and 224, the same pattern as entries "1" to "3"; because it sits first in
        // items, findById("0") returns it on the first comparison.
        placeholderItem = new ImageItem(
                "0",
                "",
                "mini_0",
                true,
                true,
                false,
                null,
                null,
                224,
                null
        );
    }

    /**
     * Built per instance in the order written, so list index does not equal numeric id: index 4
     * holds "4", index 5 holds "14", index 6 holds "30", and "5" is last at index 31. Entries "0"
     * to "3" pass an empty second string, true, true, false and 224; entry "4" passes a URL,
     * false, true, false and 232; all 27 later entries pass a URL, false, false, false and 248. A
     * new entry needs an id not already used, because findById stops at the first match.
     */
    private final List items = CollectionsKt.listOf(new ImageItem[]{
            placeholderItem,
            new ImageItem(
                    "1",
                    "",
                    "mini_1",
                    true,
                    true,
                    false,
                    null,
                    null,
                    224,
                    null
            ),
            new ImageItem(
                    "2",
                    "",
                    "mini_2",
                    true,
                    true,
                    false,
                    null,
                    null,
                    224,
                    null
            ),
            new ImageItem(
                    "3",
                    "",
                    "mini_3",
                    true,
                    true,
                    false,
                    null,
                    null,
                    224,
                    null
            ),
            new ImageItem(
                    "4",
                    "https://firebasestorage.googleapis.com/v0/b/your-other-project-id.appspot.com/o/Respira%2Fimage%2FV1%2Fmobile%2F25_image.jpeg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_4",
                    false,
                    true,
                    false,
                    null,
                    null,
                    232,
                    null
            ),
            new ImageItem(
                    "14",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F14.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_14",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "30",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F15-30%2F30_v2.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_30",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "15",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F15.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_15",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "11",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F1-14%2F11.jpeg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_11",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "6",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F6.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_6",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "9",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F365677.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_9",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "18",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F18.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_18",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "7",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F240194.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_7",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "8",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F362656.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_8",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "28",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F28_v2.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_28",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "29",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F29.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_29",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "31",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F31-45%2F31.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_31",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "10",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F10.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_10",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "12",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F1-14%2F12.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_12",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "13",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F13.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_13",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "16",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F16.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_16",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "17",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F17.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_17",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "19",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F19.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_19",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "20",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F20.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_20",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "21",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F21.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_21",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "22",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F22.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_22",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "23",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F23.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_23",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "24",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F24.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_24",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "25",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F25.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_25",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "26",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F26.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_26",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "27",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV1%2Fmobile%2F27.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_27",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            ),
            new ImageItem(
                    "5",
                    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/image%2FV2%2Fmobile%2F1-14%2F5.jpeg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                    "mini_5",
                    false,
                    false,
                    false,
                    null,
                    null,
                    248,
                    null
            )
    });

    /**
     * Returns the instance's own list rather than a copy, in the written order described above;
     * the raw List field is handed out under the ImageItem element type.
     */
    public final List<ImageItem> getItems() {
        return this.items;
    }

    /**
     * Linear search in list order that returns the first entry whose getId() equals imageId, or
     * null when none does; with the shown entries every id is distinct, so at most one entry can
     * match.
     */
    public final ImageItem findById(String imageId) {
        // Stays null unless the loop exits through the assignment below.
        ImageItem match = null;
        Iterator iterator = this.items.iterator();

        ImageItem candidate;
        // One loop with two exits: a matching candidate and an exhausted iterator both fall
        // through to the assignment and break, while a mismatch restarts the loop through
        // continue.
        while(true) {
            if (iterator.hasNext()) {
                // The cast is needed because items is a raw List; every element placed in it is an
                // ImageItem, so it holds for the shown entries.
                candidate = (ImageItem)iterator.next();
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null imageId matches nothing, since every shown id is a non-null string.
                // Example: findById("30") compares "0", "1", "2", "3", "4", "14" and then matches
                // the seventh element.
                if (!Intrinsics.areEqual(candidate.getId(), imageId)) {
                    continue;
                }
            } else {
                // Iterator exhausted without a match, so candidate is cleared and the shared
                // assignment yields null; for example findById("32") returns null after all 32
                // comparisons fail.
                candidate = null;
            }

            // Reached only on a match or after clearing candidate, so match ends up either as an
            // element of items or as null.
            match = candidate;
            break;
        }

        return match;
    }

    // Static accessor used by the companion.
    public static final ImageItem access$getPlaceholderItem$cp() {
        // The same shared object that each instance places at index 0 of items.
        return placeholderItem;
    }
}
