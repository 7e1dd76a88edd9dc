package app.launcher.main.home;

import android.content.Context;

import app.home.model.HomeAppInfo;
import app.icons.launcher.dao.HomeAppDao;

import talsara.in.amoledlauncher.data.BaseDatabase;

import java.util.List;

/**
 * The home apps as the home and customise screens see them. Every write runs observer, so the
 * screen showing the apps reads them again.
 */
public final class AppsViewModel {

    public final HomeAppDao dao;
    public Runnable observer;

    public AppsViewModel(Context context) {
        this.dao = BaseDatabase.open(context).getHomeAppDao();
    }

    public List<HomeAppInfo> getApps() {
        return dao.getApps();
    }

    public void addApp(HomeAppInfo app) {
        dao.insert(app);
        changed();
    }

    public void removeAll() {
        dao.deleteAll();
        changed();
    }

    public void updateApps(HomeAppInfo... apps) {
        dao.update(apps);
        changed();
    }

    private void changed() {
        if (observer != null) {
            observer.run();
        }
    }
}
