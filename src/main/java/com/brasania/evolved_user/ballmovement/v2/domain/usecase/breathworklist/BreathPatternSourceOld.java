/*
 * Parcelable value that holds a type code and four int timings: inhale, exhale, hold1 and hold2.
 * Equality and hash cover all five fields. The parcel stores the five ints in field order, and the
 * nested creator reads them back by position into the constructor. No value is checked, so zero or
 * negative timings are stored as given.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BreathPatternSourceOld implements Parcelable {
    private int type;
    private int inhale;
    private int exhale;
    private int hold1;
    private int hold2;

    public static final Creator<BreathPatternSourceOld> CREATOR = new BreathPatternSourceOldCreator();

    /**
     * The arguments follow the order type, inhale, exhale, hold1, hold2, which is the order the
     * creator depends on.
     */
    public /* constructor */ BreathPatternSourceOld(
        final int type,
        final int inhale,
        final int exhale,
        final int hold1,
        final int hold2
    ) {
        this.type = type;
        this.inhale = inhale;
        this.exhale = exhale;
        this.hold1 = hold1;
        this.hold2 = hold2;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two values are equal only when all five ints match, checked in field order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BreathPatternSourceOld)) {
            return false;
        }

        final BreathPatternSourceOld that = (BreathPatternSourceOld)other;

        if (this.type != that.type) {
            return false;
        }
        if (this.inhale != that.inhale) {
            return false;
        }
        if (this.exhale != that.exhale) {
            return false;
        }
        if (this.hold1 != that.hold1) {
            return false;
        }
        return this.hold2 == that.hold2;
    }

    /**
     * Uses the 31-multiplier chain over type, inhale, exhale, hold1 and then hold2. For example,
     * type 1 with all other fields 0 gives 31^4 = 923521.
     */
    public int hashCode() {
        return (
            (
                (
                    (
                        (
                            Integer.hashCode(this.type) * 31
                                + Integer.hashCode(this.inhale)
                        ) * 31
                            + Integer.hashCode(this.exhale)
                    ) * 31
                        + Integer.hashCode(this.hold1)
                ) * 31
            ) + Integer.hashCode(this.hold2)
        );
    }

    public String toString() {
        return (
            "BreathPatternSourceOld(type=" + this.type
                + ", inhale=" + this.inhale
                + ", exhale=" + this.exhale
                + ", hold1=" + this.hold1
                + ", hold2=" + this.hold2
                + ")"
        );
    }

    /**
     * The write order here must stay in step with createFromParcel; swapping two lines would
     * silently exchange those fields after a round trip.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeInt(this.type);
        out.writeInt(this.inhale);
        out.writeInt(this.exhale);
        out.writeInt(this.hold1);
        out.writeInt(this.hold2);
    }

    public static final class BreathPatternSourceOldCreator implements Creator {
        public final BreathPatternSourceOld createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, so the five readInt calls fill type, inhale,
            // exhale, hold1 and hold2 in the order they were written.
            return new BreathPatternSourceOld(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            );
        }

        /**
         * Returns an array of nulls of the requested length.
         */
        public final BreathPatternSourceOld[] newArray(int size) {
            return new BreathPatternSourceOld[size];
        }
    }
}
