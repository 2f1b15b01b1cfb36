package app.di

import androidx.room.Room
import app.database.migrations2.DatabaseMigrations
import com.brasania.evolved_user.ballmovement.v2.framework.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * build() does not open the file; a missing migration path fails on first access.
 */
class AppDatabaseDefinition: (Scope, ParametersHolder) -> AppDatabase {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AppDatabase {
        // The database file lives in device-protected storage
        val dbContext = p1.androidApplication().createDeviceProtectedStorageContext()
        // This storage is usable before first unlock; changing the context or file name strands
        // existing data.
        return Room.databaseBuilder(
            dbContext,
            AppDatabase::class.java,
            "app_database"
        )
            .addMigrations(DatabaseMigrations.getMigration())
            .build()
    }
}
