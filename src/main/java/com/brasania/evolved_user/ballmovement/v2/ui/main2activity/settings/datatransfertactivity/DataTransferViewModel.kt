/*
 * Turns export and import requests for a URI into one-shot UI messages: each request calls the
 * controller on the IO dispatcher, switches to Main to publish a message on uiState, then logs the
 * success or reports the error text to the controller. Imports run in a standalone IO scope and
 * refresh the streak whatever their outcome.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ScreenFlagTracker
import app.events.SingleLiveEvent
import app.streak.LeaderboardClient
import com.brasania.evolved_user.ballmovement.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel pour l'import et l'export de la base.
 *
 * Publie les messages à afficher via [uiState] et rafraîchit la série
 * après chaque import.
 */
class DataTransferViewModel(
    private val dataTransfertRepository : DataTransferController,
    private val track: ScreenFlagTracker,
    private val application       : Application,
    private val streakOrchestrator: LeaderboardClient
) : ViewModel() {

    /**
     * Every write to this event below is made inside withContext(Dispatchers.Main), never from the
     * IO thread that ran the transfer.
     */
    val uiState = SingleLiveEvent<DataTransfertUiState>()
    /** The name DataTransfertActivity observes uiState by. */
    val events get() = uiState

    init {
        // Runs once per ViewModel instance, so the backup page is tracked at creation rather than
        // per transfer.
        track.trackDataBackupPage()
    }

    // ── Private ────────────────────────────────────────────────────────────

    private fun handleImportSuccess(result: ImportResult.Success) {
        // The path text carried by result is not shown; the user only sees the fixed
        // import_success string.
        val message = application.getString(R.string.import_success)
        uiState.value = DataTransfertUiState.Message(message)
        dataTransfertRepository.logSessionEvent("Import Success")
    }

    // ── Public API ─────────────────────────────────────────────────────────

    fun exportToUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = dataTransfertRepository.exportViaSaf(uri)) {
                is ExportResult.Success -> {
                    withContext(Dispatchers.Main) {
                        // The user sees the export_success string, then ": ", then the URI string
                        // returned by the export.
                        val message = application.getString(R.string.export_success) + ": " + result.path
                        uiState.value = DataTransfertUiState.Message(message)
                        dataTransfertRepository.logSessionEvent("Export Success")
                    }
                }
                is ExportResult.ExportError -> {
                    withContext(Dispatchers.Main) {
                        // The user only gets the generic error string, while the detailed failure
                        // text goes only to reportBackupBug.
                        val message = application.getString(R.string.error_message)
                        uiState.value = DataTransfertUiState.Message(message)
                        dataTransfertRepository.reportBackupBug("Export Error: ${result.message}")
                    }
                }
            }
        }
    }

    fun importFromUri(uri: Uri) {
        // Runs outside viewModelScope so the import is not cancelled with the ViewModel.
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = dataTransfertRepository.importViaSaf(uri)) {
                is ImportResult.Success -> {
                    withContext(Dispatchers.Main) {
                        handleImportSuccess(result)
                    }
                }
                is ImportResult.ImportError -> {
                    withContext(Dispatchers.Main) {
                        val message = application.getString(R.string.error_message)
                        uiState.value = DataTransfertUiState.Message(message)
                        dataTransfertRepository.reportBackupBug("Import Error: ${result.message}")
                    }
                }
            }
            // Reached after either branch has finished on Main, so the streak is refreshed after
            // failed imports too.
            streakOrchestrator.refreshStreak()
        }
    }
}
