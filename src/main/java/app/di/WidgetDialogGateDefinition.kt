package app.di

import org.koin.core.scope.Scope
import preferences.WidgetDialogGate

/**
 * Each constructor argument is resolved by type from the scope, and construction throws if any of
 * them is unbound.
 */
internal val WidgetDialogGateDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, WidgetDialogGate> =
    { scope, _ ->
        WidgetDialogGate(
            getAppSettingsUseCase = scope.get(),
            canPinWidgetUseCase = scope.get(),
            widgetsRepository = scope.get(),
            getAppInstallVersionUseCase = scope.get(),
            roomDatabaseRepository = scope.get(),

            )
    }
