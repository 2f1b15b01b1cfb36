package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity

import android.app.Application
import android.net.Uri
import app.events.AppUtils
import database.DatabaseCipher
import database.DatabaseFileHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gère l’export et l’import chiffrés de la base via URI SAF.
 * Toutes les opérations sont synchrones (fonctions suspend) et logguées.
 */
class DataTransferRepository(
    private val application : Application,
    private val databaseFileHandler: DatabaseFileHandler
) {

    /**
     * Exporte la base via SAF : lit les octets bruts, chiffre et écrit via l’URI.
     * Utilise OutputStream pour écrire dans l’emplacement choisi par l’utilisateur.
     */
    suspend fun exportDatabase(uri: Uri): ExportResult = withContext(Dispatchers.IO) {
        try {
            AppUtils.helper.logDebug("Début de l'export de la DB via SAF", "DataTransfert")
            // A null result means there is no database file, and nothing is written to the URI.
            val dbBytes = databaseFileHandler.readDatabaseBytes()
                ?: return@withContext ExportResult.ExportError("Fichier de base de données introuvable")
            // The whole database is held in memory twice here, once plain and once encrypted.
            val enc = DatabaseCipher.encrypt(dbBytes)
            // A null stream becomes an error. use closes the stream even if write throws, and that
            // exception is caught below.
            databaseFileHandler.openOutputStream(uri)?.use { os ->
                os.write(enc)
            } ?: return@withContext ExportResult.ExportError(
                "Impossible d'ouvrir le flux de sortie pour l'URI: $uri"
            )
            AppUtils.helper.logDebug(
                "Export terminé via SAF, données chiffrées écrites à l'URI: $uri",
                "DataTransfert"
            )
            // The reported path is the URI string, not a file path.
            ExportResult.Success(uri.toString())
        } catch (e: Exception) {
            AppUtils.helper.logDebug(
                "Erreur lors de l'export via SAF: ${e.localizedMessage}",
                "DataTransfert"
            )
            ExportResult.ExportError("Erreur lors de l'export: ${e.localizedMessage}")
        }
    }

    /**
     * Importe un backup via SAF : lit le fichier chiffré depuis l’URI, déchiffre et écrase la base.
     * Utilise InputStream depuis l’URI, traite les données et met à jour la base si non vide.
     */
    suspend fun importDatabase(uri: Uri): ExportResult = withContext(Dispatchers.IO) {
        try {
            AppUtils.helper.logDebug("Début de l'import de la DB via SAF", "DataTransfert")
            // Close the database before replacing its file.
            databaseFileHandler.closeDatabase()
            // The whole backup is read into memory. On a null stream the database stays closed and
            // an error is returned.
            val enc = databaseFileHandler.openInputStream(uri)?.use { it.readBytes() }
                ?: return@withContext ExportResult.ExportError(
                    "Impossible d'ouvrir le flux d'entrée pour l'URI: $uri"
                )
            // If decryption throws, the catch below closes the database and returns an error
            // before restoreDatabase runs.
            val dec = DatabaseCipher.decrypt(enc)
            val restored = databaseFileHandler.restoreDatabase(dec)
            // A false result from restoreDatabase is reported as an empty database after import.
            if (!restored) {
                databaseFileHandler.closeDatabase()
                return@withContext ExportResult.ExportError("Erreur lors de l'import: la DB est vide après l'import")
            }

            AppUtils.helper.logDebug(
                "Import terminé via SAF, DB mise à jour: ${databaseFileHandler.databaseFile.absolutePath}",
                "DataTransfert"
            )
            val pathCopy = databaseFileHandler.databaseFile.absolutePath
            databaseFileHandler.closeDatabase()
            // Callers receive the absolute path of the restored database file.
            ExportResult.Success(pathCopy)
        } catch (e: Exception) {
            // The database is closed on every exit path after the import starts: success, failed
            // restore and exception.
            databaseFileHandler.closeDatabase()
            AppUtils.helper.logDebug(
                "Erreur lors de l'import via SAF: ${e.localizedMessage}",
                "DataTransfert"
            )
            ExportResult.ExportError("Erreur lors de l'import: ${e.localizedMessage}")
        }
    }

    /**
     * Importe une sauvegarde via SAF et convertit le résultat en [ImportResult].
     */
    suspend fun importViaSaf(uri: Uri): ImportResult = withContext(Dispatchers.IO) {
        AppUtils.helper.logDebug("Démarrage de l'import via SAF", "DataTransfert")
        when (val result = importDatabase(uri)) {
            is ExportResult.Success -> {
                AppUtils.helper.logDebug(
                    "Import réussi via SAF. Chemin: ${result.path}",
                    "DataTransfert"
                )
                // For example, a successful import yields "Import réussi via SAF. Chemin: "
                // followed by the restored database path.
                ImportResult.Success("Import réussi via SAF. Chemin: ${result.path}")
            }
            is ExportResult.ExportError -> {
                AppUtils.helper.logDebug(
                    "Import via SAF échoué: ${result.message}",
                    "DataTransfert"
                )
                // Error messages from importDatabase pass through unchanged.
                ImportResult.ImportError(result.message)
            }
        }
    }

}
