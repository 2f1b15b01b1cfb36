package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.AnalyticsLogger
import org.koin.core.scope.Scope

/**
 * The logger needs no dependencies, so both lambda arguments are ignored.
 */
internal val AnalyticsLoggerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, AnalyticsLogger> =
    { _, _ -> AnalyticsLogger() }
