package app.image2

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import com.bumptech.glide.util.Util
import com.bumptech.glide.RequestBuilder
// Loads into a target that feeds the flow and clears the target once the flow closes.
private fun RequestBuilder.createSizedFlow(size: BaseStateHolder) = run {
    val mainHandler = com.bumptech.glide.GlideIntegrationKt.d(this)
    callbackFlow {
        val c2Target = SizedTarget(this, size)
        com.bumptech.glide.GlideIntegrationKt.b(this@createSizedFlow, c2Target)
        // The close handler captures this target, so closing the flow clears only the load it
        // started.
        awaitClose({ mainHandler.n(c2Target) })
    }
}

fun RequestBuilder.toImageFlow(size: BaseStateHolder) = createSizedFlow(size)

fun checkMode(mode: Int): Boolean = Util.isValidMode(mode)
