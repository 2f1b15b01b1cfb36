package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity

/** Outcome of an export (or of the import step that restores the database file). */
sealed class ExportResult {
    data class Success(val path: String) : ExportResult()
    data class ExportError(val message: String) : ExportResult()
}
