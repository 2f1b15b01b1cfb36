/*
 * Describes what the affirmation screen renders. DisplayedState wraps a ui model, while
 * LoadingState and IdleState are single shared objects held in static instance fields. Every
 * subclass calls the public marker constructor with null, which forwards to the private
 * no-argument one.
 */
package app.affirmation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewState {

    public static final class DisplayedState extends ViewState {

        @NonNull
        private final AffirmationUiModel uiModel;

        /**
         * Wraps the model without copying it.
         */
        public DisplayedState(@NonNull AffirmationUiModel uiModel) {
            super(null);

            this.uiModel = uiModel;
        }

        @NonNull
        public final AffirmationUiModel getUiModel() {
            return this.uiModel;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ViewState.DisplayedState)) {
                return false;
            } else {
                DisplayedState that = (DisplayedState) other;
                // Two DisplayedStates are equal when their models are equal, whatever their
                // identity.
                if (!Intrinsics.areEqual(this.uiModel, that.uiModel)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // Hashes to the model's own hash, to match equals.
            return this.uiModel.hashCode();
        }

        @NonNull
        public String toString() {
            return "DisplayedState(uiModel=" + this.uiModel + ")";
        }
    }

    public static final class LoadingState extends ViewState {

        @NonNull
        public static final ViewState.LoadingState instance;

        /**
         * A private constructor plus the static instance means there is only one LoadingState.
         * Without an equals override, comparison falls back to identity.
         */
        private LoadingState() {
            super(null);
        }

        static {
            LoadingState loadingState = new LoadingState();
            instance = loadingState;
        }

    }

    public static final class IdleState extends ViewState {

        @NonNull
        public static final ViewState.IdleState instance;

        /**
         * Like LoadingState, there is only one IdleState, so the fragment's equality check against
         * instance is an identity check.
         */
        private IdleState() {
            super(null);
        }

        static {
            IdleState idleState = new IdleState();
            instance = idleState;
        }

    }

    public ViewState(DefaultConstructorMarker marker) {
        this();
    }

    private ViewState() {
    }

}
