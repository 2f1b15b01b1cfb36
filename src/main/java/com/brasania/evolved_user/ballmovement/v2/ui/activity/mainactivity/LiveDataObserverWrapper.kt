/*
 * Adapts a Kotlin function into a LiveData Observer whose identity is the wrapped function, so
 * separate wrappers around one function count as equal.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Обёртка function в androidx.lifecycle.Observer.
 * Реализует FunctionAdapter, чтобы обёртки сравнивались по исходной функции.
 */
internal class LiveDataObserverWrapper(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override val functionDelegate get() = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate matches, and hashCode
     * follows the delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
