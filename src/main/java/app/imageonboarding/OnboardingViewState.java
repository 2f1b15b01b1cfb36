/*
 * Describes the onboarding image view as one of three states. Hidden and Idle are single shared
 * instances without data. Displayed wraps the UI model to render and compares, hashes and prints
 * by that model.
 */
package app.imageonboarding;

import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class OnboardingViewState {

    /**
     * Private, so only the nested state classes can extend this type.
     */
    private OnboardingViewState() { }

    public static final class Hidden extends OnboardingViewState {
        /**
         * This is the only instance, so identity comparison is enough.
         */
        public static final Hidden instance = new Hidden();
        private Hidden() { }
    }

    public static final class Idle extends OnboardingViewState {
        public static final Idle instance = new Idle();
        private Idle() { }
    }

    public static final class Displayed extends OnboardingViewState {
        private final OnboardingUiModel.BelreNiaImageUiModel uiModel;
        public Displayed(OnboardingUiModel.BelreNiaImageUiModel uiModel) {
            // A null model throws through the Kotlin check.
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.uiModel = uiModel;
        }

        public final OnboardingUiModel.BelreNiaImageUiModel getUiModel() {
            return this.uiModel;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Displayed)) return false;
            Displayed displayedcopy = (Displayed) other;
            if (!Intrinsics.areEqual(this.uiModel, displayedcopy.uiModel)) return false;
            return true;
        }
        @Override
        public int hashCode() {
            return this.uiModel.hashCode();
        }
        @Override
        public String toString() {
            OnboardingUiModel.BelreNiaImageUiModel uiModel = this.uiModel;
            // Prints the label DisplayedState, not the class name Displayed.
            return "DisplayedState(uiModel=" + uiModel + ")";
        }
    }
}
