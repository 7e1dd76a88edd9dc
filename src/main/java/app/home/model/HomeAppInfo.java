/*
 * Pairs an app's name, package and activity name with an integer position used for ordering.
 * Factory.create builds one from an AppInfo by copying its three strings and attaching the given
 * index, and FACTORY is the shared factory instance. Equality, hashing and the text form cover all
 * four fields.
 */
package app.home.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAppInfo {

    public String appName;
    public String packageName;
    public String activityName;
    /**
     * No range check is made, so any int, including a negative one, is stored as given.
     */
    public int sortingIndex;

    public HomeAppInfo(String appName, String packageName, String activityName, int sortingIndex) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.sortingIndex = sortingIndex;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomeAppInfo) {
                HomeAppInfo otherApp = (HomeAppInfo) other;
                // sortingIndex is part of equality, so the same app at two positions gives two
                // unequal objects.
                if (Intrinsics.areEqual(appName, otherApp.appName) && Intrinsics.areEqual(packageName, otherApp.packageName) && Intrinsics.areEqual(activityName, otherApp.activityName) && sortingIndex == otherApp.sortingIndex)
                    return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = appName;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String pkg = packageName;
        result = (result + (pkg != null ? pkg.hashCode() : 0)) * 31;
        String activity = activityName;
        // Expands to 29791*h1 + 961*h2 + 31*h3 + sortingIndex, since Integer.hashCode returns the
        // value itself; for example, with all three string hashes 0 and index 5 the result is 5.
        return ((result + (activity != null ? activity.hashCode() : 0)) * 31) + Integer.hashCode(sortingIndex);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeApp(appName=");
        sb.append(appName);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", activityName=");
        sb.append(activityName);
        sb.append(", sortingIndex=");
        sb.append(sortingIndex);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The marker argument is ignored, and FACTORY passes null for it.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * The three strings are copied by reference into a new object, so later reassigning a
         * field on either object leaves the other unchanged; a null appInfo is rejected under the
         * name "app".
         */
        public final HomeAppInfo create(AppInfo appInfo, int sortingIndex) {
            Intrinsics.checkNotNullParameter(appInfo, "app");
            return new HomeAppInfo(appInfo.appName, appInfo.packageName, appInfo.activityName, sortingIndex);
        }
    }

    public static final Factory FACTORY = new Factory(null);
}
