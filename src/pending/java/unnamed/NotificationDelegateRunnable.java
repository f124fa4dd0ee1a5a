/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 configures the app's notification
 * delegate for Firebase Messaging and then completes a TaskCompletionSource. Any other kind passes
 * enabled and an Integer limit to StateUpdater.update. The context and taskSource fields hold
 * different types for each kind, so the constructor arguments must match the kind that will run.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationDelegateRunnable implements Runnable {
    public final int kind;
    public final Object context;
    public final Object taskSource;
    public final boolean enabled;

    public NotificationDelegateRunnable(int kind, Object context, Object taskSource, boolean enabled) {
        this.kind = kind;
        this.context = context;
        this.enabled = enabled;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Context context = (Context) this.context;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.taskSource;
                try {
                    // Proceeds only when the calling uid equals the app's own uid; otherwise it
                    // logs an error and changes nothing.
                    int callingUid = Binder.getCallingUid();
                    if (callingUid != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        // Records that proxy notification setup has run; apply writes the
                        // preference asynchronously.
                        SharedPreferences preferences = ProxyNotificationPrefs.getPreferences(context);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        // When enabled, the delegate is set. When disabled, it is removed only if
                        // the current delegate is the com.google.android.gms package, so any other
                        // delegate stays in place.
                        if (this.enabled) {
                            NotificationDelegateCompat.enableDelegate(notificationManager);
                        } else {
                            if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                                NotificationDelegateCompat.disableDelegate(notificationManager);
                            }
                        }
                    }
                    // The finally block completes the task with null on every path, including the
                    // uid mismatch and any exception. trySetResult does nothing if the task is
                    // already complete.
                    return;
                } finally {
                    taskSource.trySetResult(null);
                }

            default: // case 1
                // For this kind, taskSource holds an Integer and context holds a StateUpdater.
                Integer limit = (Integer) this.taskSource;
                StateUpdater.update((StateUpdater) this.context, this.enabled, limit);
                return;
        }
    }
}
