/*
 * Closed set of screen states for the dialog; the private constructor means only the nested
 * classes can extend it. IdleState is one shared instance that the dialog does not render.
 * DisplayedState carries the FirestoreResult to show and compares by that uiModel, so two states
 * wrapping equal models are equal.
 */
package affirmations2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReminderState {

    private ReminderState() {

    }

    public static final class IdleState extends ReminderState {

        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
        }
    }

    public static final class DisplayedState extends ReminderState {

        private final FirestoreResult uiModel;

        public DisplayedState(FirestoreResult uiModel) {
            this.uiModel = uiModel;
        }

        public final FirestoreResult getUiModel() {
            return uiModel;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof DisplayedState)) {
                return false;
            } else {
                DisplayedState displayedState = (DisplayedState) object;
                if (!Intrinsics.areEqual(uiModel, displayedState.uiModel)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // hashCode requires a non-null uiModel, while equals also copes with null.
            return uiModel.hashCode();
        }

        @Override
        public String toString() {
            return "DisplayedState(uiModel=" + uiModel + ")";
        }
    }
}
