/*
 * Builds the credential-encrypted and alarm Room databases with the app's own Koin definitions,
 * called directly against the root scope of a Koin application that only knows the Android
 * context. One test wraps their DAOs in RoomBelreNiaRepository and checks that each kind of row
 * written through AppDao reads back. The other writes a version-1 database file with raw SQLite
 * and checks that opening it through the definition brings it to version 13 with its session kept.
 * Every database built is recorded so that an @After method can close it.
 */
package app.storage

import org.koin.core.context.stopKoin
import android.database.sqlite.SQLiteDatabase
import app.data2.AppDao
import app.di.CredentialEncryptedDatabaseDefinition
import app.di.AppDatabaseDefinition
import app.media.RoomBelreNiaRepository
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity
import com.brasania.evolved_user.ballmovement.v2.framework.AppDatabase
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two Room databases built as the app's Koin definitions build them, and AppDao over their DAOs. */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class RoomStorageTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A Koin application built but not started globally, so the definitions get androidContext
     * from it without clashing with the one the test's application starts.
     */
    private val scope = koinApplication { androidContext(app) }.koin.scopeRegistry.rootScope
    /**
     * Each database built is added here, so close() shuts every one of them after the test.
     */
    private val opened = mutableListOf<androidx.room.RoomDatabase>()

    private fun credentialDatabase(): CredentialEncryptedDatabase =
        CredentialEncryptedDatabaseDefinition.create(scope, parametersOf()).also { opened += it }

    /**
     * The definition is instantiated and then invoked like a definition lambda, with empty
     * parameters.
     */
    private fun alarmDatabase(): AppDatabase = AppDatabaseDefinition().invoke(scope, parametersOf()).also { opened += it }

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun rowsWrittenThroughAppDaoAreReadBack() = runBlocking(Dispatchers.IO) {
        val db = credentialDatabase()
        // The alarm DAO comes from the alarm database and every other DAO from the
        // credential-encrypted one, as AppDao spans both.
        val dao: AppDao = RoomBelreNiaRepository(
            alarmDatabase().alarmDAO(), db.credentialEncryptedDatabaseDAO(), db.belreNiaDAO(), db.imageItemDAO(),
            db.videoItemDAO(), db.affirmationDAO(), db.affirmationCategoryDAO(),
        )
        val work = BelreNia(id = "bw1", name = "Box", index = 2, isCustom = true)
        dao.insertBelreNia(work)
        assertEquals(listOf(work), dao.getAllBreathWorks())
        // The work is marked custom, so the custom count is 1.
        assertEquals(1, dao.getCustomBelreNiaCount())

        dao.insertSession(Session(sessionId = "s1", programName = "Box", programId = "bw1", time = 1_000L, durationInSec = 60))
        assertEquals(60, dao.getSession("s1")!!.durationInSec)
        // Returns the number of rows changed: 1, because a session with that id exists.
        assertEquals(1, dao.updateSessionNote("s1", "calm"))
        assertEquals("calm", dao.getAllSessions().single().notes)

        val image = ImageItem(id = "img", artworkUrl = "a", miniArtWorkUrl = "m", isCustom = true)
        dao.insertOrIgnoreImageItem(image)
        assertEquals(listOf(image), dao.getAllImageItems())

        // insertAlarm's result is nullable; !! fails the test if no id came back.
        val alarmId = dao.insertAlarm(Alarm(name = "Morning", hour = 7, minute = 30, days = "1,2"))!!
        assertEquals("1,2", dao.getAlarm(alarmId)!!.days)
        dao.deleteAlarm(alarmId)
        // Deleting the only alarm leaves the count at 0.
        assertEquals(0, dao.getAlarmCount())

        val affirmation = AffirmationEntity("a1", "I breathe", "c1", 1, 0, 0L)
        dao.insertAffirmations(listOf(affirmation))
        // With one affirmation in category c1 and a limit of 5, the random pick can only return
        // that one, so the comparison cannot depend on order.
        assertEquals(listOf(affirmation), dao.getLimitedRandomAffirmations("c1", 5))
    }

    @Test
    fun versionOneCredentialDatabaseReachesThirteenWithItsRows() = runBlocking(Dispatchers.IO) {
        // The file is created at the path under the name that the definition opens; the parent
        // directory may not exist yet in a fresh test environment.
        val file = app.getDatabasePath("credential_encrypted_app_database").apply { parentFile!!.mkdirs() }
        // use closes the raw connection before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL(
                "CREATE TABLE Session (sessionId TEXT NOT NULL PRIMARY KEY, programName TEXT NOT NULL, time INTEGER NOT NULL, " +
                    "durationInSec INTEGER NOT NULL, moodEmoji INTEGER NOT NULL, notes TEXT, originalHistoryLine TEXT)"
            )
            v1.execSQL("INSERT INTO Session VALUES ('old', 'Box', 86400000, 90, 3, 'kept', NULL)")
            // Room reads this version and runs its migrations from 1 upwards.
            v1.version = 1
        }
        val db = credentialDatabase()
        val session = db.credentialEncryptedDatabaseDAO().getSession("old")!!
        // The old time value, 86400000 (one day in milliseconds), must appear as updatedAt after
        // migrating, while the other columns keep their values.
        assertEquals(listOf("Box", 90, 3, "kept", 86400000L), listOf(session.programName, session.durationInSec, session.moodEmoji, session.notes, session.updatedAt))
        assertEquals(13, db.openHelper.readableDatabase.version)
        // The breath works table exists after migrating but starts with no rows.
        assertTrue(db.belreNiaDAO().getAllBreathWorks().isEmpty())
    }
}
