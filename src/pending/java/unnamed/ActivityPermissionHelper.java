/*
 * Static pass-throughs to Android APIs: telling a shared-element transition listener its elements
 * are ready, requesting runtime permissions, and asking whether to show a permission's rationale.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityPermissionHelper {
    public static void notifySharedElementsReady(Object listener) {
        ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
    }

    public static void requestPermissions(Activity activity, String[] permissionsToRequest, int requestCode) {
        activity.requestPermissions(permissionsToRequest, requestCode);
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
