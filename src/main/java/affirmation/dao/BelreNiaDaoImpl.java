/*
 * Stores and reads BelreNia records in one SQLite table through Room, with one object per row
 * across thirteen columns. On the way in, structured fields are turned into strings by a shared
 * Converters instance, booleans become 1 or 0, and every value is bound by position. On the way
 * out, the same columns are found by name and rebuilt into a BelreNia through the same Converters.
 * Writes run inside explicit transactions, either as Kotlin suspend calls through CoroutinesRoom
 * or as blocking calls on the caller's thread. Reads take pooled query objects and close their
 * cursor and release their statement when done.
 */
package affirmation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaInfo;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaNotes;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameter;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.BelreNiaDAO;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.Converters;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BelreNiaDAO. The constructor builds each insert, update and delete statement once,
 * and later calls reuse it. Because one Converters object serves every write and every read, a
 * change to how a field is stored must be made in the converter pair, not here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BelreNiaDaoImpl implements BelreNiaDAO {
  // The single database handle behind every transaction, query, adapter and shared statement in
  // this class. Every method begins and ends its own transaction on it, or runs through
  // CoroutinesRoom with it.
  private final RoomDatabase __db;

  // Used only by insertBelreNia. Its SQL is INSERT OR IGNORE, so a row whose key clashes with an
  // existing one is skipped without an error, and the stored row keeps all its old values.
  private final EntityInsertionAdapter<BelreNia> __insertAdapterOfBelreNia;

  // Used only by insertOrUpdateBelreNia. Its SQL is INSERT OR REPLACE, so a clashing row is
  // deleted and the new one is written with all thirteen columns taken from the entity.
  private final EntityInsertionAdapter<BelreNia> __insertOrReplaceAdapterOfBelreNia;

  // Used only by updateBelreNia. It rewrites all thirteen columns of the row whose id matches the
  // entity's own id.
  private final EntityDeletionOrUpdateAdapter<BelreNia> __updateAdapterOfBelreNia;

  // Shared by all three adapters, the userParameterV2 update and every read. Each from... method's
  // string must be accepted by the matching to... method, or a stored row will not read back as it
  // was written.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __deleteStatement;

  // Each SharedSQLiteStatement compiles its SQL on the first acquire and hands the same statement
  // back while no other caller holds it. Every method rebinds all of its placeholders on each
  // call, so no value from an earlier call is carried over.
  private final SharedSQLiteStatement __updateImageIdStatement;

  private final SharedSQLiteStatement __updateIndexStatement;

  private final SharedSQLiteStatement __updateSelectionStatement;

  private final SharedSQLiteStatement __updateUserParameterV2Statement;

  private final SharedSQLiteStatement __updateCreatedAtStatement;

  // Only defines SQL text and binding code. Nothing is compiled or run against the database until
  // a method acquires one of these statements.
  public BelreNiaDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds an entity into thirteen placeholders, in the same order as the column list in
    // createQuery. Position n of bind must stay paired with the nth column there, and with the
    // same position in the other two adapters.
    this.__insertAdapterOfBelreNia = new EntityInsertionAdapter<BelreNia>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final BelreNia entity) {
        // Every nullable text value is bound as SQL NULL when absent, because the Android
        // bindString call does not accept a null value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Structured fields are stored as strings. When the converter returns null, the column
        // gets SQL NULL, and the reads hand that NULL back to the matching to... converter.
        final String _tmp = __converters.fromUserParameter(entity.getUserParameter());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.fromUserParameterV2(entity.getUserParameterV2());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getImageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageID());
        }
        // Booleans are stored as 1 or 0. The reads treat any non-zero value as true, and the
        // isCustom = 1 and isSelected = ? filters further down depend on this encoding.
        final int _tmp_2 = entity.isCustom() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // Int fields go through bindLong, which widens them without loss. For example, a type of 3
        // is stored as the integer 3 and read back with getInt.
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getBreathPatternType());
        statement.bindLong(9, entity.getIndex());
        final String _tmp_3 = __converters.fromBelreNiaInfo(entity.getBelreNiaInfo());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final int _tmp_4 = entity.isSelected() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final String _tmp_5 = __converters.fromBelreNiaNotes(entity.getBelreNiaNotes());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        // createdAt is bound as a long and read back with getLong, so its full 64-bit range
        // survives the round trip.
        statement.bindLong(13, entity.getCreatedAt());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes a key clash a silent no-op. insertAndReturnId then reports that nothing
        // was inserted instead of throwing.
        return "INSERT OR IGNORE INTO `BelreNia` (`id`,`userParameter`,`userParameterV2`,`name`,`imageID`,`isCustom`,`type`,`breathPatternType`,`index`,`belreNiaInfo`,`isSelected`,`belreNiaNotes`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The binding here matches the insert adapter position for position. Only the conflict clause
    // in createQuery differs, so any column change must be made in all three adapters at once.
    this.__insertOrReplaceAdapterOfBelreNia = new EntityInsertionAdapter<BelreNia>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final BelreNia entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = __converters.fromUserParameter(entity.getUserParameter());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.fromUserParameterV2(entity.getUserParameterV2());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getImageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageID());
        }
        final int _tmp_2 = entity.isCustom() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getBreathPatternType());
        statement.bindLong(9, entity.getIndex());
        final String _tmp_3 = __converters.fromBelreNiaInfo(entity.getBelreNiaInfo());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final int _tmp_4 = entity.isSelected() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final String _tmp_5 = __converters.fromBelreNiaNotes(entity.getBelreNiaNotes());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        statement.bindLong(13, entity.getCreatedAt());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite first deletes any existing row that clashes on a unique or
        // primary key, then inserts this row. All thirteen columns are supplied, so none of the
        // new row's values come from the deleted row.
        return "INSERT OR REPLACE INTO `BelreNia` (`id`,`userParameter`,`userParameterV2`,`name`,`imageID`,`isCustom`,`type`,`breathPatternType`,`index`,`belreNiaInfo`,`isSelected`,`belreNiaNotes`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same thirteen values as the insert adapters and then binds the id again as a
    // fourteenth parameter for the WHERE clause.
    this.__updateAdapterOfBelreNia = new EntityDeletionOrUpdateAdapter<BelreNia>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final BelreNia entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = __converters.fromUserParameter(entity.getUserParameter());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.fromUserParameterV2(entity.getUserParameterV2());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getImageID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageID());
        }
        final int _tmp_2 = entity.isCustom() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getBreathPatternType());
        statement.bindLong(9, entity.getIndex());
        final String _tmp_3 = __converters.fromBelreNiaInfo(entity.getBelreNiaInfo());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final int _tmp_4 = entity.isSelected() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final String _tmp_5 = __converters.fromBelreNiaNotes(entity.getBelreNiaNotes());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        statement.bindLong(13, entity.getCreatedAt());
        // Position 14 feeds WHERE id = ?. Because SET also writes the same id, the row keeps its
        // key. A null id makes the clause id = NULL, which matches no row in SQL, so handle
        // reports 0.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE applies to the update as well. If the new values clash with another row's
        // unique key, SQLite deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `BelreNia` SET `id` = ?,`userParameter` = ?,`userParameterV2` = ?,`name` = ?,`imageID` = ?,`isCustom` = ?,`type` = ?,`breathPatternType` = ?,`index` = ?,`belreNiaInfo` = ?,`isSelected` = ?,`belreNiaNotes` = ?,`createdAt` = ? WHERE `id` = ?";
      }
    };
    // Backs deleteBelreNia. The id placeholder is bound fresh on each call.
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BelreNia WHERE id = ?";
        return _query;
      }
    };
    // The single-column updates change only the named column and leave every other column as it
    // was. insertOrUpdateBelreNia, by contrast, rewrites the whole row.
    this.__updateImageIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BelreNia SET imageID = ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateIndexStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column name index is quoted with backticks because INDEX is an SQL keyword. Without
        // the quotes SQLite would reject this statement, and the same quoting appears in the
        // adapters' column lists.
        final String _query = "UPDATE BelreNia SET `index` = ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateSelectionStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BelreNia SET `isSelected` = ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateUserParameterV2Statement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BelreNia SET userParameterV2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateCreatedAtStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BelreNia SET `createdAt` = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list. The Converters instance this class uses comes from its own field
  // initializer, not from the database builder.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspend insert that skips a clashing row. The Object return type is how a Kotlin suspend
  // function looks from Java: it is either the Long result or a suspension marker, and the result
  // reaches the caller through the continuation.
  @Override
  public Object insertBelreNia(final BelreNia belreNia,
      final Continuation<? super Long> $completion) {
    // Passing true asks CoroutinesRoom to run the callable in a database transaction context off
    // the caller's thread. The explicit begin and end inside still set the commit and rollback
    // boundary of this single statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() {
        // Changes are committed only if setTransactionSuccessful runs before endTransaction. Any
        // exception from the insert skips that call, so the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns SQLite's numeric row id, not the text id column. On
          // Android's SQLite, an insert skipped by OR IGNORE reports -1 rather than a row id.
          final Long _result = __insertAdapterOfBelreNia.insertAndReturnId(belreNia);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert that replaces any clashing row. Wrapping, transaction handling and the returned
  // row id work as in insertBelreNia.
  @Override
  public Object insertOrUpdateBelreNia(final BelreNia belreNia,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() {
        __db.beginTransaction();
        try {
          final Long _result = __insertOrReplaceAdapterOfBelreNia.insertAndReturnId(belreNia);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update of all thirteen columns for the row with the entity's id. It returns the
  // number of rows changed, for example 1 when one row has that id and 0 when none does.
  @Override
  public int updateBelreNia(final BelreNia belreNia) {
    // Room throws here if the call comes from inside a suspending transaction, where a blocking
    // call on this thread could wait on the transaction that called it.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the affected row count. It is summed
      // into _total, which starts at 0 for this single entity.
      _total += __updateAdapterOfBelreNia.handle(belreNia);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete by id. It returns the number of rows removed, with 0 when no row matched.
  @Override
  public Integer deleteBelreNia(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement. The outer finally gives it back even if the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    // A null id binds NULL, and WHERE id = NULL matches no row, so a null id deletes nothing and
    // returns 0.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      // The transaction is nested inside the try that releases the statement, so the statement is
      // released even if beginTransaction throws.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns how many rows the DELETE removed.
        final Integer _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteStatement.release(_stmt);
    }
  }

  // Suspend update of the imageID column alone. Placeholder 1 is the new value and placeholder 2
  // is the id, matching the order in the SQL.
  @Override
  public Object updateBelreNiaImageId(final String id, final String imageId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        // The statement is acquired inside call, on the thread CoroutinesRoom runs it on, and
        // released in this same call.
        final SupportSQLiteStatement _stmt = __updateImageIdStatement.acquire();
        // A null imageId stores SQL NULL in the column. A null id matches no row, so the update
        // then returns 0.
        if (imageId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, imageId);
        }
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows whose imageID changed. For example, 1 when a single row
            // has that id, and 0 when none does.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateImageIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend update of the index column alone. The other twelve columns of the row are left as they
  // were.
  @Override
  public Object updateBelreNiaIndex(final String id, final int index,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final SupportSQLiteStatement _stmt = __updateIndexStatement.acquire();
        // The int index is bound with bindLong, matching how the adapters store it.
        _stmt.bindLong(1, index);
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateIndexStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking counterpart to the suspend single-column updates. It runs on the caller's thread and
  // must not be called from inside a suspending transaction.
  @Override
  public int updateBelreNiaSelectionState(final String id, final boolean isSelected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateSelectionStatement.acquire();
    int _argIndex = 1;
    // true is stored as 1 and false as 0, the same encoding the adapters use. A row set here is
    // therefore picked up by getBreathWorksBySelectedState with the same flag.
    final int _tmp = isSelected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows updated. A null or unknown id yields 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateSelectionStatement.release(_stmt);
    }
  }

  // Suspend update of the userParameterV2 column alone. The object is turned into a string with
  // the same converter the adapters use.
  @Override
  public Object updateBelreNiaUserParameterV2(final String id,
      final UserParameterV2 userParameterV2, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final SupportSQLiteStatement _stmt = __updateUserParameterV2Statement.acquire();
        // Uses the same converter as the full-row writes, so the reads can rebuild this value with
        // toUserParameterV2. A null result stores SQL NULL.
        final String _tmp = __converters.fromUserParameterV2(userParameterV2);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateUserParameterV2Statement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend update of the createdAt column alone, bound as a long.
  @Override
  public Object updateCreatedAtTimeStamp(final String id, final long createdAt,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final SupportSQLiteStatement _stmt = __updateCreatedAtStatement.acquire();
        _stmt.bindLong(1, createdAt);
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateCreatedAtStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read of one row by id. It returns null when no row matches, including when id is
  // null, because id = NULL matches nothing.
  @Override
  public BelreNia getBelreNia(final String id) {
    final String _sql = "SELECT * FROM BelreNia WHERE id = ?";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool, sized here for one
    // argument. It must be released exactly once, after the cursor is done with it, as the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread with no cursor copy and no cancellation signal, so the
    // call blocks until SQLite has answered.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name and throws if the column is missing. The
      // mapping therefore does not depend on the column order that SELECT * returns.
      final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _colUserParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameter");
      final int _colUserParameterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameterV2");
      final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _colImageID = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
      final int _colIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _colType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _colBreathPatternType = CursorUtil.getColumnIndexOrThrow(_cursor, "breathPatternType");
      final int _colIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _colBelreNiaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaInfo");
      final int _colIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _colBelreNiaNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaNotes");
      final int _colCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final BelreNia _result;
      // Only the first row is mapped. If several rows shared an id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_colId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_colId);
        }
        final String _tmp;
        if (_cursor.isNull(_colUserParameter)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_colUserParameter);
        }
        // The raw string, or null for an SQL NULL, goes to the converter. What comes back, null
        // included, is passed to the BelreNia constructor as it is.
        final UserParameter _tmpUserParameter = __converters.toUserParameter(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_colUserParameterV2)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_colUserParameterV2);
        }
        final UserParameterV2 _tmpUserParameterV2 = __converters.toUserParameterV2(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_colName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_colName);
        }
        final String _tmpImageID;
        if (_cursor.isNull(_colImageID)) {
          _tmpImageID = null;
        } else {
          _tmpImageID = _cursor.getString(_colImageID);
        }
        final boolean _tmpIsCustom;
        // Boolean columns are read as ints, and any non-zero value counts as true. This mirrors
        // the 1 or 0 written by the adapters.
        final int _tmp_2 = _cursor.getInt(_colIsCustom);
        _tmpIsCustom = _tmp_2 != 0;
        final int _tmpType;
        // The int columns are read with no null check, so the constructor always receives a
        // primitive value for them.
        _tmpType = _cursor.getInt(_colType);
        final int _tmpBreathPatternType;
        _tmpBreathPatternType = _cursor.getInt(_colBreathPatternType);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_colIndex);
        final String _tmp_3;
        if (_cursor.isNull(_colBelreNiaInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_colBelreNiaInfo);
        }
        final BelreNiaInfo _tmpBelreNiaInfo = __converters.toBelreNiaInfo(_tmp_3);
        final boolean _tmpIsSelected;
        final int _tmp_4 = _cursor.getInt(_colIsSelected);
        _tmpIsSelected = _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_colBelreNiaNotes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_colBelreNiaNotes);
        }
        final BelreNiaNotes _tmpBelreNiaNotes = __converters.toBelreNiaNotes(_tmp_5);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_colCreatedAt);
        // Argument order must match the BelreNia constructor. Reordering its parameters needs
        // the same change here and in every read method below.
        _result = new BelreNia(_tmpId,_tmpUserParameter,_tmpUserParameterV2,_tmpName,_tmpImageID,_tmpIsCustom,_tmpType,_tmpBreathPatternType,_tmpIndex,_tmpBelreNiaInfo,_tmpIsSelected,_tmpBelreNiaNotes,_tmpCreatedAt);
      } else {
        // No matching row leaves the result null. Callers must handle that instead of expecting an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. After release the query object
      // belongs to the pool and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend read of every row in the table. There is no ORDER BY, so the list comes back in
  // whatever order SQLite scans the rows.
  @Override
  public Object getAllBreathWorks(final Continuation<? super List<BelreNia>> $completion) {
    final String _sql = "SELECT * FROM BelreNia";
    // A query with zero arguments. It is acquired before the coroutine starts and released inside
    // call once the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which links it to the calling coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction on Room's query context. As a single
    // SELECT, it sees one consistent snapshot.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<BelreNia>>() {
          @Override
          @NonNull
          public List<BelreNia> call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _colUserParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameter");
              final int _colUserParameterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameterV2");
              final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _colImageID = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
              final int _colIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
              final int _colType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _colBreathPatternType = CursorUtil.getColumnIndexOrThrow(_cursor, "breathPatternType");
              final int _colIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
              final int _colBelreNiaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaInfo");
              final int _colIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
              final int _colBelreNiaNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaNotes");
              final int _colCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              // The list is presized from the cursor's row count, so adding the rows does not grow
              // the list's backing array.
              final List<BelreNia> _result = new ArrayList<BelreNia>(_cursor.getCount());
              // The cursor starts before the first row, so moveToNext visits each row exactly once
              // and stops after the last.
              while (_cursor.moveToNext()) {
                final BelreNia _item;
                final String _tmpId;
                if (_cursor.isNull(_colId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_colId);
                }
                final String _tmp;
                if (_cursor.isNull(_colUserParameter)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_colUserParameter);
                }
                final UserParameter _tmpUserParameter = __converters.toUserParameter(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_colUserParameterV2)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_colUserParameterV2);
                }
                final UserParameterV2 _tmpUserParameterV2 = __converters.toUserParameterV2(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_colName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_colName);
                }
                final String _tmpImageID;
                if (_cursor.isNull(_colImageID)) {
                  _tmpImageID = null;
                } else {
                  _tmpImageID = _cursor.getString(_colImageID);
                }
                final boolean _tmpIsCustom;
                final int _tmp_2 = _cursor.getInt(_colIsCustom);
                _tmpIsCustom = _tmp_2 != 0;
                final int _tmpType;
                _tmpType = _cursor.getInt(_colType);
                final int _tmpBreathPatternType;
                _tmpBreathPatternType = _cursor.getInt(_colBreathPatternType);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_colIndex);
                final String _tmp_3;
                if (_cursor.isNull(_colBelreNiaInfo)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_colBelreNiaInfo);
                }
                final BelreNiaInfo _tmpBelreNiaInfo = __converters.toBelreNiaInfo(_tmp_3);
                final boolean _tmpIsSelected;
                final int _tmp_4 = _cursor.getInt(_colIsSelected);
                _tmpIsSelected = _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_colBelreNiaNotes)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_colBelreNiaNotes);
                }
                final BelreNiaNotes _tmpBelreNiaNotes = __converters.toBelreNiaNotes(_tmp_5);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_colCreatedAt);
                // Each row is mapped the same way as in getBelreNia, with the same constructor
                // argument order.
                _item = new BelreNia(_tmpId,_tmpUserParameter,_tmpUserParameterV2,_tmpName,_tmpImageID,_tmpIsCustom,_tmpType,_tmpBreathPatternType,_tmpIndex,_tmpBelreNiaInfo,_tmpIsSelected,_tmpBelreNiaNotes,_tmpCreatedAt);
                _result.add(_item);
              }
              // An empty table gives an empty list, not null.
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, $completion);
  }

  // Suspend read of the rows whose isCustom is stored as 1. That is what the adapters write for a
  // true isCustom.
  @Override
  public Object getAllCustomBreathWorks(final Continuation<? super List<BelreNia>> $completion) {
    // The filter compares with 1 only. A row would need some other non-zero value in isCustom to
    // read as custom yet be left out, and the adapters never write one.
    final String _sql = "SELECT * FROM BelreNia WHERE isCustom = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<BelreNia>>() {
          @Override
          @NonNull
          public List<BelreNia> call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _colUserParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameter");
              final int _colUserParameterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameterV2");
              final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _colImageID = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
              final int _colIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
              final int _colType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _colBreathPatternType = CursorUtil.getColumnIndexOrThrow(_cursor, "breathPatternType");
              final int _colIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
              final int _colBelreNiaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaInfo");
              final int _colIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
              final int _colBelreNiaNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaNotes");
              final int _colCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final List<BelreNia> _result = new ArrayList<BelreNia>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final BelreNia _item;
                final String _tmpId;
                if (_cursor.isNull(_colId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_colId);
                }
                final String _tmp;
                if (_cursor.isNull(_colUserParameter)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_colUserParameter);
                }
                final UserParameter _tmpUserParameter = __converters.toUserParameter(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_colUserParameterV2)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_colUserParameterV2);
                }
                final UserParameterV2 _tmpUserParameterV2 = __converters.toUserParameterV2(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_colName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_colName);
                }
                final String _tmpImageID;
                if (_cursor.isNull(_colImageID)) {
                  _tmpImageID = null;
                } else {
                  _tmpImageID = _cursor.getString(_colImageID);
                }
                final boolean _tmpIsCustom;
                final int _tmp_2 = _cursor.getInt(_colIsCustom);
                _tmpIsCustom = _tmp_2 != 0;
                final int _tmpType;
                _tmpType = _cursor.getInt(_colType);
                final int _tmpBreathPatternType;
                _tmpBreathPatternType = _cursor.getInt(_colBreathPatternType);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_colIndex);
                final String _tmp_3;
                if (_cursor.isNull(_colBelreNiaInfo)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_colBelreNiaInfo);
                }
                final BelreNiaInfo _tmpBelreNiaInfo = __converters.toBelreNiaInfo(_tmp_3);
                final boolean _tmpIsSelected;
                final int _tmp_4 = _cursor.getInt(_colIsSelected);
                _tmpIsSelected = _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_colBelreNiaNotes)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_colBelreNiaNotes);
                }
                final BelreNiaNotes _tmpBelreNiaNotes = __converters.toBelreNiaNotes(_tmp_5);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_colCreatedAt);
                _item = new BelreNia(_tmpId,_tmpUserParameter,_tmpUserParameterV2,_tmpName,_tmpImageID,_tmpIsCustom,_tmpType,_tmpBreathPatternType,_tmpIndex,_tmpBelreNiaInfo,_tmpIsSelected,_tmpBelreNiaNotes,_tmpCreatedAt);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, $completion);
  }

  // Blocking read of every row with a given imageID. A null imageId gives an empty list, even when
  // rows hold NULL there, because imageID = NULL is never true.
  @Override
  public List<BelreNia> getBreathWorksByImageId(final String imageId) {
    final String _sql = "SELECT * FROM BelreNia WHERE imageID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _colUserParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameter");
      final int _colUserParameterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameterV2");
      final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _colImageID = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
      final int _colIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _colType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _colBreathPatternType = CursorUtil.getColumnIndexOrThrow(_cursor, "breathPatternType");
      final int _colIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _colBelreNiaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaInfo");
      final int _colIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _colBelreNiaNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaNotes");
      final int _colCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Mapping and cleanup follow getBelreNia, but every matching row is added, in SQLite's scan
      // order.
      final List<BelreNia> _result = new ArrayList<BelreNia>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BelreNia _item;
        final String _tmpId;
        if (_cursor.isNull(_colId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_colId);
        }
        final String _tmp;
        if (_cursor.isNull(_colUserParameter)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_colUserParameter);
        }
        final UserParameter _tmpUserParameter = __converters.toUserParameter(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_colUserParameterV2)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_colUserParameterV2);
        }
        final UserParameterV2 _tmpUserParameterV2 = __converters.toUserParameterV2(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_colName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_colName);
        }
        final String _tmpImageID;
        if (_cursor.isNull(_colImageID)) {
          _tmpImageID = null;
        } else {
          _tmpImageID = _cursor.getString(_colImageID);
        }
        final boolean _tmpIsCustom;
        final int _tmp_2 = _cursor.getInt(_colIsCustom);
        _tmpIsCustom = _tmp_2 != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_colType);
        final int _tmpBreathPatternType;
        _tmpBreathPatternType = _cursor.getInt(_colBreathPatternType);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_colIndex);
        final String _tmp_3;
        if (_cursor.isNull(_colBelreNiaInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_colBelreNiaInfo);
        }
        final BelreNiaInfo _tmpBelreNiaInfo = __converters.toBelreNiaInfo(_tmp_3);
        final boolean _tmpIsSelected;
        final int _tmp_4 = _cursor.getInt(_colIsSelected);
        _tmpIsSelected = _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_colBelreNiaNotes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_colBelreNiaNotes);
        }
        final BelreNiaNotes _tmpBelreNiaNotes = __converters.toBelreNiaNotes(_tmp_5);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_colCreatedAt);
        _item = new BelreNia(_tmpId,_tmpUserParameter,_tmpUserParameterV2,_tmpName,_tmpImageID,_tmpIsCustom,_tmpType,_tmpBreathPatternType,_tmpIndex,_tmpBelreNiaInfo,_tmpIsSelected,_tmpBelreNiaNotes,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend read filtered on isSelected. The flag is bound once, before the coroutine runs, and
  // the query object is reused inside call.
  @Override
  public Object getBreathWorksBySelectedState(final boolean isSelected,
      final Continuation<? super List<BelreNia>> $completion) {
    final String _sql = "SELECT * FROM BelreNia WHERE isSelected = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true becomes 1 and false becomes 0 to match the stored encoding. For example, isSelected
    // false finds the rows holding 0.
    final int _tmp = isSelected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<BelreNia>>() {
          @Override
          @NonNull
          public List<BelreNia> call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _colUserParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameter");
              final int _colUserParameterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameterV2");
              final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _colImageID = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
              final int _colIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
              final int _colType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _colBreathPatternType = CursorUtil.getColumnIndexOrThrow(_cursor, "breathPatternType");
              final int _colIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
              final int _colBelreNiaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaInfo");
              final int _colIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
              final int _colBelreNiaNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaNotes");
              final int _colCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final List<BelreNia> _result = new ArrayList<BelreNia>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final BelreNia _item;
                final String _tmpId;
                if (_cursor.isNull(_colId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_colId);
                }
                // The row temporaries are numbered one higher than in the other reads because _tmp
                // already holds the bound flag. The mapping itself is the same.
                final String _tmp_1;
                if (_cursor.isNull(_colUserParameter)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_colUserParameter);
                }
                final UserParameter _tmpUserParameter = __converters.toUserParameter(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_colUserParameterV2)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_colUserParameterV2);
                }
                final UserParameterV2 _tmpUserParameterV2 = __converters.toUserParameterV2(_tmp_2);
                final String _tmpName;
                if (_cursor.isNull(_colName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_colName);
                }
                final String _tmpImageID;
                if (_cursor.isNull(_colImageID)) {
                  _tmpImageID = null;
                } else {
                  _tmpImageID = _cursor.getString(_colImageID);
                }
                final boolean _tmpIsCustom;
                final int _tmp_3 = _cursor.getInt(_colIsCustom);
                _tmpIsCustom = _tmp_3 != 0;
                final int _tmpType;
                _tmpType = _cursor.getInt(_colType);
                final int _tmpBreathPatternType;
                _tmpBreathPatternType = _cursor.getInt(_colBreathPatternType);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_colIndex);
                final String _tmp_4;
                if (_cursor.isNull(_colBelreNiaInfo)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_colBelreNiaInfo);
                }
                final BelreNiaInfo _tmpBelreNiaInfo = __converters.toBelreNiaInfo(_tmp_4);
                final boolean _tmpIsSelected;
                final int _tmp_5 = _cursor.getInt(_colIsSelected);
                _tmpIsSelected = _tmp_5 != 0;
                final String _tmp_6;
                if (_cursor.isNull(_colBelreNiaNotes)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_colBelreNiaNotes);
                }
                final BelreNiaNotes _tmpBelreNiaNotes = __converters.toBelreNiaNotes(_tmp_6);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_colCreatedAt);
                _item = new BelreNia(_tmpId,_tmpUserParameter,_tmpUserParameterV2,_tmpName,_tmpImageID,_tmpIsCustom,_tmpType,_tmpBreathPatternType,_tmpIndex,_tmpBelreNiaInfo,_tmpIsSelected,_tmpBelreNiaNotes,_tmpCreatedAt);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, $completion);
  }

  // Suspend count of all rows, read from column 0 of the single row COUNT(*) returns.
  @Override
  public Object getBelreNiaCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) yields one row even for an empty table, with the value 0 in that case. The result
    // is therefore a number, and 0 means the table is empty.
    final String _sql = "SELECT COUNT(*) FROM BelreNia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<Integer>() {
          @Override
          @Nullable
          public Integer call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final Integer _result;
              // The first and only row is read. A missing row or an SQL NULL would both lead to
              // null through the branches below.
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
        }, $completion);
  }

  // Like getBelreNiaCount, but counts only rows whose isCustom is stored as 1.
  @Override
  public Object getCustomBelreNiaCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM BelreNia WHERE isCustom = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<Integer>() {
          @Override
          @Nullable
          public Integer call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final Integer _result;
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
        }, $completion);
  }

  // Suspend read of one custom row. There is no ORDER BY, so which custom row is returned when
  // there are several is up to SQLite.
  @Override
  public Object getOneCustomBelreNia(final Continuation<? super BelreNia> $completion) {
    // LIMIT 1 makes SQLite stop after the first match, so at most one row reaches the cursor.
    final String _sql = "SELECT * FROM BelreNia WHERE isCustom = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<BelreNia>() {
          @Override
          @Nullable
          public BelreNia call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _colUserParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameter");
              final int _colUserParameterV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "userParameterV2");
              final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _colImageID = CursorUtil.getColumnIndexOrThrow(_cursor, "imageID");
              final int _colIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
              final int _colType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _colBreathPatternType = CursorUtil.getColumnIndexOrThrow(_cursor, "breathPatternType");
              final int _colIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
              final int _colBelreNiaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaInfo");
              final int _colIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
              final int _colBelreNiaNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "belreNiaNotes");
              final int _colCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final BelreNia _result;
              // With no custom rows, moveToFirst fails and the result is null.
              if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_colId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_colId);
                }
                final String _tmp;
                if (_cursor.isNull(_colUserParameter)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_colUserParameter);
                }
                final UserParameter _tmpUserParameter = __converters.toUserParameter(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_colUserParameterV2)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_colUserParameterV2);
                }
                final UserParameterV2 _tmpUserParameterV2 = __converters.toUserParameterV2(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_colName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_colName);
                }
                final String _tmpImageID;
                if (_cursor.isNull(_colImageID)) {
                  _tmpImageID = null;
                } else {
                  _tmpImageID = _cursor.getString(_colImageID);
                }
                final boolean _tmpIsCustom;
                final int _tmp_2 = _cursor.getInt(_colIsCustom);
                _tmpIsCustom = _tmp_2 != 0;
                final int _tmpType;
                _tmpType = _cursor.getInt(_colType);
                final int _tmpBreathPatternType;
                _tmpBreathPatternType = _cursor.getInt(_colBreathPatternType);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_colIndex);
                final String _tmp_3;
                if (_cursor.isNull(_colBelreNiaInfo)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_colBelreNiaInfo);
                }
                final BelreNiaInfo _tmpBelreNiaInfo = __converters.toBelreNiaInfo(_tmp_3);
                final boolean _tmpIsSelected;
                final int _tmp_4 = _cursor.getInt(_colIsSelected);
                _tmpIsSelected = _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_colBelreNiaNotes)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_colBelreNiaNotes);
                }
                final BelreNiaNotes _tmpBelreNiaNotes = __converters.toBelreNiaNotes(_tmp_5);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_colCreatedAt);
                _result = new BelreNia(_tmpId,_tmpUserParameter,_tmpUserParameterV2,_tmpName,_tmpImageID,_tmpIsCustom,_tmpType,_tmpBreathPatternType,_tmpIndex,_tmpBelreNiaInfo,_tmpIsSelected,_tmpBelreNiaNotes,_tmpCreatedAt);
              } else {
                _result = null;
              }
              // Either the mapped row or null is handed to the continuation. The cursor and the
              // pooled query are always released first, by the finally block.
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, $completion);
  }
}
