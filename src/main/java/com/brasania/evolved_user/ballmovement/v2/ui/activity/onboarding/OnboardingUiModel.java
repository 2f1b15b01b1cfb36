/*
 * Carries the data for several screens as Parcelable value classes that share a title and a
 * description, each adding its own payload: a list of BelreNia items, duration choices, image
 * sources, voice/sound/instruction lists, or base plans, usually with the current selection. Each
 * writeToParcel writes its fields in a fixed order, writing every list as a count followed by its
 * items, and its matching Creator reads the same sequence back and passes it to the constructor.
 * The constructors reject null for every reference argument, so a parcel that yields a null string
 * or object fails at rebuild time rather than later. equals, hashCode and toString compare and
 * print every field, and a few setters let some selection fields change after construction.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import app.content.BreathSound;
import app.voice.VoiceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed-style base for the screen models: its only constructors are a private one and a
 * marker-taking public one that the nested subclasses call with null. Every concrete subclass is a
 * final nested class with its own CREATOR, and each must keep its write and read order identical.
 */
public abstract class OnboardingUiModel implements Parcelable {
    /**
     * Stored by the base constructor, but each subclass keeps its own title and description fields
     * and its getters read those, so the base copies are not what getTitle and getDescription
     * return.
     */
    private final String description;
    private final String title;

    /**
     * Holds a title, a description and a list of BelreNia items. Parcel layout: title,
     * description, item count, then each item written inline by its own writeToParcel.
     */
    public static final class TalvaTorUiModel extends OnboardingUiModel {
        public static final Parcelable.Creator<TalvaTorUiModel> CREATOR = new TalvaTorUiModelCreator();
        /**
         * Kept as the exact list passed in, with no copy, so later changes to that list show
         * through getBreathWorks, equals and hashCode.
         */
        private final List breathWorks;
        private final String description;
        private final String title;

        /**
         * Rebuilds a TalvaTorUiModel by reading the layout that writeToParcel produces, field for
         * field and in the same order.
         */
        public static final class TalvaTorUiModelCreator implements Parcelable.Creator {
            public final TalvaTorUiModel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // The count written before the items; it decides how many BelreNia reads follow.
                // For a written empty list this is 0, the loop below never runs and an empty
                // ArrayList is passed on.
                int readInt = parcel.readInt();
                // A negative count would make the ArrayList constructor throw
                // IllegalArgumentException before any item is read.
                ArrayList arrayList = new ArrayList(readInt);
                // Each iteration consumes exactly one inline BelreNia from the parcel, so the
                // reader's position after the loop lines up with whatever follows in an enclosing
                // parcel.
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(BelreNia.CREATOR.createFromParcel(parcel));
                }
                // A null title or description read from the parcel reaches the constructor's null
                // checks and fails there.
                return new TalvaTorUiModel(readString, readString2, arrayList);
            }

            public final TalvaTorUiModel[] newArray(int i) {
                return new TalvaTorUiModel[i];
            }
        }

        /**
         * The null checks run after super because Java requires the super call first; the base
         * class receives the same strings unchecked.
         */
        public TalvaTorUiModel(String title, String description, List breathWorks) {
            super(title, description, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(breathWorks, "breathWorks");
            this.title = title;
            this.description = description;
            this.breathWorks = breathWorks;
        }

        public String getDescription() {
            return this.description;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Returns the stored list itself, so callers that mutate it change this model's state,
         * including its hash code.
         */
        public final List<BelreNia> getBreathWorks() {
            return this.breathWorks;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Value equality over title, description and the list; the list comparison delegates to
         * the list's own equals, which compares elements in order.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TalvaTorUiModel)) {
                return false;
            }
            TalvaTorUiModel talvaTorUiModel = (TalvaTorUiModel) other;
            return Intrinsics.areEqual(getTitle(), talvaTorUiModel.getTitle()) && Intrinsics.areEqual(getDescription(), talvaTorUiModel.getDescription()) && Intrinsics.areEqual(this.breathWorks, talvaTorUiModel.breathWorks);
        }

        /**
         * Standard 31-multiplier combination. Example: title hash 1, description hash 2 and list
         * hash 3 give (1*31+2)*31+3 = 33*31+3 = 1026.
         */
        public int hashCode() {
            return (((getTitle().hashCode() * 31) + getDescription().hashCode()) * 31) + this.breathWorks.hashCode();
        }

        public String toString() {
            return "TalvaTorUIModel(title=" + getTitle() + ", description=" + getDescription() + ", breathWorks=" + this.breathWorks + ")";
        }

        /**
         * The order here (title, description, count, items) is the contract with
         * TalvaTorUiModelCreator; reordering either side without the other misreads every later
         * field.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.title);
            out.writeString(this.description);
            List list = this.breathWorks;
            // The size goes first so the reader knows how many items to consume; the loop below
            // must write exactly that many.
            out.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((BelreNia) it.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Holds the chosen BelreNia, an int position and a list of DurationUiModel choices. Parcel
     * layout: title, description, inline BelreNia, position, duration count, then each duration
     * inline.
     */
    public static final class BelreNiaDurationUiModel extends OnboardingUiModel {
        private final String description;
        /**
         * Despite its name, the list holds DurationUiModel objects, each carrying seconds, a
         * display string and a type, not bare numbers.
         */
        private final List durationsInSec;
        private final BelreNia selectedBelreNia;
        /**
         * Stored and parcelled as given; nothing here checks it against the bounds of
         * durationsInSec.
         */
        private final int selectedPosition;
        private final String title;
        public static final Parcelable.Creator<BelreNiaDurationUiModel> CREATOR = new BelreNiaDurationUiModelCreator();
        /**
         * The int position has no null check because it is primitive; every reference argument is
         * checked below.
         */
        public BelreNiaDurationUiModel(String title, String description, BelreNia selectedBelreNia, int selectedPosition, List durationsInSec) {
            super(title, description, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(selectedBelreNia, "selectedBelreNia");
            Intrinsics.checkNotNullParameter(durationsInSec, "durationsInSec");
            this.title = title;
            this.description = description;
            this.selectedBelreNia = selectedBelreNia;
            this.selectedPosition = selectedPosition;
            this.durationsInSec = durationsInSec;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Returns the stored list itself; the DurationUiModel elements are mutable through their
         * setters, so changes to them alter this model's equals and hashCode results.
         */
        public final List<DurationUiModel> getDurationsInSec() {
            return this.durationsInSec;
        }

        public final int getSelectedPosition() {
            return this.selectedPosition;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Reads back the BelreNiaDurationUiModel layout in writeToParcel's order.
         */
        public static final class BelreNiaDurationUiModelCreator implements Parcelable.Creator {
            public final BelreNiaDurationUiModel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // Read unconditionally because the writer always writes this object inline, with
                // no presence flag.
                BelreNia createFromParcel = BelreNia.CREATOR.createFromParcel(parcel);
                // The selected position, written immediately after the inline BelreNia.
                int readInt = parcel.readInt();
                // Count of DurationUiModel entries that follow; zero yields an empty list.
                int readInt2 = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    arrayList.add(BelreNiaDurationUiModel.DurationUiModel.CREATOR.createFromParcel(parcel));
                }
                // Argument order here maps the read values onto the constructor's (title,
                // description, selectedBelreNia, selectedPosition, durationsInSec) parameters.
                return new BelreNiaDurationUiModel(readString, readString2, createFromParcel, readInt, arrayList);
            }

            public final BelreNiaDurationUiModel[] newArray(int i) {
                return new BelreNiaDurationUiModel[i];
            }
        }

        /**
         * One selectable duration, stored as a DurationType, a number of seconds and its display
         * text. Parcel layout: type name, seconds, display text.
         */
        public static final class DurationUiModel implements Parcelable {
            public static final Parcelable.Creator<DurationUiModel> CREATOR = new DurationUiModelCreator();
            /**
             * Mutable through setDurationInSec, and no range check is made, so zero or negative
             * values are stored as given.
             */
            private int durationInSec;
            private String formattedDuration;
            /**
             * Written as its enum constant name, so renaming a constant changes what is parcelled
             * and breaks reading of data written before the rename.
             */
            private final DurationType type;

            /**
             * Parcelled by name(), so the order of constants here does not affect the parcel
             * format.
             */
            public enum DurationType {
                CUSTOM,
                NORMAL
            }

            /**
             * Rebuilds a DurationUiModel from the three values its writeToParcel emits.
             */
            public static final class DurationUiModelCreator implements Parcelable.Creator {
                @Override // android.os.Parcelable.Creator
                public DurationUiModel createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so the three reads happen in the
                    // written order: type name, seconds, display text. valueOf throws for a null
                    // or unknown name.
                    return new DurationUiModel(DurationType.valueOf(parcel.readString()), parcel.readInt(), parcel.readString());
                }

                @Override // android.os.Parcelable.Creator
                public DurationUiModel[] newArray(int i) {
                    return new DurationUiModel[i];
                }
            }

            /**
             * The int parameter is the duration in seconds; only the type and display text need
             * null checks.
             */
            public DurationUiModel(DurationType type, int i, String formattedDuration) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(formattedDuration, "formattedDuration");
                this.type = type;
                this.durationInSec = i;
                this.formattedDuration = formattedDuration;
            }

            public final int getDurationInSec() {
                return this.durationInSec;
            }

            public final String getFormattedDuration() {
                return this.formattedDuration;
            }

            public final DurationType getType() {
                return this.type;
            }

            /**
             * Changing seconds does not update formattedDuration, so callers that change one must
             * set the other themselves to keep them consistent.
             */
            public final void setDurationInSec(int i) {
                this.durationInSec = i;
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Rejects null, keeping the non-null rule the constructor enforces, which hashCode
             * relies on.
             */
            public final void setFormattedDuration(String str) {
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                this.formattedDuration = str;
            }

            /**
             * Compares the type by identity, which is correct for enum constants, and compares
             * seconds and display text by value.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DurationUiModel)) {
                    return false;
                }
                DurationUiModel durationUiModel = (DurationUiModel) obj;
                return this.type == durationUiModel.type && this.durationInSec == durationUiModel.durationInSec && Intrinsics.areEqual(this.formattedDuration, durationUiModel.formattedDuration);
            }

            /**
             * Integer.hashCode returns the int itself. Example: a type hash of 7, 60 seconds and a
             * text hash of 5 give (7*31+60)*31+5 = 277*31+5 = 8592.
             */
            public int hashCode() {
                return (((this.type.hashCode() * 31) + Integer.hashCode(this.durationInSec)) * 31) + this.formattedDuration.hashCode();
            }

            public String toString() {
                return "DurationUIModel(type=" + this.type + ", durationInSec=" + this.durationInSec + ", formattedDuration=" + this.formattedDuration + ")";
            }

            /**
             * The flags argument is unused; plain values need no special handling.
             */
            public void writeToParcel(Parcel out, int i) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.type.name());
                out.writeInt(this.durationInSec);
                out.writeString(this.formattedDuration);
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Matches only another BelreNiaDurationUiModel, comparing all five fields including the
         * list of durations element by element.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BelreNiaDurationUiModel)) {
                return false;
            }
            BelreNiaDurationUiModel belreNiaDurationUiModel = (BelreNiaDurationUiModel) other;
            return Intrinsics.areEqual(getTitle(), belreNiaDurationUiModel.getTitle()) && Intrinsics.areEqual(getDescription(), belreNiaDurationUiModel.getDescription()) && Intrinsics.areEqual(this.selectedBelreNia, belreNiaDurationUiModel.selectedBelreNia) && this.selectedPosition == belreNiaDurationUiModel.selectedPosition && Intrinsics.areEqual(this.durationsInSec, belreNiaDurationUiModel.durationsInSec);
        }

        /**
         * Same 31-based chaining as the other models, here over five fields in
         * declaration-of-equals order.
         */
        public int hashCode() {
            return (((((((getTitle().hashCode() * 31) + getDescription().hashCode()) * 31) + this.selectedBelreNia.hashCode()) * 31) + Integer.hashCode(this.selectedPosition)) * 31) + this.durationsInSec.hashCode();
        }

        public String toString() {
            return "BelreNiaDurationUIModel(title=" + getTitle() + ", description=" + getDescription() + ", selectedBelreNia=" + this.selectedBelreNia + ", selectedPosition=" + this.selectedPosition + ", durationsInSec=" + this.durationsInSec + ")";
        }

        /**
         * Layout must stay in step with BelreNiaDurationUiModelCreator: title, description,
         * BelreNia, position, count, durations.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.title);
            out.writeString(this.description);
            // The breath work is written inline through its own writeToParcel, with no null
            // marker. The creator therefore calls BelreNia.CREATOR unconditionally, and the
            // constructor's null check is what keeps this always readable.
            this.selectedBelreNia.writeToParcel(out, flags);
            // Written after the BelreNia and before the list count, matching the two consecutive
            // readInt calls in the creator.
            out.writeInt(this.selectedPosition);
            List list = this.durationsInSec;
            // The count precedes the items so the reader can size its loop.
            out.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((DurationUiModel) it.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Holds the chosen BelreNia, a selected image id and a list of ImageSource items. Parcel
     * layout: title, description, inline BelreNia, id, image count, then each image through
     * writeParcelable.
     */
    public static final class BelreNiaImageUiModel extends OnboardingUiModel {
        private final String description;
        /**
         * Not final, because setImages replaces it; the replacement is used as given, with no
         * copy.
         */
        private List images;
        private final BelreNia selectedBelreNia;
        /**
         * Kept as a string id; nothing in this class checks that it matches any element of images.
         */
        private final String selectedImageId;
        private final String title;
        public static final Parcelable.Creator<BelreNiaImageUiModel> CREATOR = new BelreNiaImageUiModelCreator();
        /**
         * All five reference arguments are null-checked; an empty images list is accepted.
         */
        public BelreNiaImageUiModel(String title, String description, BelreNia selectedBelreNia, String selectedImageId, List images) {
            super(title, description, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(selectedBelreNia, "selectedBelreNia");
            Intrinsics.checkNotNullParameter(selectedImageId, "selectedImageId");
            Intrinsics.checkNotNullParameter(images, "images");
            this.title = title;
            this.description = description;
            this.selectedBelreNia = selectedBelreNia;
            this.selectedImageId = selectedImageId;
            this.images = images;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Returns the current list, which may have been swapped by setImages since construction.
         */
        public final List<app.image.model.ImageSource> getImages() {
            return this.images;
        }

        public final String getSelectedImageId() {
            return this.selectedImageId;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Rebuilds a BelreNiaImageUiModel in writeToParcel's order, reading the images through
         * readParcelable.
         */
        public static final class BelreNiaImageUiModelCreator implements Parcelable.Creator {
            public final BelreNiaImageUiModel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                BelreNia createFromParcel = BelreNia.CREATOR.createFromParcel(parcel);
                // The selected image id, which comes after the inline BelreNia.
                String readString3 = parcel.readString();
                int readInt = parcel.readInt();
                // Count of images; each one is read with readParcelable, which reads the class
                // name written by writeParcelable before the object's own data.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    // The class loader of this model resolves the stored class name of each image;
                    // an element written as null comes back as null and is added as such.
                    arrayList.add(parcel.readParcelable(BelreNiaImageUiModel.class.getClassLoader()));
                }
                return new BelreNiaImageUiModel(readString, readString2, createFromParcel, readString3, arrayList);
            }

            public final BelreNiaImageUiModel[] newArray(int i) {
                return new BelreNiaImageUiModel[i];
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Replaces the list reference; equals and hashCode change with it.
         */
        public final void setImages(List<app.image.model.ImageSource> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.images = list;
        }

        /**
         * Compares all five fields; the images comparison uses the list's element-wise equals.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BelreNiaImageUiModel)) {
                return false;
            }
            BelreNiaImageUiModel belreNiaImageUiModel = (BelreNiaImageUiModel) other;
            return Intrinsics.areEqual(getTitle(), belreNiaImageUiModel.getTitle()) && Intrinsics.areEqual(getDescription(), belreNiaImageUiModel.getDescription()) && Intrinsics.areEqual(this.selectedBelreNia, belreNiaImageUiModel.selectedBelreNia) && Intrinsics.areEqual(this.selectedImageId, belreNiaImageUiModel.selectedImageId) && Intrinsics.areEqual(this.images, belreNiaImageUiModel.images);
        }

        /**
         * Chains five field hashes with 31; because images is replaceable, the result changes
         * after setImages.
         */
        public int hashCode() {
            return (((((((getTitle().hashCode() * 31) + getDescription().hashCode()) * 31) + this.selectedBelreNia.hashCode()) * 31) + this.selectedImageId.hashCode()) * 31) + this.images.hashCode();
        }

        public String toString() {
            return "BelreNiaImageUIModel(title=" + getTitle() + ", description=" + getDescription() + ", selectedBelreNia=" + this.selectedBelreNia + ", selectedImageId=" + this.selectedImageId + ", images=" + this.images + ")";
        }

        /**
         * Order must stay in step with BelreNiaImageUiModelCreator: title, description, BelreNia,
         * id, count, images.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.title);
            out.writeString(this.description);
            // Written inline with no presence marker, so the creator's unconditional BelreNia read
            // matches it.
            this.selectedBelreNia.writeToParcel(out, flags);
            out.writeString(this.selectedImageId);
            List list = this.images;
            out.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Unlike the other lists here, which write items inline, writeParcelable also
                // records each item's class name. Each element is cast to Parcelable, so a
                // non-Parcelable element throws ClassCastException while writing.
                out.writeParcelable((Parcelable) it.next(), flags);
            }
        }
    }

    /**
     * Holds the chosen BelreNia, a selected type and id, and three lists: voices, sounds and
     * BreathingInstruction entries. Parcel layout: title, description, BelreNia, type, id, then
     * each list as a count followed by inline items, in the order voices, sounds, instructions.
     */
    public static final class BreathingInstructionUiModel extends OnboardingUiModel {
        private final List breathingInstructions;
        private final String description;
        /**
         * Mutable through setSelectedId; it takes part in equals and hashCode, so changing it
         * changes both.
         */
        private String selectedId;
        private final BelreNia selectedBelreNia;
        /**
         * Mutable through setSelectedType; stored as any int, with no range check.
         */
        private int selectedType;
        private final List sounds;
        private final String title;
        private final List voices;
        public static final Parcelable.Creator<BreathingInstructionUiModel> CREATOR = new BreathingInstructionUiModelCreator();
        /**
         * Seven reference arguments are null-checked below; selectedType is primitive and accepted
         * as is.
         */
        public BreathingInstructionUiModel(String title, String description, BelreNia selectedBelreNia, int selectedType, String selectedId, List voices, List sounds, List breathingInstructions) {
            super(title, description, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(selectedBelreNia, "selectedBelreNia");
            Intrinsics.checkNotNullParameter(selectedId, "selectedId");
            Intrinsics.checkNotNullParameter(voices, "voices");
            Intrinsics.checkNotNullParameter(sounds, "sounds");
            Intrinsics.checkNotNullParameter(breathingInstructions, "breathingInstructions");
            this.title = title;
            this.description = description;
            this.selectedBelreNia = selectedBelreNia;
            this.selectedType = selectedType;
            this.selectedId = selectedId;
            this.voices = voices;
            this.sounds = sounds;
            this.breathingInstructions = breathingInstructions;
        }

        public final List<BreathingInstruction> getBreathingInstructions() {
            return this.breathingInstructions;
        }

        public String getDescription() {
            return this.description;
        }

        public final BelreNia getSelectedBelreNia() {
            return this.selectedBelreNia;
        }

        public final int getSelectedType() {
            return this.selectedType;
        }

        public final List<BreathSound> getSounds() {
            return this.sounds;
        }

        public String getTitle() {
            return this.title;
        }

        public final List<VoiceModel> getVoices() {
            return this.voices;
        }

        /**
         * Rejects null, so the non-null rule from the constructor keeps holding for hashCode and
         * parcelling.
         */
        public final void setSelectedId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.selectedId = str;
        }

        /**
         * Reads the BreathingInstructionUiModel layout; the three list loops must run in the same
         * order the writer emits the lists.
         */
        public static final class BreathingInstructionUiModelCreator implements Parcelable.Creator {
            public final BreathingInstructionUiModel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                BelreNia createFromParcel = BelreNia.CREATOR.createFromParcel(parcel);
                // Selected type, read right after the inline BelreNia, then the selected id.
                int readInt = parcel.readInt();
                String readString3 = parcel.readString();
                // Voice count; the loop after it reads that many VoiceModel entries before the
                // sound count can be read.
                int readInt2 = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    arrayList.add(VoiceModel.CREATOR.createFromParcel(parcel));
                }
                // Sound count, which is only reachable once every voice has been consumed; a
                // mismatch in the voice loop would make this read a wrong value.
                int readInt3 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt3);
                for (int i2 = 0; i2 != readInt3; i2++) {
                    arrayList2.add(BreathSound.CREATOR.createFromParcel(parcel));
                }
                // Instruction count, read last, after every sound has been consumed.
                int readInt4 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                for (int i3 = 0; i3 != readInt4; i3++) {
                    arrayList3.add(BreathingInstruction.CREATOR.createFromParcel(parcel));
                }
                // Maps the eight read values onto the constructor in its parameter order: title,
                // description, BelreNia, type, id, voices, sounds, instructions.
                return new BreathingInstructionUiModel(readString, readString2, createFromParcel, readInt, readString3, arrayList, arrayList2, arrayList3);
            }

            public final BreathingInstructionUiModel[] newArray(int i) {
                return new BreathingInstructionUiModel[i];
            }
        }

        /**
         * No range check; any int is stored and later parcelled.
         */
        public final void setSelectedType(int i) {
            this.selectedType = i;
        }

        /**
         * One instruction entry with an int type, a name and an int selected value. Parcel layout:
         * type, name, selected.
         */
        public static final class BreathingInstruction implements Parcelable {
            public static final Companion companion = new Companion(null);
            public static final Parcelable.Creator<BreathingInstruction> CREATOR = new BreathingInstructionCreator();
            private final String name;
            /**
             * Read and written through the parcel and used by equals, hashCode and toString; it
             * has no getter.
             */
            private final int selected;
            private final int type;

            public static final class BreathingInstructionCreator implements Parcelable.Creator {
                public final BreathingInstruction createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Left-to-right argument evaluation makes the reads follow the written order:
                    // int, string, int. A null name fails the constructor's check.
                    return new BreathingInstruction(parcel.readInt(), parcel.readString(), parcel.readInt());
                }

                public final BreathingInstruction[] newArray(int i) {
                    return new BreathingInstruction[i];
                }
            }

            /**
             * Holds no state; its public constructor only delegates to the private one.
             */
            public static final class Companion {
                private Companion() {
                }

                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }
            }

            /**
             * Only the name needs a null check; type and selected are primitives.
             */
            public BreathingInstruction(int type, String name, int selected) {
                Intrinsics.checkNotNullParameter(name, "name");
                this.type = type;
                this.name = name;
                this.selected = selected;
            }

            public final String getName() {
                return this.name;
            }

            public final int getType() {
                return this.type;
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Equal when type, name and selected all match.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BreathingInstruction)) {
                    return false;
                }
                BreathingInstruction breathingInstruction = (BreathingInstruction) other;
                return this.type == breathingInstruction.type && Intrinsics.areEqual(this.name, breathingInstruction.name) && this.selected == breathingInstruction.selected;
            }

            /**
             * Example: type 1, a name hash of 2 and selected 0 give (1*31+2)*31+0 = 1023.
             */
            public int hashCode() {
                return (((Integer.hashCode(this.type) * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.selected);
            }

            public String toString() {
                return "BreathingInstruction(type=" + this.type + ", name=" + this.name + ", selected=" + this.selected + ")";
            }

            /**
             * Order must stay in step with BreathingInstructionCreator: type, name, selected.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeInt(this.type);
                out.writeString(this.name);
                out.writeInt(this.selected);
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Compares all eight fields, including both mutable selection fields and each list element
         * by element.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BreathingInstructionUiModel)) {
                return false;
            }
            BreathingInstructionUiModel breathingInstructionUiModel = (BreathingInstructionUiModel) other;
            return Intrinsics.areEqual(getTitle(), breathingInstructionUiModel.getTitle()) && Intrinsics.areEqual(getDescription(), breathingInstructionUiModel.getDescription()) && Intrinsics.areEqual(this.selectedBelreNia, breathingInstructionUiModel.selectedBelreNia) && this.selectedType == breathingInstructionUiModel.selectedType && Intrinsics.areEqual(this.selectedId, breathingInstructionUiModel.selectedId) && Intrinsics.areEqual(this.voices, breathingInstructionUiModel.voices) && Intrinsics.areEqual(this.sounds, breathingInstructionUiModel.sounds) && Intrinsics.areEqual(this.breathingInstructions, breathingInstructionUiModel.breathingInstructions);
        }

        /**
         * Eight field hashes chained with 31; integer overflow simply wraps, which is allowed for
         * hash codes.
         */
        public int hashCode() {
            return (((((((((((((getTitle().hashCode() * 31) + getDescription().hashCode()) * 31) + this.selectedBelreNia.hashCode()) * 31) + Integer.hashCode(this.selectedType)) * 31) + this.selectedId.hashCode()) * 31) + this.voices.hashCode()) * 31) + this.sounds.hashCode()) * 31) + this.breathingInstructions.hashCode();
        }

        public String toString() {
            return "BreathingInstructionUIModel(title=" + getTitle() + ", description=" + getDescription() + ", selectedBelreNia=" + this.selectedBelreNia + ", selectedType=" + this.selectedType + ", selectedId=" + this.selectedId + ", voices=" + this.voices + ", sounds=" + this.sounds + ", breathingInstructions=" + this.breathingInstructions + ")";
        }

        /**
         * Write order must stay in step with BreathingInstructionUiModelCreator; each list's count
         * is written immediately before its own items.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.title);
            out.writeString(this.description);
            this.selectedBelreNia.writeToParcel(out, flags);
            out.writeInt(this.selectedType);
            out.writeString(this.selectedId);
            // Voices first, then sounds, then instructions, matching the three reader loops.
            List list = this.voices;
            out.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((VoiceModel) it.next()).writeToParcel(out, flags);
            }
            List list2 = this.sounds;
            out.writeInt(list2.size());
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                ((BreathSound) it2.next()).writeToParcel(out, flags);
            }
            List list3 = this.breathingInstructions;
            out.writeInt(list3.size());
            Iterator it3 = list3.iterator();
            while (it3.hasNext()) {
                ((BreathingInstruction) it3.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Holds the chosen BelreNia, an int position and a list of BasePlanUiModel entries. Parcel
     * layout: title, description, inline BelreNia, position, plan count, then each plan inline.
     */
    public static final class PremiumUiModel extends OnboardingUiModel {
        private final List basePlanList;
        private final String description;
        private final BelreNia selectedBelreNia;
        /**
         * Stored and parcelled as given; nothing here checks it against the bounds of
         * basePlanList.
         */
        private final int selectedPosition;
        private final String title;
        public static final Parcelable.Creator<PremiumUiModel> CREATOR = new PremiumUiModelCreator();
        /**
         * Same construction rule as the other models: the super call comes first, then null checks
         * on every reference argument.
         */
        public PremiumUiModel(String title, String description, BelreNia selectedBelreNia, int selectedPosition, List basePlanList) {
            super(title, description, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(selectedBelreNia, "selectedBelreNia");
            Intrinsics.checkNotNullParameter(basePlanList, "basePlanList");
            this.title = title;
            this.description = description;
            this.selectedBelreNia = selectedBelreNia;
            this.selectedPosition = selectedPosition;
            this.basePlanList = basePlanList;
        }

        public final List<BasePlanUiModel> getBasePlanList() {
            return this.basePlanList;
        }

        public String getDescription() {
            return this.description;
        }

        public final int getSelectedPosition() {
            return this.selectedPosition;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Reads the PremiumUiModel layout in writeToParcel's order.
         */
        public static final class PremiumUiModelCreator implements Parcelable.Creator {
            public final PremiumUiModel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                BelreNia createFromParcel = BelreNia.CREATOR.createFromParcel(parcel);
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    arrayList.add(BasePlanUiModel.CREATOR.createFromParcel(parcel));
                }
                return new PremiumUiModel(readString, readString2, createFromParcel, readInt, arrayList);
            }

            public final PremiumUiModel[] newArray(int i) {
                return new PremiumUiModel[i];
            }
        }

        /**
         * One plan entry with an id, an in-app flag, a BasePlanType, a display price and a second
         * title. Parcel layout: id, flag as int, type name, price, title2.
         */
        public static final class BasePlanUiModel implements Parcelable {
            private final String basePlanId;
            /**
             * Not final, but this class exposes no setter for it; it is set only by the
             * constructor.
             */
            private String formattedPrice;
            private final boolean isInApp;
            /**
             * Like formattedPrice, assigned only in the constructor within the shown code.
             */
            private String title2;
            private final BasePlanType type;
            public static final Parcelable.Creator<BasePlanUiModel> CREATOR = new BasePlanUiModelCreator();

            /**
             * Parcelled by name(), so reordering constants is harmless but renaming one breaks
             * reading of data written before the rename.
             */
            public enum BasePlanType {
                NORMAL,
                FREE_TRIAL,
                ONE_TIME,
                UNDEF
            }

            /**
             * Rebuilds a BasePlanUiModel from the five values its writeToParcel emits.
             */
            public static final class BasePlanUiModelCreator implements Parcelable.Creator {
                public final BasePlanUiModel createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Arguments are evaluated left to right, so the reads run as id, flag, type,
                    // price, title2; any nonzero int reads as true, and valueOf throws for a null
                    // or unknown type name.
                    return new BasePlanUiModel(parcel.readString(), parcel.readInt() != 0, BasePlanType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
                }

                public final BasePlanUiModel[] newArray(int i) {
                    return new BasePlanUiModel[i];
                }
            }

            /**
             * Every reference argument is null-checked; the boolean needs none.
             */
            public BasePlanUiModel(String basePlanId, boolean isInApp, BasePlanType type, String formattedPrice, String title2) {
                Intrinsics.checkNotNullParameter(basePlanId, "basePlanId");
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(formattedPrice, "formattedPrice");
                Intrinsics.checkNotNullParameter(title2, "title2");
                this.basePlanId = basePlanId;
                this.isInApp = isInApp;
                this.type = type;
                this.formattedPrice = formattedPrice;
                this.title2 = title2;
            }

            public final String getBasePlanId() {
                return this.basePlanId;
            }

            public final String getFormattedPrice() {
                return this.formattedPrice;
            }

            public final String getTitle2() {
                return this.title2;
            }

            public final BasePlanType getType() {
                return this.type;
            }

            public int describeContents() {
                return 0;
            }

            public final boolean isInApp() {
                return this.isInApp;
            }

            /**
             * Compares all five fields; the type is compared by identity, which is correct for
             * enum constants.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BasePlanUiModel)) {
                    return false;
                }
                BasePlanUiModel basePlanUiModel = (BasePlanUiModel) other;
                return Intrinsics.areEqual(this.basePlanId, basePlanUiModel.basePlanId) && this.isInApp == basePlanUiModel.isInApp && this.type == basePlanUiModel.type && Intrinsics.areEqual(this.formattedPrice, basePlanUiModel.formattedPrice) && Intrinsics.areEqual(this.title2, basePlanUiModel.title2);
            }

            /**
             * The boolean contributes 1 or 0. Example: an id hash of 2 with isInApp true gives
             * 2*31+1 = 63 before the type, price and title2 hashes are chained on.
             */
            public int hashCode() {
                int hashCode = this.basePlanId.hashCode() * 31;
                int i = this.isInApp ? 1 : 0;
                return ((((((hashCode + i) * 31) + this.type.hashCode()) * 31) + this.formattedPrice.hashCode()) * 31) + this.title2.hashCode();
            }

            public String toString() {
                return "BasePlanUIModel(basePlanId=" + this.basePlanId + ", isInApp=" + this.isInApp + ", type=" + this.type + ", formattedPrice=" + this.formattedPrice + ", title2=" + this.title2 + ")";
            }

            /**
             * Order must stay in step with BasePlanUiModelCreator: id, flag, type name, price,
             * title2.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.basePlanId);
                // Parcel has no dedicated boolean write used here, so the flag travels as 1 or 0
                // and is read back with a != 0 test.
                out.writeInt(this.isInApp ? 1 : 0);
                out.writeString(this.type.name());
                out.writeString(this.formattedPrice);
                out.writeString(this.title2);
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Compares all five fields, with the plan list compared element by element.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PremiumUiModel)) {
                return false;
            }
            PremiumUiModel premiumUiModel = (PremiumUiModel) other;
            return Intrinsics.areEqual(getTitle(), premiumUiModel.getTitle()) && Intrinsics.areEqual(getDescription(), premiumUiModel.getDescription()) && Intrinsics.areEqual(this.selectedBelreNia, premiumUiModel.selectedBelreNia) && this.selectedPosition == premiumUiModel.selectedPosition && Intrinsics.areEqual(this.basePlanList, premiumUiModel.basePlanList);
        }

        public int hashCode() {
            return (((((((getTitle().hashCode() * 31) + getDescription().hashCode()) * 31) + this.selectedBelreNia.hashCode()) * 31) + Integer.hashCode(this.selectedPosition)) * 31) + this.basePlanList.hashCode();
        }

        public String toString() {
            return "PremiumUIModel(title=" + getTitle() + ", description=" + getDescription() + ", selectedBelreNia=" + this.selectedBelreNia + ", selectedPosition=" + this.selectedPosition + ", basePlanList=" + this.basePlanList + ")";
        }

        /**
         * Layout must stay in step with PremiumUiModelCreator: title, description, BelreNia,
         * position, count, plans.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.title);
            out.writeString(this.description);
            this.selectedBelreNia.writeToParcel(out, flags);
            // Written between the inline BelreNia and the list count, matching the creator's two
            // consecutive readInt calls.
            out.writeInt(this.selectedPosition);
            List list = this.basePlanList;
            out.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((BasePlanUiModel) it.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Private, so subclasses reach it only through the public constructor below.
     */
    private OnboardingUiModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    /**
     * The marker argument is ignored; subclasses pass null and it only selects this constructor.
     */
    public OnboardingUiModel(String str, String str2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2);
    }

}
