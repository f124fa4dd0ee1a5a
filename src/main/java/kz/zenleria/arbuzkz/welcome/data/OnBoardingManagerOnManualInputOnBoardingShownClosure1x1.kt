/*
 * Writes false to the manual input onboarding key as a suspend preferences edit.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerOnManualInputOnBoardingShownClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Nothing in these files writes true back to this key after the migration copy.
        preferences.set(OnBoardingManager.MANUAL_INPUT_ONBOARDING, false)
    }
}
