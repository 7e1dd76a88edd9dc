package app.icons.launcher.dao;

import app.home.model.HomeAppInfo;

import java.util.List;

/**
 * The home_apps table.
 */
public interface HomeAppDao {

    /** The home apps in sorting_index order. */
    List<HomeAppInfo> getApps();

    /** Adds the apps, replacing a row with the same package. */
    void insert(HomeAppInfo... apps);

    /** Writes the apps over their rows, found by package. */
    void update(HomeAppInfo... apps);

    void deleteAll();
}
