package app.di

import app.media.FileStorage
import app.media.ImageFileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FileStorageDefinition: (Scope, ParametersHolder) -> FileStorage {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): FileStorage {
        // Returned as FileStorage; its one argument is resolved by parameter type.
        return (ImageFileStore(p1.get()))
    }
}
