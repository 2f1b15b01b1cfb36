package app.di

import app.common.RemoteSettingsFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Remote settings fetcher. */
internal val RemoteSettingsFetcherDefinition: Scope.(ParametersHolder) -> RemoteSettingsFetcher =
    {
        RemoteSettingsFetcher(
            saveSettingsUseCase = get(),
            extraWorkAppSettings = get(),
        )
    }
