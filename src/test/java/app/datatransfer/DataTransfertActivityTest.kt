/*
 * Starts the app, adds a session that points at one of the default breath works, and exports
 * through the screen's view model into an in-memory stream. It then deletes every work and session
 * and imports the same bytes back. Both view-model calls finish asynchronously, so completion is
 * detected from the latest toast text. Database access goes through the AppDao in the launched
 * app's Koin graph and runs on Dispatchers.IO inside runBlocking.
 */
package app.datatransfer

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher

import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import android.content.Intent
import android.net.Uri
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransfertActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Export then import of the app's data through the data transfer screen's view model. */
@RunWith(RobolectricTestRunner::class)
class DataTransfertActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use resolves the DAO from the Koin graph the launched app started.
     */
    private val dao get() = GlobalContext.get().get<AppDao>()

    @After
    fun stopKoinOfTheApp() = stopKoin()

    private fun eventually(check: () -> Boolean) =
        runMainLoopUntil("the screen's work did not finish", check)

    @Test
    fun anExportIsEncryptedAndImportingItIntoAnEmptiedInstallBringsTheBreathWorksAndSessionsBack() {
        startAppFromLauncher()
        val works = runBlocking(Dispatchers.IO) {
            // Sorted ids, so the before and after lists compare whatever order the DAO returns.
            val works = dao.getAllBreathWorks().map { it.id }.sorted()
            // The session references the first work by id, so the import has to restore both.
            dao.insertSession(Session(programName = "Coherence", programId = works.first(), time = 1_700_000_000_000, durationInSec = 300))
            works
        }
        val screen = Robolectric.buildActivity(DataTransfertActivity::class.java, Intent()).setup().get()
        assertScreenReadable(screen.findViewById(android.R.id.content))
        val viewModel = DataTransfertActivity.viewModelOf(screen)
        val exported = ByteArrayOutputStream()
        val exportUri = Uri.parse("content://docs/backup_credential_encrypted_app_database.db")
        // The export writes into exported through this registered stream.
        shadowOf(app.contentResolver).registerOutputStream(exportUri, exported)

        viewModel.exportToUri(exportUri)
        // export_success is matched as a prefix, so the toast may carry more text after it.
        eventually { ShadowToast.getTextOfLatestToast()?.startsWith(app.getString(R.string.export_success)) == true }
        val bytes = exported.toByteArray()
        // The first 16 bytes must not begin with the plain SQLite header, which shows the export
        // is not a raw copy of the database file.
        assertFalse(String(bytes.copyOf(16)).startsWith("SQLite format 3"))

        runBlocking(Dispatchers.IO) {
            // Empties works and sessions, so anything found afterwards can only come from the
            // import.
            works.forEach { dao.deleteBelreNiaById(it) }
            dao.getAllSessions().forEach { dao.deleteSessionById(it.sessionId) }
            assertTrue(dao.getAllBreathWorks().isEmpty())
        }
        val importUri = Uri.parse("content://docs/backup.db")
        shadowOf(app.contentResolver).registerInputStream(importUri, ByteArrayInputStream(bytes))
        viewModel.importFromUri(importUri)
        // Unlike the export, the import success toast must match exactly.
        eventually { ShadowToast.getTextOfLatestToast() == app.getString(R.string.import_success) }

        runBlocking(Dispatchers.IO) {
            // The same sorted work ids come back, along with the single session.
            assertEquals(works, dao.getAllBreathWorks().map { it.id }.sorted())
            assertEquals("Coherence", dao.getAllSessions().single().programName)
        }
    }
}
