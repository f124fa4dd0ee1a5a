package kz.zenleria.arbuzkz.welcome.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Maps the preferences to the first-launch flag, treating a missing value as a first launch.
 */
class OnBoardingManagerSpecialInlinedMapClosure(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Emits one value per preferences update; a missing key counts as a first launch, so fresh
     * installs read true.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            collector.emit(preferences.get(OnBoardingManager.FIRST_LAUNCH) ?: true)
        }
    }
}
