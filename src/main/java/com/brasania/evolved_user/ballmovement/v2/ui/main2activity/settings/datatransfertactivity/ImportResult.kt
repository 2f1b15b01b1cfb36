package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity

/** Outcome of an import through SAF. */
sealed class ImportResult {
    data class Success(val message: String) : ImportResult()
    data class ImportError(val message: String) : ImportResult()
}
