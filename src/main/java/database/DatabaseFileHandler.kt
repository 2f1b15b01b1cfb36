package database

import android.content.Context
import android.net.Uri
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and replaces the file of the credential database, and opens the SAF streams that the
 * export and the import of DataTransferRepository go through.
 */
class DatabaseFileHandler(
    private val context: Context,
    private val database: CredentialEncryptedDatabase,
    private val ioCoroutinesDispatcher: CoroutineDispatcher
) {

    val databaseFile: File
        get() = context.getDatabasePath(database.openHelper.databaseName)

    /** The bytes of the database file, with the write-ahead log merged in; null when there is no file. */
    fun readDatabaseBytes(): ByteArray? {
        database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        return databaseFile.takeIf { it.exists() }?.readBytes()
    }

    fun openOutputStream(uri: Uri): OutputStream? = context.contentResolver.openOutputStream(uri)

    fun openInputStream(uri: Uri): InputStream? = context.contentResolver.openInputStream(uri)

    /** Replaces the (closed) database file by the given bytes; false when nothing was restored. */
    fun restoreDatabase(bytes: ByteArray): Boolean {
        if (bytes.isEmpty()) return false
        val file = databaseFile
        File(file.path + "-wal").delete()
        File(file.path + "-shm").delete()
        file.writeBytes(bytes)
        return file.length() > 0
    }

    fun closeDatabase() {
        if (database.isOpen) database.close()
    }
}
