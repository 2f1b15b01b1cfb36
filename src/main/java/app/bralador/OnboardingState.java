/*
 * Models the onboarding view as a closed set of three states. EmptyState and HiddenState are
 * singletons reached through INSTANCE, and DisplayedState carries a TalvaTorUiModel. The private
 * constructor lets only the nested classes extend OnboardingState, so a caller that handles these
 * three cases has handled every case. DisplayedState compares and hashes by its uiModel alone, so
 * two states with equal models count as equal.
 */
package app.bralador;

import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * États de présentation de l'onboarding choix belrenia
 */
public abstract class OnboardingState {
    private OnboardingState() {

    }

    /**
     * État vide
     */
    public static final class EmptyState extends OnboardingState {
        /**
         * Compared by identity, since EmptyState defines no equals; the private constructor keeps
         * INSTANCE the only instance.
         */
        public static final EmptyState INSTANCE = new EmptyState();

        private EmptyState() {
            super();
        }
    }

    /**
     * État caché
     */
    public static final class HiddenState extends OnboardingState {
        public static final HiddenState INSTANCE = new HiddenState();

        private HiddenState() {
            super();
        }
    }

    public static final class DisplayedState extends OnboardingState {
        private final OnboardingUiModel.TalvaTorUiModel uiModel;

        /**
         * A null uiModel throws here at construction, so hashCode never meets a null model.
         */
        public DisplayedState(OnboardingUiModel.TalvaTorUiModel uiModel) {
            super();
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            this.uiModel = uiModel;
        }

        /**
         * Données du modèle de vue de l'état affiché
         */
        public final OnboardingUiModel.TalvaTorUiModel getUiModel() {
            return this.uiModel;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DisplayedState)) {
                return false;
            } else {
                DisplayedState otherState = (DisplayedState) other;
                if (!Intrinsics.areEqual(this.uiModel, otherState.uiModel)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.uiModel.hashCode();
        }

        @Override
        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ")";
        }
    }
}
