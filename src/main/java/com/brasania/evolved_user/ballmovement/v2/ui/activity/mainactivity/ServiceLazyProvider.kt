/*
 * Resolves a BreathSessionManager through Koin on each call, using the given component callbacks,
 * the optional qualifier and the parameters producer, and the class itself keeps no cached
 * instance.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import android.content.ComponentCallbacks
import app.breath.BreathSessionManager

/** Ленивый провайдер BreathSessionManager. */
class ServiceLazyProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: () -> Any?,
) : () -> BreathSessionManager {
    override fun invoke(): BreathSessionManager =
        org.koin.android.ext.android.AndroidKoinScopeExtKt.a(componentCallbacks).c(BreathSessionManager::class, qualifier, parameters)
}
