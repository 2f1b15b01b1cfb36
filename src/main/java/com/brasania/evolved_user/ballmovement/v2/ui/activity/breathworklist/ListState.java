/*
 * Describes what the breath-work list screen shows: a displayed list from a BelreNiaListUiModel, a
 * loading indicator, or an empty screen. DisplayedState rejects a null model; Loading and Empty
 * are shared single instances compared by reference.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import app.belrenia.BelreNiaListUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListState {

    public static final class DisplayedState extends ListState {
        private final BelreNiaListUiModel uiModel;

        public DisplayedState(BelreNiaListUiModel uiModel) {
            super(null);
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.uiModel = uiModel;
        }

        /**
         * Never null, since the constructor checks it.
         */
        public final BelreNiaListUiModel getUiModel() {
            return this.uiModel;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DisplayedState)) {
                return false;
            }
            DisplayedState displayedState = (DisplayedState) object;
            // Equality follows BelreNiaListUiModel.equals, so an equal model yields an equal
            // state.
            if (!Intrinsics.areEqual(this.uiModel, displayedState.uiModel)) {
                return false;
            }
            return true;
        }

        /**
         * Delegates to the model, matching equals, so equal states hash the same.
         */
        public int hashCode() {
            return this.uiModel.hashCode();
        }

        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ')';
        }
    }

    public static final class Loading extends ListState {
        /**
         * The single Loading value; a state is Loading only when it is this object.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Empty extends ListState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    private ListState() {
    }

    /**
     * Subclasses pass null here to reach the private constructor.
     */
    public ListState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
