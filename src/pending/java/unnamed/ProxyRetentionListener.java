/*
 * On any successful task, stores the retention flag given at construction under the
 * proxy_retention preference key and ignores the result object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionListener implements OnSuccessListener {
    public final Context context;
    public final boolean retention;

    public ProxyRetentionListener(Context context, boolean retention) {
        this.context = context;
        this.retention = retention;
    }

    @Override
    public final void onSuccess(Object object) {
        SharedPreferences.Editor editor = PreferencesProvider.getPreferences(context).edit();
        editor.putBoolean("proxy_retention", retention);
        // apply writes the change asynchronously and reports no failure to the caller.
        editor.apply();
    }
}
