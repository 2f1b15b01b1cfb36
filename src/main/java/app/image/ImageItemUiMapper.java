/*
 * Turns ImageItem entries into ImageSource display models. toUiModels first asks
 * imageRotationRepository for a selection of ids and, when isPremiumUseCase reports no access,
 * marks the listed items free on the input objects themselves. Each item then goes through
 * buildUiModel, which takes a cached flag from storageRepository.saveFile, lets createUiModel
 * choose the source kind, and sets canDelete from the same flag.
 */
package app.image;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import app.dallelin.FreeImageRotator;
import app.image.model.ImageSource;
import app.media.FileStorage;
import app.prefs.FeatureAvailability;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.imagelist.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageItemUiMapper {
    private final FileStorage storageRepository;
    private final FreeImageRotator imageRotationRepository;
    private final FeatureAvailability isPremiumUseCase;

    public ImageItemUiMapper(FileStorage storageRepository, FreeImageRotator imageRotationRepository, FeatureAvailability isPremiumUseCase) {
        Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
        Intrinsics.checkNotNullParameter(imageRotationRepository, "imageRotationRepository");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");
        this.storageRepository = storageRepository;
        this.imageRotationRepository = imageRotationRepository;
        this.isPremiumUseCase = isPremiumUseCase;
    }

    /**
     * The choice runs in this order: a drawable item gets its drawable by id; otherwise a cached
     * file wins; then a resource matched from the mini artwork URL; and last the URL itself.
     */
    private final ImageSource createUiModel(boolean isImageCached, ImageItem imageItem) {
        if (imageItem.isDrawable()) {
            return new ImageSource.ImageDrawable(imageItem, false, ImageItem.Companion.drawableForId(imageItem.getId()));
        }
        if (!imageItem.isDrawable()) {
            File fileFor = findLocalFile(isImageCached, imageItem);
            if (fileFor != null) {
                return new ImageSource.ImageFile(imageItem, false, fileFor, null, null, 24, null);
            }
            // A mini artwork URL with no matching drawable gives null here and falls through to a
            // URL-only ImageFile.
            Integer num = ui.imagelist.ArtworkUrlResolver.drawableForUrl(imageItem.getMiniArtWorkUrl());
            if (num == null) {
                return createUrlUiModel(imageItem);
            }
            return createResourceUiModel(imageItem, num);
        }
        Integer num = ui.imagelist.ArtworkUrlResolver.drawableForUrl(imageItem.getMiniArtWorkUrl());
        return new ImageSource.ImageDrawable(imageItem, false, num != null ? num.intValue() : R.drawable.mini_0);
    }

    /**
     * Returns whatever storageRepository.saveFile reports for this name and directory;
     * buildUiModel treats true as the image being available in the cache directory.
     */
    private final boolean isImageCached(String fileName, File cacheDirectory) {
        return this.storageRepository.saveFile(fileName, cacheDirectory);
    }

    /**
     * Gives null whenever the flag is false, which sends createUiModel on to the resource or URL
     * choice.
     */
    private final File findLocalFile(boolean isImageCached, ImageItem imageItem) {
        if (isImageCached) {
            return localFileFor(imageItem.getImageName());
        }
        return null;
    }

    /**
     * Builds the path as cacheDirectory/imageName without checking that the file exists.
     */
    private final File localFileFor(String imageName) {
        return new File(this.storageRepository.getCacheDirectory(), imageName);
    }

    /**
     * && binds tighter than ||, so this is custom OR (not drawable AND cached): a custom drawable
     * gives true, a cached non-custom remote item gives true, and a non-custom drawable gives
     * false.
     */
    private final boolean isDownloadNeeded(boolean isImageCached, ImageItem imageItem) {
        return imageItem.isCustom() || !imageItem.isDrawable() && isImageCached;
    }

    /**
     * The cached flag is computed once and used for both the source choice and canDelete, so
     * saveFile runs once per item.
     */
    private final ImageSource buildUiModel(ImageItem imageItem) {
        boolean isCached = isImageCached(imageItem.getImageName(), this.storageRepository.getCacheDirectory());
        ImageSource createUiModel = createUiModel(isCached, imageItem);
        createUiModel.setCanDelete(isDownloadNeeded(isCached, imageItem));
        return createUiModel;
    }

    /**
     * This only ever sets free to true; an item not in the list keeps whatever value it already
     * had.
     */
    private final void markFreeIfListed(ImageItem imageItem, List list) {
        if (list.contains(imageItem.getId())) {
            imageItem.setFree(true);
        }
    }

    /**
     * Carries only the mini artwork URL, with no file or resource.
     */
    public final ImageSource.ImageFile createUrlUiModel(ImageItem imageItem) {
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        return new ImageSource.ImageFile(imageItem, false, null, imageItem.getMiniArtWorkUrl(), null, 4, null);
    }

    /**
     * Carries only the resource id, with no file or URL.
     */
    public final ImageSource.ImageFile createResourceUiModel(ImageItem imageItem, Integer resource) {
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        return new ImageSource.ImageFile(imageItem, false, null, null, resource, 4, null);
    }

    /**
     * The result has one model per input item, in input order; an empty input gives an empty list.
     */
    public final List<ImageSource> toUiModels(List imageItems) {
        Intrinsics.checkNotNullParameter(imageItems, "imageItems");
        // selectImages is called even when premium access is available; its result is then unused
        // for that call.
        List selectImages = this.imageRotationRepository.selectImages(imageItems);
        boolean isAvailable = this.isPremiumUseCase.isAvailable();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) imageItems, 10));
        for (ImageItem imageItem : (Iterable<ImageItem>) imageItems) {
            // Free marking happens only without premium access, and it changes the caller's
            // ImageItem objects.
            if (!isAvailable) {
                markFreeIfListed(imageItem, selectImages);
            }
            arrayList.add(buildUiModel(imageItem));
        }
        return arrayList;
    }

    /**
     * A single item skips the free marking that toUiModels applies.
     */
    public final ImageSource toUiModel(ImageItem imageItem) {
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        return buildUiModel(imageItem);
    }
}
