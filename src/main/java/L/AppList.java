/*
 * Builds, at construction, a list of maps for every installed application the package manager
 * reports, and appends one more map each time addPackage names a package. Both paths go through
 * describe, so every entry has the same two keys. The volatile loading flag is set true before the
 * initial scan, then false after it and after each addPackage call.
 */
package L;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The installed apps the Dart side shows, each a map with "packageName" and "appName". */
public final class AppList {
    public final Context context;
    /**
     * Set by the constructor to an ArrayList; addPackage casts it back to one and appends in
     * place.
     */
    public Object apps;
    private volatile boolean loading;

    public AppList(Context context) {
        this.context = context;
        setLoading(true);
        ArrayList<Object> installed = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            installed.add(describe(info));
        }
        apps = installed;
        setLoading(false);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Appends the package's entry; result is not used. */
    @SuppressWarnings("unchecked")
    public void addPackage(String packageName, Object result) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            ((ArrayList<Object>) apps).add(describe(info));
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found adds nothing, and loading is still cleared below.
            Log.w("AppList", "package not found: " + packageName);
        }
        setLoading(false);
    }

    private Map<String, Object> describe(ApplicationInfo info) {
        Map<String, Object> app = new HashMap<>();
        app.put("packageName", info.packageName);
        app.put("appName", String.valueOf(info.loadLabel(context.getPackageManager())));
        return app;
    }
}
