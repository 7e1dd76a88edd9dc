package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for androidx.sqlite's framework factory: open helpers over android.database.sqlite that
 * hand each step to the configuration's callback.
 */
public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
        return new SupportSQLiteOpenHelper() {
            @Override
            public SupportSQLiteDatabase getWritableDatabase() {
                return wrap(helper.getWritableDatabase());
            }

            @Override
            public void close() {
                helper.close();
            }
        };
    }

    /**
     * This stub builds a new wrapper on every call, whereas the androidx framework helper reuses
     * one wrapper per SQLiteDatabase, so wrappers handed out here are not the same object.
     */
    static SupportSQLiteDatabase wrap(final SQLiteDatabase db) {
        return new SupportSQLiteDatabase() {
            @Override
            public void execSQL(String sql) {
                db.execSQL(sql);
            }

            @Override
            public void execSQL(String sql, Object[] bindArgs) {
                db.execSQL(sql, bindArgs);
            }

            @Override
            public Cursor query(String sql) {
                return db.rawQuery(sql, null);
            }
        };
    }
}
