/*
 * Reads the PROMO_CODE_AFTER_ON_BOARDING flag from each Preferences snapshot and passes it
 * downstream. Unlike the other flags here, it falls back to false when unset.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PromoCodeCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = downstream.emit(
        value[OnBoardingManager.PROMO_CODE_AFTER_ON_BOARDING] ?: false
    )
}
