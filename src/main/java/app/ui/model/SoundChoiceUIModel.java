/*
 * Immutable value object for one selectable sound: an id, a display name, an int resource and a
 * continueSound flag. equals compares all four fields, hashCode mixes them in the same order and
 * toString lists them, so two instances with the same values are interchangeable as keys.
 */
package app.ui.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SoundChoiceUIModel {
    private final String id;
    private final String soundName;
    /**
     * A plain int passed through unchanged; nothing here resolves it.
     */
    private final int resource;
    private final boolean continueSound;

    public SoundChoiceUIModel(String id, String soundName, int resource, boolean continueSound) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(soundName, "soundName");
        this.id = id;
        this.soundName = soundName;
        this.resource = resource;
        this.continueSound = continueSound;
    }

    // Kotlin default-arguments constructor: continueSound defaults to false
    public SoundChoiceUIModel(
            String id,
            String soundName,
            int resource,
            boolean continueSound,
            int
                    mask, DefaultConstructorMarker marker
    ) {
        // Only bit 8 of mask is tested; other bits have no effect on the arguments.
        this(id, soundName, resource, (mask & 8) != 0 ? false : continueSound);
    }

    public final String getId() {
        return this.id;
    }

    public final String getSoundName() {
        return this.soundName;
    }

    public final int getResource() {
        return this.resource;
    }

    public final boolean isContinueSound() {
        return this.continueSound;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SoundChoiceUIModel) {
                SoundChoiceUIModel that = (SoundChoiceUIModel)other;
                // Compares every field, so equal ids alone do not make two models equal, although
                // the adapter and the dialog match by id only.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.soundName, that.soundName) && this.resource == that.resource && this.continueSound == that.continueSound) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix of id, then name, then resource, with each step multiplied by
        // 31.
        int result = ((this.id.hashCode() * 31 + this.soundName.hashCode()) * 31 + Integer.hashCode(this.resource)) * 31;
        int continueFlag = this.continueSound ? 1 : 0;
        // Adds 1 when continueSound is true and 0 when it is false, keeping the hashes of equal
        // objects equal.
        return result + (continueFlag != 0 ? 1 : continueFlag);
    }

    @Override
    public String toString() {
        return "SoundChoiceUIModel(id=" + this.id + ", soundName=" + this.soundName + ", resource=" + this.resource + ", continueSound=" + this.continueSound + ")";
    }
}
