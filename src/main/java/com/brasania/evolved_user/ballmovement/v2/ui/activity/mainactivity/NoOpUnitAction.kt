package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

/** Пустая функция () -> Unit, эквивалент методу no-op. */
internal object NoOpUnitAction : () -> Unit {
    /**
     * Every caller shares this one object, and calling it does nothing.
     */
    override fun invoke() {
        // no-op
    }
}
