package app.di

import app.voices.LanguageChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageCheckerDefinition {

    /**
     * No dependencies, so every call constructs a fresh LanguageChecker instance.
     */
    fun create(scope: Scope, params: ParametersHolder): LanguageChecker =
        LanguageChecker()
}
