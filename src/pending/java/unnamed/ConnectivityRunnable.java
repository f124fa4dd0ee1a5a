/*
 * Runs one of three connectivity steps against a shared NetworkStateMonitor, chosen by an action
 * number. Action 0 records the connection state and registers the monitor's receiver, and action 1
 * unregisters it. Any other action rechecks the state and posts a MonitorTask to the main thread
 * when the state has flipped. The monitor's isConnected and isRegistered fields carry state
 * between runs, so the start action gives the change check its baseline.
 */
package unnamed;

import android.content.IntentFilter;
import android.util.Log;

public final class ConnectivityRunnable implements Runnable {
    public final int action;
    public final NetworkStateMonitor monitor;

    public ConnectivityRunnable(NetworkStateMonitor monitor, int action) {
        this.action = action;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                NetworkStateMonitor startingMonitor = this.monitor;
                // The baseline is taken before registering, so the first broadcast is compared
                // against the state at start.
                startingMonitor.isConnected = startingMonitor.checkConnected();
                try {
                    NetworkStateMonitor registeringMonitor = this.monitor;
                    registeringMonitor.context.registerReceiver(registeringMonitor.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    this.monitor.isRegistered = true;
                    return;
                } catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    this.monitor.isRegistered = false;
                    return;
                }
            case 1:
                // Android throws when unregistering a receiver that was never registered, so this
                // flag guards the call.
                if (this.monitor.isRegistered) {
                    this.monitor.isRegistered = false;
                    NetworkStateMonitor stoppingMonitor = this.monitor;
                    stoppingMonitor.context.unregisterReceiver(stoppingMonitor.receiver);
                    return;
                }
                return;
            default:
                boolean wasConnected = this.monitor.isConnected;
                NetworkStateMonitor checkingMonitor = this.monitor;
                checkingMonitor.isConnected = checkingMonitor.checkConnected();
                // Example: a previous value of true and a recheck of false posts a task carrying
                // false; equal states post nothing.
                if (wasConnected != this.monitor.isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + this.monitor.isConnected);
                    }
                    NetworkStateMonitor changedMonitor = this.monitor;
                    boolean isConnected = changedMonitor.isConnected;
                    MonitorTask task = new MonitorTask(changedMonitor, 2, isConnected);
                    MainThreadHandler.get().post(task);
                    return;
                }
                return;
        }
    }
}
