/*
 * Declares storage operations for sessions: inserts, deletes, a note update, lookups, sorted and
 * paged listings, and per-day statistics. Most methods are Kotlin suspend functions taking a
 * Continuation, while deleteSession, deleteAllSessions and the two month queries return
 * synchronously.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CredentialEncryptedDatabaseDAO {

  // ---------- Inserts ----------

  Object insertSession(Session session, Continuation continuation);

  Object insertSessions(List<Session> sessions, Continuation continuation);

  Integer deleteSession(final String sessionId);

  void deleteAllSessions();

  Object updateSessionNote(String sessionId, String note, Continuation continuation);

  Object getSession(final String sessionId, Continuation continuation);

  Object getAllSessions(Continuation continuation);

  /**
   * Returns its list directly rather than through a continuation, unlike the other listing queries
   * here.
   */
  List<Session> getSessionsForMonth(long startMillis, long endMillis);

  List<Session> getSessionsForMonthDescending(long startMillis, long endMillis);

  Object getAllSessionsSortedByTime(Continuation continuation);

  Object getAllSessionsSortedByTimeDesc(Continuation continuation);

  Object getSessionCount(Continuation continuation);

  Object getTodaySessionCount(long startTime, long endTime, Continuation continuation);

  /**
   * Pages by offset and count, while getPreviousSessions below pages from a time value and a count
   * instead.
   */
  Object getSessionsDesc(int offset, int limit, Continuation continuation);

  Object getPreviousSessions(long beforeTime, int limit, Continuation continuation);

  // ---------- Stats ----------

  Object getDayStats(Continuation continuation);

  Object getStatsForDay(long startMillis, Continuation continuation);

  Object getDistinctDaysDesc(Continuation continuation);

  Object deleteSessionsBetweenEpochDays(long startEpochDay, long endEpochDay, Continuation continuation);
}
