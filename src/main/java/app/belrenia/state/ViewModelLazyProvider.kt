package app.belrenia.state

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import audio.choice.AudioChoiceViewModel
import qualifier.DependencyQualifier
import scope.DependencyScope
import vmfactory.ViewModelFactories

class ViewModelLazyProvider(
    private val ownerProducer: Function0<*>,
    private val qualifier: DependencyQualifier?,
    private val parametersProducer: Function0<*>?,
    private val scope: DependencyScope
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner must be a ViewModelStoreOwner or the cast throws. The factory always targets
        // AudioChoiceViewModel.
        val owner = ownerProducer() as ViewModelStoreOwner
        return ViewModelFactories.create(owner, AudioChoiceViewModel::class, qualifier, parametersProducer, null, scope)
    }

}
