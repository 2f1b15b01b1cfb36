/*
 * Declares a suspend data-access contract covering BelreNia items, alarms, sessions, image and
 * video items, affirmations with their categories, and per-day statistics. Every member suspends,
 * so callers must run it from a coroutine. The single default method, saveBelreNia, routes to
 * updateImageChoice, so an implementation gets it by implementing updateImageChoice alone.
 * Single-item lookups such as getAlarm, getSession, findByKey and getBelreNiaFromId return
 * nullable types, so callers must handle a missing row.
 */
package app.data2

import affirmation.dao.DailySessionStatsSingle
import app.streak.DayStat
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/**
 * Kotlin form of AppDao.java (its Continuation-taking methods as suspend functions, so Java keeps
 * calling them with a Continuation), joined with the methods its implementation
 * app.media.RoomBelreNiaRepository declares.
 */
interface AppDao {
    /**
     * Returns a list rather than one item, so a uid may match no entries or several.
     */
    suspend fun getBelreNiaByUid(uid: String): List<BelreNia>
    suspend fun insertBelreNia(belreNia: BelreNia)
    suspend fun getAllBelreNiaItems(): List<BelreNia>
    suspend fun getAllBelreNiaTitles(): List<String>
    suspend fun deleteAlarm(id: Long)
    suspend fun deleteBelreNiaByTitle(title: String)
    suspend fun updateBelreNiaFavorite(title: String, value: Boolean)
    suspend fun insertBreathWorks(list: List<BelreNia>)
    suspend fun getAlarm(id: Long): Alarm?
    suspend fun getAlarmCount(): Int
    suspend fun getAllAffirmationCategories(): List<AffirmationCategoryEntity>
    suspend fun getAllAlarms(): List<Alarm>
    suspend fun getAllImageItems(): List<ImageItem>
    suspend fun getAllVideoItems(): List<VideoItemEntity>
    suspend fun getBelreNiaCount(): Int
    suspend fun getCustomBelreNiaCount(): Int
    suspend fun getCustomImageCount(): Int
    suspend fun getDayStats(): List<DayStat>
    suspend fun getDistinctDaysDesc(): List<Long>
    suspend fun getNonCustomImageCount(): Int
    suspend fun getOneCustomBelreNia(): BelreNia?
    suspend fun getSession(id: String): Session?
    suspend fun getSessionCount(): Int
    /**
     * The return type is non-null, so a day with no sessions still yields a stats object rather
     * than null.
     */
    suspend fun getStatsForDay(startOfDay: Long): DailySessionStatsSingle
    suspend fun updateBelreNiaProgress(title: String, progress: Int)
    suspend fun getSessionsBetween(startTime: Long, endTime: Long): List<Session>
    suspend fun insertOrIgnoreImageItem(imageItem: ImageItem): Long?
    suspend fun insertOrReplaceAffirmationsCategoryEntities(affirmationCategories: List<AffirmationCategoryEntity>): List<Long>
    suspend fun insertOrReplaceVideoItem(videoItemEntity: VideoItemEntity): Long?
    suspend fun insertOrUpdateBelreNia(belreNia: BelreNia): Long?
    suspend fun insertOrUpdateImageItem(imageItem: ImageItem): Long?
    suspend fun insertSession(session: Session): Long?
    suspend fun deleteBelreNiaById(id: String)
    /**
     * updateBelreNia returns Long? like the insert methods, unlike the other update methods, which
     * return Boolean, Int or nothing.
     */
    suspend fun updateBelreNia(belreNia: BelreNia): Long?
    suspend fun deleteSessionById(id: String)
    suspend fun insertAlarm(alarm: Alarm): Long?
    suspend fun getAllSessions(): List<Session>
    suspend fun findByKey(key: String): BelreNia?
    suspend fun updateBelreNiaIndex(id: String, index: Int)
    /**
     * Reports its outcome as a Boolean, while updateBelreNiaIndex just above returns nothing.
     */
    suspend fun updateBelreNiaUserParameterV2(id: String, userParameterV2: UserParameterV2): Boolean
    suspend fun updateCreatedAtTimeStamp(forUserId: String, timestamp: Long)
    suspend fun updateSessionNote(id: String, note: String): Int

    // Declared by RoomBelreNiaRepository only
    suspend fun getBelreNiaFromId(id: String): BelreNia?
    suspend fun getAllBreathWorks(): List<BelreNia>
    suspend fun getAllBelreNiaSessions(): List<BelreNia>
    /**
     * The bounds are the starts of two consecutive months, so one call covers one calendar month.
     */
    suspend fun getSessions(startOfMonth: Long, startOfNextMonth: Long): List<Session>
    /**
     * Returns a single Long for today rather than the sessions themselves.
     */
    suspend fun getTodaySessions(): Long
    /**
     * deleteBelreNia and deleteBelreNiaById both take a String id and are both abstract, so an
     * implementation must provide each one.
     */
    suspend fun deleteBelreNia(id: String)
    suspend fun deleteSession(sessionId: String)
    suspend fun deleteImageItem(id: String)
    /**
     * Returns an Int, unlike updateImageChoice below, which answers with a Boolean.
     */
    suspend fun updateBelreNiaSelection(id: String, isSelected: Boolean): Int
    suspend fun updateImageChoice(belreNia: BelreNia): Boolean
    suspend fun getLimitedRandomAffirmations(categoryId: String, level: Int): List<AffirmationEntity>
    suspend fun insertAffirmations(affirmationEntities: List<AffirmationEntity>): List<Long>

    // session: the session screen saves a media choice on its stored breath work (a row update)
    suspend fun saveBelreNia(belreNia: BelreNia): Boolean = updateImageChoice(belreNia)
}
