/*
 * Writes false to the first-launch key as a suspend preferences edit.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerOnBoardingShownClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // After this, the mapping flow emits false instead of its missing-value default of true.
        preferences.set(OnBoardingManager.FIRST_LAUNCH, false)
    }
}
