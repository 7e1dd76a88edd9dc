package talsara.in.amoledlauncher.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.icons.launcher.dao.HomeAppDao;

/**
 * The app's database: the home apps table, schema and migrations in BaseDatabase_Impl.
 */
public abstract class BaseDatabase extends RoomDatabase {

    public static final String NAME = "base_database";

    public abstract HomeAppDao getHomeAppDao();

    /** Opens the app's database; the one place that does. */
    public static BaseDatabase open(Context context) {
        BaseDatabase database = new BaseDatabase_Impl();
        database.init(new DatabaseConfiguration(context, NAME, new FrameworkSQLiteOpenHelperFactory()));
        return database;
    }
}
