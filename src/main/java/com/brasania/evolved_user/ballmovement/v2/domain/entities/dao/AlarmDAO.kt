package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm

/** Kotlin form of AlarmDAO.java: the Continuation-taking methods are suspend functions here. */
interface AlarmDAO {
    suspend fun getAlarm(alarmId: Long): Alarm?
    suspend fun getAllAlarms(): List<Alarm>
    suspend fun insertAll(alarms: List<Alarm>): List<Long>
    suspend fun insertAlarm(alarm: Alarm): Long
    suspend fun deleteAlarm(alarmId: Long): Int
    suspend fun getAlarmCount(): Int
    fun deleteAll()
}
