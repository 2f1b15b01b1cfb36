/*
 * Wraps a Kotlin lambda as a LiveData Observer, passing each value through unchanged.
 */
package app.belrenia.state

import androidx.lifecycle.Observer

class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T> {
    override fun onChanged(p0: T) {
        function(p0)
    }
}
