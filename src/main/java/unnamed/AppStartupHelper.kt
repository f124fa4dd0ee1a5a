/*
 * Decides whether startup setup runs in the current process by comparing the process name with the
 * package name.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Statics merged under one name: [shouldInitialize] is the start's main-process check (other
 * members the screens call join this object as their callers need them).
 */
object AppStartupHelper {

    /** True in the app's main process (named after the package), where the SDKs are set up. */
    fun shouldInitialize(context: Context): Boolean {
        // From API 28 the process name is read directly. Older versions search the running
        // processes for this pid.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        // An unknown name counts as the main process, so setup still runs when the lookup finds
        // nothing.
        return processName == null || processName == context.packageName
    }
}
