/*
 * Returns the ViewModelStore of whatever the producer yields; that value must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package app.belrenia.state

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ((ownerProducer() as ViewModelStoreOwner).viewModelStore) as ViewModelStore
    }

}
