package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

/** Пустая функция, эквивалент методу no-op. */
internal object NoOpAction : () -> Unit {
    /**
     * Every caller shares this one object, and calling it has no effect.
     */
    override fun invoke() {
        // no-op
    }
}
