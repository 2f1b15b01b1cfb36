package app.image2

import app.channels.awaitClose2
import app.flows.createCallbackFlow
import app.util.ModeUtils
import com.bumptech.glide.n_2

// Loads into a target that feeds the flow and clears the target once the flow closes.
private fun n_2.createSizedFlow(size: BaseStateHolder) = run {
    val mainHandler = com.bumptech.glide.g_2.d(this)
    createCallbackFlow {
        val c2Target = SizedTarget(this, size)
        com.bumptech.glide.g_2.b(this@createSizedFlow, c2Target)
        // The close handler captures this target, so closing the flow clears only the load it
        // started.
        awaitClose2({ mainHandler.n(c2Target) })
    }
}

fun n_2.toImageFlow(size: BaseStateHolder) = createSizedFlow(size)

fun checkMode(mode: Int): Boolean = ModeUtils.isValidMode(mode)
