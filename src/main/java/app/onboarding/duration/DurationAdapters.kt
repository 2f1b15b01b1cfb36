package app.onboarding.duration

import app.onboarding.duration.DurationAdapter.Companion.ClickType
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaDurationUiModel.DurationUiModel

private typealias DurationAdapterClass = DurationAdapter

/**
 * The duration step's named form of the DurationAdapter constructor: durationsList holds the rows,
 * selectedIndex the checked one, and onItemClicked gets each click type with its row.
 */
fun DurationAdapter(
    durationsList: List<DurationUiModel>,
    selectedIndex: Int,
    onItemClicked: (ClickType, DurationUiModel) -> Unit,
): DurationAdapter = DurationAdapterClass(durationsList, selectedIndex, onItemClicked)
