package app.di

import android.app.Application
import app.ads4.InterstitialAdManager
import org.koin.core.scope.Scope

/**
 * The explicit type argument asks for the Application binding rather than a general Context.
 */
internal val InterstitialAdManagerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, InterstitialAdManager> =
    { scope, _ -> InterstitialAdManager(scope.get<Application>()) }
