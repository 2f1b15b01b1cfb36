/*
 * Models display state as one of three cases: idle, showing a BreathingInstructionUiModel, or
 * dismissed. Idle and Dismissed are single shared instances, so they compare by identity.
 * DisplayedState compares by the model it wraps, so two states holding equal models are
 * interchangeable.
 */
package app.onboarding;

import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel;

import java.util.Objects;

public abstract class DisplayState {
    /**
     * The private constructor limits subclasses to the three nested ones.
     */
    private DisplayState() {
    }

    // Idle type
    public static final class Idle extends DisplayState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class DisplayedState extends DisplayState {
        private final BreathingInstructionUiModel uiModel;

        public DisplayedState(BreathingInstructionUiModel uiModel) {
            this.uiModel = uiModel;
        }

        public final BreathingInstructionUiModel getUiModel() {
            return this.uiModel;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DisplayedState)) {
                return false;
            } else {
                DisplayedState state = (DisplayedState) other;
                return Objects.equals(this.uiModel, state.uiModel);
            }
        }

        /**
         * Delegates to the model, so states that are equal also hash alike.
         */
        public int hashCode() {
            return this.uiModel.hashCode();
        }

        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ")";
        }
    }

    // Dismissed Type
    public static final class Dismissed extends DisplayState {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
        }
    }
}
