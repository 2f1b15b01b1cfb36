package app.onboarding

import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel.BreathingInstruction

private typealias BreathingInstructionAdapterClass = BreathingInstructionAdapter

/**
 * The voice-or-sound step's named form of the BreathingInstructionAdapter constructor: the rows,
 * the type checked first, and the callback that gets each click with its row.
 */
fun BreathingInstructionAdapter(
    instructions: List<BreathingInstruction>,
    initialSelectedType: Int,
    callback: (BreathingInstructionAdapter.ClickType2, BreathingInstruction) -> Unit,
): BreathingInstructionAdapter = BreathingInstructionAdapterClass(instructions, initialSelectedType, callback)
