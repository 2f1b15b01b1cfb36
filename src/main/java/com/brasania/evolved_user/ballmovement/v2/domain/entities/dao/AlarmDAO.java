/*
 * Declares storage operations for alarms keyed by a long id. Every method except deleteAll is a
 * Kotlin suspend function that takes a Continuation and returns Object; deleteAll returns nothing
 * and runs synchronously.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface AlarmDAO {

    Object getAlarm(final long alarmId, Continuation continuation);

    Object getAllAlarms(Continuation continuation);

    Object insertAll(List<Alarm> alarms, Continuation continuation);

    Object insertAlarm(Alarm alarm, Continuation continuation);

    Object deleteAlarm(final long alarmId, Continuation continuation);

    Object getAlarmCount(Continuation continuation);

    void deleteAll();

}
