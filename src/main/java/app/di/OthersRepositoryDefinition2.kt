package app.di

import app.data2.AppDao
import app.data2.PreferencesStore
import app.refresh.ImageListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.ImageRepository
import org.koin.core.scope.Scope

private object OthersRepositoryDefinition2 {

    /**
     * ImageRepository takes the app.refresh ImageListLoader, not the background.images one,
     * together with PreferencesStore and AppDao.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ImageRepository {
        return ImageRepository(
            preferencesStore = scope.get(PreferencesStore::class),
            imageListManager = scope.get(ImageListLoader::class),
            appDao           = scope.get(AppDao::class),
        )
    }

}
