package androidx.sqlite.db;

import android.database.Cursor;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteDatabase: the calls Room's generated code makes.
 */
public interface SupportSQLiteDatabase {

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    Cursor query(String sql);
}
