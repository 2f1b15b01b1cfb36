/*
 * Stores, changes and reads the rows of one SQLite table of sessions through Room. Each row maps
 * to a Session built from eleven columns in a fixed order. Writes go either through an INSERT OR
 * REPLACE adapter or through four reusable UPDATE/DELETE statements; each is acquired, bound, run
 * inside a transaction and released. Reads acquire a pooled query, bind parameters and walk a
 * cursor into Session objects, day numbers or aggregate holders, then close the cursor and release
 * the query. Most methods take a Continuation and pass a Callable to CoroutinesRoom.execute, while
 * deleteSession, deleteAllSessions and the two month queries run synchronously on the calling
 * thread.
 */
package affirmation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.streak.DayStat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.CredentialEncryptedDatabaseDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO interface over a single RoomDatabase. Every statement object is created once
 * in the constructor and reused across calls, so an instance is meant to live as long as its
 * database.
 */
public final class SessionDaoImpl implements CredentialEncryptedDatabaseDAO {
    /**
     * Shared by every method: it supplies transactions, compiles the reusable statements and runs
     * the pooled queries. The executor that CoroutinesRoom.execute uses comes from here.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole Session with INSERT OR REPLACE. A new row that clashes with an existing row
     * on a primary or unique key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Reusable statement that empties the table; it takes no bind arguments.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    /**
     * Reusable statement with two arguments: the new notes text at position 1 and the sessionId to
     * match at position 2.
     */
    private final SharedSQLiteStatement updateNotesAdapter;

    /**
     * Reusable statement that deletes by sessionId, its only argument.
     */
    private final SharedSQLiteStatement deleteByIdAdapter;

    /**
     * Reusable statement that deletes every row whose localEpochDay falls in an inclusive range.
     * Position 1 is the lower bound and position 2 the upper bound.
     */
    private final SharedSQLiteStatement deleteByDaysAdapter;

    /**
     * Builds the five statement holders over the given database. Each holder supplies its SQL
     * through createQuery and compiles it when first acquired, so the constructor itself runs no
     * SQL.
     */
    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Session>(database) {
            @Override
            protected String createQuery() {
                // The backquoted `Session` and the lowercase session in the other queries name the
                // same table, because SQLite matches table names without regard to case. The
                // eleven placeholders are filled by bind below, so the column list and the bind
                // positions must stay in the same order.
                return "INSERT OR REPLACE INTO `Session` (`sessionId`,`programName`,`programId`,`time`,`localEpochDay`,`durationInSec`,`moodEmoji`,`notes`,`originalHistoryLine`,`isFrozen`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1–11 from the entity in column-list order. A reordering here
            // without the same change in createQuery would silently store values in the wrong
            // columns.
            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Session entity) {
                // Nullable text fields are bound as SQL NULL when absent, because a null cannot be
                // passed to bindString. The same pattern repeats for programName, programId, notes
                // and originalHistoryLine.
                if (entity.getSessionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSessionId());
                }
                if (entity.getProgramName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getProgramName());
                }
                if (entity.getProgramId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProgramId());
                }
                // The primitive fields time, localEpochDay, durationInSec and moodEmoji cannot be
                // null, so they are bound directly as integers.
                statement.bindLong(4, entity.getTime());
                statement.bindLong(5, entity.getLocalEpochDay());
                statement.bindLong(6, entity.getDurationInSec());
                statement.bindLong(7, entity.getMoodEmoji());
                if (entity.getNotes() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getNotes());
                }
                if (entity.getOriginalHistoryLine() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getOriginalHistoryLine());
                }
                // SQLite has no boolean type, so isFrozen is stored as 1 for true and 0 for false.
                // The readers below turn any non-zero value back into true.
                final int _tmp = entity.isFrozen() ? 1 : 0;
                statement.bindLong(10, _tmp);
                // The last placeholder takes updatedAt, closing the eleven-column order.
                statement.bindLong(11, entity.getUpdatedAt());
            }
        };
        // Deletes every row unconditionally; deleteAllSessions is the only user.
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session";
            }
        };
        // Placeholder order follows the SQL text, so notes binds to position 1 and sessionId to
        // position 2. updateSessionNote keeps that order when binding.
        this.updateNotesAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE session SET notes = ? WHERE sessionId = ?";
            }
        };
        // Used by deleteSession. Because SQL `= ?` with a NULL argument matches no row, a null id
        // deletes nothing.
        this.deleteByIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session WHERE sessionId = ?";
            }
        };
        // Both bounds are inclusive. For example, 100 and 102 delete rows for days 100, 101 and
        // 102, while a lower bound above the upper bound deletes nothing.
        this.deleteByDaysAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session WHERE localEpochDay >= ? AND localEpochDay <= ?";
            }
        };
    }

    /**
     * Suspending insert of one session, which replaces any row it clashes with. Its result is the
     * Long that insertAndReturnId yields.
     */
    @Override
    public Object insertSession(final Session session, final Continuation continuation) {
        // Passing true tells CoroutinesRoom.execute that this is a write, so it runs on Room's
        // transaction path. The callable still opens its own transaction so the single insert
        // commits or rolls back as a unit.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Long call() {
                // The order beginTransaction, work, setTransactionSuccessful and then
                // endTransaction in finally is what makes the write commit. If the work throws,
                // endTransaction is reached without the success mark and the change is rolled
                // back.
                database.beginTransaction();
                try {
                    // insertAndReturnId runs the INSERT OR REPLACE with this entity's values and
                    // hands back the rowid SQLite reports for the written row.
                    final Long _result = insertAdapter.insertAndReturnId(session);
                    // Marks the transaction for commit only after the insert returned; the commit
                    // itself happens in endTransaction.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending bulk insert that writes every session in the list within one transaction. The
     * result is Unit rather than any row ids.
     */
    @Override
    public Object insertSessions(final List sessions, final Continuation continuation) {
        // true again marks this as a write for Room's coroutine execution.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // insert binds and runs the shared INSERT OR REPLACE once per element. Because
                    // all rows share one transaction, a failure on any element rolls back the ones
                    // already written, and an empty list commits with no change.
                    insertAdapter.insert(sessions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Synchronous delete by id that returns the number of rows removed. That count is 0 when no
     * row matches or when sessionId is null.
     */
    @Override
    public Integer deleteSession(final String sessionId) {
        // Fails fast if the calling thread is inside a suspending Room transaction, since this
        // blocking call is not routed through the coroutine executor.
        database.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement when no other call holds it, and
        // otherwise a fresh one. The outer finally must release it whatever happens.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdAdapter.acquire();
        // Parameters are bound before the transaction starts; a null id becomes SQL NULL and so
        // matches no row.
        if (sessionId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, sessionId);
        }
        // Two nested try blocks keep the cleanup order fixed: the inner one ends the transaction
        // and the outer one then releases the statement, even when executeUpdateDelete throws.
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete returns the count of affected rows. For example, deleting an
                // existing id yields 1 and a missing id yields 0.
                final Integer _result = _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the statement to its holder so the next deleteSession can reuse the compiled
            // SQL instead of compiling again.
            deleteByIdAdapter.release(_stmt);
        }
    }

    /**
     * Synchronous wipe of the whole table; it reports no count and keeps no rows.
     */
    @Override
    public void deleteAllSessions() {
        // The same blocking-call guard as deleteSession, applied before any statement is taken.
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded here, since the method returns void.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally so a failed delete does not leave the shared statement
            // marked as in use.
            deleteAllAdapter.release(_stmt);
        }
    }

    /**
     * Suspending read of every row, mapped to Session objects. There is no ORDER BY, so callers
     * must not rely on the order of the list.
     */
    @Override
    public Object getAllSessions(final Continuation continuation) {
        // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments. It is
        // released in the callable's finally once the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session", 0);
        // Handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, so Room does not run it on the transaction path.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                // The false argument asks for the cursor as SQLite returns it rather than a copied
                // one, and no cancellation signal is passed to the query itself.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // All eleven column indices are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is absent, for example when the
                    // table schema and Session drift apart.
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
                    final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
                    final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
                    final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // The list is sized from the cursor's row count to avoid regrowth; an empty
                    // table yields an empty list, not null.
                    final List _result = new ArrayList(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once and stops after the last.
                    while (_cursor.moveToNext()) {
                        final Session _item;
                        final String _tmpSessionId;
                        // Text columns are checked with isNull first so a stored NULL reaches the
                        // Session as Java null.
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpProgramName;
                        if (_cursor.isNull(_cursorIndexOfProgramName)) {
                            _tmpProgramName = null;
                        } else {
                            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                        }
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        // Numeric columns are read with no null check because the matching Session
                        // fields are primitives. time and localEpochDay are read as long.
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpLocalEpochDay;
                        _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                        final int _tmpDurationInSec;
                        // durationInSec and moodEmoji are read as int, matching the int values
                        // bound from the entity.
                        _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                        final int _tmpMoodEmoji;
                        _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpOriginalHistoryLine;
                        if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                            _tmpOriginalHistoryLine = null;
                        } else {
                            _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                        }
                        // isFrozen comes back as the 1 or 0 integer written by the insertion
                        // adapter.
                        final boolean _tmpIsFrozen;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                        // Any non-zero value counts as true, so a stored 1 gives true and 0 gives
                        // false.
                        _tmpIsFrozen = _tmp != 0;
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The constructor arguments follow the same eleven-column order as the
                        // INSERT, from sessionId through updatedAt. Swapping two of them would
                        // compile whenever their types match and corrupt the objects.
                        _item = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    // Returned from inside try, so the finally below still closes the cursor
                    // before the caller receives the list.
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released on success and on
                    // exception alike. After release the query object may be handed to another
                    // caller and must not be touched again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending lookup of one session by id. It yields null when no row matches, including when
     * sessionId is null, since `= NULL` never matches.
     */
    @Override
    public Object getSession(final String sessionId, final Continuation continuation) {
        // A pooled query with room for one argument, bound straight away on the calling thread
        // before the read is scheduled.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE sessionId =?", 1);
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        // As in the other reads, the signal lets CoroutinesRoom.execute react to cancellation of
        // the waiting coroutine.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public Session call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
                    final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
                    final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
                    final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final Session _result;
                    // moveToFirst returns false on an empty result, which leads to the null
                    // branch. If several rows ever shared an id, only the first would be mapped.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpProgramName;
                        if (_cursor.isNull(_cursorIndexOfProgramName)) {
                            _tmpProgramName = null;
                        } else {
                            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                        }
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpLocalEpochDay;
                        _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                        final int _tmpDurationInSec;
                        _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                        final int _tmpMoodEmoji;
                        _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpOriginalHistoryLine;
                        if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                            _tmpOriginalHistoryLine = null;
                        } else {
                            _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                        }
                        final boolean _tmpIsFrozen;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                        _tmpIsFrozen = _tmp != 0;
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The same eleven-argument order as every other mapper in this class.
                        _result = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                    } else {
                        // No matching row: the caller receives null instead of an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending summary of one local epoch day: how many sessions it holds and the sum of their
     * durationInSec. It returns a DailySessionStatsSingle built from the two values.
     */
    @Override
    public Object getStatsForDay(final long epochDay, final Continuation continuation) {
        // An aggregate without GROUP BY yields exactly one row even when no session has that day.
        // The embedded newlines and spaces in the SQL text do not change its meaning.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT \n            COUNT(*)           AS sessionCount,\n            SUM(durationInSec) AS totalDurationSec\n        FROM session\n        WHERE localEpochDay = ?\n        ", 1);
        // Bind positions start at 1; the day is the only argument.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, epochDay);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public DailySessionStatsSingle call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final DailySessionStatsSingle _result;
                    // Because of the single aggregate row, moveToFirst succeeds for any day, so in
                    // practice the null branch is not taken.
                    if (_cursor.moveToFirst()) {
                        final int _tmpSessionCount;
                        // Columns are read by position: 0 is sessionCount and 1 is
                        // totalDurationSec, in the order of the SELECT list. Reordering that list
                        // would swap the values read here.
                        _tmpSessionCount = _cursor.getInt(0);
                        final Integer _tmpTotalDurationSec;
                        // SUM over zero rows is NULL, so an empty day gives count 0 and a null
                        // total. For example, sessions of 300 and 600 seconds on the same day give
                        // count 2 and total 900.
                        if (_cursor.isNull(1)) {
                            _tmpTotalDurationSec = null;
                        } else {
                            _tmpTotalDurationSec = _cursor.getInt(1);
                        }
                        // The count is stored as a primitive int and the total as a nullable
                        // Integer.
                        _result = new DailySessionStatsSingle(_tmpSessionCount,_tmpTotalDurationSec);
                    } else {
                        // Reached only if the cursor has no row at all.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending count of sessions whose time lies in the half-open range from startTime inclusive
     * to endTime exclusive. With start 1000 and end 2000, a row at 1999 counts and a row at 2000
     * does not.
     */
    @Override
    public Object getTodaySessionCount(final long startTime, final long endTime,
                                       final Continuation continuation) {
        // The query takes two arguments, bound in placeholder order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM session WHERE time >= ? AND time < ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        // The second placeholder is the exclusive upper bound.
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public Long call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Long _result;
                    // COUNT(*) returns one non-null row, so the result is the count itself, 0 when
                    // nothing falls in the range.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // NULL is mapped to a null Long before it would reach getLong.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        // No row at all gives null instead of 0.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of every session, newest time first.
     */
    @Override
    public Object getAllSessionsSortedByTimeDesc(final Continuation continuation) {
        // DESC puts the largest time value at index 0 of the returned list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY time DESC", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                // The same read-and-map path as getAllSessions; only the ORDER BY differs.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
                    final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
                    final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
                    final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final List _result = new ArrayList(_cursor.getCount());
                    // Rows arrive already sorted by SQLite, so the list keeps cursor order with no
                    // sorting in Java.
                    while (_cursor.moveToNext()) {
                        final Session _item;
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpProgramName;
                        if (_cursor.isNull(_cursorIndexOfProgramName)) {
                            _tmpProgramName = null;
                        } else {
                            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                        }
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpLocalEpochDay;
                        _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                        final int _tmpDurationInSec;
                        _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                        final int _tmpMoodEmoji;
                        _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpOriginalHistoryLine;
                        if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                            _tmpOriginalHistoryLine = null;
                        } else {
                            _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                        }
                        final boolean _tmpIsFrozen;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                        _tmpIsFrozen = _tmp != 0;
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Each mapped Session is appended in cursor order, which preserves the
                        // descending sort.
                        _item = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending page of sessions, newest first. limit caps the page size and offset skips that
     * many rows from the newest end.
     */
    @Override
    public Object getSessionsDesc(final int limit, final int offset, final Continuation continuation) {
        // A worked example: limit 20 and offset 40 return the 41st to 60th newest sessions. SQLite
        // treats a negative LIMIT as no limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM session\n        ORDER BY time DESC\n        LIMIT ? OFFSET ?\n    ", 2);
        int _argIndex = 1;
        // The first placeholder is LIMIT, in the order the SQL names it.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        // The second placeholder is OFFSET; swapping the two binds would swap page size and skip
        // count.
        _statement.bindLong(_argIndex, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
                    final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
                    final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
                    final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // A page past the end of the table yields an empty list.
                    final List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Session _item;
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpProgramName;
                        if (_cursor.isNull(_cursorIndexOfProgramName)) {
                            _tmpProgramName = null;
                        } else {
                            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                        }
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpLocalEpochDay;
                        _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                        final int _tmpDurationInSec;
                        _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                        final int _tmpMoodEmoji;
                        _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpOriginalHistoryLine;
                        if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                            _tmpOriginalHistoryLine = null;
                        } else {
                            _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                        }
                        final boolean _tmpIsFrozen;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                        _tmpIsFrozen = _tmp != 0;
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    // The page reaches the caller in descending time order, just as the query
                    // returned it.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending fetch of up to limit sessions strictly earlier than beforeTime, newest first.
     */
    @Override
    public Object getPreviousSessions(final long beforeTime, final int limit,
                                      final Continuation continuation) {
        // The comparison is strict: given times 4000, 4500, 4900 and 5000 with beforeTime 5000 and
        // limit 3, the result is 4900, 4500, 4000.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE time < ? ORDER BY time DESC LIMIT ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beforeTime);
        _argIndex = 2;
        // limit is bound as the second argument, after the time bound.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
                    final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
                    final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
                    final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final List _result = new ArrayList(_cursor.getCount());
                    // Fewer than limit earlier rows simply produce a shorter list.
                    while (_cursor.moveToNext()) {
                        final Session _item;
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpProgramName;
                        if (_cursor.isNull(_cursorIndexOfProgramName)) {
                            _tmpProgramName = null;
                        } else {
                            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                        }
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpLocalEpochDay;
                        _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                        final int _tmpDurationInSec;
                        _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                        final int _tmpMoodEmoji;
                        _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpOriginalHistoryLine;
                        if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                            _tmpOriginalHistoryLine = null;
                        } else {
                            _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                        }
                        final boolean _tmpIsFrozen;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                        _tmpIsFrozen = _tmp != 0;
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending update of one session's notes. It yields the number of rows changed, 0 when no
     * row has that id, and a null notes value clears the column to NULL.
     */
    @Override
    public Object updateSessionNote(final String sessionId, final String notes,
                                    final Continuation continuation) {
        // true marks this as a write. Unlike deleteSession, the statement is acquired inside the
        // callable, so the acquire, bind, run and release all happen where Room executes it.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Integer call() {
                // Taken from the shared UPDATE holder and released in the outer finally below.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateNotesAdapter.acquire();
                // notes fills placeholder 1, matching `SET notes = ?` in the SQL.
                if (notes == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, notes);
                }
                // sessionId fills placeholder 2, matching the WHERE clause; a null id matches no
                // row.
                if (sessionId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, sessionId);
                }
                try {
                    // The update has its own transaction so the change commits only after
                    // executeUpdateDelete returns.
                    database.beginTransaction();
                    try {
                        // The affected-row count; for example 1 after updating an existing session
                        // and 0 for an unknown id.
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Releasing in finally keeps the shared UPDATE reusable even after a failed
                    // update.
                    updateNotesAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Suspending count of all rows, returned as an Integer.
     */
    @Override
    public Object getSessionCount(final Continuation continuation) {
        // This query needs no arguments, so the pool is asked for zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM session", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // COUNT(*) gives 0 for an empty table rather than NULL, so the caller
                        // normally gets a number.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of every session, oldest time first.
     */
    @Override
    public Object getAllSessionsSortedByTime(final Continuation continuation) {
        // ORDER BY without a direction sorts ascending, so index 0 holds the smallest time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY time", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
                    final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
                    final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
                    final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // The same row-to-Session mapping as the other full-table reads.
                    final List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Session _item;
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpProgramName;
                        if (_cursor.isNull(_cursorIndexOfProgramName)) {
                            _tmpProgramName = null;
                        } else {
                            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                        }
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final long _tmpLocalEpochDay;
                        _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                        final int _tmpDurationInSec;
                        _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                        final int _tmpMoodEmoji;
                        _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpOriginalHistoryLine;
                        if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                            _tmpOriginalHistoryLine = null;
                        } else {
                            _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                        }
                        final boolean _tmpIsFrozen;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                        _tmpIsFrozen = _tmp != 0;
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of sessions in the half-open time range from startTime to endTime, oldest
     * first. The list is returned directly rather than through a Continuation.
     */
    @Override
    public List getSessionsForMonth(final long startTime, final long endTime) {
        // As in getTodaySessionCount, a row exactly at endTime is excluded, so consecutive ranges
        // sharing a bound never count a session twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE time >= ? AND time < ? ORDER BY time ASC", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        // The blocking-call guard runs after binding but before any database work, so a misuse
        // fails before the cursor is opened.
        database.assertNotSuspendingTransaction();
        // Queries on the calling thread, so callers must keep this off any thread that cannot
        // block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
            final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
            final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
            final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // A range holding no sessions yields an empty list.
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Session _item;
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final String _tmpProgramName;
                if (_cursor.isNull(_cursorIndexOfProgramName)) {
                    _tmpProgramName = null;
                } else {
                    _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                }
                final String _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                    _tmpProgramId = null;
                } else {
                    _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpLocalEpochDay;
                _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                final int _tmpDurationInSec;
                _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                final int _tmpMoodEmoji;
                _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpOriginalHistoryLine;
                if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                    _tmpOriginalHistoryLine = null;
                } else {
                    _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                }
                final boolean _tmpIsFrozen;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                _tmpIsFrozen = _tmp != 0;
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                _result.add(_item);
            }
            // Returned in ascending time order, as sorted by SQLite.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read over the same half-open range as getSessionsForMonth, newest first.
     */
    @Override
    public List getSessionsForMonthDescending(final long startTime, final long endTime) {
        // Only the sort direction differs from getSessionsForMonth; the bounds behave the same.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE time >= ? AND time < ? ORDER BY time DESC", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        // The same guard against a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfLocalEpochDay = CursorUtil.getColumnIndexOrThrow(_cursor, "localEpochDay");
            final int _cursorIndexOfDurationInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSec");
            final int _cursorIndexOfMoodEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "moodEmoji");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfOriginalHistoryLine = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHistoryLine");
            final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // The list keeps cursor order, so index 0 is the latest session in the range.
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Session _item;
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final String _tmpProgramName;
                if (_cursor.isNull(_cursorIndexOfProgramName)) {
                    _tmpProgramName = null;
                } else {
                    _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                }
                final String _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                    _tmpProgramId = null;
                } else {
                    _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpLocalEpochDay;
                _tmpLocalEpochDay = _cursor.getLong(_cursorIndexOfLocalEpochDay);
                final int _tmpDurationInSec;
                _tmpDurationInSec = _cursor.getInt(_cursorIndexOfDurationInSec);
                final int _tmpMoodEmoji;
                _tmpMoodEmoji = _cursor.getInt(_cursorIndexOfMoodEmoji);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpOriginalHistoryLine;
                if (_cursor.isNull(_cursorIndexOfOriginalHistoryLine)) {
                    _tmpOriginalHistoryLine = null;
                } else {
                    _tmpOriginalHistoryLine = _cursor.getString(_cursorIndexOfOriginalHistoryLine);
                }
                final boolean _tmpIsFrozen;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFrozen);
                _tmpIsFrozen = _tmp != 0;
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item = new Session(_tmpSessionId,_tmpProgramName,_tmpProgramId,_tmpTime,_tmpLocalEpochDay,_tmpDurationInSec,_tmpMoodEmoji,_tmpNotes,_tmpOriginalHistoryLine,_tmpIsFrozen,_tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending delete of every session whose localEpochDay lies between the two bounds, both
     * included. It returns Unit, so the number of deleted rows is not reported.
     */
    @Override
    public Object deleteSessionsBetweenEpochDays(final long startEpochDay, final long endEpochDay,
                                                 final Continuation continuation) {
        // true marks this as a write; the statement is acquired and released inside the callable.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // Taken from the range-delete holder and released in the outer finally.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByDaysAdapter.acquire();
                int _argIndex = 1;
                // startEpochDay fills placeholder 1, the `>=` bound.
                _stmt.bindLong(_argIndex, startEpochDay);
                _argIndex = 2;
                // The nested try blocks end the transaction first and release the statement last,
                // on success or failure.
                _stmt.bindLong(_argIndex, endEpochDay);
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count from executeUpdateDelete is dropped because the
                        // method returns Unit.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByDaysAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Suspending list of the distinct localEpochDay values that have at least one session, newest
     * day first.
     */
    @Override
    public Object getDistinctDaysDesc(final Continuation continuation) {
        // GROUP BY collapses all sessions of a day into one row, so a day with three sessions
        // appears once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n    SELECT localEpochDay\n    FROM   session\n    GROUP  BY localEpochDay\n    ORDER  BY localEpochDay DESC\n    ", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list holds Long values, with one entry per distinct day.
                    final List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        // A NULL group, if present, becomes a null entry rather than going through
                        // getLong.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending per-day session counts as DayStat items in ascending day order. Days with no
     * sessions are absent, so sessions on days 10, 10 and 12 give (10, 2) then (12, 1).
     */
    @Override
    public Object getDayStats(final Continuation continuation) {
        // dayEpoch and count are aliases for the two SELECT columns, which the loop below reads by
        // position, not by name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT localEpochDay AS dayEpoch,\n               COUNT(*)      AS count\n        FROM   session\n        GROUP  BY localEpochDay\n        ORDER  BY localEpochDay ASC\n    ", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DayStat _item;
                        final long _tmpDayEpoch;
                        // Column 0 is the day number, read as a long with no null check.
                        _tmpDayEpoch = _cursor.getLong(0);
                        final int _tmpCount;
                        // Column 1 is the COUNT(*) for that day, so it is at least 1 for any day
                        // listed.
                        _tmpCount = _cursor.getInt(1);
                        // Each DayStat pairs the day with its count in the order they appear in
                        // the SELECT.
                        _item = new DayStat(_tmpDayEpoch,_tmpCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // No type converters are needed by this DAO.
    public static List getRequiredConverters() {
        // Collections.emptyList returns a shared immutable list, so callers can read it but cannot
        // add to it.
        return Collections.emptyList();
    }
}
