/*
 * Turns a Preferences flow into a Boolean flow. Each collect call subscribes upstream again and
 * routes every snapshot through NotificationPermissionCollector, which yields true when the key is
 * unset.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnBoardingManagerSpecialInlinedMapClosure6(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            NotificationPermissionCollector(collector)
        )
    }
}
