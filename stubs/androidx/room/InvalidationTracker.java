package androidx.room;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Room's InvalidationTracker: records the tables a database observes. Nothing here
 * observes them.
 */
public class InvalidationTracker {
    public final RoomDatabase mDatabase;
    public final String[] mTableNames;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.mDatabase = database;
        this.mTableNames = tableNames;
    }
}
