/*
 * Parcelable value that holds a name resource id, a type code and an ordered list of phases.
 * Equality and hash use all three fields. The parcel holds nameId, then type, then the phase
 * count, then each phase as written by PhaseRoomEntity. The nested creator reads them back in that
 * same order.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BreathPatternSource implements Parcelable {
    /**
     * Has no getter; it is read only by equals, hashCode, toString and the parcel methods.
     */
    private final int nameId;
    private int type;
    private final List<PhaseRoomEntity> phases;

    public static final Creator<BreathPatternSource> CREATOR = new BreathPatternSourceCreator();

    public BreathPatternSource(
        final int nameId,
        final int type,
        final List<PhaseRoomEntity> phases
    ) {
        // Only phases is checked, because the two ints cannot be null.
        Intrinsics.checkNotNullParameter(phases, "phases");

        this.nameId = nameId;
        this.type = type;
        this.phases = phases;
    }

    public List<PhaseRoomEntity> getPhases() {
        return this.phases;
    }

    public int getType() {
        return this.type;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BreathPatternSource)) {
            return false;
        }

        final BreathPatternSource that = (BreathPatternSource)other;

        if (this.nameId != that.nameId) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        return Intrinsics.areEqual(this.phases, that.phases);
    }

    public int hashCode() {
        // Combines the fields in the same order equals compares them, so equal sources always hash
        // equally.
        return (
            (Integer.hashCode(this.nameId) * 31
                + Integer.hashCode(this.type)) * 31
                + this.phases.hashCode()
        );
    }

    public String toString() {
        return "BreathPatternSource(nameId=" + this.nameId + ", type=" + this.type + ", phases=" + this.phases + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeInt(this.nameId);
        out.writeInt(this.type);

        final List<PhaseRoomEntity> list = this.phases;
        // The count is written before the phases so that the reader knows how many to read back.
        out.writeInt(list.size());
        for (PhaseRoomEntity item_serializers : list) {
            // Each phase writes its own fields, and createFromParcel reads them back through
            // PhaseRoomEntity.CREATOR at the same position.
            item_serializers.writeToParcel(out, flags);
        }
    }

    public static final class BreathPatternSourceCreator implements Creator {
        public final BreathPatternSource createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            final int nameId = parcel.readInt();
            final int type = parcel.readInt();
            // The count read here must come from writeToParcel. A negative count makes the
            // ArrayList constructor throw before the loop starts.
            final int size = parcel.readInt();

            final ArrayList<PhaseRoomEntity> phases = new ArrayList<>(size);
            for (int i = 0; i != size; ++i) {
                phases.add(PhaseRoomEntity.CREATOR.createFromParcel(parcel));
            }

            return new BreathPatternSource(nameId, type, phases);
        }

        /**
         * Returns an array of nulls of the requested length, which Parcelable array handling fills
         * later.
         */
        public final BreathPatternSource[] newArray(int size) {
            return new BreathPatternSource[size];
        }
    }
}
