package app.di

import androidx.room.Room
import app.db.migration.AffirmationTablesMigration5To6.getAffirmationMigration5To6
import app.db.migration.BelreNiaMigrations.migration10To11
import app.db.migration.ImageDetailsMigration11To12.getMigration11To12
import app.db.migration.SessionTableMigration12To13.getMigration12To13
import app.db.migration.BelreNiaSelectionMigration6To7.getMigration6To7
import app.db.migration.Migration7To8.getMigration7To8
import app.db.migration.Migration8To9.getMigration8To9
import app.db.migration.Migration9To10.getMigration9To10
import app.db.migration.UserParameterMigrations.getUserParameterMigration
import app.database.migrations.DatabaseMigrations
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Renaming the database file makes existing installs open an empty database.
 */
internal object CredentialEncryptedDatabaseDefinition {

    /**
     * Room keys migrations by start and end version, so list order does not matter; a gap anywhere
     * in the chain up to the current version makes opening the database fail.
     */
    fun create(scope: Scope, params: ParametersHolder): CredentialEncryptedDatabase =
        Room.databaseBuilder(
            scope.androidContext(),
            CredentialEncryptedDatabase::class.java,
            "credential_encrypted_app_database",
        ).addMigrations(
            DatabaseMigrations.getMigration1To2(),
            DatabaseMigrations.getMigration2To3(),
            getUserParameterMigration(),
            DatabaseMigrations.getMigration4To5(),
            getAffirmationMigration5To6(),
            getMigration6To7(),
            getMigration7To8(),
            getMigration8To9(),
            getMigration9To10(),
            migration10To11,
            getMigration11To12(),
            getMigration12To13(),
        ).build()

}
