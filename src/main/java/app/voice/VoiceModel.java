/*
 * Parcelable value type describing a voice: string id, name, locale and flag, a list of VoiceStep
 * pairs, and two booleans. writeToParcel and VoiceModelCreator.createFromParcel must agree on
 * field order. That order is three strings, then a step count, then each step's two ints through
 * VoiceStep's own writer and creator, then the flag string, and finally both booleans as ints.
 * equals, hashCode and toString cover all seven fields, and the steps list is compared by its own
 * equals.
 */
package app.voice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoiceModel implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and named exactly CREATOR.
     */
    @NotNull
    public static final Parcelable.Creator<VoiceModel> CREATOR = new VoiceModelCreator();

    @NotNull
    private final String id;
    @NotNull
    private final String name;
    @NotNull
    private final String locale;
    @NotNull
    private final List<VoiceStep> resources;
    @NotNull
    private final String flag;
    private final boolean isFree;
    private final boolean isRawRes;

    /**
     * Pair of ints written and read as two consecutive parcel ints, resource first and then type.
     * Equality and hash use both.
     */
    public static final class VoiceStep implements Parcelable {

        @NotNull
        public static final VoiceModel.VoiceStep.Companion Companion = new VoiceModel.VoiceStep.Companion(null);

        /**
         * Used directly by VoiceModelCreator to read each nested step.
         */
        @NotNull
        public static final Parcelable.Creator<VoiceModel.VoiceStep> CREATOR = new VoiceModel.VoiceStep.StepCreator();

        private final int resource;
        private final int type;

        public VoiceStep(int resource, int type) {
            this.resource = resource;
            this.type = type;
        }

        public final int getResource() {
            return this.resource;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * 0 means the parcel carries no special objects such as file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof VoiceModel.VoiceStep)) {
                return false;
            } else {
                VoiceModel.VoiceStep voiceModelStep = (VoiceModel.VoiceStep) o;
                if (this.resource != voiceModelStep.resource) {
                    return false;
                } else {
                    return this.type == voiceModelStep.type;
                }
            }
        }

        public int hashCode() {
            // 31-based hash over resource and then type, consistent with equals.
            return Integer.hashCode(this.type) + (Integer.hashCode(this.resource) * 31);
        }

        @NotNull
        public String toString() {
            return "Step(resource=" + this.resource + ", type=" + this.type + ")";
        }

        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The order must match StepCreator, which reads resource first and type second.
            out.writeInt(this.resource);
            out.writeInt(this.type);
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

        }

        public static final class StepCreator implements Parcelable.Creator {

            @NotNull
            public final VoiceModel.VoiceStep createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first readInt becomes resource
                // and the second becomes type, mirroring writeToParcel.
                return new VoiceModel.VoiceStep(parcel.readInt(), parcel.readInt());
            }

            @NotNull
            public final VoiceModel.VoiceStep[] newArray(int size) {
                // Required by Parcelable.Creator for typed arrays, and every slot starts null.
                return new VoiceModel.VoiceStep[size];
            }

        }

    }

    public VoiceModel(
            @NotNull String id, @NotNull String name, @NotNull String locale, @NotNull List
            <VoiceModel.VoiceStep> resources, @NotNull String flag, boolean isFree, boolean isRawRes
    ) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(flag, "flag");
        this.id = id;
        this.name = name;
        this.locale = locale;
        // The list is stored as given, not copied, so later changes by the caller show through
        // getResources and equals.
        this.resources = resources;
        this.flag = flag;
        this.isFree = isFree;
        this.isRawRes = isRawRes;
    }

    @NotNull
    public final String getFlag() {
        return this.flag;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getLocale() {
        return this.locale;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public int describeContents() {
        return 0;
    }

    @NotNull
    public final List<VoiceModel.VoiceStep> getResources() {
        return this.resources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VoiceModel)) {
            return false;
        } else {
            VoiceModel voiceUIModel = (VoiceModel) o;
            if (!Intrinsics.areEqual(this.id, voiceUIModel.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, voiceUIModel.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.locale, voiceUIModel.locale)) {
                return false;
            } else if (!Intrinsics.areEqual(this.resources, voiceUIModel.resources)) {
                return false;
            } else if (!Intrinsics.areEqual(this.flag, voiceUIModel.flag)) {
                return false;
            } else if (this.isFree != voiceUIModel.isFree) {
                return false;
            } else {
                return this.isRawRes == voiceUIModel.isRawRes;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, with each boolean counted as
        // 1 or 0 and multiplier 31 at each step.
        return (this.isRawRes ? 1 : 0) + (((this.isFree ? 1 : 0) + ((this.flag.hashCode() + ((this.resources.hashCode() + ((this.locale.hashCode() + ((this.name.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @NotNull
    public String toString() {
        String id = this.id;
        String name = this.name;
        String locale = this.locale;
        List<VoiceModel.VoiceStep> resources = this.resources;
        String flag = this.flag;
        boolean isFree = this.isFree;
        boolean isRawRes = this.isRawRes;
        return "VoiceUIModel(id=" + id + ", name=" + name + ", locale=" + locale + ", resources=" + resources + ", flag=" + flag + ", isFree=" + isFree + ", isRawRes=" + isRawRes + ")";
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.locale);
        List<VoiceModel.VoiceStep> list = this.resources;
        // The count is written before the steps so the reader knows how many to read. An empty
        // list writes 0 and no steps.
        out.writeInt(list.size());
        for (VoiceModel.VoiceStep voiceStep : list) {
            // Each step writes its own two ints inline, with no per-item marker.
            voiceStep.writeToParcel(out, flags);
        }
        out.writeString(this.flag);
        // Booleans are written as the ints 1 or 0, and the reader treats any non-zero value as
        // true.
        out.writeInt(this.isFree ? 1 : 0);
        out.writeInt(this.isRawRes ? 1 : 0);
    }

    public static final class VoiceModelCreator implements Parcelable.Creator {

        @NotNull
        public final VoiceModel createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String name = parcel.readString();
            String locale = parcel.readString();
            int size = parcel.readInt();
            // Presized with the count just read, and the loop below reads exactly that many steps.
            List<VoiceModel.VoiceStep> steps = new ArrayList(size);

            for (int i = 0; i != size; ++i) {
                // Step reads consume the parcel in sequence, so they must finish before the flag
                // string is read.
                steps.add(VoiceModel.VoiceStep.CREATOR.createFromParcel(parcel));
            }

            String flag = parcel.readString();
            boolean isFree = parcel.readInt() != 0;
            boolean isRawRes = parcel.readInt() != 0;

            // The constructor re-checks each string, so a parcel whose strings read back null
            // throws here instead of building a model.
            return new VoiceModel(id, name, locale, steps, flag, isFree, isRawRes);
        }

        @NotNull
        public final VoiceModel[] newArray(int size) {
            // Typed array for Parcelable.Creator, and every slot starts null.
            return new VoiceModel[size];
        }

    }

}
