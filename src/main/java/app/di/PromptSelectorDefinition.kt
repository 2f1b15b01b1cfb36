package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prompt.PromptSelector

class PromptSelectorDefinition: (Scope, ParametersHolder) -> PromptSelector {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PromptSelector {
        // The single constructor argument is resolved from the scope by type.
        return (PromptSelector(p1.get()))
    }
}
