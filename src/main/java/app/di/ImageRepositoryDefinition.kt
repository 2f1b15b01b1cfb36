/*
 * Builds ImageRepository from three scope bindings. ImagePickerViewModelDefinition requests this
 * ImageRepository type for its backendImageRepository argument.
 */
package app.di

import app.data2.AppDao
import app.data2.PreferencesStore
import app.refresh.ImageListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.ImageRepository
import org.koin.core.scope.Scope

object ImageRepositoryDefinition {

    /**
     * ImageRepository takes the app.refresh ImageListLoader, not the background.images one,
     * together with PreferencesStore and AppDao.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ImageRepository {
        // Named arguments tie each lookup to its parameter, so reordering the constructor needs no
        // change here. Any unbound type throws.
        return ImageRepository(
            sharedPreferencesRepository = scope.get(PreferencesStore::class),
            getBackendImageUseCase = scope.get(ImageListLoader::class),
            roomDatabaseRepository           = scope.get(AppDao::class),
        )
    }

}
