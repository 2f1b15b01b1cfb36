/*
 * Declares the Room database that exposes alarm data access through one abstract accessor.
 */
package com.brasania.evolved_user.ballmovement.v2.framework;

import androidx.room.RoomDatabase;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AlarmDAO;

public abstract class AppDatabase extends RoomDatabase {

    public abstract AlarmDAO alarmDAO();
}
