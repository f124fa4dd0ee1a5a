/*
 * Writes true to the promo-code-after-onboarding key as a suspend edit over mutable preferences.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerEnablePromoCodeAfterOnBoardingClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The promo-code-applied action later writes false to this same key.
        preferences.set(OnBoardingManager.PROMO_CODE_AFTER_ON_BOARDING, true)
    }
}
