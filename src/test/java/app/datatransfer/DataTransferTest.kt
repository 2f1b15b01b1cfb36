/*
 * Builds the credential-encrypted database through the app's own Koin definition, using a
 * standalone root scope. It wraps that database in DatabaseFileHandler, DataTransferRepository and
 * DataTransferController, then passes importViaSaf a content URI registered on the shadow content
 * resolver. The document starts with the plain SQLite header, so it is a raw database file rather
 * than an export. The import must return ImportError with the French error prefix. The whole test
 * runs in runBlocking on Dispatchers.IO so the database work stays off the main thread.
 */
package app.datatransfer

import org.koin.core.context.stopKoin
import org.junit.After
import android.net.Uri
import app.di.CredentialEncryptedDatabaseDefinition
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferController
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransferRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.ImportResult
import database.DatabaseFileHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/** Import of a SAF document into the credential database. */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class DataTransferTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A separate koinApplication supplies a root scope that carries the Android context without
     * starting the global Koin; the database definition resolves the context from it.
     */
    private val scope = koinApplication { androidContext(app) }.koin.scopeRegistry.rootScope

    private fun controller(db: CredentialEncryptedDatabase) =
        DataTransferController(DataTransferRepository(app, DatabaseFileHandler(app, db, Dispatchers.IO)))

    @Test
    fun importOfAFileThatIsNotAnExportFails() = runBlocking(Dispatchers.IO) {
        val db = CredentialEncryptedDatabaseDefinition.create(scope, parametersOf())
        val uri = Uri.parse("content://docs/other.db")
        // The resolver hands these bytes back when the import opens the URI.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream("SQLite format 3 plain".toByteArray()))
        val result = controller(db).importViaSaf(uri)
        // The cast throws and fails the test if the import returns any other result.
        assertTrue((result as ImportResult.ImportError).message.startsWith("Erreur lors de l'import"))
        // Closes the database this test opened.
        db.close()
    }
}
