/*
 * Switches the app's launcher icon by enabling one activity or alias component and disabling the
 * others through PackageManager, and reports which one is enabled now. Its internal helpers are
 * driven by AppIconReceiverOnReceiveClosure. The companion supplies the change-icon action, its
 * extra key and a matching IntentFilter for registration.
 */
package kz.zenleria.arbuzkz.core.android.appIcon

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class AppIconReceiver : BroadcastReceiver() {

	private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

	override fun onReceive(
		context: Context,
		intent: Intent
	) {
	}

	internal fun componentController(
		context: Context,
		componentNameString: String,
		enable: Boolean
	) {
		// DONT_KILL_APP lets the running process continue while the component state changes.
		context.packageManager.setComponentEnabledSetting(
			ComponentName(
				context,
				componentNameString
			),
			if (enable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
			else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
			PackageManager.DONT_KILL_APP
		)
	}

	internal fun disableAllComponents(
		context: Context,
		activeIcon: AppIcons
	) {
		// Matching by name leaves only the active icon untouched; with NEW_YEAR active, ZENLERIA,
		// NAURYZ and HALLOWEEN are disabled.
		AppIcons.entries
			.filterNot { it.name == activeIcon.name }
			.forEach {
				componentController(
					context = context,
					componentNameString = it.componentNameString,
					enable = false
				)
			}
	}

	internal fun getCurrentEnabledComponent(
		context: Context
	): AppIcons {

		val components = AppIcons.entries.map {
			ComponentName(
				context,
				it.componentNameString
			)
		}

		// Only the explicit ENABLED state counts, so a component in its default state is skipped;
		// the first match in enum order wins.
		components.forEachIndexed { index, component ->
			val isComponentEnabled =
				context.packageManager.getComponentEnabledSetting(
					component
				) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED

			if (isComponentEnabled) return AppIcons.entries[index]
		}

		// Falls back to ZENLERIA when no component reports the explicitly enabled state, including
		// the default state.
		return AppIcons.ZENLERIA
	}

	@Suppress("unused")
	private fun notifyIconChangeEvent(
		context: Context,
		newIconName: String
	) {
		Toast.makeText(
			context,
			"Значок приложения изменится на \"${newIconName}\"",
			Toast.LENGTH_LONG
		).show()
	}

	fun cancelCoroutineScope() {
		coroutineScope.cancel(null)
	}

	companion object {
		const val ACTION_CHANGE_ICON = "kz.zenleria.action.CHANGE_ICON"
		const val EXTRA_ICON_NAME_KEY = "extra.icon.name.key"

		val intentFilter = IntentFilter().apply {
			addAction(ACTION_CHANGE_ICON)
		}
	}

}
