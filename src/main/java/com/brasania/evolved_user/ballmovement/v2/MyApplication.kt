/*
 * Sets up the app process once at start. It logs a greeting, starts Koin with three module sets,
 * launches a background sign-in check and creates notification channels. Koin is started before
 * the other steps. WorkManager starts on demand and takes its configuration from this class, so
 * its workers are built by the custom factory.
 */
package com.brasania.evolved_user.ballmovement.v2

import android.app.Application
import androidx.work.Configuration
import app.di.AppModule
import app.di.AppModules
import app.di.MainModules
import app.events.AppUtils
import app.media.NotificationHelper
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils.AffirmationWorkerFactory
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApplication: Application(), Configuration.Provider {
    /**
     * A SupervisorJob keeps a failure in one child coroutine from cancelling the others in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()

        AppUtils.helper.log("Hello World from Application()")

        startKoin {
            // Level.NONE turns off Koin's own log output.
            androidLogger(Level.NONE)
            androidContext(this@MyApplication)
            modules(AppModules.getModule(), MainModules.getModule(), AppModule.getModule())
        }

        launchStartupTask()

        initLibraries()
    }

    private fun launchStartupTask() {
        // A fresh scope on the Default dispatcher lets onCreate return without waiting for
        // sign-in; the callback is empty and any exception thrown is swallowed.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                FirebaseAuthChecker.authChecker.ensureSignedIn { }
            } catch (e: Exception) {
                // Failures of the startup check are ignored.
            }
        }
    }

    private fun initLibraries() {
        NotificationHelper(this).apply {
            initReminderChannel()
            createBackgroundChannel()
            createAffirmationsChannel()
        }
    }

    /** WorkManager starts on demand with this factory, which gives the affirmation workers their parts from Koin. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(AffirmationWorkerFactory()).build()

    override fun onTerminate() {
        super.onTerminate()
        scope.cancel()
    }
}
