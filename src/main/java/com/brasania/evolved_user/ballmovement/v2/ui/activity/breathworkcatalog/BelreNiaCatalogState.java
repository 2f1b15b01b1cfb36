/*
 * Represents where a catalog load stands as a small family of nested subclasses of one abstract
 * base, so consumers branch on the runtime type of the value they hold. The parameterless states
 * are shared single instances that keep Object's equals and hashCode, so they compare by
 * reference, while Success compares by the BelreNia it wraps. Every subclass constructor passes
 * null to the public marker constructor, which delegates to the private no-argument one.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed set of catalog load states. Three are stateless singletons; Success carries the loaded
 * BelreNia.
 */
public abstract class BelreNiaCatalogState {

    /**
     * Keeps Object's equals, so a state equals Initial only when it is this same INSTANCE.
     */
    public static final class Initial extends BelreNiaCatalogState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super(null);
        }
    }

    public static final class Refreshing extends BelreNiaCatalogState {
        public static final Refreshing INSTANCE = new Refreshing();

        private Refreshing() {
            super(null);
        }
    }

    public static final class Loading extends BelreNiaCatalogState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    /**
     * Two Success instances are equal when their BelreNia objects are equal.
     */
    public static final class Success extends BelreNiaCatalogState {
        private final BelreNia belreNia;

        /**
         * Throws if newBelreNia is null, so getBelreNia never returns null.
         */
        public Success(BelreNia newBelreNia) {
            super(null);
            Intrinsics.checkNotNullParameter(newBelreNia, "newBelreNia");
            this.belreNia = newBelreNia;
        }

        public final BelreNia getBelreNia() {
            return this.belreNia;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Success)) {
                return false;
            }
            Success success = (Success) object;
            if (!Intrinsics.areEqual(this.belreNia, success.belreNia)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Cannot fail on a missing value, since the constructor rejects null.
            return this.belreNia.hashCode();
        }

        public String toString() {
            // Labels the value newBelreNia, the constructor's parameter name, rather than the
            // field name.
            return "Success(newBelreNia=" + this.belreNia + ')';
        }
    }

    private BelreNiaCatalogState() {
    }

    public BelreNiaCatalogState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
