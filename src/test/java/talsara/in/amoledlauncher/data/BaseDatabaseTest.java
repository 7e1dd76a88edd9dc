/*
 * Exercises the home-app database through BaseDatabase.open and its HomeAppDao, and inspects the
 * same file with plain SQLiteDatabase to see what opening wrote. Each dao() call opens the
 * database anew. The tests show that rows, updates and deletes survive reopening, that a changed
 * identity hash in room_master_table makes the next open throw, and that a version 5 file is
 * rebuilt on open.
 */
package talsara.in.amoledlauncher.data;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.home.model.HomeAppInfo;
import app.icons.launcher.dao.HomeAppDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BaseDatabaseTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    HomeAppDao dao() {
        return BaseDatabase.open(app).getHomeAppDao();
    }

    SQLiteDatabase file() {
        // mkdirs covers the migration test, which writes the file before the app has created its
        // databases folder.
        app.getDatabasePath(BaseDatabase.NAME).getParentFile().mkdirs();
        return SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(BaseDatabase.NAME), null);
    }

    /**
     * Collects the first column of every row, and closes both the cursor and the database
     * afterwards.
     */
    List<String> names(String sql) {
        List<String> names = new ArrayList<>();
        try (SQLiteDatabase db = file(); Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void daoKeepsSortingOrderAndUpdatesAcrossReopen() {
        // Rows go in as C, A, B and come back as A, B, C through a fresh open. After the update,
        // the renamed row reads back last of three, at position 2.
        dao().insert(new HomeAppInfo("C", "c.pkg", "c.Main", 2), new HomeAppInfo("A", "a.pkg", "a.Main", 0),
                new HomeAppInfo("B", "b.pkg", "b.Main", 1));
        HomeAppDao reopened = dao();
        List<HomeAppInfo> apps = reopened.getApps();
        assertEquals(Arrays.asList(new HomeAppInfo("A", "a.pkg", "a.Main", 0), new HomeAppInfo("B", "b.pkg", "b.Main", 1),
                new HomeAppInfo("C", "c.pkg", "c.Main", 2)), apps);
        apps.get(0).appName = "Renamed";
        apps.get(0).sortingIndex = 5;
        reopened.update(apps.get(0));
        assertEquals("Renamed", dao().getApps().get(2).appName);
        reopened.deleteAll();
        assertTrue(dao().getApps().isEmpty());
    }

    @Test
    public void changedIdentityHashFailsTheOpen() {
        // The first read creates the file and its master row with id 42. Overwriting that stored
        // hash makes the next open throw IllegalStateException, whose message names the stored
        // value.
        dao().getApps();
        try (SQLiteDatabase db = file()) {
            db.execSQL("UPDATE room_master_table SET identity_hash = ? WHERE id = 42", new Object[] {"changed"});
        }
        try {
            dao().getApps();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("the database file holds changed"));
        }
    }

    @Test
    public void olderVersionIsMigratedKeepingOtherTriggers() {
        // A version 5 file with a two-column home_apps table and an unrelated notes table with two
        // triggers. Inserting a four-field row shows home_apps was recreated. The trigger whose
        // name starts room_fts_content_sync_ is removed, notes_audit stays, and the master table
        // ends up holding the identity hash.
        try (SQLiteDatabase db = file()) {
            db.execSQL("CREATE TABLE home_apps (app_name TEXT, package_name TEXT)");
            db.execSQL("CREATE TABLE notes (body TEXT)");
            db.execSQL("CREATE TRIGGER room_fts_content_sync_notes AFTER INSERT ON notes BEGIN SELECT 1; END");
            db.execSQL("CREATE TRIGGER notes_audit AFTER INSERT ON notes BEGIN SELECT 1; END");
            db.setVersion(5);
        }
        HomeAppDao dao = dao();
        dao.insert(new HomeAppInfo("A", "a.pkg", "a.Main", 0));
        assertEquals(1, dao.getApps().size());
        assertEquals(Arrays.asList("notes_audit"), names("SELECT name FROM sqlite_master WHERE type = 'trigger'"));
        assertEquals(Arrays.asList("b8a905fe1a7c1f8deeb57a4ec9afd04c"), names("SELECT identity_hash FROM room_master_table"));
    }
}
