/*
 * Reads the NOTIFICATION_PERMISSION flag from each Preferences snapshot and passes it downstream,
 * using true when the key is unset.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = downstream.emit(
        value[OnBoardingManager.NOTIFICATION_PERMISSION] ?: true
    )
}
