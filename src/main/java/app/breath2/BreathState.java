/*
 * Models what the breath screen shows: Loading before any work is set, DisplayedState carrying the
 * BelreNia to show, and Error. The view model starts in Loading and moves to DisplayedState when
 * setBelreNia runs, and the fragment's render switches on these classes.
 */
package app.breath2;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BreathState {
    /**
     * The private constructor limits subclasses to the nested ones.
     */
    private BreathState() {
    }

    public /* synthetic */ BreathState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Loading extends BreathState {
        /**
         * Shared singleton; states without data rely on identity, since equals is not overridden.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class DisplayedState extends BreathState {
        private final BelreNia uiModel;

        /**
         * A DisplayedState always carries a non-null model.
         */
        public DisplayedState(BelreNia uiModel) {
            super(null);
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.uiModel = uiModel;
        }

        public final BelreNia getUiModel() {
            return this.uiModel;
        }

        /**
         * Two displayed states are equal when their models are equal by BelreNia.equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DisplayedState)) {
                return false;
            }
            DisplayedState displayedState = (DisplayedState) other;
            if (!Intrinsics.areEqual(this.uiModel, displayedState.uiModel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the model's hash, so equal states hash alike; uiModel is never null, so no null
            // check is needed.
            return this.uiModel.hashCode();
        }

        @Override
        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ")";
        }
    }

    public static final class Error extends BreathState {
        public static final Error INSTANCE = new Error();

        private Error() {
            super(null);
        }
    }
}
