/*
 * Stores and reads Alarm rows through Room's low-level API. One insertion adapter writes all ten
 * columns with insert-or-replace, two shared statements delete one row or every row, and the read
 * methods map cursor rows back into Alarm objects by column name. Every instance method except
 * deleteAll hands a Callable to CoroutinesRoom.execute, which runs it as a suspending call and
 * resumes the given continuation with the result; deleteAll blocks on the calling thread. Each
 * acquired statement, query and cursor is released or closed in a finally block, so it can be
 * reused after an exception.
 */
package affirmation.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AlarmDAO;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AlarmDAO against one RoomDatabase; the insertion adapter and both delete statements
 * are built once in the constructor and shared by every call on this instance.
 */
public final class AlarmDaoImpl implements AlarmDAO {
    private final RoomDatabase database;
    /**
     * Binds an Alarm to the ten placeholders in column order; both insertAlarm and insertAll use
     * it, so single and bulk inserts follow the same conflict rule.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Holds one compiled single-row delete; acquire and release must always pair because the same
     * statement object is handed to each caller in turn.
     */
    private final SharedSQLiteStatement deleteAlarmStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public AlarmDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // nullif(?, 0) turns an alarmId of 0 into NULL, so an alarm whose id is still 0 is
                // inserted without a fixed id value, while any other id is written as given and OR
                // REPLACE swaps out a conflicting row.
                return "INSERT OR REPLACE INTO `Alarm` (`alarmId`,`name`,`isActive`,`vibrate`,`hour`,`minute`,`days`,`postClickLogic`,`belreNiaToOpenId`,`expiration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindAlarm(statement, (Alarm) entity);
            }

            protected void bindAlarm(androidx.sqlite.db.SupportSQLiteStatement statement, Alarm alarm) {
                statement.bindLong(1, alarm.getAlarmId());
                // name, days, belreNiaToOpenId and expiration may be null and are written as SQL
                // NULL. The other fields are always bound as numbers.
                if (alarm.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, alarm.getName());
                }
                // Booleans are stored as 1 or 0; the read methods turn any nonzero value back into
                // true.
                statement.bindLong(3, alarm.isActive() ? 1L : 0L);
                statement.bindLong(4, alarm.getVibrate() ? 1L : 0L);
                statement.bindLong(5, alarm.getHour());
                statement.bindLong(6, alarm.getMinute());
                if (alarm.getDays() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, alarm.getDays());
                }
                statement.bindLong(8, alarm.getPostClickLogic());
                if (alarm.getBelreNiaToOpenId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, alarm.getBelreNiaToOpenId());
                }
                if (alarm.getExpiration() == null) {
                    statement.bindNull(10);
                } else {
                    // expiration is a boxed Long, so null stays distinct from 0 in the column.
                    statement.bindLong(10, alarm.getExpiration());
                }
            }
        };
        this.deleteAlarmStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM alarm WHERE alarmId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM alarm";
            }
        };
    }

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAlarm(final Alarm alarm, Continuation continuation) {
        // true asks Room to run the Callable in its transaction context; the explicit begin and
        // end below still wrap the insert, so an exception before setTransactionSuccessful makes
        // endTransaction roll it back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                AlarmDaoImpl.this.database.beginTransaction();
                try {
                    // The new row id is boxed into a Long for the continuation.
                    long rowId = AlarmDaoImpl.this.insertionAdapter.insertAndReturnId(alarm);
                    AlarmDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    AlarmDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAlarm(final long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                // acquire hands out the shared compiled statement; the outer finally gives it back
                // even when the delete throws.
                androidx.sqlite.db.SupportSQLiteStatement statement = AlarmDaoImpl.this.deleteAlarmStatement.acquire();
                statement.bindLong(1, id);
                try {
                    AlarmDaoImpl.this.database.beginTransaction();
                    try {
                        // Number of rows removed, 0 when no row has that id.
                        Integer rowsAffected = statement.executeUpdateDelete();
                        AlarmDaoImpl.this.database.setTransactionSuccessful();
                        return rowsAffected;
                    } finally {
                        AlarmDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    AlarmDaoImpl.this.deleteAlarmStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        // Throws if called from inside a suspending Room transaction, since this method blocks the
        // calling thread instead of going through CoroutinesRoom.
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // The row count is discarded, so callers learn nothing about how many alarms were
                // removed.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public Object getAlarm(long id, Continuation continuation) {
        // The query comes from Room's shared pool and is bound before the Callable runs; the
        // Callable releases it in its finally, so it must not be used after this call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE alarmId == ?", 1);
        query.bindLong(1, id);
        // false runs a plain read outside a transaction; the cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Alarm>() {
            @Override // java.util.concurrent.Callable
            public Alarm call() {
                Alarm alarm;
                Cursor cursor = DBUtil.query(AlarmDaoImpl.this.database, query, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws IllegalArgumentException instead of reading the
                    // wrong field.
                    int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int vibrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
                    int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
                    int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
                    int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                    int postClickLogicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postClickLogic");
                    int belreNiaToOpenIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belreNiaToOpenId");
                    int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
                    // Only the first row is mapped; if no row matches, for example id 42 when no
                    // such alarm exists, the result is null rather than an exception.
                    if (cursor.moveToFirst()) {
                        long alarmId = cursor.getLong(alarmIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        boolean vibrate = cursor.getInt(vibrateIndex) != 0;
                        int hour = cursor.getInt(hourIndex);
                        int minute = cursor.getInt(minuteIndex);
                        String days = cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex);
                        int postClickLogic = cursor.getInt(postClickLogicIndex);
                        String belreNiaToOpenId = cursor.isNull(belreNiaToOpenIdIndex) ? null : cursor.getString(belreNiaToOpenIdIndex);
                        // A NULL column stays null instead of becoming getLong's 0, so no
                        // expiration and an expiration of 0 are kept apart.
                        Long expiration = cursor.isNull(expirationIndex) ? null : Long.valueOf(cursor.getLong(expirationIndex));
                        alarm = new Alarm(alarmId, name, isActive, vibrate, hour, minute, days, postClickLogic, belreNiaToOpenId, expiration);
                    } else {
                        alarm = null;
                    }
                    return alarm;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllAlarms(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Alarm>>() {
            @Override // java.util.concurrent.Callable
            public List<Alarm> call() {
                Cursor cursor = DBUtil.query(AlarmDaoImpl.this.database, query, false, null);
                try {
                    int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int vibrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
                    int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
                    int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
                    int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                    int postClickLogicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postClickLogic");
                    int belreNiaToOpenIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belreNiaToOpenId");
                    int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
                    // Presized to the row count; an empty table gives an empty list, never null.
                    ArrayList<Alarm> alarms = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // in the order the cursor returns them.
                    while (cursor.moveToNext()) {
                        long alarmId = cursor.getLong(alarmIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        boolean vibrate = cursor.getInt(vibrateIndex) != 0;
                        int hour = cursor.getInt(hourIndex);
                        int minute = cursor.getInt(minuteIndex);
                        String days = cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex);
                        int postClickLogic = cursor.getInt(postClickLogicIndex);
                        String belreNiaToOpenId = cursor.isNull(belreNiaToOpenIdIndex) ? null : cursor.getString(belreNiaToOpenIdIndex);
                        alarms.add(new Alarm(alarmId, name, isActive, vibrate, hour, minute, days, postClickLogic, belreNiaToOpenId, cursor.isNull(expirationIndex) ? null : Long.valueOf(cursor.getLong(expirationIndex))));
                    }
                    return alarms;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAlarmCount(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM alarm", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor cursor = DBUtil.query(AlarmDaoImpl.this.database, query, false, null);
                try {
                    // COUNT(*) returns exactly one non-NULL row, so with 3 alarms this yields 3
                    // and with none it yields 0; the null branches apply only to an empty cursor
                    // or a NULL value.
                    return cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<Alarm> alarms, Continuation<? super List<Long>> continuation) {
        // The whole list goes in within one transaction: if the third of five alarms fails,
        // endTransaction rolls back the first two as well.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() {
                AlarmDaoImpl.this.database.beginTransaction();
                try {
                    // Row ids come back one per alarm, in the same order as the input list.
                    List<Long> rowIds = AlarmDaoImpl.this.insertionAdapter.insertAndReturnIdsList(alarms);
                    AlarmDaoImpl.this.database.setTransactionSuccessful();
                    return rowIds;
                } finally {
                    AlarmDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
