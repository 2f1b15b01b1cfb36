package breathing

import app.shaper.DurationSplit
import app.shaper.VolumeShapers

/**
 * How a phase's sound is played: a continuous sound (hasVoice) lasts the whole phase and is faded
 * out before the phase ends, so that it does not run into the next one; other sounds get no split.
 */
object PhaseSounds {

    @JvmStatic
    fun soundFor(hasVoice: Boolean, phaseDurationMs: Long): DurationSplit? =
        VolumeShapers.factory.splitDuration(hasVoice, phaseDurationMs)
}
