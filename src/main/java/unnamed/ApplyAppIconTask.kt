/*
 * A suspending task that switches the launcher icon through AppIconReceiver and then shows a long
 * toast naming the new icon.
 */
package unnamed

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.core.android.appIcon.AppIconReceiver
import kz.zenleria.arbuzkz.core.android.appIcon.AppIcons
import kz.zenleria.arbuzkz.main.TabBarActivity

/**
 * Switches the launcher icon to [newIcon]: its activity-alias (or the activity itself) is enabled
 * first, then every other one is disabled, and the user is told.
 */
class ApplyAppIconTask(
    private val activity: TabBarActivity,
    private val newIcon: AppIcons,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val receiver = AppIconReceiver()
        // Returns early when the new icon is already the enabled component, so nothing changes and
        // no toast appears.
        if (receiver.getCurrentEnabledComponent(activity) == newIcon) return
        // Enabling the new component before disabling the others means one launcher entry is
        // always enabled during the switch.
        receiver.componentController(activity, newIcon.componentNameString, enable = true)
        receiver.disableAllComponents(activity, newIcon)
        Toast.makeText(activity, "Значок приложения изменится на \"${newIcon.value}\"", Toast.LENGTH_LONG).show()
        receiver.cancelCoroutineScope()
    }
}
