/*
 * Runnable whose mode selects one of three startup jobs. Mode 0 syncs stored app locales into the
 * platform locale service. Mode 1 hands a mode 2 task to a new single-thread executor. Any other
 * value initializes ClassLookup with CallbackConfig(3) and its default data.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InitTask implements Runnable {
    public final int mode;
    public final Context context;

    public InitTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Runs only while the AppLocalesMetadataHolderService component is not in the
                    // enabled state (1). Enabling it afterwards with flag 1 (DONT_KILL_APP) stops
                    // this block from running again on later starts.
                    if (this.context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        // Stored locale tags are pushed to the locale system service only when the
                        // current locale list is empty, so a list that is already set is not
                        // overwritten.
                        if (LocaleDelegate.getLocales().list.isEmpty()) {
                            String tags = CoroutineScopeFactory.readLocaleTags(this.context);
                            Object systemService = this.context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerHelper.applyLocales(systemService, LocaleListHelper.fromTags(tags));
                            }
                        }
                        this.context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including API levels below 33 where nothing is synced.
                LocaleDelegate.localesSynced = true;
                return;
            case 1:
                // With core size 0, maximum 1 and an unbounded queue, the mode 2 task runs on a
                // single background thread, off the caller's thread.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new InitTask(this.context, 2));
                return;
            default:
                CallbackConfig config = new CallbackConfig(3);
                ExpirationDateData data = ClassLookup.defaultData;
                ClassLookup.initialize(this.context, config, data, false);
                return;
        }
    }
}
