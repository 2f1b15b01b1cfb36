/*
 * Stores and reads AffirmationEntity rows through Room. It offers list inserts that either
 * overwrite or keep conflicting rows, and a delete by id. Five reads return all rows, the rows for
 * one categoryId, the liked rows ordered by lastReactedAt, or a random sample taken with or
 * without a category filter. The id, text and categoryId columns may hold NULL, while genre,
 * isLiked and lastReactedAt are bound and read as plain numbers. The two inserts, the full read
 * and the category read suspend through CoroutinesRoom; the delete, the liked read and both random
 * reads block the caller.
 */
package affirmation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AffirmationDaoImpl implements AffirmationDAO {
    /**
     * Source of transactions and the query executor; every adapter and statement here is tied to
     * this instance.
     */
    private final RoomDatabase database;

    /**
     * On a key conflict SQLite removes the stored row and inserts this one, so every column,
     * including isLiked and lastReactedAt, is overwritten.
     */
    private final EntityInsertionAdapter<AffirmationEntity> insertOrReplaceAdapter;

    /**
     * On a key conflict the stored row is kept as it is, so existing isLiked and lastReactedAt
     * values survive; the other entities still go in.
     */
    private final EntityInsertionAdapter<AffirmationEntity> insertOrIgnoreAdapter;

    /**
     * Compiled once and shared across calls; every acquire must be followed by a release so the
     * slot can be reused.
     */
    private final SharedSQLiteStatement deleteStatement;

    public AffirmationDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<AffirmationEntity>(__db) {
            @Override
            protected String createQuery() {
                // Column order here must match bindEntity positions 1 to 6; reordering one without
                // the other would write values into the wrong columns.
                return "INSERT OR REPLACE INTO `AffirmationEntity` (`id`,`text`,`categoryId`,`genre`,`isLiked`,`lastReactedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final AffirmationEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<AffirmationEntity>(__db) {
            @Override
            protected String createQuery() {
                // Same column list as the replace insert; only the conflict rule differs.
                return "INSERT OR IGNORE INTO `AffirmationEntity` (`id`,`text`,`categoryId`,`genre`,`isLiked`,`lastReactedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final AffirmationEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AffirmationEntity WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public Integer deleteAffirmation(final String id) {
        // Blocking call, so it is checked against being run from within a suspending Room
        // transaction before binding.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // A null id binds SQL NULL, and id = NULL matches no row, so the delete then returns 0.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        try {
            database.beginTransaction();
            try {
                // Number of rows removed: 1 for an existing id, 0 otherwise.
                final Integer _result = _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs after endTransaction, so the shared statement is handed back even when the
            // delete throws.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public Object getAffirmationsByCategory(final String category,
            final Continuation<? super List<AffirmationEntity>> callback) {
        // A null category binds NULL, and categoryId = NULL matches no row, so the call returns an
        // empty list rather than the rows whose categoryId is null.
        final String _sql = "SELECT * FROM AffirmationEntity WHERE categoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag reads outside a transaction; the cancellation signal lets Room stop the
        // query if the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AffirmationEntity>>() {
            @Override
            public List<AffirmationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are found by name once per call, and any missing column
                    // throws before rows are mapped.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
                    final int _cursorIndexOfLastReactedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReactedAt");
                    // Presized from the row count; no matches give an empty list, never null.
                    final List<AffirmationEntity> _result = new ArrayList<AffirmationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // String columns go through isNull so SQL NULL becomes Java null.
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final int _tmpGenre;
                        // genre, isLiked and lastReactedAt are read as primitives with no isNull
                        // check.
                        _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
                        final int _tmpIsLiked;
                        _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
                        final long _tmpLastReactedAt;
                        _tmpLastReactedAt = _cursor.getLong(_cursorIndexOfLastReactedAt);
                        // Constructor arguments follow the table's column order.
                        final AffirmationEntity _item = new AffirmationEntity(_tmpId, _tmpText, _tmpCategoryId, _tmpGenre, _tmpIsLiked, _tmpLastReactedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then the pooled query is released.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, callback);
    }

    @Override
    public Object getAllAffirmations(final Continuation<? super List<AffirmationEntity>> callback) {
        final String _sql = "SELECT * FROM AffirmationEntity";
        // No arguments; the query object is released inside the callable when mapping ends, not
        // here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AffirmationEntity>>() {
            @Override
            public List<AffirmationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
                    final int _cursorIndexOfLastReactedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReactedAt");
                    // Presized from the row count; an empty table yields an empty list.
                    final List<AffirmationEntity> _result = new ArrayList<AffirmationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final int _tmpGenre;
                        _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
                        final int _tmpIsLiked;
                        _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
                        final long _tmpLastReactedAt;
                        _tmpLastReactedAt = _cursor.getLong(_cursorIndexOfLastReactedAt);
                        final AffirmationEntity _item = new AffirmationEntity(_tmpId, _tmpText, _tmpCategoryId, _tmpGenre, _tmpIsLiked, _tmpLastReactedAt);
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
    public List<AffirmationEntity> getLikedAffirmations() {
        // Only rows whose isLiked is exactly 1 are returned, largest lastReactedAt first; e.g.
        // values 100, 300, 200 come back as 300, 200, 100.
        final String _sql = "SELECT * FROM AffirmationEntity WHERE isLiked = 1 ORDER BY lastReactedAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs on the calling thread, so it must not be called from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfLastReactedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReactedAt");
            // No liked rows gives an empty list.
            final List<AffirmationEntity> _result = new ArrayList<AffirmationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final int _tmpGenre;
                _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
                final int _tmpIsLiked;
                // Holds 1 for every row here because of the WHERE clause.
                _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
                final long _tmpLastReactedAt;
                _tmpLastReactedAt = _cursor.getLong(_cursorIndexOfLastReactedAt);
                final AffirmationEntity _item = new AffirmationEntity(_tmpId, _tmpText, _tmpCategoryId, _tmpGenre, _tmpIsLiked, _tmpLastReactedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Cursor closes before the query returns to the pool.
            _statement.release();
        }
    }

    @Override
    public List<AffirmationEntity> getLimitedRandomAffirmations(final int limit) {
        // RANDOM() gives every row a fresh random key on each call, so two calls with the same
        // limit can return different rows in different orders.
        final String _sql = "SELECT * FROM AffirmationEntity ORDER BY RANDOM() LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int limit is bound as a long. With 10 rows, limit 3 gives 3 random rows, 0 gives an
        // empty list, and a negative value gives all 10, because SQLite treats a negative LIMIT as
        // no bound.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Synchronous read with no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfLastReactedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReactedAt");
            // Presized from the count, which is at most the limit when the limit is zero or more.
            final List<AffirmationEntity> _result = new ArrayList<AffirmationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final int _tmpGenre;
                _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
                final int _tmpIsLiked;
                _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
                final long _tmpLastReactedAt;
                _tmpLastReactedAt = _cursor.getLong(_cursorIndexOfLastReactedAt);
                final AffirmationEntity _item = new AffirmationEntity(_tmpId, _tmpText, _tmpCategoryId, _tmpGenre, _tmpIsLiked, _tmpLastReactedAt);
                // Rows are added in the random order the query produced.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AffirmationEntity> getLimitedRandomAffirmationsByCategory(final String category,
            final int limit) {
        // The category filter runs before the random ordering and the limit, so the sample only
        // ever contains rows from that category.
        final String _sql = "SELECT * FROM AffirmationEntity WHERE categoryId = ? ORDER BY RANDOM() LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null category binds NULL, which matches no row, so the result is then empty whatever
        // the limit.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        // Placeholders are positional: index 1 is the category and index 2 is the limit, matching
        // their order in the SQL.
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Blocking read on the caller's thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfLastReactedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReactedAt");
            // Holds at most limit rows, or every matching row when the limit is negative.
            final List<AffirmationEntity> _result = new ArrayList<AffirmationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final int _tmpGenre;
                _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
                final int _tmpIsLiked;
                _tmpIsLiked = _cursor.getInt(_cursorIndexOfIsLiked);
                final long _tmpLastReactedAt;
                _tmpLastReactedAt = _cursor.getLong(_cursorIndexOfLastReactedAt);
                final AffirmationEntity _item = new AffirmationEntity(_tmpId, _tmpText, _tmpCategoryId, _tmpGenre, _tmpIsLiked, _tmpLastReactedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the query is released, even when mapping throws.
            _statement.release();
        }
    }

    @Override
    public Object insertOrIgnoreAffirmationEntity(final List<AffirmationEntity> entities,
            final Continuation<? super List<Long>> callback) {
        // The true flag sends the work to Room's transaction dispatcher; the returned Object is
        // the coroutine's suspension result.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // One transaction covers the whole list, so a failure in any entity rolls back
                // every insert in the batch.
                database.beginTransaction();
                try {
                    // Yields one row id per entity, in input order.
                    final List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, callback);
    }

    @Override
    public Object insertOrReplaceAffirmationEntities(final List<AffirmationEntity> entities,
            final Continuation<? super List<Long>> callback) {
        // Same transaction dispatch as the ignore insert, but conflicting entities overwrite the
        // stored rows.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Any exception skips setTransactionSuccessful, and endTransaction then rolls back
                // the entire list.
                database.beginTransaction();
                try {
                    // Yields one row id per entity, in input order.
                    final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, callback);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column is a string or a primitive number.
        return Collections.emptyList();
    }

    // Binds the entity's columns to the insert statement in column order.
    private void bindEntity(final SupportSQLiteStatement statement,
            final AffirmationEntity entity) {
        // bindString does not accept null, so each nullable string is checked and bound as SQL
        // NULL when absent.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getText() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getText());
        }
        if (entity.getCategoryId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCategoryId());
        }
        // The numeric fields have no null branch and are bound as longs; isLiked is stored as the
        // number the entity returns, which getLikedAffirmations later compares with exactly 1.
        statement.bindLong(4, entity.getGenre());
        statement.bindLong(5, entity.isLiked());
        statement.bindLong(6, entity.getLastReactedAt());
    }
}
