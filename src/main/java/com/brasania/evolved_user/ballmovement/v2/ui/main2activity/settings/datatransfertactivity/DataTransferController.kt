package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity

import android.net.Uri
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.events.AppUtils

/**
 * Contrôleur pour l'export et l'import des données.
 *
 * @param repository Le repository qui gère les opérations de sauvegarde.
 */
class DataTransferController(private val repository: DataTransferRepository) {

    /**
     * Enregistre un événement dans la session.
     * @param msg Le message à enregistrer.
     */
    fun logSessionEvent(msg: String) {
        ErrorReporter().logDocument("Session", msg)
    }

    /**
     * Exporte les données vers l'URI fournie via SAF.
     * @param uri L'URI où exporter.
     * @return Un [ExportResult] indiquant le résultat.
     */
    suspend fun exportViaSaf(uri: Uri): ExportResult {
        // Any Exception from the repository becomes an ExportError, so callers only ever get a
        // result and never a throw.
        return try {
            repository.exportDatabase(uri)
        } catch (e: Exception) {
            // If localizedMessage is null, the text reads "null".
            logError("Exception dans exportViaSaf: ${e.localizedMessage}")
            ExportResult.ExportError("Erreur inattendue lors de l'export: ${e.localizedMessage}")
        }
    }

    /**
     * Importe les données depuis l'URI fournie via SAF.
     * @param uri L'URI de la source d'import.
     * @return Un [ImportResult] indiquant le résultat.
     */
    suspend fun importViaSaf(uri: Uri): ImportResult {
        // Any Exception becomes an ImportError, the same way as in exportViaSaf.
        return try {
            repository.importViaSaf(uri)
        } catch (e: Exception) {
            logError("Exception dans importViaSaf: ${e.localizedMessage}")
            ImportResult.ImportError("Erreur inattendue lors de l'import: ${e.localizedMessage}")
        }
    }

    /**
     * Enregistre une erreur.
     */
    private fun logError(message: String) {
        AppUtils.helper.log(message,"DataTransfert")
        // Every error logged here is also sent as a "bug" period event under "DataBackup".
        reportBackupBug(message)
    }

    /**
     * Signale un bug de sauvegarde.
     */
    fun reportBackupBug(msg: String) {
        PeriodEventLogger().logPeriodEvent("bug", "DataBackup", msg)
    }
}
