package alarm2

import app.data2.AppDao

/**
 * Run once by AppStartup on an install that predates the ordered breath-work list: each stored
 * breath work gets its place in the list (updateBelreNiaIndex), in the order they are stored.
 */
class BelreNiaListMigration(private val databaseRepository: AppDao) {

    suspend fun migrate() {
        databaseRepository.getAllBelreNiaItems().forEachIndexed { index, belreNia ->
            databaseRepository.updateBelreNiaIndex(belreNia.id, index)
        }
    }
}
