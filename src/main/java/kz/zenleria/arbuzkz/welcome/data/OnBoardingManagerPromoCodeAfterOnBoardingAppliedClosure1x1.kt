/*
 * Writes false to the promo-code-after-onboarding key as a suspend preferences edit.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerPromoCodeAfterOnBoardingAppliedClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // This undoes the enable action, which writes true to the same key.
        preferences.set(OnBoardingManager.PROMO_CODE_AFTER_ON_BOARDING, false)
    }
}
