/*
 * Reads and writes two Room tables, VideoItemEntity and ImageItem, behind the VideoItemDAO
 * interface. The constructor builds three reusable write helpers once: two insertion adapters that
 * bind the same eight columns and differ only in their conflict clause, and one shared DELETE
 * statement for ImageItem rows. The suspending methods hand a Callable and the Kotlin continuation
 * to CoroutinesRoom.execute, so their SQL runs off the caller's thread. deleteImageItem and
 * getImageItem instead block on the calling thread. Read paths map each cursor row to an entity,
 * turning stored 0/1 integers into booleans, and for ImageItem they pass the design and
 * imageDetails text columns through one shared Converters instance.
 */
package affirmation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.VideoItemDAO;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.Converters;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageDetails;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds no mutable state beyond its reusable statements, so one instance can serve every call
 * against the same database.
 */
public final class VideoItemDaoImpl implements VideoItemDAO {
    /**
     * Every statement and transaction in this class runs against this database, and all writes are
     * wrapped in its begin/setSuccessful/end transaction calls.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter with the IGNORE conflict policy; only insertOrIgnoreVideoItem uses it.
     */
    private final EntityInsertionAdapter<VideoItemEntity> __insertionAdapterOfVideoItemEntity;
    /**
     * Insert adapter with the REPLACE conflict policy; only insertOrReplaceVideoItem uses it.
     */
    private final EntityInsertionAdapter<VideoItemEntity> __insertionAdapterOfVideoItemEntity_1;
    /**
     * One DELETE statement shared across calls; each use must pair acquire with release so the
     * next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteImageItem;
    /**
     * Turns the design and imageDetails text columns of ImageItem into Design and ImageDetails
     * objects on every read of that table.
     */
    private final Converters __converters = new Converters();

    /**
     * Only builds the statement helpers around the given database; no SQL runs until a DAO method
     * is called.
     */
    public VideoItemDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoItemEntity = new EntityInsertionAdapter<VideoItemEntity>(__db) {
            @Override
            protected String createQuery() {
                // With OR IGNORE, a row that breaks a table constraint such as a duplicate primary
                // key is skipped without an error, and the stored row keeps its old values. The
                // column list order fixes the placeholder indices 1 to 8 used by bind below.
                return "INSERT OR IGNORE INTO `VideoItemEntity` (`id`,`fileName`,`miniThumbnailUrl`,`isResource`,`isFree`,`videoPath`,`canDelete`,`uri`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Indices are 1-based and follow the column list above. Nullable strings are bound
            // with bindNull instead of being passed to bindString as null.
            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                    final VideoItemEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFileName());
                }
                if (entity.getMiniThumbnailUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMiniThumbnailUrl());
                }
                // Booleans are stored as INTEGER: true binds 1 and false binds 0. The read path in
                // getAllVideoItems treats any non-zero value as true.
                final int _tmp = entity.isResource() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isFree() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                if (entity.getVideoPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getVideoPath());
                }
                final int _tmp_2 = entity.getCanDelete() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                if (entity.getUri() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUri());
                }
            }
        };
        this.__insertionAdapterOfVideoItemEntity_1 = new EntityInsertionAdapter<VideoItemEntity>(__db) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a conflicting row is deleted and the new one inserted, so all
                // eight columns take the new entity's values, including null strings.
                return "INSERT OR REPLACE INTO `VideoItemEntity` (`id`,`fileName`,`miniThumbnailUrl`,`isResource`,`isFree`,`videoPath`,`canDelete`,`uri`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // The binding matches the IGNORE adapter exactly. If a column is added, both column
            // lists and both bind methods must change in the same order, or values land in the
            // wrong columns.
            @Override
            protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                    final VideoItemEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFileName());
                }
                if (entity.getMiniThumbnailUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMiniThumbnailUrl());
                }
                final int _tmp = entity.isResource() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isFree() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                if (entity.getVideoPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getVideoPath());
                }
                final int _tmp_2 = entity.getCanDelete() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                if (entity.getUri() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUri());
                }
            }
        };
        // A single placeholder takes the id. This statement targets the ImageItem table, not
        // VideoItemEntity.
        this.__preparedStmtOfDeleteImageItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ImageItem WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * The list is empty, so this class asks the database for no type converters. It uses its own
     * Converters field directly.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * This method returns Object because it is the Java form of a suspending call: the Long row id
     * is delivered through the continuation. The true argument runs the Callable in a transaction
     * context.
     */
    @Override
    public Object insertOrIgnoreVideoItem(final VideoItemEntity videoItemEntity,
            final Continuation<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // setTransactionSuccessful must come before endTransaction, or the insert is
                // rolled back. The finally block ends the transaction even when the insert throws,
                // and that exception then reaches the continuation.
                __db.beginTransaction();
                try {
                    // The adapter binds the entity, runs its INSERT OR IGNORE and returns the row
                    // id that the insert reports.
                    final Long _result = __insertionAdapterOfVideoItemEntity.insertAndReturnId(videoItemEntity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrReplaceVideoItem(final VideoItemEntity videoItemEntity,
            final Continuation<? super Long> continuation) {
        // This follows the same suspending, transactional path as insertOrIgnoreVideoItem, but the
        // REPLACE adapter overwrites a conflicting row instead of keeping it.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The id returned is the one reported for the newly inserted row after any
                    // conflicting row has been removed.
                    final Long _result = __insertionAdapterOfVideoItemEntity_1.insertAndReturnId(videoItemEntity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The method is not suspending, so it blocks the calling thread for the whole delete. The
     * assert is Room's guard against making this blocking call while a suspending transaction is
     * open on the database.
     */
    @Override
    public Integer deleteImageItem(final String id) {
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared statement, or a new one if that statement is already in
        // use. The outer finally releases it on both success and failure, so a thrown delete does
        // not keep it checked out.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageItem.acquire();
        // A null id binds NULL. In SQL, id = NULL is never true, so a null id deletes no rows and
        // the method returns 0.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        try {
            __db.beginTransaction();
            try {
                // The result is the number of ImageItem rows removed. For example, it is 0 when no
                // row has the given id.
                final Integer _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteImageItem.release(_stmt);
        }
    }

    /**
     * Each call acquires its own zero-argument query and cancellation signal. The false argument
     * means no transaction is opened, and the cancellation signal lets the query stop if the
     * coroutine is cancelled.
     */
    @Override
    public Object getAllVideoItems(final Continuation<? super List<VideoItemEntity>> continuation) {
        final String _sql = "SELECT * FROM VideoItemEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VideoItemEntity>>() {
            @Override
            public List<VideoItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the
                    // physical column order of the table does not matter. getColumnIndexOrThrow
                    // fails fast if a column such as uri is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMiniThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "miniThumbnailUrl");
                    final int _cursorIndexOfIsResource = CursorUtil.getColumnIndexOrThrow(_cursor, "isResource");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
                    final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    // The list is sized to the row count up front. An empty table returns an empty
                    // list, never null.
                    final List<VideoItemEntity> _result = new ArrayList<VideoItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoItemEntity _item;
                        final String _tmpId;
                        // Each nullable text column is checked with isNull first, so a stored NULL
                        // becomes a Java null rather than going through getString.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpMiniThumbnailUrl;
                        if (_cursor.isNull(_cursorIndexOfMiniThumbnailUrl)) {
                            _tmpMiniThumbnailUrl = null;
                        } else {
                            _tmpMiniThumbnailUrl = _cursor.getString(_cursorIndexOfMiniThumbnailUrl);
                        }
                        // The boolean columns are read as integers, where 0 maps to false and any
                        // other value to true. For example, a stored 1 or 2 both give true.
                        final boolean _tmpIsResource;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsResource);
                        _tmpIsResource = _tmp != 0;
                        final boolean _tmpIsFree;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_1 != 0;
                        final String _tmpVideoPath;
                        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                            _tmpVideoPath = null;
                        } else {
                            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
                        }
                        final boolean _tmpCanDelete;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCanDelete);
                        _tmpCanDelete = _tmp_2 != 0;
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        // The argument order must match VideoItemEntity's constructor. It mirrors
                        // the column order used by the insert adapters.
                        _item = new VideoItemEntity(_tmpId,_tmpFileName,_tmpMiniThumbnailUrl,_tmpIsResource,_tmpIsFree,_tmpVideoPath,_tmpCanDelete,_tmpUri);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released in every case, including
                    // exceptions and cancellation, so neither is leaked.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The method counts only ImageItem rows whose isCustom column holds exactly 1. The count is
     * delivered through the continuation on a non-transactional, cancellable query.
     */
    @Override
    public Object getCustomImageCount(final Continuation<? super Integer> continuation) {
        final String _sql = "SELECT COUNT(*) FROM ImageItem WHERE isCustom = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) without GROUP BY yields one row even when nothing matches. For
                    // example, a table with no custom images gives a count of 0 through the getInt
                    // branch.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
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
     * This uses the same isCustom = 1 filter as getCustomImageCount, so the size of the returned
     * list equals that count for the same table state.
     */
    @Override
    public Object getCustomImageItems(final Continuation<? super List<ImageItem>> continuation) {
        final String _sql = "SELECT * FROM ImageItem WHERE isCustom = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageItem>>() {
            @Override
            public List<ImageItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // As in getAllVideoItems, the eight column indices are resolved by name once
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtworkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkUrl");
                    final int _cursorIndexOfMiniArtWorkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "miniArtWorkUrl");
                    final int _cursorIndexOfIsDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawable");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
                    final int _cursorIndexOfDesign = CursorUtil.getColumnIndexOrThrow(_cursor, "design");
                    final int _cursorIndexOfImageDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDetails");
                    final List<ImageItem> _result = new ArrayList<ImageItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ImageItem _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpArtworkUrl;
                        if (_cursor.isNull(_cursorIndexOfArtworkUrl)) {
                            _tmpArtworkUrl = null;
                        } else {
                            _tmpArtworkUrl = _cursor.getString(_cursorIndexOfArtworkUrl);
                        }
                        final String _tmpMiniArtWorkUrl;
                        if (_cursor.isNull(_cursorIndexOfMiniArtWorkUrl)) {
                            _tmpMiniArtWorkUrl = null;
                        } else {
                            _tmpMiniArtWorkUrl = _cursor.getString(_cursorIndexOfMiniArtWorkUrl);
                        }
                        // isDrawable, isFree and isCustom all decode as non-zero means true. Rows
                        // reach this point only if their isCustom equals 1, so _tmpIsCustom is
                        // true for each item here.
                        final boolean _tmpIsDrawable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDrawable);
                        _tmpIsDrawable = _tmp != 0;
                        final boolean _tmpIsFree;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_1 != 0;
                        final boolean _tmpIsCustom;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
                        _tmpIsCustom = _tmp_2 != 0;
                        final String _tmpDesign;
                        if (_cursor.isNull(_cursorIndexOfDesign)) {
                            _tmpDesign = null;
                        } else {
                            _tmpDesign = _cursor.getString(_cursorIndexOfDesign);
                        }
                        final Design _tmpDesign_1;
                        // The raw design text, or null when the column is NULL, goes to
                        // Converters.toDesign. What that method does with null or malformed text
                        // decides what the item holds.
                        _tmpDesign_1 = __converters.toDesign(_tmpDesign);
                        final String _tmpImageDetails;
                        if (_cursor.isNull(_cursorIndexOfImageDetails)) {
                            _tmpImageDetails = null;
                        } else {
                            _tmpImageDetails = _cursor.getString(_cursorIndexOfImageDetails);
                        }
                        final ImageDetails _tmpImageDetails_1;
                        // imageDetails follows the same text-to-object path through
                        // Converters.toImageDetails.
                        _tmpImageDetails_1 = __converters.toImageDetails(_tmpImageDetails);
                        // The argument order must match ImageItem's constructor: id, the two URLs,
                        // the three flags, then the two converted objects.
                        _item = new ImageItem(_tmpId,_tmpArtworkUrl,_tmpMiniArtWorkUrl,_tmpIsDrawable,_tmpIsFree,_tmpIsCustom,_tmpDesign_1,_tmpImageDetails_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and query are released exactly as in the other read methods,
                    // whatever the outcome.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * This is a blocking single-row lookup on the calling thread. The id is bound before the
     * suspending-transaction assert runs, and the query is still released in finally.
     */
    @Override
    public ImageItem getImageItem(final String id) {
        final String _sql = "SELECT * FROM ImageItem WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which never matches id = NULL in SQL, so a null id returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfArtworkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkUrl");
            final int _cursorIndexOfMiniArtWorkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "miniArtWorkUrl");
            final int _cursorIndexOfIsDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawable");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
            final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
            final int _cursorIndexOfDesign = CursorUtil.getColumnIndexOrThrow(_cursor, "design");
            final int _cursorIndexOfImageDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDetails");
            final ImageItem _result;
            // Only the first row is mapped. When no row matches, moveToFirst returns false and the
            // method returns null, so callers must handle a missing item.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpArtworkUrl;
                if (_cursor.isNull(_cursorIndexOfArtworkUrl)) {
                    _tmpArtworkUrl = null;
                } else {
                    _tmpArtworkUrl = _cursor.getString(_cursorIndexOfArtworkUrl);
                }
                final String _tmpMiniArtWorkUrl;
                if (_cursor.isNull(_cursorIndexOfMiniArtWorkUrl)) {
                    _tmpMiniArtWorkUrl = null;
                } else {
                    _tmpMiniArtWorkUrl = _cursor.getString(_cursorIndexOfMiniArtWorkUrl);
                }
                final boolean _tmpIsDrawable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDrawable);
                _tmpIsDrawable = _tmp != 0;
                final boolean _tmpIsFree;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                _tmpIsFree = _tmp_1 != 0;
                final boolean _tmpIsCustom;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
                _tmpIsCustom = _tmp_2 != 0;
                final String _tmpDesign;
                if (_cursor.isNull(_cursorIndexOfDesign)) {
                    _tmpDesign = null;
                } else {
                    _tmpDesign = _cursor.getString(_cursorIndexOfDesign);
                }
                final Design _tmpDesign_1;
                // This uses the same Converters path for design and imageDetails as
                // getCustomImageItems, so both reads build an ImageItem the same way.
                _tmpDesign_1 = __converters.toDesign(_tmpDesign);
                final String _tmpImageDetails;
                if (_cursor.isNull(_cursorIndexOfImageDetails)) {
                    _tmpImageDetails = null;
                } else {
                    _tmpImageDetails = _cursor.getString(_cursorIndexOfImageDetails);
                }
                final ImageDetails _tmpImageDetails_1;
                _tmpImageDetails_1 = __converters.toImageDetails(_tmpImageDetails);
                _result = new ImageItem(_tmpId,_tmpArtworkUrl,_tmpMiniArtWorkUrl,_tmpIsDrawable,_tmpIsFree,_tmpIsCustom,_tmpDesign_1,_tmpImageDetails_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a converter or the constructor
            // throws while mapping the row.
            _cursor.close();
            _statement.release();
        }
    }
}
