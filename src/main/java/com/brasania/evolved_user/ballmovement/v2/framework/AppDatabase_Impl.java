/*
 * Implements the Room database for the Alarm and AlarmTime tables at schema version 2.
 * createOpenHelper wraps a delegate that creates, drops, validates and opens the schema in a
 * RoomOpenHelper, then passes it to the configured SQLite helper factory. On open, the delegate
 * stores the connection and starts the invalidation tracker, which watches both tables for writes.
 * The DAO is built lazily, once per database instance, and clearAllTables empties both tables in
 * one transaction.
 */
package com.brasania.evolved_user.ballmovement.v2.framework;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import affirmation.dao.AlarmDaoImpl;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AlarmDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile lets the unlocked first check in alarmDAO see a fully built instance that another
  // thread published.
  private volatile AlarmDAO _alarmDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version that RoomOpenHelper compares with the stored version to choose
    // between create, migrate and open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation harmless when the table already exists; alarmId is
        // auto-assigned, and expiration is the only nullable column, which onValidateSchema must
        // match exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Alarm` (`alarmId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `days` TEXT NOT NULL, `postClickLogic` INTEGER NOT NULL, `belreNiaToOpenId` TEXT NOT NULL, `expiration` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmTime` (`alarmTimeId` TEXT NOT NULL, `alarmId` TEXT NOT NULL, `isOn` INTEGER NOT NULL, `dayOfTheWeek` INTEGER NOT NULL, `timeInMillis` INTEGER NOT NULL, PRIMARY KEY(`alarmTimeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's single-row master table; it must equal the
        // first hash passed to RoomOpenHelper, or opening fails as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9c1d9e8ac58828bf329e14bd8138881')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Alarm`");
        _db.execSQL("DROP TABLE IF EXISTS `AlarmTime`");
        // Runs on destructive migration: registered callbacks are told after both tables are
        // dropped, and a null callback list is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker set up on it before user onOpen callbacks run,
        // so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any migration runs; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column takes the name, SQL type, not-null flag, primary key position (1 for
        // alarmId, 0 for none), default value and definition source; any difference from the live
        // table fails validation.
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(10);
        _columnsAlarm.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, 1));
        _columnsAlarm.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAlarm.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, 1));
        _columnsAlarm.put("postClickLogic", new TableInfo.Column("postClickLogic", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("belreNiaToOpenId", new TableInfo.Column("belreNiaToOpenId", "TEXT", true, 0, null, 1));
        _columnsAlarm.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysAlarm = new HashSet<>(0);
        final HashSet _indicesAlarm = new HashSet<>(0);
        final TableInfo _infoAlarm = new TableInfo("Alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(_db, "Alarm");
        // TableInfo.read inspects the real table; on a mismatch the result lists the expected and
        // found schemas, and AlarmTime is never checked.
        if (!_infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "Alarm(com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        final HashMap<String, TableInfo.Column> _columnsAlarmTime = new HashMap<String, TableInfo.Column>(5);
        _columnsAlarmTime.put("alarmTimeId", new TableInfo.Column("alarmTimeId", "TEXT", true, 1, null, 1));
        _columnsAlarmTime.put("alarmId", new TableInfo.Column("alarmId", "TEXT", true, 0, null, 1));
        _columnsAlarmTime.put("isOn", new TableInfo.Column("isOn", "INTEGER", true, 0, null, 1));
        _columnsAlarmTime.put("dayOfTheWeek", new TableInfo.Column("dayOfTheWeek", "INTEGER", true, 0, null, 1));
        _columnsAlarmTime.put("timeInMillis", new TableInfo.Column("timeInMillis", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAlarmTime = new HashSet<>(0);
        final HashSet _indicesAlarmTime = new HashSet<>(0);
        final TableInfo _infoAlarmTime = new TableInfo("AlarmTime", _columnsAlarmTime, _foreignKeysAlarmTime, _indicesAlarmTime);
        final TableInfo _existingAlarmTime = TableInfo.read(_db, "AlarmTime");
        if (!_infoAlarmTime.equals(_existingAlarmTime)) {
          return new RoomOpenHelper.ValidationResult(false, "AlarmTime(com.brasania.evolved_user.ballmovement.v2.domain.entities.AlarmTime).\n"
                  + " Expected:\n" + _infoAlarmTime + "\n"
                  + " Found:\n" + _existingAlarmTime);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9c1d9e8ac58828bf329e14bd8138881", "512504c0ccaf6759c0cb5b4189f9e893");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // A null config.name gives an in-memory database; the factory set on the builder decides which
    // SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed for changes; the maps are empty because there are no FTS shadow
    // tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Alarm","AlarmTime");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless main-thread queries were allowed when the database
    // was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes both deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Alarm`");
      _db.execSQL("DELETE FROM `AlarmTime`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws. VACUUM cannot run inside a transaction, so it comes after
      // endTransaction and only without write-ahead logging and outside any enclosing transaction.
      super.endTransaction();
      // Folds the write-ahead log into the main file so pages freed by the deletes can be
      // reclaimed; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.isWriteAheadLoggingEnabled() && !_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes its implementation needs, so Room can check at build
    // time that they were supplied.
    _typeConvertersMap.put(AlarmDAO.class, AlarmDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so this method and getAutoMigrations
    // return empty collections.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public AlarmDAO alarmDAO() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock ensures only one AlarmDaoImpl is created per database instance.
    if (_alarmDAO != null) {
      return _alarmDAO;
    } else {
      synchronized(this) {
        if(_alarmDAO == null) {
          _alarmDAO = new AlarmDaoImpl(this);
        }
        return _alarmDAO;
      }
    }
  }
}
