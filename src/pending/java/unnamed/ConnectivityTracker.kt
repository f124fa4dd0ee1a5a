/*
 * Reports network connectivity to the base broadcast tracker. The current state is read from the
 * system ConnectivityManager, and the tracker asks for the connectivity-change broadcast. On each
 * matching broadcast it logs and pushes a freshly read state to the base class.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConnectivityTracker(context: Context, taskExecutor: TaskExecutor) :
    BroadcastStateTracker(context, taskExecutor) {
    val connectivityManager: ConnectivityManager

    init {
        // the service is looked up on the context kept by the base tracker
        val systemService = appContext.getSystemService("connectivity")
        connectivityManager = systemService as ConnectivityManager
    }

    override fun getCurrentState(): Any {
        // Read fresh from the manager on each call rather than cached.
        return NetworkStateHelper.currentNetworkState(connectivityManager)
    }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
    }

    override fun onReceive(intent: Intent) {
        // The action is checked again, so broadcasts with any other action leave the state
        // unchanged.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            Logger.get().debug(NetworkStateHelper.TAG, "Network broadcast received")
            setState(NetworkStateHelper.currentNetworkState(connectivityManager))
        }
    }
}
