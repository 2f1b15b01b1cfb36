/*
 * Models the states of the duration screen: Loading and Error are shared singletons with no data,
 * and DisplayedState wraps the model to show. Only DisplayedState defines value equality, so the
 * two singletons compare by identity.
 */
package app.onboarding.duration;

import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DisplayState {
    private DisplayState() {
    }

    /**
     * Loading state.
     */
    public static final class Loading extends DisplayState {
        /**
         * The one shared instance, compared by reference because this class keeps Object's equals.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            // Passes null to the marker constructor, which forwards to the private constructor.
            super(null);
        }
    }

    /**
     * Error state.
     */
    public static final class Error extends DisplayState {
        public static final Error INSTANCE = new Error();

        private Error() {
            super(null);
        }
    }

    /**
     * State holding the data to display.
     *
     * @param uiModel The data model of type [OnboardingUiModel.BelreNiaDurationUiModel] to display.
     */
    public static final class DisplayedState extends DisplayState {
        /**
         * The displayed UI model.
         */
        private final OnboardingUiModel.BelreNiaDurationUiModel uiModel;

        public DisplayedState(OnboardingUiModel.BelreNiaDurationUiModel uiModel) {
            super(null);
            // Rejects a null model by throwing before the field is set, so uiModel is never null
            // afterwards.
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.uiModel = uiModel;
        }

        public final OnboardingUiModel.BelreNiaDurationUiModel getUiModel() {
            return this.uiModel;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DisplayState.DisplayedState)) {
                return false;
            }
            DisplayState.DisplayedState displayedState = (DisplayState.DisplayedState) other;
            // Two displayed states are equal exactly when their models are equal by the model's
            // own equals.
            if (!Intrinsics.areEqual(this.uiModel, displayedState.uiModel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the model, matching equals, with no null check needed since the
            // constructor forbids null.
            return this.uiModel.hashCode();
        }

        @Override
        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ')';
        }
    }

    /**
     * The marker argument is ignored and only routes to the private constructor.
     */
    public DisplayState(DefaultConstructorMarker marker) {
        this();
    }
}
