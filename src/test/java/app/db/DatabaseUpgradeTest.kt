/*
 * Writes an on-disk database at version 3 with the app's own migration steps and BelreNia rows
 * holding the old compact JSON. The app's CredentialEncryptedDatabase, taken from the Koin graph
 * the application started, then opens that same file and applies its later steps. The test reads
 * every work back and checks that the ball, sound and breath values survive. It also checks that
 * the session length comes from the old data, and that a session part missing one key falls back
 * to the default length. The file must be written and closed before the database is fetched from
 * Koin.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database.migrations.DatabaseMigrations
import com.brasania.evolved_user.ballmovement.v2.framework.database.CredentialEncryptedDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An install whose stored breath works are still at database version 3, opened by the app's own database definition. */
@RunWith(RobolectricTestRunner::class)
class DatabaseUpgradeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopKoinOfTheApp() = stopKoin()

    /** Writes the version-3 database: version 1's Session table, then the app's own steps to 3, and the given rows (the first a built-in work, the others custom). */
    private fun storeVersion3(vararg rows: Pair<String, String>) {
        // The helper stamps version 3 after onCreate, so the app later finds a version-3 file and
        // upgrades it from there.
        val callback = object : SupportSQLiteOpenHelper.Callback(3) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE `Session` (`sessionId` TEXT NOT NULL PRIMARY KEY, `programName` TEXT NOT NULL, `time` INTEGER NOT NULL, " +
                    "`durationInSec` INTEGER NOT NULL, `moodEmoji` INTEGER NOT NULL, `notes` TEXT, `originalHistoryLine` TEXT)")
                // Migrations 1 to 2 and 2 to 3 run on this file exactly as they would on an
                // upgraded install.
                DatabaseMigrations.getMigration1To2().migrate(db)
                DatabaseMigrations.getMigration2To3().migrate(db)
                // Row 0 gets isCustom 0 and the others get 1, `index` follows argument order, and
                // imageID is empty.
                rows.forEachIndexed { index, (id, json) ->
                    db.execSQL("INSERT INTO BelreNia (id, userParameter, name, imageID, isCustom, `index`) VALUES (?, ?, ?, '', ?, ?)",
                        arrayOf(id, json, "Work $id", if (index == 0) 0 else 1, index))
                }
            }
            // Never reached, because the file is created fresh and only onCreate runs.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app)
            .name("credential_encrypted_app_database").callback(callback).build()).apply { writableDatabase; close() }
    }

    /** The old JSON: parts under shrunk keys, each part's values in key order (session 12, ball 2, sound 8, breath 4). */
    private fun oldJson(session: String, ball: String, sound: String, breath: String) =
        """{"a":{$session},"b":{$ball},"c":{$sound},"d":{$breath}}"""

    @Test
    fun eachStoredBreathWorkKeepsItsBallSoundAndBreathAndASessionPartWithAMissingKeyFallsBackToTheDefaults() {
        storeVersion3(
            "one" to oldJson(""""a":0,"b":false,"c":60,"d":true,"e":3000,"f":7,"g":300,"h":"05:00","i":true,"j":true,"k":true,"l":false""",
                """"a":120,"b":-16776961""", """"a":true,"b":3,"c":"2","d":true,"e":true,"f":"4","g":true,"h":1""",
                """"a":4000,"b":6000,"c":0,"d":0"""),
            "two" to oldJson(""""a":0,"b":false,"c":60,"d":true,"e":3000,"f":9,"g":300,"h":"05:00","i":true,"j":true,"k":true""",
                """"a":80,"b":-65536""", """"a":false,"b":1,"c":"1","d":false,"e":false,"f":"3","g":false,"h":2""",
                """"a":3000,"b":7000,"c":2000,"d":1000"""),
        )
        // The qualified name selects the credential-encrypted database definition in the
        // application's Koin graph.
        val database = GlobalContext.get().get<CredentialEncryptedDatabase>(named("database_credential_encrypted_storage"))
        val works = runBlocking { database.belreNiaDAO().getAllBreathWorks() }.associateBy { it.id }

        val one = works.getValue("one").userParameterV2
        assertEquals(listOf(120, -16776961), listOf(one.ballParameter.ballSize, one.ballParameter.ballColor))
        assertEquals(listOf(true, 3, "2", true), one.soundParameter.let { listOf(it.musicOn, it.musicChoice, it.selectedMusicID, it.voiceOn) })
        assertEquals(listOf(4000, 6000, 0, 0), one.breathPattern.let { listOf(it.inhale, it.exhale, it.hold1, it.hold2) })
        assertEquals(7 * 60, one.sessionParameters.cycleInSec)
        assertEquals(2, works.getValue("one").type)

        val two = works.getValue("two").userParameterV2
        assertEquals(listOf(80, -65536), listOf(two.ballParameter.ballSize, two.ballParameter.ballColor))
        assertEquals(listOf(false, 1, "1", false), two.soundParameter.let { listOf(it.musicOn, it.musicChoice, it.selectedMusicID, it.voiceOn) })
        assertEquals(listOf(3000, 7000, 2000, 1000), two.breathPattern.let { listOf(it.inhale, it.exhale, it.hold1, it.hold2) })
        assertEquals(300, two.sessionParameters.cycleInSec)
    }
}
