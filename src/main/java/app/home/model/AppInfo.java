package app.home.model;

/**
 * Value type for a launchable entry. A null argument never gets stored, but the fields stay public
 * and mutable afterwards.
 */
public final class AppInfo {

    public String appName;
    public String packageName;
    public String activityName;

    public AppInfo(String appName, String packageName, String activityName) {
        // Each null check ends in a throw, so an instance never starts with a null field.
        if (appName == null) {
            g.e.a.c_2.a("appName");
            throw null;
        }
        if (packageName == null) {
            g.e.a.c_2.a("packageName");
            throw null;
        }
        if (activityName == null) {
            g.e.a.c_2.a("activityName");
            throw null;
        }
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * Equality covers all three fields. Any change here must keep hashCode over the same fields.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppInfo) {
                AppInfo otherApp = (AppInfo) other;
                if (g.e.a.c_2.a((Object) appName, (Object) otherApp.appName) &&
                    g.e.a.c_2.a((Object) packageName, (Object) otherApp.packageName) &&
                    g.e.a.c_2.a((Object) activityName, (Object) otherApp.activityName))
                    return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = appName;
        // Gives 961*h(appName) + 31*h(packageName) + h(activityName), wrapping on int overflow.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String pkg = packageName;
        result = (result + (pkg != null ? pkg.hashCode() : 0)) * 31;
        String activity = activityName;
        return result + (activity != null ? activity.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("App(appName=");
        sb.append(appName);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", activityName=");
        sb.append(activityName);
        sb.append(")");
        return sb.toString();
    }

}
