/*
 * Turns a Preferences flow into a Long flow. Each collect call subscribes upstream again and
 * routes every snapshot through GooglePlayCollector, which yields 0L when absent.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnBoardingManagerSpecialInlinedMapClosure4(private val upstream: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(
            GooglePlayCollector(collector)
        )
    }
}
