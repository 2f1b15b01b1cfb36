/*
 * Stores and reads AffirmationCategoryEntity rows through Room. Two insertion adapters write a
 * whole list of entities: one overwrites any row whose key conflicts, the other leaves that row
 * alone. A shared statement deletes by id, and two queries read either one row by id or every row.
 * All three columns are strings, and the inserts and reads use the same id, name, desc order that
 * bindEntity fills at positions 1 to 3. The list inserts and the full read suspend through
 * CoroutinesRoom, while the delete and the single read block the calling thread.
 */
package affirmation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationCategoryDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AffirmationCategoryDaoImpl implements AffirmationCategoryDAO {
    /**
     * Owns the transactions and the query executor; every adapter and statement below is tied to
     * this same instance.
     */
    private final RoomDatabase database;

    /**
     * On a key conflict SQLite deletes the stored row and inserts the new one, so the row ends up
     * equal to the passed entity.
     */
    private final EntityInsertionAdapter<AffirmationCategoryEntity> insertOrReplaceAdapter;

    /**
     * On a key conflict the stored row stays as it is and that entity is skipped, while the rest
     * of the list is still inserted.
     */
    private final EntityInsertionAdapter<AffirmationCategoryEntity> insertOrIgnoreAdapter;

    /**
     * Compiled once and reused across calls; each acquire must be paired with a release, or later
     * deletes cannot reuse the slot.
     */
    private final SharedSQLiteStatement deleteStatement;

    public AffirmationCategoryDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<AffirmationCategoryEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `AffirmationCategoryEntity` (`id`,`name`,`desc`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final AffirmationCategoryEntity entity) {
                // Both adapters delegate here so the REPLACE and IGNORE inserts bind the same
                // values at the same positions.
                bindEntity(statement, entity);
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<AffirmationCategoryEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `AffirmationCategoryEntity` (`id`,`name`,`desc`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final AffirmationCategoryEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AffirmationCategoryEntity WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insertOrReplaceAffirmationsCategoryEntities(
            final List<AffirmationCategoryEntity> entities, final Continuation<? super List<Long>> callback) {
        // The true flag makes Room run the callable on its transaction dispatcher; the returned
        // Object is the coroutine's suspension result, not the id list itself.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole list goes in within one transaction: if any entity throws,
                // setTransactionSuccessful is never reached and endTransaction rolls back the
                // entire batch.
                database.beginTransaction();
                try {
                    // Yields one row id per entity, in the order of the input list.
                    final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, callback);
    }

    @Override
    public Integer deleteAffirmationCategory(final String id) {
        // This is a blocking call, so it is checked against running inside a suspending Room
        // transaction before anything is bound.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // A null id binds SQL NULL; since id = NULL never matches a row, the delete then removes
        // nothing and returns 0.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        try {
            database.beginTransaction();
            try {
                // Count of removed rows, e.g. 1 when the id exists and 0 when it does not.
                final Integer _result = _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs after endTransaction, so the statement goes back to the shared slot even when
            // the delete throws.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public AffirmationCategoryEntity getAffirmationCategory(final String id) {
        final String _sql = "SELECT * FROM AffirmationCategoryEntity WHERE id = ?";
        // A pooled query with one argument slot; the finally block below releases it after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // Runs synchronously on the caller's thread, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each column position is looked up by name once, and a missing column throws before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final AffirmationCategoryEntity _result;
            // Only the first row is mapped; an empty result, which includes any lookup with a null
            // id, gives null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                // isNull is checked first so that SQL NULL maps to Java null instead of being read
                // as a string.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _result = new AffirmationCategoryEntity(_tmpId, _tmpName, _tmpDesc);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes before the query object goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getAllAffirmationCategories(final Continuation<? super List<AffirmationCategoryEntity>> callback) {
        final String _sql = "SELECT * FROM AffirmationCategoryEntity";
        // No arguments are bound. The query object is released inside the callable once its cursor
        // is done, not in this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction; the cancellation signal lets Room
        // abort the query if the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AffirmationCategoryEntity>>() {
            @Override
            public List<AffirmationCategoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    // Sized from the row count so the list never has to grow; an empty table gives
                    // an empty list, never null.
                    final List<AffirmationCategoryEntity> _result = new ArrayList<AffirmationCategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final AffirmationCategoryEntity _item = new AffirmationCategoryEntity(_tmpId, _tmpName, _tmpDesc);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, callback);
    }

    @Override
    public Object insertOrIgnoreAffirmationsCategoryEntity(
            final List<AffirmationCategoryEntity> entities, final Continuation<? super List<Long>> callback) {
        // Same transaction pattern as the replace insert, except that entities whose key conflicts
        // leave the stored row unchanged.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    final List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, callback);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column here is a plain string.
        return Collections.emptyList();
    }

    // Binds the entity's columns to the insert statement in column order.
    private void bindEntity(final SupportSQLiteStatement statement,
            final AffirmationCategoryEntity entity) {
        // bindString does not accept null, so each field is checked first and binds SQL NULL
        // instead; positions 1 to 3 must match the column order of both insert statements.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDesc());
        }
    }
}
