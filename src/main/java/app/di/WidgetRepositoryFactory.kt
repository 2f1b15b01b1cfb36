package app.di

import android.content.Context
import app.data2.PreferencesStore
import app.widget.WidgetRepository
import preferences.FlagReader
import preferences.FlagWriter

object WidgetRepositoryFactory {
    /**
     * Asks for Context::class, a different class from the Application::class other factories
     * request. WidgetConfigViewModel takes this result.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = WidgetRepository(
        sharedPreferencesRepository = scope.get(PreferencesStore::class, null, null),
        context = scope.get(Context::class, null, null),
        hasSeenWidgetDialogUseCase = scope.get(FlagReader::class, null, null),
        setHasSeenWidgetDialogUseCase = scope.get(FlagWriter::class, null, null)
    )
}
