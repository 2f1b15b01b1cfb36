package app.di

import android.app.Application
import app.data2.AppDao
import app.data2.PreferencesStore
import app.migration.AudioMigrator
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AudioMigratorFactory : Function2<Scope, ParametersHolder, AudioMigrator> {
    /**
     * The four positional arguments all have different types, so a wrong order fails to compile
     * rather than silently swapping values.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AudioMigrator =
        AudioMigrator(
            scope.get<PreferencesStore>(),
            scope.get<AppDao>(),
            scope.get<BackgroundAudioRepository>(),
            scope.get<Application>()
        )
}
