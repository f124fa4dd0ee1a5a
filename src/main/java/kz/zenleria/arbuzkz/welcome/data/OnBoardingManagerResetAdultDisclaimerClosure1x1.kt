/*
 * Writes true to the adult product disclaimer key as a preferences edit.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerResetAdultDisclaimerClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // This undoes the disclaimer-shown action, which writes false to the same key.
        preferences.set(OnBoardingManager.ADULT_PRODUCT_DISCLAIMER, true)
    }
}
