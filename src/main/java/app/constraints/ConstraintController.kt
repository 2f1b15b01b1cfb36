package app.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class ConstraintController<T : Any>(
    private val tracker: ConstraintTracker<T>
) {
    /**
     * checks if there is a match to constraints
     */
    abstract fun matchesConstraint(spec: WorkSpec): Boolean

    abstract val constraintValue: Int

    /**
     * Whether the work spec should be constrained or not.
     */
    fun isWorkSpecConstrained(workSpec: WorkSpec): Boolean {
        // Constrained only when the spec matches and the tracker's current value counts as
        // constrained. The tracker is not read for specs that do not match.
        return matchesConstraint(workSpec) && isConstrainedValue(tracker.readState())
    }

    /**
     * Whether the given tracked value counts as constrained.
     */
    abstract fun isConstrainedValue(value: T): Boolean

    /**
     * @return [Flow] that emits a [ConstraintsState] whenever the tracked value changes.
     */
    fun track(): Flow<ConstraintsState> = callbackFlow {

        // Each value the tracker reports becomes one state: constrained, carrying constraintValue,
        // or unconstrained.
        val listener = ConstraintListener<T> { value: T ->
            channel.trySend(
                if (isConstrainedValue(value)) {
                    ConstraintsState.ConstrainedState(constraintValue)
                } else {
                    ConstraintsState.UnConstrainedState
                }
            )
        }

        tracker.addListener(listener)

        // Keeps the flow open until the collector cancels, then unregisters the listener so the
        // tracker stops calling it.
        awaitClose { tracker.removeListener(listener) }
    }

}
