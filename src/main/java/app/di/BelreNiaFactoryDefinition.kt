package app.di

import android.content.Context
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaFactory
import org.koin.core.scope.Scope

/**
 * This resolves Context, not Application, so a plain Context binding must exist.
 */
internal val BelreNiaFactoryDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, BelreNiaFactory> =
    { scope, _ -> BelreNiaFactory(scope.get<Context>()) }
