package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao

import affirmation.dao.DailySessionStatsSingle
import app.streak.DayStat
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session

/** Kotlin form of CredentialEncryptedDatabaseDAO.java: the Continuation-taking methods are suspend functions here. */
interface CredentialEncryptedDatabaseDAO {
    suspend fun insertSession(session: Session): Long
    suspend fun insertSessions(sessions: List<Session>)
    fun deleteSession(sessionId: String): Int?
    fun deleteAllSessions()
    suspend fun updateSessionNote(sessionId: String, note: String?): Int
    suspend fun getSession(sessionId: String): Session?
    suspend fun getAllSessions(): List<Session>
    /** Start and end are millisecond instants; the caller works out the month boundaries. */
    fun getSessionsForMonth(startMillis: Long, endMillis: Long): List<Session>
    fun getSessionsForMonthDescending(startMillis: Long, endMillis: Long): List<Session>
    suspend fun getAllSessionsSortedByTime(): List<Session>
    suspend fun getAllSessionsSortedByTimeDesc(): List<Session>
    suspend fun getSessionCount(): Int
    suspend fun getTodaySessionCount(startTime: Long, endTime: Long): Long
    suspend fun getSessionsDesc(offset: Int, limit: Int): List<Session>
    suspend fun getPreviousSessions(beforeTime: Long, limit: Int): List<Session>
    suspend fun getDayStats(): List<DayStat>
    suspend fun getStatsForDay(startMillis: Long): DailySessionStatsSingle
    suspend fun getDistinctDaysDesc(): List<Long>
    /** Takes epoch-day numbers, not milliseconds, unlike the month and day queries above. */
    suspend fun deleteSessionsBetweenEpochDays(startEpochDay: Long, endEpochDay: Long)
}
