/*
 * Bundles what one item needs on screen: a BelreNia, an image, an optional video, a background
 * audio choice, an optional end sound, and an optional placeholder resource id or URL. It carries
 * them through a Parcel, so writeToParcel and Creator.createFromParcel must agree field by field.
 * Each nullable object field is preceded by an int flag, 0 for null and 1 for present. The mask
 * constructor and copy$default supply default arguments through bit masks. imageItem is the only
 * field with a setter, and equals and hashCode include it, so replacing the image changes both
 * results.
 */
package app.bralavio;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundDataModel;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import app.video.model.VideoItemUIModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaUiModel implements Parcelable {
    private final BelreNia belreNia;

    public static final Parcelable.Creator<BelreNiaUiModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<BelreNiaUiModel> {
        @Override // android.os.Parcelable.Creator
        public final BelreNiaUiModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Nested objects are read through their own CREATORs with no class-name header, so
            // each one must have been written with exactly that concrete type. A flag of 0 yields
            // null without reading any further data for that field. For example, a model with no
            // video writes 0 right after the image, so reading moves straight on to
            // BackgroundAudioChoice. The last readString returns null when writeString was given
            // null.
            return new BelreNiaUiModel(BelreNia.CREATOR.createFromParcel(parcel), ImageItem.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : VideoItemUIModel.CREATOR.createFromParcel(parcel), BackgroundAudioChoice.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : EndSoundDataModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final BelreNiaUiModel[] newArray(int i) {
            return new BelreNiaUiModel[i];
        }
    }

    /**
     * belreNia, imageItem and backgroundAudioChoice are required; videoItem, endSound,
     * placeholderResource and placeholderUrl may each be null.
     */
    public BelreNiaUiModel(BelreNia belreNia, ImageItem imageItem, VideoItemUIModel videoItemUIModel, BackgroundAudioChoice backgroundAudioChoice, EndSoundDataModel endSoundDataModel, Integer num, String str) {
        Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(backgroundAudioChoice, "backgroundAudioChoice");
        this.belreNia = belreNia;
        this.imageItem = imageItem;
        this.videoItem = videoItemUIModel;
        this.backgroundAudio = backgroundAudioChoice;
        this.endSound = endSoundDataModel;
        this.placeholderResource = num;
        this.placeholderUrl = str;
    }

    // Each bit set in mask replaces the matching optional argument with its default, null.
    public BelreNiaUiModel(BelreNia belreNia, ImageItem imageItem, VideoItemUIModel videoItemUIModel, BackgroundAudioChoice backgroundAudioChoice, EndSoundDataModel endSoundDataModel, Integer num, String str, int mask, DefaultConstructorMarker marker) {
        // Only bits 16, 32 and 64 are tested here, so the first four arguments always pass
        // through. For example, mask 48 nulls endSound and placeholderResource but keeps the given
        // placeholderUrl.
        this(belreNia, imageItem, videoItemUIModel, backgroundAudioChoice, (mask & 16) != 0 ? null : endSoundDataModel, (mask & 32) != 0 ? null : num, (mask & 64) != 0 ? null : str);
    }

    /**
     * Bit values 1, 2, 4, 8, 16, 32 and 64 select belreNia through placeholderUrl, in parameter
     * order. A set bit keeps this instance's value. For example, mask 126 keeps everything except
     * belreNia.
     */
    public static BelreNiaUiModel copy$default(BelreNiaUiModel belreNiaUiModel, BelreNia belreNia, ImageItem imageItem, VideoItemUIModel videoItemUIModel, BackgroundAudioChoice backgroundAudioChoice, EndSoundDataModel endSoundDataModel, Integer num, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            belreNia = belreNiaUiModel.belreNia;
        }
        if ((i & 2) != 0) {
            imageItem = belreNiaUiModel.imageItem;
        }
        ImageItem imageItem2 = imageItem;
        if ((i & 4) != 0) {
            videoItemUIModel = belreNiaUiModel.videoItem;
        }
        VideoItemUIModel videoItemUIModel2 = videoItemUIModel;
        if ((i & 8) != 0) {
            backgroundAudioChoice = belreNiaUiModel.backgroundAudio;
        }
        BackgroundAudioChoice backgroundAudioChoice2 = backgroundAudioChoice;
        if ((i & 16) != 0) {
            endSoundDataModel = belreNiaUiModel.endSound;
        }
        EndSoundDataModel endSoundDataModel2 = endSoundDataModel;
        if ((i & 32) != 0) {
            num = belreNiaUiModel.placeholderResource;
        }
        Integer num2 = num;
        if ((i & 64) != 0) {
            str = belreNiaUiModel.placeholderUrl;
        }
        // copy repeats the non-null checks, so clearing bit 1 while passing null for belreNia
        // throws here rather than copying silently.
        return belreNiaUiModel.copy(belreNia, imageItem2, videoItemUIModel2, backgroundAudioChoice2, endSoundDataModel2, num2, str);
    }

    /**
     * Leaves this instance untouched and returns a new one, applying the same required-field
     * checks as the constructor.
     */
    public final BelreNiaUiModel copy(BelreNia belreNia, ImageItem imageItem, VideoItemUIModel videoItemUIModel, BackgroundAudioChoice backgroundAudioChoice, EndSoundDataModel endSoundDataModel, Integer num, String str) {
        Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(backgroundAudioChoice, "backgroundAudioChoice");
        return new BelreNiaUiModel(belreNia, imageItem, videoItemUIModel, backgroundAudioChoice, endSoundDataModel, num, str);
    }

    public final BackgroundAudioChoice getBackgroundAudio() {
        return this.backgroundAudio;
    }

    public final BelreNia getBelreNia() {
        return this.belreNia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ImageItem getImageItem() {
        return this.imageItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelreNiaUiModel)) {
            return false;
        }
        BelreNiaUiModel belreNiaUiModel = (BelreNiaUiModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two models that both lack a video can
        // still compare equal.
        if (!Intrinsics.areEqual(this.belreNia, belreNiaUiModel.belreNia) || !Intrinsics.areEqual(this.imageItem, belreNiaUiModel.imageItem) || !Intrinsics.areEqual(this.videoItem, belreNiaUiModel.videoItem) || !Intrinsics.areEqual(this.backgroundAudio, belreNiaUiModel.backgroundAudio) || !Intrinsics.areEqual(this.endSound, belreNiaUiModel.endSound) || !Intrinsics.areEqual(this.placeholderResource, belreNiaUiModel.placeholderResource) || !Intrinsics.areEqual(this.placeholderUrl, belreNiaUiModel.placeholderUrl)) {
            return false;
        }
        return true;
    }

    public final Integer getPlaceholderResource() {
        return this.placeholderResource;
    }

    public final String getPlaceholderUrl() {
        return this.placeholderUrl;
    }

    public final VideoItemUIModel getVideoItem() {
        return this.videoItem;
    }

    @Override
    public int hashCode() {
        // Uses a 31-based chain in field order, with each null field contributing 0. Two models
        // that differ only in a present versus absent video therefore hash differently, unless the
        // video's own hash is 0.
        int hashCode = ((this.belreNia.hashCode() * 31) + this.imageItem.hashCode()) * 31;
        VideoItemUIModel videoItemUIModel = this.videoItem;
        int i = 0;
        int hashCode2 = (((hashCode + (videoItemUIModel == null ? 0 : videoItemUIModel.hashCode())) * 31) + this.backgroundAudio.hashCode()) * 31;
        EndSoundDataModel endSoundDataModel = this.endSound;
        int hashCode3 = (hashCode2 + (endSoundDataModel == null ? 0 : endSoundDataModel.hashCode())) * 31;
        Integer num = this.placeholderResource;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.placeholderUrl;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Rejects null, so imageItem stays non-null after construction.
     */
    public final void setImageItem(ImageItem imageItem) {
        Intrinsics.checkNotNullParameter(imageItem, "<set-?>");
        this.imageItem = imageItem;
    }

    @Override
    public String toString() {
        BelreNia belreNia = this.belreNia;
        ImageItem imageItem = this.imageItem;
        VideoItemUIModel videoItemUIModel = this.videoItem;
        BackgroundAudioChoice backgroundAudioChoice = this.backgroundAudio;
        EndSoundDataModel endSoundDataModel = this.endSound;
        Integer num = this.placeholderResource;
        String str = this.placeholderUrl;
        // The log text uses the label BelreNiaMainActivityUIModel and names such as
        // videoItemUIModel and placeHolderUrl, which differ from this class's field names.
        return "BelreNiaMainActivityUIModel(belreNia=" + belreNia + ", imageItem=" + imageItem + ", videoItemUIModel=" + videoItemUIModel + ", backgroundAudioChoice=" + backgroundAudioChoice + ", endSoundDataModel=" + endSoundDataModel + ", placeHolderResource=" + num + ", placeHolderUrl=" + str + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must mirror createFromParcel. It is belreNia, imageItem, flag and
        // video, backgroundAudio, flag and endSound, flag and int, then placeholderUrl.
        this.belreNia.writeToParcel(parcel, i);
        this.imageItem.writeToParcel(parcel, i);
        VideoItemUIModel videoItemUIModel = this.videoItem;
        // When the video is absent, only the 0 flag is written, which matches the reader skipping
        // VideoItemUIModel.CREATOR.
        if (videoItemUIModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            videoItemUIModel.writeToParcel(parcel, i);
        }
        this.backgroundAudio.writeToParcel(parcel, i);
        EndSoundDataModel endSoundDataModel = this.endSound;
        if (endSoundDataModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            endSoundDataModel.writeToParcel(parcel, i);
        }
        Integer num = this.placeholderResource;
        // An Integer that may be null cannot go out as a bare int, so a flag comes first and the
        // value follows only when it is present.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        // writeString accepts null, and readString on the reading side returns it unchanged, so no
        // flag is needed for the URL.
        parcel.writeString(this.placeholderUrl);
    }

    private final BackgroundAudioChoice backgroundAudio;
    /**
     * endSound, imageItem, placeholderResource and placeholderUrl are not final, but of these only
     * imageItem is reassigned in this class, through setImageItem.
     */
    private EndSoundDataModel endSound;
    private ImageItem imageItem;
    private Integer placeholderResource;
    private String placeholderUrl;
    private final VideoItemUIModel videoItem;
}
