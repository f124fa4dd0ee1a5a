/*
 * Routes Android service connect and disconnect callbacks to one of three owners chosen by id: 0
 * is a SessionController, 1 is a SessionLifecycleClient, and any other value is an
 * InAppReviewServiceConnector. Each branch casts target, so an id paired with the wrong target
 * type throws ClassCastException. A SessionController gets the binder wrapped as an
 * IRemoteMessenger and then its connected task. A SessionLifecycleClient gets a Messenger, and its
 * queued messages are sent in a coroutine. The review connector gets runnables posted to its
 * handler.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Messenger
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServiceConnectionAdapter(
    val `target`: Any,
    val `id`: Int,
) : ServiceConnection {
    public override fun onServiceConnected(name: ComponentName, service: IBinder) {
        when (this.`id`) {
            0 -> {
                // read only so that ServiceConstants gets loaded
                ServiceConstants.code
                val `obj` = target as SessionController
                var remoteMessenger: IRemoteMessenger? = null
                if (service != null) {
                    // A binder in the same process returns its local object directly; otherwise a
                    // proxy wraps the remote binder.
                    val iInterface: IInterface? = service.queryLocalInterface(IRemoteMessenger.DESCRIPTOR)
                    if (iInterface != null && iInterface is IRemoteMessenger) {
                        remoteMessenger = iInterface
                    }
                    else {
                        val proxy = RemoteMessengerProxy()
                        proxy.remote = service
                        remoteMessenger = proxy
                    }
                }
                `obj`.remoteMessenger = remoteMessenger
                // The messenger is assigned before the connected task is queued, so the task can
                // read it.
                `obj`.executor.execute(`obj`.connectedTask)
            }
            1 -> {
                (`target` as SessionLifecycleClient)
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size ${`target`.queue.size}")
                `target`.messenger = Messenger(service)

                val queued = ArrayList<Any?>()
                // Draining into a local list empties the queue before sending, so messages added
                // during the send stay in the queue.
                `target`.queue.drainTo(queued)
                CoroutineScope(`target`.context).launch { `target`.sendQueued(queued) }
            }
            else -> {
                val `obj` = target as InAppReviewServiceConnector
                `obj`.negotiatorInterface.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                `obj`.getHandler().post(ConnectedRunnable(this, service))
            }
        }
    }

    public override fun onServiceDisconnected(name: ComponentName) {
        when (this.`id`) {
            0 -> {
                val `obj`: SessionController = target as SessionController
                // The task is queued before remoteMessenger is cleared, so it may run before or
                // after the null is written.
                `obj`.executor.execute(`obj`.disconnectedTask)
                `obj`.remoteMessenger = null
            }
            1 -> {
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService")
                (`target` as SessionLifecycleClient)
                `target`.messenger = null
            }
            else -> {
                val `obj` = target as InAppReviewServiceConnector
                `obj`.negotiatorInterface.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                `obj`.getHandler().post(DisconnectedRunnable(this, 1))
            }
        }
    }
}
