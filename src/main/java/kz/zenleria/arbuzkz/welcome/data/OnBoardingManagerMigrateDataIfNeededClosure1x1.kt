/*
 * Copies six onboarding values, fixed at construction, into the preferences in one edit and then
 * sets the migration-done flag to true. The migration-done flag is written in the same block as
 * the values, so DataStore saves them all together or saves none if the block throws.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes the given onboarding values into the preferences and marks the migration as done.
 */
internal class OnBoardingManagerMigrateDataIfNeededClosure1x1(
    private val firstLaunch: Boolean,
    private val manualInputOnboarding: Boolean,
    private val promoCodeAfterOnBoarding: Boolean,
    private val googlePlayInAppView: Long,
    private val adultProductDisclaimer: Boolean,
    private val notificationPermission: Boolean,
) : suspend (MutablePreferences) -> Unit {
    /**
     * Each set overwrites whatever the key held, so the constructor values replace any stored
     * ones.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(OnBoardingManager.FIRST_LAUNCH, firstLaunch)
        preferences.set(OnBoardingManager.MANUAL_INPUT_ONBOARDING, manualInputOnboarding)
        preferences.set(OnBoardingManager.PROMO_CODE_AFTER_ON_BOARDING, promoCodeAfterOnBoarding)
        // The value is a Long rather than a flag, and the Google Play shown action stores a
        // millisecond timestamp in this same key.
        preferences.set(OnBoardingManager.GOOGLE_PLAY_IN_APP_VIEW, googlePlayInAppView)
        preferences.set(OnBoardingManager.ADULT_PRODUCT_DISCLAIMER, adultProductDisclaimer)
        preferences.set(OnBoardingManager.NOTIFICATION_PERMISSION, notificationPermission)
        preferences.set(OnBoardingManager.MIGRATION_DONE, true)
    }
}
