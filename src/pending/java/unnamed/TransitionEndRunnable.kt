/*
 * Runnable that logs, at verbose level under the FragmentManager tag, that the operation's
 * transaction has completed. It then calls c on the operation with the fragment manager. Both
 * branches of kind do the same thing.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.F
import androidx.fragment.app.g
import androidx.fragment.app.FragmentTransaction

class TransitionEndRunnable(val operation: F, val fragmentManager: g, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The message string is only built when verbose logging is enabled for the tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "FragmentTransaction for operation $operation has completed")
                }
                operation.c(fragmentManager)
            }
            else ->{
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "FragmentTransaction for operation $operation has completed")
                }
                operation.c(fragmentManager)
            }
        }
    }
}
