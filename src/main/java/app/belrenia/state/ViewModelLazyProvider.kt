/*
 * Builds the Koin factory for AudioChoiceViewModel only when invoked. It passes the produced
 * owner, qualifier, parameters and scope to getViewModelFactory. The fragment pairs it with
 * ViewModelStoreProvider so that the store and the factory share one owner.
 */
package app.belrenia.state

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import audio.choice.AudioChoiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ViewModelLazyProvider(
    private val ownerProducer: Function0<*>,
    private val qualifier: Qualifier?,
    private val parametersProducer: Function0<*>?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The cast throws if the producer returns something that is not a ViewModelStoreOwner.
        val owner = ownerProducer() as ViewModelStoreOwner
        return getViewModelFactory(owner, AudioChoiceViewModel::class, qualifier, parametersProducer as Function0<ParametersHolder>?, null, scope)
    }

}
