/*
 * Defines the SQLite schema for six tables (Session, BelreNia, ImageItem, VideoItemEntity,
 * AffirmationEntity, AffirmationCategoryEntity) on top of Room, and hands out one DAO object per
 * DAO interface. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks
 * that schema at version 13, then wraps it in the platform open helper made by the configured
 * factory. When the database opens, onOpen stores the connection and starts the invalidation
 * tracker before any registered callback runs. Each DAO accessor builds its implementation once,
 * passing this database in, and later calls reuse it. clearAllTables empties all six tables in one
 * transaction, then checkpoints and vacuums the file.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationCategoryDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.BelreNiaDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.CredentialEncryptedDatabaseDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.ImageItemDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.VideoItemDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import affirmation.dao.AffirmationCategoryDaoImpl;
import affirmation.dao.AffirmationDaoImpl;
import affirmation.dao.BelreNiaDaoImpl;
import affirmation.dao.ImageItemDaoImpl;
import affirmation.dao.SessionDaoImpl;
import affirmation.dao.VideoItemDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Both suppressions cover the raw Map, List and Set types in the overridden auto-migration and
 * type-converter methods, which would otherwise raise unchecked warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CredentialEncryptedDatabase_Impl extends CredentialEncryptedDatabase {
  // Each DAO field starts null and is set at most once under the lock on this database; volatile
  // makes a fully built DAO visible to threads that read the field outside the lock.
  private volatile CredentialEncryptedDatabaseDAO _credentialEncryptedDatabaseDAO;

  private volatile BelreNiaDAO _belreNiaDAO;

  private volatile ImageItemDAO _imageItemDAO;

  private volatile VideoItemDAO _videoItemDAO;

  private volatile AffirmationDAO _affirmationDAO;

  private volatile AffirmationCategoryDAO _affirmationCategoryDAO;

  // Called by Room once per database instance; the returned helper is what getOpenHelper later
  // yields, so clearAllTables and the DAOs all reach SQLite through it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The value 13 is the schema version; when the stored version differs, RoomOpenHelper runs
    // migrations or the drop-and-create path before onOpen is reached.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types map to SQLite storage classes: booleans and numbers are INTEGER, strings
        // are TEXT, and only the columns without NOT NULL accept null (notes and
        // originalHistoryLine here).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`sessionId` TEXT NOT NULL, `programName` TEXT NOT NULL, `programId` TEXT NOT NULL, `time` INTEGER NOT NULL, `localEpochDay` INTEGER NOT NULL, `durationInSec` INTEGER NOT NULL, `moodEmoji` INTEGER NOT NULL, `notes` TEXT, `originalHistoryLine` TEXT, `isFrozen` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        // This index on localEpochDay must also appear in onValidateSchema, otherwise a freshly
        // created database would fail its own validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_localEpochDay` ON `Session` (`localEpochDay`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BelreNia` (`id` TEXT NOT NULL, `userParameter` TEXT NOT NULL, `userParameterV2` TEXT NOT NULL, `name` TEXT NOT NULL, `imageID` TEXT NOT NULL, `isCustom` INTEGER NOT NULL, `type` INTEGER NOT NULL, `breathPatternType` INTEGER NOT NULL, `index` INTEGER NOT NULL, `belreNiaInfo` TEXT, `isSelected` INTEGER NOT NULL, `belreNiaNotes` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageItem` (`id` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `miniArtWorkUrl` TEXT NOT NULL, `isDrawable` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `design` TEXT NOT NULL, `imageDetails` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoItemEntity` (`id` TEXT NOT NULL, `fileName` TEXT NOT NULL, `miniThumbnailUrl` TEXT NOT NULL, `isResource` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `videoPath` TEXT NOT NULL, `canDelete` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AffirmationEntity` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `genre` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `lastReactedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AffirmationCategoryEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT, PRIMARY KEY(`id`))");
        // Room keeps a single row with id 42 in room_master_table; INSERT OR REPLACE overwrites
        // that row rather than adding a second one if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string written here is the same one passed to RoomOpenHelper below as the expected
        // identity, so an existing file is matched against it on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ac26ccdb52bb594d9d4c8b6629b654b')");
      }

      // Runs only on destructive recreation; every table created above is dropped here, and the
      // master table is left alone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Session`");
        _db.execSQL("DROP TABLE IF EXISTS `BelreNia`");
        _db.execSQL("DROP TABLE IF EXISTS `ImageItem`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AffirmationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AffirmationCategoryEntity`");
        // mCallbacks is copied to a local before the null check so the loop works on one list even
        // if the field is reassigned meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies callbacks; the tables themselves are made in createAllTables, which
      // RoomOpenHelper calls first.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every open, fresh or migrated.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, and both happen
        // before callbacks so that a callback's queries see a working database with change
        // tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Left empty: no work is needed before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers after any migration; none of the six tables here
        // declare FTS, so it matters only if such triggers exist in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table against what TableInfo.read finds in the live file and
      // returns a failure for the first mismatch in this fixed order; success is returned only
      // when all six match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 11 equals the number of Session columns, so the map is sized to hold them
        // without growing.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(11);
        // Arguments are column name, declared type, not-null flag, primary-key position (1 for the
        // sole key column, 0 otherwise), default value (none) and how the column is known to Room;
        // for example, sessionId is the first and only key column.
        _columnsSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
        _columnsSession.put("programName", new TableInfo.Column("programName", "TEXT", true, 0, null, 1));
        _columnsSession.put("programId", new TableInfo.Column("programId", "TEXT", true, 0, null, 1));
        _columnsSession.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSession.put("localEpochDay", new TableInfo.Column("localEpochDay", "INTEGER", true, 0, null, 1));
        _columnsSession.put("durationInSec", new TableInfo.Column("durationInSec", "INTEGER", true, 0, null, 1));
        _columnsSession.put("moodEmoji", new TableInfo.Column("moodEmoji", "INTEGER", true, 0, null, 1));
        _columnsSession.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsSession.put("originalHistoryLine", new TableInfo.Column("originalHistoryLine", "TEXT", false, 0, null, 1));
        _columnsSession.put("isFrozen", new TableInfo.Column("isFrozen", "INTEGER", true, 0, null, 1));
        _columnsSession.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(1);
        // This index must match the one created in createAllTables: non-unique, on localEpochDay,
        // ascending; a missing or renamed index makes equals fail.
        _indicesSession.add(new TableInfo.Index("index_Session_localEpochDay", false, Arrays.asList("localEpochDay"), Arrays.asList("ASC")));
        final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        // TableInfo.read inspects the actual table in the opened file, so this reflects what is on
        // disk, not what this code expects.
        final TableInfo _existingSession = TableInfo.read(_db, "Session");
        // A mismatch stops validation at once, so later tables are not checked. If, say, the
        // file's Session table lacked isFrozen, the message would list 11 expected columns against
        // 10 found.
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "Session(com.brasania.evolved_user.ballmovement.v2.domain.entities.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // BelreNia has 13 columns, with index quoted as a column name because it is an SQL
        // keyword; belreNiaInfo and belreNiaNotes are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsBelreNia = new HashMap<String, TableInfo.Column>(13);
        _columnsBelreNia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBelreNia.put("userParameter", new TableInfo.Column("userParameter", "TEXT", true, 0, null, 1));
        _columnsBelreNia.put("userParameterV2", new TableInfo.Column("userParameterV2", "TEXT", true, 0, null, 1));
        _columnsBelreNia.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBelreNia.put("imageID", new TableInfo.Column("imageID", "TEXT", true, 0, null, 1));
        _columnsBelreNia.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1));
        _columnsBelreNia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsBelreNia.put("breathPatternType", new TableInfo.Column("breathPatternType", "INTEGER", true, 0, null, 1));
        _columnsBelreNia.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsBelreNia.put("belreNiaInfo", new TableInfo.Column("belreNiaInfo", "TEXT", false, 0, null, 1));
        _columnsBelreNia.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsBelreNia.put("belreNiaNotes", new TableInfo.Column("belreNiaNotes", "TEXT", false, 0, null, 1));
        _columnsBelreNia.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBelreNia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBelreNia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBelreNia = new TableInfo("BelreNia", _columnsBelreNia, _foreignKeysBelreNia, _indicesBelreNia);
        final TableInfo _existingBelreNia = TableInfo.read(_db, "BelreNia");
        if (!_infoBelreNia.equals(_existingBelreNia)) {
          return new RoomOpenHelper.ValidationResult(false, "BelreNia(com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia).\n"
                  + " Expected:\n" + _infoBelreNia + "\n"
                  + " Found:\n" + _existingBelreNia);
        }
        // ImageItem declares eight columns, all NOT NULL, keyed on id with no indices or foreign
        // keys.
        final HashMap<String, TableInfo.Column> _columnsImageItem = new HashMap<String, TableInfo.Column>(8);
        _columnsImageItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsImageItem.put("artworkUrl", new TableInfo.Column("artworkUrl", "TEXT", true, 0, null, 1));
        _columnsImageItem.put("miniArtWorkUrl", new TableInfo.Column("miniArtWorkUrl", "TEXT", true, 0, null, 1));
        _columnsImageItem.put("isDrawable", new TableInfo.Column("isDrawable", "INTEGER", true, 0, null, 1));
        _columnsImageItem.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
        _columnsImageItem.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1));
        _columnsImageItem.put("design", new TableInfo.Column("design", "TEXT", true, 0, null, 1));
        _columnsImageItem.put("imageDetails", new TableInfo.Column("imageDetails", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageItem = new TableInfo("ImageItem", _columnsImageItem, _foreignKeysImageItem, _indicesImageItem);
        final TableInfo _existingImageItem = TableInfo.read(_db, "ImageItem");
        if (!_infoImageItem.equals(_existingImageItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageItem(com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem).\n"
                  + " Expected:\n" + _infoImageItem + "\n"
                  + " Found:\n" + _existingImageItem);
        }
        // VideoItemEntity has eight columns; only uri may be null.
        final HashMap<String, TableInfo.Column> _columnsVideoItemEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsVideoItemEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVideoItemEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsVideoItemEntity.put("miniThumbnailUrl", new TableInfo.Column("miniThumbnailUrl", "TEXT", true, 0, null, 1));
        _columnsVideoItemEntity.put("isResource", new TableInfo.Column("isResource", "INTEGER", true, 0, null, 1));
        _columnsVideoItemEntity.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
        _columnsVideoItemEntity.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1));
        _columnsVideoItemEntity.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", true, 0, null, 1));
        _columnsVideoItemEntity.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoItemEntity = new TableInfo("VideoItemEntity", _columnsVideoItemEntity, _foreignKeysVideoItemEntity, _indicesVideoItemEntity);
        final TableInfo _existingVideoItemEntity = TableInfo.read(_db, "VideoItemEntity");
        if (!_infoVideoItemEntity.equals(_existingVideoItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoItemEntity(com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity).\n"
                  + " Expected:\n" + _infoVideoItemEntity + "\n"
                  + " Found:\n" + _existingVideoItemEntity);
        }
        // AffirmationEntity stores categoryId as a plain TEXT column; no foreign key is declared,
        // so the empty set here means SQLite does not tie it to AffirmationCategoryEntity rows.
        final HashMap<String, TableInfo.Column> _columnsAffirmationEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAffirmationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAffirmationEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsAffirmationEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsAffirmationEntity.put("genre", new TableInfo.Column("genre", "INTEGER", true, 0, null, 1));
        _columnsAffirmationEntity.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
        _columnsAffirmationEntity.put("lastReactedAt", new TableInfo.Column("lastReactedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffirmationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffirmationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffirmationEntity = new TableInfo("AffirmationEntity", _columnsAffirmationEntity, _foreignKeysAffirmationEntity, _indicesAffirmationEntity);
        final TableInfo _existingAffirmationEntity = TableInfo.read(_db, "AffirmationEntity");
        if (!_infoAffirmationEntity.equals(_existingAffirmationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AffirmationEntity(com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity).\n"
                  + " Expected:\n" + _infoAffirmationEntity + "\n"
                  + " Found:\n" + _existingAffirmationEntity);
        }
        // AffirmationCategoryEntity has three columns and only desc is nullable.
        final HashMap<String, TableInfo.Column> _columnsAffirmationCategoryEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsAffirmationCategoryEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAffirmationCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAffirmationCategoryEntity.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffirmationCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffirmationCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffirmationCategoryEntity = new TableInfo("AffirmationCategoryEntity", _columnsAffirmationCategoryEntity, _foreignKeysAffirmationCategoryEntity, _indicesAffirmationCategoryEntity);
        final TableInfo _existingAffirmationCategoryEntity = TableInfo.read(_db, "AffirmationCategoryEntity");
        if (!_infoAffirmationCategoryEntity.equals(_existingAffirmationCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AffirmationCategoryEntity(com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity).\n"
                  + " Expected:\n" + _infoAffirmationCategoryEntity + "\n"
                  + " Found:\n" + _existingAffirmationCategoryEntity);
        }
        // Reached only after all six tables compared equal; null means no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4ac26ccdb52bb594d9d4c8b6629b654b", "9fc007e433d866e3ca40eb1e6fb33877");
    // The helper is named config.name and uses the RoomOpenHelper above as its callback, so
    // create, upgrade and open events go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
    // Whatever factory the configuration supplies builds the real helper, so the concrete SQLite
    // driver is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the same six table names created above; a table missing from this list
  // would not trigger change notifications for observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Session","BelreNia","ImageItem","VideoItemEntity","AffirmationEntity","AffirmationCategoryEntity");
  }

  // Deletes every row but keeps the tables and schema version, unlike dropAllTables.
  @Override
  public void clearAllTables() {
    // Throws if called from the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    // Opening writable here may trigger creation or migration through the delegate if the database
    // is not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure in any of them rolls back all, leaving
      // no partly cleared state.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `BelreNia`");
      _db.execSQL("DELETE FROM `ImageItem`");
      _db.execSQL("DELETE FROM `VideoItemEntity`");
      _db.execSQL("DELETE FROM `AffirmationEntity`");
      _db.execSQL("DELETE FROM `AffirmationCategoryEntity`");
      // Without this call endTransaction rolls back, so the deletes are kept only if every
      // statement succeeded.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception, so the transaction is never left open.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file so VACUUM below can
      // reclaim the freed pages; the cursor is closed at once as only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already holds
      // one, for example when clearAllTables is called from an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns an empty list, so no automatic migrations run and any version change needs manual
  // migrations or the destructive path.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  // Empty because there are no automatic migrations whose specs Room would need to receive.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that every one is registered before the DAO is used.
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CredentialEncryptedDatabaseDAO is keyed to SessionDaoImpl's converters, matching the
    // implementation credentialEncryptedDatabaseDAO returns.
    _typeConvertersMap.put(CredentialEncryptedDatabaseDAO.class, SessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BelreNiaDAO.class, BelreNiaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageItemDAO.class, ImageItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoItemDAO.class, VideoItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AffirmationDAO.class, AffirmationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AffirmationCategoryDAO.class, AffirmationCategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a SessionDaoImpl typed as CredentialEncryptedDatabaseDAO; the same instance is
  // returned on every call after the first.
  @Override
  public CredentialEncryptedDatabaseDAO credentialEncryptedDatabaseDAO() {
    // Fast path without locking once the DAO exists; the volatile read ensures a fully constructed
    // object.
    if (_credentialEncryptedDatabaseDAO != null) {
      return _credentialEncryptedDatabaseDAO;
    } else {
      // Locking on this database means only one thread constructs the DAO; the other accessors
      // take the same lock, so first calls to different DAOs wait on each other briefly.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_credentialEncryptedDatabaseDAO == null) {
          _credentialEncryptedDatabaseDAO = new SessionDaoImpl(this);
        }
        return _credentialEncryptedDatabaseDAO;
      }
    }
  }

  // Same lazy once-only construction as above, yielding a BelreNiaDaoImpl bound to this database.
  @Override
  public BelreNiaDAO belreNiaDAO() {
    if (_belreNiaDAO != null) {
      return _belreNiaDAO;
    } else {
      synchronized(this) {
        if(_belreNiaDAO == null) {
          _belreNiaDAO = new BelreNiaDaoImpl(this);
        }
        return _belreNiaDAO;
      }
    }
  }

  // Same lazy once-only construction, yielding an ImageItemDaoImpl bound to this database.
  @Override
  public ImageItemDAO imageItemDAO() {
    if (_imageItemDAO != null) {
      return _imageItemDAO;
    } else {
      synchronized(this) {
        if(_imageItemDAO == null) {
          _imageItemDAO = new ImageItemDaoImpl(this);
        }
        return _imageItemDAO;
      }
    }
  }

  // Same lazy once-only construction, yielding a VideoItemDaoImpl bound to this database.
  @Override
  public VideoItemDAO videoItemDAO() {
    if (_videoItemDAO != null) {
      return _videoItemDAO;
    } else {
      synchronized(this) {
        if(_videoItemDAO == null) {
          _videoItemDAO = new VideoItemDaoImpl(this);
        }
        return _videoItemDAO;
      }
    }
  }

  // Same lazy once-only construction, yielding an AffirmationDaoImpl bound to this database.
  @Override
  public AffirmationDAO affirmationDAO() {
    if (_affirmationDAO != null) {
      return _affirmationDAO;
    } else {
      synchronized(this) {
        if(_affirmationDAO == null) {
          _affirmationDAO = new AffirmationDaoImpl(this);
        }
        return _affirmationDAO;
      }
    }
  }

  // Same lazy once-only construction, yielding an AffirmationCategoryDaoImpl bound to this
  // database.
  @Override
  public AffirmationCategoryDAO affirmationCategoryDAO() {
    if (_affirmationCategoryDAO != null) {
      return _affirmationCategoryDAO;
    } else {
      synchronized(this) {
        if(_affirmationCategoryDAO == null) {
          _affirmationCategoryDAO = new AffirmationCategoryDaoImpl(this);
        }
        return _affirmationCategoryDAO;
      }
    }
  }
}
