package breathing

import app.shaper.DurationSplit
import app.shaper.VolumeShapers

/**
 * The sound a phase carries over its whole length: with a voice-guided sound it is faded out
 * before the phase ends, so that it does not run into the next one.
 */
object PhaseSounds {

    @JvmStatic
    fun soundFor(hasVoice: Boolean, phaseDurationMs: Long): DurationSplit? =
        VolumeShapers.factory.splitDuration(hasVoice, phaseDurationMs)
}
