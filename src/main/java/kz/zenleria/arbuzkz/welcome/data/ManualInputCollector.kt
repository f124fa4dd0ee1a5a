/*
 * Reads the MANUAL_INPUT_ONBOARDING flag from each Preferences snapshot and passes it downstream,
 * using true when the key is unset.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ManualInputCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = downstream.emit(
        value[OnBoardingManager.MANUAL_INPUT_ONBOARDING] ?: true
    )
}
