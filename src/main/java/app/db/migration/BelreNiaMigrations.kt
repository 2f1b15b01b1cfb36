/*
 * Defines the Room migration from schema 10 to 11: it first adds a design column to ImageItem,
 * then rewrites the userParameterV2 JSON of each BelreNia row through Gson. Both steps run inside
 * migrate in that order, and any Throwable is logged with PeriodEventLogger and then rethrown.
 */
package app.db.migration

import app.analytics2.PeriodEventLogger
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.google.gson.Gson
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
object BelreNiaMigrations {

    /* Adds the design column to ImageItem and stores a custom design in the user parameters of every BelreNia; failures are logged and rethrown */
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {

            try {
                // Default Design with only the button texture and button color replaced through
                // copy.
                val androidDesign = Design()
                    .copy(btnTextureUri = "androidDefault", btnColor = "#3F000000")

                // Existing ImageItem rows get the default Design as their column value; only
                // BelreNia parameters get androidDesign.
                addDesignColumn(db, Gson().toJson(Design()))
                rewriteUserParameters(db, androidDesign)
            } catch (e: Throwable) {
                PeriodEventLogger().logPeriodEvent("bug", "critical_2", "DB migration 10 to 11 error: ${e.message}")
                throw e
            }
        }

        private fun addDesignColumn(db: SupportSQLiteDatabase, designString: String) {
            // SQLite needs a default value to add a NOT NULL column to a table that already has
            // rows, so the JSON text is placed inside single quotes in the SQL.
            val addColumnSql = "ALTER TABLE ImageItem ADD COLUMN design TEXT NOT NULL DEFAULT '$designString'"
            db.execSQL(addColumnSql)
        }

        private fun rewriteUserParameters(db: SupportSQLiteDatabase, design: Design) {
            val gson = Gson()

            val selectSql = "SELECT id, userParameterV2 FROM BelreNia"

            val cursor = db.query(selectSql)

            try {
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex("id")
                val userParameterIndex = cursor.getColumnIndex("userParameterV2")

                // A missing column gives an index of -1, so that row is skipped rather than read.
                if(idIndex == -1 || userParameterIndex == -1) continue

                val id = cursor.getString(idIndex)
                // Rows whose JSON is null are left unchanged.
                val userParameterString = cursor.getString(userParameterIndex) ?: continue

                val userParameter = gson.fromJson(userParameterString, UserParameterV2::class.java)
                userParameter.design = design

                userParameter.isCustomDesign = true // ahora cualquier quew sea default si tendra custom design

                val updatedUserParameterString = gson.toJson(userParameter)

                val updateSql = "UPDATE BelreNia SET userParameterV2 = ? WHERE id = ?"
                // The JSON goes in as a bound argument, so its quotes need no escaping.
                db.execSQL(updateSql, arrayOf(updatedUserParameterString, id))
            }
            } finally {
            // Closing in finally means a Gson parse failure does not leak the cursor.
            cursor.close()
            }
        }
    }
}
