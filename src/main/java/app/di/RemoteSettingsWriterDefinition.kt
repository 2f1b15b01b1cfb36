package app.di

import app.common.RemoteSettingsWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteSettingsWriterDefinition : (Scope, ParametersHolder) -> RemoteSettingsWriter {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RemoteSettingsWriter {
        // Its one constructor argument is resolved from the scope by type.
        return (RemoteSettingsWriter(p1.get()))
    }
}
