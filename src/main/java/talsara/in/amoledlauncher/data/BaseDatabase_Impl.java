/*
 * Builds the Room database behind the home-app list. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates the home_apps table and Room's master table at schema version 6, and
 * forwards create and open events to any registered callbacks. After a migration, the delegate
 * checks the live table's columns, foreign keys and indices against the expected shape. onOpen
 * stores the opened database through setDatabase, createInvalidationTracker watches home_apps, and
 * getHomeAppDao lazily builds one DAO per instance.
 */
package talsara.in.amoledlauncher.data;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.icons.launcher.dao.HomeAppDao;
import app.icons.launcher.dao.HomeAppDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BaseDatabase_Impl extends BaseDatabase {
  /**
   * Volatile so that the unlocked null check in getHomeAppDao sees a DAO that another thread has
   * fully published.
   */
  public volatile HomeAppDao _homeAppDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version, and the first hash string passed at the end is the same one
    // that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // package_name alone is the primary key, so the table holds at most one row per package,
        // and every column rejects NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_apps` (`app_name` TEXT NOT NULL, `package_name` TEXT NOT NULL, `activity_name` TEXT NOT NULL, `sorting_index` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite the single identity row instead of adding
        // another when tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8a905fe1a7c1f8deeb57a4ec9afd04c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only home_apps is dropped; room_master_table stays, and createAllTables later overwrites
        // its row.
        _db.execSQL("DROP TABLE IF EXISTS `home_apps`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // getCallbacks can return null when no callbacks were registered, so the loop is guarded.
        if (getCallbacks(BaseDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacks(BaseDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacks(BaseDatabase_Impl.this).get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the callbacks run, so any callback that reaches this
        // instance finds the open handle already set.
        setDatabase(BaseDatabase_Impl.this, _db);
        if (getCallbacks(BaseDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacks(BaseDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacks(BaseDatabase_Impl.this).get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop the FTS content sync triggers before migrating
        final List<String> _existingTriggers = new ArrayList<String>();
        // Trigger names are gathered into a list first and dropped only after the cursor is
        // closed, so no DROP runs while the query is still being read.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _existingTriggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _existingTriggers) {
          // Only triggers with this prefix are dropped; any other triggers in the database are
          // left in place.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of home_apps: true marks NOT NULL, and the last argument is the
        // primary-key position, 1 for package_name and 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsHomeApps = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeApps.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0));
        _columnsHomeApps.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1));
        _columnsHomeApps.put("activity_name", new TableInfo.Column("activity_name", "TEXT", true, 0));
        _columnsHomeApps.put("sorting_index", new TableInfo.Column("sorting_index", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeApps = new TableInfo("home_apps", _columnsHomeApps, _foreignKeysHomeApps, _indicesHomeApps);

        // Read the columns of the table as it exists in the database
        final Map<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        final Cursor _columnCursor = _db.query("PRAGMA table_info(`" + "home_apps" + "`)");
        try {
          // An empty result leaves the map empty, which then fails the comparison below because
          // four columns are expected.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              // SQLite reports notnull as 0 or 1, and any nonzero value counts as NOT NULL.
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Read the foreign keys of the existing table
        final Set<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`" + "home_apps" + "`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // Collects the from/to column pairs of every foreign-key row; rows are then visited by
          // absolute position, so the loop does not depend on where this call left the cursor.
          final List<TableInfo.ForeignKeyWithSequence> _ordered = TableInfo.readForeignKeyFieldMappings(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // A multi-column key spans several rows with seq 0, 1 and so on, and only the seq 0
            // row creates the ForeignKey, gathering its pairs by matching id. For example, rows
            // (id 0, seq 0) and (id 0, seq 1) give one key with two columns.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final List<String> _myColumns = new ArrayList<String>();
              final List<String> _refColumns = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _key : _ordered) {
                if (_key.mId == _id) {
                  _myColumns.add(_key.mFrom);
                  _refColumns.add(_key.mTo);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableIndex),
                  _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                  _myColumns, _refColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Read the indices of the existing table; stays null if any of them can't be read
        Set<TableInfo.Index> _existingIndices = null;
        final Cursor _indexCursor = _db.query("PRAGMA index_list(`" + "home_apps" + "`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Origin "c" marks indices made by CREATE INDEX; indices that SQLite creates for
              // PRIMARY KEY or UNIQUE constraints are skipped, matching the empty expected set.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = TableInfo.readIndex(_db, _indexCursor.getString(_nameIndex),
                  _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index abandons the whole set rather than comparing a partial one.
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indexCursor.close();
        }

        final TableInfo _existingHomeApps = new TableInfo("home_apps", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any mismatch throws and stops the open, and the message prints both the expected and the
        // found shape.
        if (! _infoHomeApps.equals(_existingHomeApps)) {
          throw new IllegalStateException("Migration didn't properly handle home_apps(talsara.in.amoledlauncher.data.model.HomeApp).\n"
                  + " Expected:\n" + _infoHomeApps + "\n"
                  + " Found:\n" + _existingHomeApps);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b8a905fe1a7c1f8deeb57a4ec9afd04c", "b3cfc7298552f70caa6a176d8da31c95");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only the context is required here; the name is passed on without a check.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    // Which SQLite implementation backs the helper depends on the factory held in the
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Stores the opened database on the given instance
  public static SupportSQLiteDatabase setDatabase(BaseDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  /**
   * Returns the raw superclass callback list, so callers cast each element to
   * RoomDatabase.Callback.
   */
  public static List getCallbacks(BaseDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and home_apps is the
    // only observed table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_apps");
  }

  @Override
  public HomeAppDao getHomeAppDao() {
    // Double-checked locking: once the DAO is built, the fast path skips the lock, and the second
    // check inside the lock stops two threads that both saw null from building two DAOs.
    if (_homeAppDao != null) {
      return _homeAppDao;
    } else {
      synchronized(this) {
        if(_homeAppDao == null) {
          _homeAppDao = new HomeAppDao_Impl(this);
        }
        return _homeAppDao;
      }
    }
  }
}
