/*
 * Passes the GOOGLE_PLAY_IN_APP_VIEW value from each Preferences snapshot downstream as a Long,
 * using 0L when the key is absent.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GooglePlayCollector(private val downstream: FlowCollector<Long>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = downstream.emit(
        value[OnBoardingManager.GOOGLE_PLAY_IN_APP_VIEW] ?: 0L
    )
}
