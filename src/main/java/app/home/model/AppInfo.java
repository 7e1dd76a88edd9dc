/*
 * Holds an app's display name, package name and activity name as one value. The constructor
 * rejects a null for any of the three. Equality, hashing and the text form all read the same three
 * fields, so two instances with equal strings compare equal and hash alike.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    /**
     * The fields are public and mutable, and equals and hashCode read them, so changing one after
     * the object is put in a hash-based collection changes its hash.
     */
    public String appName;
    public String packageName;
    public String activityName;

    public AppInfo(String appName, String packageName, String activityName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * Returns true at once for the same reference; otherwise it needs an AppInfo whose three
     * fields each match, and Intrinsics.areEqual also treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppInfo) {
                AppInfo otherApp = (AppInfo) other;
                if (Intrinsics.areEqual(appName, otherApp.appName) &&
                    Intrinsics.areEqual(packageName, otherApp.packageName) &&
                    Intrinsics.areEqual(activityName, otherApp.activityName))
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (h1*31 + h2)*31 + h3, which is 961*h1 + 31*h2 + h3 for the field hashes, with int
     * overflow wrapping; a null field counts as 0.
     */
    public int hashCode() {
        String name = appName;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String pkg = packageName;
        result = (result + (pkg != null ? pkg.hashCode() : 0)) * 31;
        String activity = activityName;
        return result + (activity != null ? activity.hashCode() : 0);
    }

    /**
     * The label is "App(", not the class name.
     */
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
