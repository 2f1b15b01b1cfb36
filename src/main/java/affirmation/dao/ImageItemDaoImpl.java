/*
 * Maps ImageItem objects to and from the ImageItem table through Room's low-level API. Two
 * insertion adapters bind the same eight columns and differ only in their conflict rule: one keeps
 * an existing row and the other replaces it. A shared statement deletes by id. A single Converters
 * instance turns the design and imageDetails values into strings on write and back into objects on
 * read. Most methods run their work through CoroutinesRoom.execute for coroutine callers, while
 * getImageItem and deleteImageItem run on the calling thread and refuse to do so inside a
 * suspending transaction.
 */
package affirmation.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.ImageItemDAO;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.Converters;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ImageItemDAO for one RoomDatabase; both adapters and the delete statement are built
 * once and reused by every call on this instance.
 */
public final class ImageItemDaoImpl implements ImageItemDAO {
    private final RoomDatabase database;
    /**
     * INSERT OR IGNORE: a row that breaks a uniqueness constraint is skipped, and the stored row
     * is left exactly as it was.
     */
    private final EntityInsertionAdapter insertOrIgnoreAdapter;
    /**
     * INSERT OR REPLACE: a conflicting row is deleted and the new values are inserted, so every
     * column is overwritten, including ones the caller left null.
     */
    private final EntityInsertionAdapter insertOrReplaceAdapter;
    private final SharedSQLiteStatement deleteStatement;
    /**
     * The anonymous adapters and Callables reach this through ImageItemDaoImpl.this, so it must
     * exist before any insert or read; field initialisers run before the constructor body, which
     * makes sure of that.
     */
    private final Converters converters = new Converters();

    public ImageItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // Same column list and placeholder order as the replace adapter below; changing
                // one without the other would make the two insert paths store different layouts.
                return "INSERT OR IGNORE INTO `ImageItem` (`id`,`artworkUrl`,`miniArtWorkUrl`,`isDrawable`,`isFree`,`isCustom`,`design`,`imageDetails`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindImageItem(statement, (ImageItem) entity);
            }

            // id is bound as text and may be NULL; unlike the alarm insert there is no nullif, so
            // the value the caller supplies is stored as the key column.
            protected void bindImageItem(androidx.sqlite.db.SupportSQLiteStatement statement, ImageItem imageItem) {
                if (imageItem.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, imageItem.getId());
                }
                if (imageItem.getArtworkUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, imageItem.getArtworkUrl());
                }
                if (imageItem.getMiniArtWorkUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, imageItem.getMiniArtWorkUrl());
                }
                // Flags are stored as 1 or 0; the isCustom = 1 and isCustom != 1 filters further
                // down depend on this encoding.
                statement.bindLong(4, imageItem.isDrawable() ? 1L : 0L);
                statement.bindLong(5, imageItem.isFree() ? 1L : 0L);
                statement.bindLong(6, imageItem.isCustom() ? 1L : 0L);
                // design is serialised by the shared Converters; a null string from the converter
                // becomes SQL NULL, and on read a NULL column is passed back to toDesign as null.
                String strFromDesign = ImageItemDaoImpl.this.converters.fromDesign(imageItem.getDesign());
                if (strFromDesign == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, strFromDesign);
                }
                String strFromImageDetails = ImageItemDaoImpl.this.converters.fromImageDetails(imageItem.getImageDetails());
                if (strFromImageDetails == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, strFromImageDetails);
                }
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // Differs from the ignore adapter only in OR REPLACE; the binding code below is
                // identical.
                return "INSERT OR REPLACE INTO `ImageItem` (`id`,`artworkUrl`,`miniArtWorkUrl`,`isDrawable`,`isFree`,`isCustom`,`design`,`imageDetails`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindImageItem(statement, (ImageItem) entity);
            }

            protected void bindImageItem(androidx.sqlite.db.SupportSQLiteStatement statement, ImageItem imageItem) {
                if (imageItem.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, imageItem.getId());
                }
                if (imageItem.getArtworkUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, imageItem.getArtworkUrl());
                }
                if (imageItem.getMiniArtWorkUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, imageItem.getMiniArtWorkUrl());
                }
                statement.bindLong(4, imageItem.isDrawable() ? 1L : 0L);
                statement.bindLong(5, imageItem.isFree() ? 1L : 0L);
                statement.bindLong(6, imageItem.isCustom() ? 1L : 0L);
                String strFromDesign = ImageItemDaoImpl.this.converters.fromDesign(imageItem.getDesign());
                if (strFromDesign == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, strFromDesign);
                }
                String strFromImageDetails = ImageItemDaoImpl.this.converters.fromImageDetails(imageItem.getImageDetails());
                if (strFromImageDetails == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, strFromImageDetails);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM ImageItem WHERE id = ?";
            }
        };
    }

    // This DAO declares no type converters of its own beyond the instance above.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllImageItems(Continuation continuation) {
        // Reads the whole table with no ORDER BY, so the list order is whatever SQLite returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ImageItem", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ImageItem>>() {
            @Override // java.util.concurrent.Callable
            public List<ImageItem> call() {
                Cursor cursor = DBUtil.query(ImageItemDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are looked up by name once per query rather than per row; a missing
                    // column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int artworkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artworkUrl");
                    int miniArtWorkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "miniArtWorkUrl");
                    int isDrawableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDrawable");
                    int isFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFree");
                    int isCustomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
                    int designIndex = CursorUtil.getColumnIndexOrThrow(cursor, "design");
                    int imageDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageDetails");
                    // Presized to the row count; an empty table gives an empty list, not null.
                    ArrayList<ImageItem> imageItems = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns map NULL to null, flags map any nonzero value to true, and
                        // the two converted columns pass their raw string, or null, to toDesign
                        // and toImageDetails.
                        imageItems.add(new ImageItem(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(artworkUrlIndex) ? null : cursor.getString(artworkUrlIndex), cursor.isNull(miniArtWorkUrlIndex) ? null : cursor.getString(miniArtWorkUrlIndex), cursor.getInt(isDrawableIndex) != 0, cursor.getInt(isFreeIndex) != 0, cursor.getInt(isCustomIndex) != 0, ImageItemDaoImpl.this.converters.toDesign(cursor.isNull(designIndex) ? null : cursor.getString(designIndex)), ImageItemDaoImpl.this.converters.toImageDetails(cursor.isNull(imageDetailsIndex) ? null : cursor.getString(imageDetailsIndex))));
                    }
                    return imageItems;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrIgnoreImageItem(final ImageItem imageItem, Continuation continuation) {
        // true runs the Callable in Room's transaction context; the explicit transaction makes
        // endTransaction roll back if the insert throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                ImageItemDaoImpl.this.database.beginTransaction();
                try {
                    long rowId = ImageItemDaoImpl.this.insertOrIgnoreAdapter.insertAndReturnId(imageItem);
                    ImageItemDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    ImageItemDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrUpdateImageItem(final ImageItem imageItem, Continuation continuation) {
        // Same path as insertOrIgnoreImageItem, but through the replace adapter, so an existing
        // item with a conflicting key is overwritten instead of kept.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                ImageItemDaoImpl.this.database.beginTransaction();
                try {
                    long rowId = ImageItemDaoImpl.this.insertOrReplaceAdapter.insertAndReturnId(imageItem);
                    ImageItemDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    ImageItemDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public ImageItem getImageItem(String id) {
        ImageItem imageItem;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ImageItem WHERE id = ?", 1);
        // A null id is bound as NULL, and id = NULL is never true in SQL, so a null id always
        // gives a null result.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Blocking read on the calling thread; throws if reached from within a suspending Room
        // transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int artworkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artworkUrl");
            int miniArtWorkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "miniArtWorkUrl");
            int isDrawableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDrawable");
            int isFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFree");
            int isCustomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
            int designIndex = CursorUtil.getColumnIndexOrThrow(cursor, "design");
            int imageDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageDetails");
            // Only the first matching row is mapped; with no match the method returns null.
            if (cursor.moveToFirst()) {
                imageItem = new ImageItem(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(artworkUrlIndex) ? null : cursor.getString(artworkUrlIndex), cursor.isNull(miniArtWorkUrlIndex) ? null : cursor.getString(miniArtWorkUrlIndex), cursor.getInt(isDrawableIndex) != 0, cursor.getInt(isFreeIndex) != 0, cursor.getInt(isCustomIndex) != 0, this.converters.toDesign(cursor.isNull(designIndex) ? null : cursor.getString(designIndex)), this.converters.toImageDetails(cursor.isNull(imageDetailsIndex) ? null : cursor.getString(imageDetailsIndex)));
            } else {
                imageItem = null;
            }
            return imageItem;
        } finally {
            // Closed and released in finally so the pooled query goes back even if mapping or a
            // converter throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object getCustomImageItems(Continuation continuation) {
        // Selects only rows whose isCustom was stored as 1, which the adapters write for items
        // whose isCustom() is true.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ImageItem WHERE isCustom = 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ImageItem>>() {
            @Override // java.util.concurrent.Callable
            public List<ImageItem> call() {
                Cursor cursor = DBUtil.query(ImageItemDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int artworkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artworkUrl");
                    int miniArtWorkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "miniArtWorkUrl");
                    int isDrawableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDrawable");
                    int isFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFree");
                    int isCustomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
                    int designIndex = CursorUtil.getColumnIndexOrThrow(cursor, "design");
                    int imageDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageDetails");
                    // Presized to the number of matching rows; with no custom items the result is
                    // an empty list.
                    ArrayList<ImageItem> imageItems = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        imageItems.add(new ImageItem(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(artworkUrlIndex) ? null : cursor.getString(artworkUrlIndex), cursor.isNull(miniArtWorkUrlIndex) ? null : cursor.getString(miniArtWorkUrlIndex), cursor.getInt(isDrawableIndex) != 0, cursor.getInt(isFreeIndex) != 0, cursor.getInt(isCustomIndex) != 0, ImageItemDaoImpl.this.converters.toDesign(cursor.isNull(designIndex) ? null : cursor.getString(designIndex)), ImageItemDaoImpl.this.converters.toImageDetails(cursor.isNull(imageDetailsIndex) ? null : cursor.getString(imageDetailsIndex))));
                    }
                    return imageItems;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Integer deleteImageItem(String id) {
        // Blocking delete on the calling thread, guarded the same way as getImageItem against
        // running inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // As in getImageItem, a NULL id matches no row, so deleting with null removes 0 rows.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        try {
            this.database.beginTransaction();
            try {
                // Number of rows deleted for this id, 0 when nothing matched.
                Integer rowsAffected = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return rowsAffected;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement is returned even if the
            // transaction fails.
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public Object getCustomImageCount(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ImageItem WHERE isCustom = 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor cursor = DBUtil.query(ImageItemDaoImpl.this.database, query, false, null);
                try {
                    // COUNT(*) always yields one row: with 4 custom items this returns 4, and on
                    // an empty table it returns 0 rather than null.
                    return cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNonCustomImageCount(Continuation continuation) {
        // != 1 counts items stored with isCustom 0; a NULL isCustom matches neither this filter
        // nor = 1, but the adapters never write NULL there, so for rows they write the two counts
        // add up to the table size.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ImageItem WHERE isCustom != 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor cursor = DBUtil.query(ImageItemDaoImpl.this.database, query, false, null);
                try {
                    // Read the same way as getCustomImageCount: a single COUNT row, 0 when no
                    // non-custom items exist.
                    return cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
