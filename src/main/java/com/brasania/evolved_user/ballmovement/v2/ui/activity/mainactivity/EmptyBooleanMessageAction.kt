package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

/** Пустая функция (Boolean, String) -> Unit, эквивалент методу no-op. */
internal object EmptyBooleanMessageAction : (Boolean, String) -> Unit {
    /**
     * Both arguments are ignored, and every caller shares this one object.
     */
    override fun invoke(
        p1: Boolean,
        p2: String,
    ) {
        // no-op
    }
}
