/*
 * Implements HomeAppDao with plain SQL run on the Room database's writable connection. Reads turn
 * each home_apps row into a HomeAppInfo, and writes bind each passed app's fields as statement
 * arguments. Each method fetches the database from the open helper on every call, so no rows or
 * connections are kept between calls.
 */
package app.icons.launcher.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.home.model.HomeAppInfo;

import java.util.ArrayList;
import java.util.List;

public final class HomeAppDao_Impl implements HomeAppDao {
  public final RoomDatabase __db;

  public HomeAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<HomeAppInfo> getApps() {
    final String _sql = "SELECT * FROM home_apps ORDER BY sorting_index ASC";
    final Cursor _cursor = __db.getOpenHelper().getWritableDatabase().query(_sql);
    try {
      // Column positions are looked up by name once, before the loop, so the table's column order
      // does not matter; a missing column throws before any row is read.
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfActivityName = _cursor.getColumnIndexOrThrow("activity_name");
      final int _cursorIndexOfSortingIndex = _cursor.getColumnIndexOrThrow("sorting_index");
      final List<HomeAppInfo> _result = new ArrayList<HomeAppInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new HomeAppInfo(_cursor.getString(_cursorIndexOfAppName),
            _cursor.getString(_cursorIndexOfPackageName), _cursor.getString(_cursorIndexOfActivityName),
            _cursor.getInt(_cursorIndexOfSortingIndex)));
      }
      return _result;
    } finally {
      // In finally so the cursor is closed even when a column lookup throws.
      _cursor.close();
    }
  }

  @Override
  public void insert(HomeAppInfo... apps) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    for (HomeAppInfo _app : apps) {
      // A row that conflicts with this one on a unique key is deleted first, then this row is
      // written.
      _db.execSQL("INSERT OR REPLACE INTO `home_apps` (`app_name`,`package_name`,`activity_name`,`sorting_index`) VALUES (?,?,?,?)",
          new Object[] {_app.appName, _app.packageName, _app.activityName, _app.sortingIndex});
    }
  }

  @Override
  public void update(HomeAppInfo... apps) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    for (HomeAppInfo _app : apps) {
      // package_name appears only in WHERE, so it is the lookup key and is never changed; an app
      // whose package has no row matches nothing and nothing is written.
      _db.execSQL("UPDATE OR ABORT `home_apps` SET `app_name` = ?,`activity_name` = ?,`sorting_index` = ? WHERE `package_name` = ?",
          new Object[] {_app.appName, _app.activityName, _app.sortingIndex, _app.packageName});
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row but keeps the table.
    __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM home_apps");
  }
}
