/*
 * Writes false to the adult product disclaimer key as a preferences edit.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerOnDisclaimerShownClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The reset action writes true back to this key.
        preferences.set(OnBoardingManager.ADULT_PRODUCT_DISCLAIMER, false)
    }
}
