/*
 * Lets MainActivity.onFragmentAction be passed where a (FragmentAction) -> Unit is expected, with
 * each invoke forwarding its single action to the held activity.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import imagedialog.FragmentAction

/** Частичное применение для onFragmentAction. */
internal class FragmentActionHandler(
    private val receiver: MainActivity,
) : (FragmentAction) -> Unit {
    fun onFragmentAction2(action: FragmentAction) = receiver.onFragmentAction(action)

    override fun invoke(p1: FragmentAction) = onFragmentAction2(p1)
}
