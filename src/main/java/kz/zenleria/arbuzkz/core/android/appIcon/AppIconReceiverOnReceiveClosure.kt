/*
 * Suspend lambda object that waits four seconds, then switches the launcher icon on the main
 * thread.
 */
package kz.zenleria.arbuzkz.core.android.appIcon

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

internal class AppIconReceiverOnReceiveClosure(
	private val receiver: AppIconReceiver,
	private val context: Context,
	private val newIcon: AppIcons
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Waits a moment, then switches the launcher alias on the main thread
		delay(4000L)

		// Enabling the new icon before disabling the rest means at least one launcher entry stays
		// enabled throughout the switch.
		withContext(Dispatchers.Main) {
			receiver.componentController(
				context = context,
				componentNameString = newIcon.componentNameString,
				enable = true
			)
			receiver.disableAllComponents(
				context = context,
				activeIcon = newIcon
			)
		}
	}
}
