package androidx.sqlite.db;

import android.content.Context;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper, with its Callback, Configuration and
 * Factory.
 */
public interface SupportSQLiteOpenHelper {

    SupportSQLiteDatabase getWritableDatabase();

    void close();

    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        /**
         * This stub makes onDowngrade abstract, whereas the androidx Callback gives it a default
         * body that throws SQLiteException, so subclasses there may leave it out.
         */
        public abstract void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
