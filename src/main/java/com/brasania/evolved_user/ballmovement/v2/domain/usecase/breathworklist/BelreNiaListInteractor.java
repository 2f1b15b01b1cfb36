/*
 * Maps each BelreNia to a BelreNiaItem that carries its image, image source, video and an unlocked
 * flag. Images are matched by id in the supplied image list; when none matches, a bug event is
 * logged and the first catalog image is used. A video is looked up only for entries whose media
 * type is 2, and a miss there yields null after logging. Resolving a non-drawable image calls
 * saveFile into the cache directory, so building items can write files. The ad credits and premium
 * state are read once per buildItems call.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist;

import app.ads2.AdsOrchestrator;
import app.analytics2.PeriodEventLogger;
import app.belrenia.list.BelreNiaItem;
import app.belrenia.list.ImageSource;
import app.events.AppUtils;
import app.media.FileStorage;
import app.prefs.FeatureAvailability;
import app.video.model.VideoItemUIModel;
import background.images.ImageCatalog;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns BelreNia entries into list items. For each entry it resolves the image and video and
 * decides whether the entry is unlocked.
 */
public final class BelreNiaListInteractor {
    /**
     * Holds no members.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Provides the cache directory used both when saving an image and when building its file path,
     * so the two paths match.
     */
    private final FileStorage fileStorage;

    private final AdsOrchestrator adsOrchestrator;

    private final FeatureAvailability featureAvailability;

    public static final int GROUP_SIZE = 8;

    public BelreNiaListInteractor(
        final FileStorage storageRepository,
        final AdsOrchestrator adsOrchestrator,
        final FeatureAvailability isPremiumUseCase
    ) {
        Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
        Intrinsics.checkNotNullParameter(adsOrchestrator, "adsOrchestrator");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");

        this.fileStorage = storageRepository;
        this.adsOrchestrator = adsOrchestrator;
        this.featureAvailability = isPremiumUseCase;
    }

    /**
     * Checks run in order: a null item gives ImageSourceNone; a drawable gives a source backed by
     * a drawable; otherwise the file is saved. A successful save gives a source pointing at the
     * cache file. If the save fails, a custom image gives ImageSourceNone and any other image
     * gives ImageSourceDrawable.
     */
    private final ImageSource resolveImageSource(final ImageItem imageItem) {
        if (imageItem == null) {
            return ImageSource.ImageSourceNone.INSTANCE;
        }
        if (imageItem.isDrawable()) {
            return drawableSource(imageItem);
        }

        // The result of saveFile alone picks the branch, and the save is attempted for every
        // non-drawable image on every build.
        if (saveImageIfNeeded(imageItem)) {
            return customSource(imageItem);
        }
        if (imageItem.isCustom()) {
            return ImageSource.ImageSourceNone.INSTANCE;
        }
        return ImageSource.ImageSourceDrawable.INSTANCE;
    }

    /**
     * Returns whatever saveFile reports for the image name and the cache directory.
     */
    private final boolean saveImageIfNeeded(final ImageItem item) {
        final File file = fileStorage.getCacheDirectory();
        return fileStorage.saveFile(item.getImageName(), file);
    }

    /**
     * Builds the path from the cache directory and the file name, the same location that
     * saveImageIfNeeded passed to saveFile.
     */
    private final File cacheFile(final String fileName) {
        final File file = fileStorage.getCacheDirectory();
        return new File(file, fileName);
    }

    /**
     * Takes the first item whose id equals the given id, so the first of several duplicates wins.
     * This method does not return null on a miss: it falls back to catalog item 0.
     */
    private final ImageItem findCustomImage(
        final List<ImageItem> imageItems,
        final String id
    ) {
        final List<ImageItem> items = imageItems;
        Object match = null;

        for (Object element : items) {
            if (Intrinsics.areEqual(((ImageItem)element).getId(), id)) {
                match = element;

                break;
            }
        }

        final ImageItem foundImage = (ImageItem)match;
        if (foundImage != null) {
            return foundImage;
        }
        final String errorMessage = "error no custom image: " + id;
        AppUtils.helper.log(errorMessage, "BelreNiaListInteractor");
        // Records the missing id as a "bug" event under "image", alongside the local log line.
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "image", errorMessage, null, null, 24, null);

        return (ImageItem)new ImageCatalog().getItems().get(0);
    }

    /**
     * Returns null whenever the media type is not 2, without searching. For media type 2 it
     * returns the first video whose id equals the session's videoId, or null after logging a
     * "video bug2" event.
     */
    private final VideoItemUIModel findVideoItem(
        final List<VideoItemUIModel> videoItems,
        final BelreNia work
    ) {
        VideoItemUIModel videoItem = null;

        if (work.getUserParameterV2().getSessionParameters().getMediaType() == 2) {
            final List<VideoItemUIModel> items = videoItems;
            Object match = null;

            for (Object element : items) {
                if (Intrinsics.areEqual(((VideoItemUIModel)element).getId(), work.getUserParameterV2().getSessionParameters().getVideoId())) {
                    match = element;

                    break;
                }
            }
            videoItem = (VideoItemUIModel)match;

            if (videoItem != null) {
                return videoItem;
            }
            final String errorMessage = "error no custom image: " + work.getUserParameterV2().getSessionParameters().getVideoId();
            AppUtils.helper.log(errorMessage, "BelreNiaListInteractor");
            PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "video bug2", errorMessage, null, null, 24, null);
        }

        return videoItem;
    }

    /**
     * Finds the image first, because both the ImageSource and the item itself need it; the video
     * lookup is independent of the image.
     */
    private final BelreNiaItem toBelreNiaItem(
        final List<ImageItem> imageItems,
        final BelreNia work,
        final List<VideoItemUIModel> videoItems,
        final boolean isActive
    ) {
        final ImageItem customImage = findCustomImage(imageItems, work.getImageID());
        final VideoItemUIModel videoItem = findVideoItem(videoItems, work);

        return new BelreNiaItem(
            work,
            resolveImageSource(customImage),
            customImage,
            videoItem,
            isActive
        );
    }

    /**
     * A drawable image also yields an ImageSourceCustom; here it is built from the drawable that
     * drawableForId returns for the image id.
     */
    private final ImageSource.ImageSourceCustom drawableSource(final ImageItem imageItem) {
        return new ImageSource.ImageSourceCustom(
            imageItem.getId(),
            ImageItem.Companion.drawableForId(imageItem.getId())
        );
    }

    /**
     * Points at the file that saveImageIfNeeded wrote, by its image name in the cache directory.
     */
    private final ImageSource.ImageSourceCustom customSource(final ImageItem imageItem) {
        return new ImageSource.ImageSourceCustom(
            imageItem.getId(),
            cacheFile(imageItem.getImageName())
        );
    }

    /**
     * Produces one item per entry, in input order, and logs the elapsed build time in milliseconds
     * under "Images".
     */
    public final List<BelreNiaItem> buildItems(
        final List<ImageItem> imageItems,
        final List<BelreNia> belreNia,
        final List<VideoItemUIModel> videoItems
    ) {
        Intrinsics.checkNotNullParameter(imageItems, "imageItems");
        Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        Intrinsics.checkNotNullParameter(videoItems, "videoItems");

        // These three values are read once before the loop, so every item in one call is judged
        // against the same credits and flags.
        final int credits = adsOrchestrator.getRewardedBelreNiaCount();
        final boolean hasAds = adsOrchestrator.isAdsEnabled();
        final boolean hasPro = featureAvailability.isAvailable();
        final long startTimestampInMilliseconds = System.currentTimeMillis();

        final Iterable<BelreNia> works = belreNia;
        int nextIndex = 0;
        final ArrayList<BelreNiaItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(works, 10));

        for (final Object element : works) {
            int index = nextIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            final BelreNia belreNiaItem = (BelreNia)element;
            // An entry is unlocked if any one holds: premium, ads off, a non-custom entry, or a
            // list position below the credit count. With no premium, ads on and 2 credits, custom
            // entries at positions 0 and 1 are unlocked but one at position 2 is locked. The
            // position counts every entry, not only custom ones.
            final boolean isUnlocked = hasPro || !hasAds || !belreNiaItem.isCustom() || index < credits;

            items.add(
                toBelreNiaItem(imageItems, belreNiaItem, videoItems, isUnlocked)
            );
        }

        final long endTimeInMilliseconds = System.currentTimeMillis();
        // Covers the whole loop, including any file saves and lookups.
        final long durationMillis = endTimeInMilliseconds - startTimestampInMilliseconds;

        AppUtils.helper.log("durationMillis: " + durationMillis, "Images");
        return items;
    }

    /**
     * Has no members; the public constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
