/*
 * Implements AppDao by handing each call to one of seven injected DAOs: alarms, sessions, breath
 * works, images, videos, affirmations and affirmation categories. Several insert and update
 * methods share one pattern. They start the result at a sentinel, try the DAO call, and log and
 * report any Throwable to analytics instead of throwing, so the caller gets -1, an empty list or
 * false. insertOrUpdateImageItem logs and then rethrows instead. Reads mostly pass DAO results
 * straight through, but the two breath work listings sort in memory with the nested comparators,
 * and no state is held beyond the DAO references.
 */
package app.media

import app.analytics2.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics2.KeyEventLogger
import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.events.AppUtils

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import app.streak.DayStat
import affirmation.dao.DailySessionStatsSingle
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationCategoryDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AlarmDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.BelreNiaDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.CredentialEncryptedDatabaseDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.ImageItemDAO
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.VideoItemDAO
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException

class RoomBelreNiaRepository(
    private val alarmDao: AlarmDAO,
    private val credentialDatabaseDao: CredentialEncryptedDatabaseDAO,
    private val belreNiaDao: BelreNiaDAO,
    private val imageItemDao: ImageItemDAO,
    private val videoItemDao: VideoItemDAO,
    private val affirmationDao: AffirmationDAO,
    private val affirmationCategoryDao: AffirmationCategoryDAO,
) : AppDao {
    /**
     * Existence check by id. It is used to keep updateBelreNia from inserting a duplicate.
     */
    private fun hasBelreNia(id: String): Boolean {
        return belreNiaDao.getBelreNia(id) != null
    }

    override suspend fun getBelreNiaFromId(id: String): BelreNia? {
        return belreNiaDao.getBelreNia(id)
    }

    override suspend fun updateBelreNia(belreNia: BelreNia): Long? {
        // The -1 survives only when the existence check or the insert throws, or when the DAO
        // itself returns -1. If the DAO returns null, that null skips the check below and is
        // returned as it is.
        var insertResult: Long? = -1
        try {
            // An already stored breath work is not inserted again
            if (belreNia.id.let { hasBelreNia(it) }) {
                // 0 means "already stored". It stays distinct from -1, which means failure, and
                // from a real row id. The existence lookup runs inside the try, so its failures
                // are caught and reported too.
                return 0
            }
            insertResult = belreNiaDao.insertBelreNia(belreNia)
            AppUtils.logDebug("insert bw completee res: $insertResult",  tag = "roomDatabaseRepositoryImpl")
        } catch (e: Throwable) {
            val mess = "Error: ${e.message}"
            AppUtils.logMessage(mess)
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", mess)
        }
        // A thrown exception is reported twice: first as a period event in the catch, then here as
        // a key event, because insertResult is still -1.
        if (insertResult == -1L) {
            val mess1 = "Error room -1 db insert [BelreNia]"
            KeyEventLogger().logKeyEvent(mess1)
        }
        return insertResult
    }

    override suspend fun updateImageChoice(belreNia: BelreNia): Boolean {
        // If the DAO throws, -1 is kept, so the message on the next lines shows [-1] and the
        // method returns false.
        var updatedRows = -1
        try {
            updatedRows = belreNiaDao.updateBelreNia(belreNia)
            // Any count other than exactly one row is reported but not thrown. That includes 0
            // when no row matched the id.
            if (updatedRows != 1) {
                ErrorReporter().logDocument("bug", "image choice update fail, row updated [$updatedRows]")
            }
        } catch (e: Throwable) {
            val mess = "Error imagePicker: ${e.message} [$updatedRows]"
            AppUtils.logMessage(mess)
            ErrorReporter().logDocument("bug", mess)
        }
        // The result is true only when exactly one row changed, so both 0 and several rows count
        // as failure.
        return updatedRows == 1
    }

    override suspend fun insertOrUpdateBelreNia(belreNia: BelreNia): Long? {
        // Same sentinel scheme as updateBelreNia. Here both the caught exception and the -1 check
        // report through PeriodEventLogger, so one failure gives two critical_2 events.
        var i: Long? = -1
        try {
            i = belreNiaDao.insertOrUpdateBelreNia(belreNia)
            AppUtils.logMessage(
                "done: $i")
        } catch (e: Throwable) {
            val mess = "Error: ${e.message}"
            AppUtils.logMessage(
                mess)
            PeriodEventLogger().logPeriodEvent("bug",
                "critical_2",
                mess)
        }
        // A null from the DAO is not -1L, so it passes silently.
        if (i == -1L) {
            val mess = "Error room -1 db insert [BelreNia insert-update]"
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", mess)
        }
        return i
    }

    override suspend fun insertSession(session: Session): Long? {
        // If the DAO throws, -1 stays. The catch then reports a period event, and the check below
        // adds a key event.
        var id: Long? = -1
        try {
            id = credentialDatabaseDao.insertSession(session)
            AppUtils.logMessage(
                "done: $id")
        } catch (e: Throwable) {
            val mess = "Error: ${e.message}"
            AppUtils.logMessage(
                mess)
            PeriodEventLogger().logPeriodEvent("bug",
                "critical_2",
                mess)
        }
        if (id == -1L) {
            val mess = "Error room -1 db insert [Session]"
            KeyEventLogger().logKeyEvent(mess)
        }
        return id
    }

    override suspend fun insertAlarm(alarm: Alarm): Long? {
        var id: Long? = -1
        try {
            val list = affirmationDao.getAllAffirmations()
            // A failure in either DAO call in this try leaves id at -1, so the alarm counts as not
            // inserted.
            id = alarmDao.insertAlarm(alarm)
            AppUtils.logDebug("done: $id", tag = "Tessa")
        } catch (e: Throwable) {
            val mess = "Error: ${e.message}"
            AppUtils.logDebug(mess, tag = "Tessa")
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "critical_2",
                mess)
        }
        if (id == -1L) {
            val mess = "Error room -1 db insert [Alarm]"
            KeyEventLogger().logKeyEvent(mess)
        }
        return id
    }

    override suspend fun insertOrReplaceVideoItem(videoItemEntity: VideoItemEntity): Long? {
        // Same sentinel flow as insertSession: -1 on exception or on a -1 from the DAO, which
        // triggers one key event.
        var id: Long? = -1
        try {
            id = videoItemDao.insertOrReplaceVideoItem(videoItemEntity)
            AppUtils.logMessage(
                "done: $id")
        } catch (e: Throwable) {
            val mess = "Error insert vid: ${e.message}"
            AppUtils.logMessage(
                mess)
            PeriodEventLogger().logPeriodEvent("bug",
                "critical_2",
                mess)
        }
        if (id == -1L) {
            val mess = "Error room -1 db insert [VideoItem]"
            KeyEventLogger().logKeyEvent(mess)
        }
        return id
    }

    override suspend fun insertAffirmations(affirmationEntities: List<AffirmationEntity>): List<Long> {
        // The empty default means an exception yields an empty list. The any check below finds
        // nothing, so only the period event from the catch is sent.
        var result: List<Long> = listOf()
        try {
            result = affirmationDao.insertOrIgnoreAffirmationEntity(affirmationEntities)
            AppUtils.logMessage(
                "done: $result")
        } catch (e: Throwable) {
            val mess = "Error insert affirmation: ${e.message}"
            AppUtils.logMessage(
                mess)
            PeriodEventLogger().logPeriodEvent("bug",
                "critical_2",
                mess)
        }
        // One key event covers the whole batch. For example, a result of [5, -1, 7] logs a single
        // event, and the list is still returned with all three ids.
        if (result.any { it == -1L }) {
            val mess = "Error room -1 db insert [VideoItem]"
            KeyEventLogger().logKeyEvent(mess)
        }
        return result
    }

    override suspend fun insertOrReplaceAffirmationsCategoryEntities(
        affirmationCategories: List<AffirmationCategoryEntity>
    ): List<Long> {
        // Unlike the other inserts, there is no -1 check. An empty result can mean either an empty
        // input or a caught failure.
        var result: List<Long> = listOf()
        try {
            result = affirmationCategoryDao.insertOrReplaceAffirmationsCategoryEntities(affirmationCategories)
            AppUtils.logMessage(
                "done: $result")
        } catch (e: Throwable) {
            val mess = "Error insert affirmationCat: ${e.message}"
            AppUtils.logMessage(
                mess)
            PeriodEventLogger().logPeriodEvent("bug",
                "critical_2",
                mess)
        }
        return result
    }

    override suspend fun insertOrUpdateImageItem(imageItem: ImageItem): Long? {
        // There is no sentinel here: the caller gets the DAO value or the exception itself.
        try {
            val i = imageItemDao.insertOrUpdateImageItem(imageItem)
            AppUtils.logMessage(
                "done: $i")
            return i
        } catch (e: CancellationException) {
            AppUtils.logMessage(
                "Coroutine annulée: ${e.message}")
            throw e
        } catch (e: Throwable) {
            val mess = "Error insertUpdate : ${e.message}"
            AppUtils.logMessage(
                mess)
            PeriodEventLogger().logPeriodEvent("bug",
                "critical_2",
                mess)
            // Rethrowing after the report means callers must handle failures of this call
            // themselves.
            throw e
        }
    }

    override suspend fun insertOrIgnoreImageItem(imageItem: ImageItem): Long? {
        // Same scheme as insertOrReplaceVideoItem: -1 means the insert threw or the DAO returned
        // -1. Either case raises the key event below.
        var result: Long? = -1
        try {
            result = imageItemDao.insertOrIgnoreImageItem(imageItem)
            AppUtils.logMessage(
                "done: $result")
        } catch (e: Throwable) {
            val mess = "Error insertIgnore: ${e.message}"
            AppUtils.logMessage(
                mess)
            PeriodEventLogger().logPeriodEvent("bug",
                "critical_2",
                mess)
        }
        if (result == -1L) {
            val mess = "Error room -1 db insertIgnore [ImageItem]"
            KeyEventLogger().logKeyEvent(mess)
        }
        return result
    }

    override suspend fun getAlarmCount(): Int {
        return alarmDao.getAlarmCount()
    }

    override suspend fun getBelreNiaCount(): Int {
        return belreNiaDao.getBelreNiaCount()
    }

    override suspend fun getAllImageItems(): List<ImageItem> {
        return imageItemDao.getAllImageItems()
    }

    override suspend fun deleteImageItem(id: String) {
        imageItemDao.deleteImageItem(id)
    }

    override suspend fun deleteAlarm(id: Long) {
        alarmDao.deleteAlarm(id)
    }

    override suspend fun getAlarm(id: Long): Alarm? {
        return alarmDao.getAlarm(id)
    }

    override suspend fun getAllAlarms(): List<Alarm> {
        // Each alarm is logged as its id and name run together, and the list is returned
        // unchanged.
        val list = alarmDao.getAllAlarms()
        for (alarm in list) {
            AppUtils.logMessage("${alarm.alarmId}${alarm.name}")
        }
        return list
    }

    override suspend fun deleteSession(sessionId: String) {
        credentialDatabaseDao.deleteSession(sessionId)
    }

    override suspend fun getDayStats(): List<DayStat> {
        return credentialDatabaseDao.getDayStats()
    }

    override suspend fun getStatsForDay(startOfDay: Long): DailySessionStatsSingle {
        return credentialDatabaseDao.getStatsForDay(startOfDay)
    }

    override suspend fun getCustomImageCount(): Int {
        return imageItemDao.getCustomImageCount()
    }

    override suspend fun getNonCustomImageCount(): Int {
        return imageItemDao.getNonCustomImageCount()
    }

    override suspend fun getSessionCount(): Int {
        return credentialDatabaseDao.getSessionCount()
    }

    override suspend fun getTodaySessions(): Long {
        // The window runs from local midnight today to local midnight tomorrow, both in the system
        // zone. It is built from dates rather than by adding 24 hours, so on a day with a
        // daylight-saving shift it spans 23 or 25 hours.
        val zoneId = ZoneId.systemDefault()
        val today = LocalDate.now(zoneId)
        val todayStart = today.atStartOfDay(zoneId).toInstant().toEpochMilli()
        val tomorrowStart =
            today.plusDays(1).atStartOfDay(zoneId).toInstant().toEpochMilli()
        val todaySessionCount = credentialDatabaseDao.getTodaySessionCount(todayStart, tomorrowStart)
        AppUtils.logDebug(
            "today session count = $todaySessionCount",
            tag = "room")
        return todaySessionCount
    }

    override suspend fun getDistinctDaysDesc(): List<Long> {
        return credentialDatabaseDao.getDistinctDaysDesc()
    }

    override suspend fun getSession(id: String): Session? {
        return credentialDatabaseDao.getSession(id)
    }

    override suspend fun getSessions(
        startOfMonth: Long,
        startOfNextMonth: Long
    ): List<Session> {
        // The bounds are passed unchanged to the DAO's descending month query. getSessionsBetween
        // below uses the other month query instead.
        return credentialDatabaseDao.getSessionsForMonthDescending(startOfMonth, startOfNextMonth)
    }

    override suspend fun updateSessionNote(id: String, note: String): Int {
        return credentialDatabaseDao.updateSessionNote(id, note)
    }

    override suspend fun deleteBelreNia(id: String) {
        belreNiaDao.deleteBelreNia(id)
    }

    override suspend fun getOneCustomBelreNia(): BelreNia? {
        return belreNiaDao.getOneCustomBelreNia()
    }

    override suspend fun getCustomBelreNiaCount(): Int {
        return belreNiaDao.getCustomBelreNiaCount()
    }

    override suspend fun updateBelreNiaSelection(id: String, isSelected: Boolean): Int {
        // The DAO's update blocks, and Room refuses it on the main thread, where onboarding calls this.
        return withContext(Dispatchers.IO) { belreNiaDao.updateBelreNiaSelectionState(id, isSelected) }
    }

    override suspend fun getAllBreathWorks(): List<BelreNia> {
        // Custom items come first, and ties are broken by createdAt, newest first. For example,
        // custom A (createdAt 100), custom B (200) and non-custom C sort as B, A, C. Since
        // sortedWith is stable, items equal on both keys keep the DAO's order.
        return belreNiaDao.getAllBreathWorks()
            .sortedWith(
            CreatedAtTiebreakComparator(CustomFirstComparator())
        )
    }

    /**
     * Custom breath works come first, and within each group they follow ascending index, the order
     * set by updateBelreNiaIndex.
     */
    override suspend fun getAllBelreNiaSessions(): List<BelreNia> {
        // Items equal in both isCustom and index keep the order the DAO returned, because
        // sortedWith is stable.
        return belreNiaDao.getAllBreathWorks()
            .sortedWith(IndexTiebreakComparator((CustomFirstOrderComparator())))
    }

    override suspend fun updateBelreNiaIndex(id: String, index: Int) {
        belreNiaDao.updateBelreNiaIndex(id, index)
    }

    override suspend fun getBelreNiaByUid(uid: String): List<BelreNia> {
        return belreNiaDao.getBreathWorksByImageId(uid)
    }

    override suspend fun updateBelreNiaUserParameterV2(id: String, userParameterV2: UserParameterV2): Boolean {
        // This reports success only when exactly one row changed.
        return belreNiaDao.updateBelreNiaUserParameterV2(id, userParameterV2) == 1
    }

    override suspend fun updateCreatedAtTimeStamp(forUserId: String, timestamp: Long) {
        belreNiaDao.updateCreatedAtTimeStamp(forUserId, timestamp)
    }

    override suspend fun getAllVideoItems(): List<VideoItemEntity> {
        return videoItemDao.getAllVideoItems()
    }

    override suspend fun getAllAffirmationCategories(): List<AffirmationCategoryEntity> {
        return affirmationCategoryDao.getAllAffirmationCategories()
    }

    override suspend fun getLimitedRandomAffirmations(categoryId: String, level: Int): List<AffirmationEntity> {
        return affirmationDao.getLimitedRandomAffirmationsByCategory(categoryId, level)
    }

    /**
     * Wraps another comparator and looks at createdAt only when that comparator returns 0, so the
     * wrapped rule always wins.
     */
    class CreatedAtTiebreakComparator(private val firstComparator: Comparator<BelreNia>) :
        Comparator<BelreNia> {
        override fun compare(a: BelreNia, b: BelreNia): Int {
            val firstResult = firstComparator.compare(a, b)
            return if (firstResult == 0) {
                compareValues(b.createdAt, a.createdAt) // Descending by createdAt
            } else {
                firstResult
            }
        }
    }

    /**
     * compareValues puts false before true. Negating isCustom therefore places custom items
     * (false) ahead of non-custom ones (true).
     */
    class CustomFirstComparator : Comparator<BelreNia> {
        override fun compare(a: BelreNia, b: BelreNia) =
            compareValues(!a.isCustom, !b.isCustom)
    }

    /**
     * Gives the same ordering as CustomFirstComparator: custom items first, and 0 for any two
     * items with equal isCustom.
     */
    class CustomFirstOrderComparator : Comparator<BelreNia> {
        override fun compare(a: BelreNia, b: BelreNia) =
            compareValues(!a.isCustom, !b.isCustom)
    }

    /**
     * Wraps another comparator and orders by ascending index only when that comparator returns 0.
     */
    class IndexTiebreakComparator(private val firstComparator: Comparator<BelreNia>) :
        Comparator<BelreNia> {
        override fun compare(a: BelreNia, b: BelreNia): Int {
            val firstResult = firstComparator.compare(a, b)
            return if (firstResult == 0) {
                compareValues(a.index, b.index)
            } else {
                firstResult
            }
        }
    }

    // AppDao's own names, each on the table it names
    override suspend fun insertBelreNia(belreNia: BelreNia) {
        // The DAO's result is dropped, and there is no catch here, so any failure reaches the
        // caller.
        belreNiaDao.insertOrUpdateBelreNia(belreNia)
    }

    override suspend fun getAllBelreNiaItems(): List<BelreNia> = belreNiaDao.getAllBreathWorks()

    /**
     * Returns one name per stored row, in DAO order. Duplicate names are kept.
     */
    override suspend fun getAllBelreNiaTitles(): List<String> = belreNiaDao.getAllBreathWorks().map { it.name }

    override suspend fun deleteBelreNiaByTitle(title: String) {
        // Loads the whole table and deletes every row whose name equals title exactly. If nothing
        // matches, nothing is deleted.
        belreNiaDao.getAllBreathWorks().filter { it.name == title }.forEach { belreNiaDao.deleteBelreNia(it.id) }
    }

    override suspend fun updateBelreNiaFavorite(title: String, value: Boolean) {
        // Matching is by exact name, so every breath work sharing that name gets the same
        // selection state.
        belreNiaDao.getAllBreathWorks().filter { it.name == title }.forEach { belreNiaDao.updateBelreNiaSelectionState(it.id, value) }
    }

    override suspend fun insertBreathWorks(list: List<BelreNia>) {
        // Each item goes through its own DAO call with no surrounding try. If one call throws,
        // items already written stay stored and the rest are skipped.
        list.forEach { belreNiaDao.insertOrUpdateBelreNia(it) }
    }

    override suspend fun updateBelreNiaProgress(title: String, progress: Int) {
        // The progress value is written into index. That field also sets the order within each
        // group in getAllBelreNiaSessions, so this call changes that listing.
        belreNiaDao.getAllBreathWorks().filter { it.name == title }.forEach { belreNiaDao.updateBelreNiaIndex(it.id, progress) }
    }

    override suspend fun getSessionsBetween(startTime: Long, endTime: Long): List<Session> =
        credentialDatabaseDao.getSessionsForMonth(startTime, endTime)

    /**
     * Does the same as deleteBelreNia.
     */
    override suspend fun deleteBelreNiaById(id: String) {
        belreNiaDao.deleteBelreNia(id)
    }

    /**
     * Does the same as deleteSession.
     */
    override suspend fun deleteSessionById(id: String) {
        credentialDatabaseDao.deleteSession(id)
    }

    override suspend fun getAllSessions(): List<Session> = credentialDatabaseDao.getAllSessions()

    /**
     * Uses the same DAO lookup as getBelreNiaFromId and hasBelreNia.
     */
    override suspend fun findByKey(key: String): BelreNia? = belreNiaDao.getBelreNia(key)

    companion object {
    }
}
