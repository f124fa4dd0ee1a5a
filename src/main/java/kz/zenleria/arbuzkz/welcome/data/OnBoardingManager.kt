/*
 * Keeps onboarding and one-time prompt state in a Preferences DataStore, exposing it as flows
 * derived from the store's data stream and as blocking one-shot getters. Each marker method
 * launches an edit on a shared IO scope and returns its Job at once, so the write lands later.
 * Getters read the first snapshot with runBlocking and substitute defaults for missing keys.
 * migrateDataIfNeeded copies legacy SharedPreferences values into one edit, skipping the work when
 * MIGRATION_DONE is already true.
 */
package kz.zenleria.arbuzkz.welcome.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class OnBoardingManager(
    private val context: Context
) {

    /**
     * Resolved through the companion's Context delegate, so every instance created for the same
     * process shares one DataStore for the file.
     */
    private val dataStore = getDataStore(context)
    /**
     * Never cancelled here; launched edits outlive the caller and run off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    val shouldShowOnBoardingFlow: Flow<Boolean> = OnBoardingManagerSpecialInlinedMapClosure(dataStore.data)
    val manualInputOnBoardingFlow: Flow<Boolean> = OnBoardingManagerSpecialInlinedMapClosure2(dataStore.data)
    val promoCodeAfterOnBoardingFlow: Flow<Boolean> = OnBoardingManagerSpecialInlinedMapClosure3(dataStore.data)
    val googlePlayInAppViewFlow: Flow<Long> = OnBoardingManagerSpecialInlinedMapClosure4(dataStore.data)
    val adultProductDisclaimerFlow: Flow<Boolean> = OnBoardingManagerSpecialInlinedMapClosure5(dataStore.data)
    val notificationPermissionFlow: Flow<Boolean> = OnBoardingManagerSpecialInlinedMapClosure6(dataStore.data)
    /**
     * Built on shouldShowOnBoardingFlow rather than on the raw store, so it follows that flow's
     * defaults.
     */
    val isStartupBannerEnabledFlow: Flow<Boolean> = OnBoardingManagerSpecialInlinedMapClosure7(shouldShowOnBoardingFlow)

    /**
     * Returns the launched Job; a getter called right after may read the snapshot from before this
     * edit finishes.
     */
    fun onBoardingShown() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerOnBoardingShownClosure1x1())
    }

    fun onDisclaimerShown() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerOnDisclaimerShownClosure1x1())
    }

    fun onGooglePlayShown() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerOnGooglePlayShownClosure1x1())
    }

    fun onManualInputOnBoardingShown() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerOnManualInputOnBoardingShownClosure1x1())
    }

    fun onNotificationPermissionShown() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerOnNotificationPermissionShownClosure1x1())
    }

    fun promoCodeAfterOnBoardingApplied() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerPromoCodeAfterOnBoardingAppliedClosure1x1())
    }

    fun enablePromoCodeAfterOnBoarding() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerEnablePromoCodeAfterOnBoardingClosure1x1())
    }

    fun isStartupBannerEnabled(): Boolean {
        // Mirrors the flow version: the banner is on only once onboarding no longer needs showing,
        // so an empty store gives false.
        return !shouldShowOnBoarding()
    }

    /**
     * Blocks the calling thread until the first snapshot arrives, then calls shouldShowOnBoarding,
     * which blocks again for a second read.
     */
    fun shouldApplyPromoCode(): Boolean = runBlocking {
        // A missing key counts as false, so the promo code applies only after it was explicitly
        // enabled and onboarding is done.
        val promoCodeAfterOnBoarding = dataStore.data.first()[PROMO_CODE_AFTER_ON_BOARDING] ?: false
        promoCodeAfterOnBoarding && !shouldShowOnBoarding()
    }

    fun shouldShowDisclaimer(): Boolean = runBlocking {
        // Missing keys default to true here and in the other show getters below, so a fresh
        // install shows every prompt.
        dataStore.data.first()[ADULT_PRODUCT_DISCLAIMER] ?: true
    }

    fun resetAdultDisclaimer() = coroutineScope.launch {
        dataStore.edit(OnBoardingManagerResetAdultDisclaimerClosure1x1())
    }

    fun shouldShowGooglePlay(): Boolean = runBlocking {
        val currentTime = System.currentTimeMillis()
        // With no stored time the value is 0L, making diff the full current epoch time, far above
        // the threshold, so the result is true.
        val shouldShowDate = dataStore.data.first()[GOOGLE_PLAY_IN_APP_VIEW] ?: 0L

        val diff = currentTime - shouldShowDate

        // FOUR_MONTHS_IN_MILLIS equals 121.75 days; a time stored 100 days ago gives false, one
        // stored 130 days ago gives true.
        diff >= FOUR_MONTHS_IN_MILLIS
    }

    fun shouldShowManualInputOnboarding(): Boolean = runBlocking {
        dataStore.data.first()[MANUAL_INPUT_ONBOARDING] ?: true
    }

    fun shouldShowNotificationPermission(): Boolean = runBlocking {
        dataStore.data.first()[NOTIFICATION_PERMISSION] ?: true
    }

    fun shouldShowOnBoarding(): Boolean = runBlocking {
        dataStore.data.first()[FIRST_LAUNCH] ?: true
    }

    // Copies the legacy SharedPreferences values into the DataStore once
    fun migrateDataIfNeeded(): Unit = runBlocking {
        // Only an explicit true skips the migration; a missing key counts as not migrated.
        val data = dataStore.data.first()[MIGRATION_DONE] == true
        if (data) return@runBlocking

        // Legacy defaults below match the DataStore getters' defaults, so absent legacy values
        // keep the same meaning after copying.
        val sharedPreferences = context.getSharedPreferences("firstLaunch", Context.MODE_PRIVATE)

        val firstLaunch = sharedPreferences.getBoolean("isFirstLaunch", true)
        val manualInputOnBoarding = sharedPreferences.getBoolean("manualInputOnBoarding", true)
        val promoCodeAfterOnBoarding = sharedPreferences.getBoolean("promoCodeAfterOnBoarding", false)
        val googlePlayViewTime = sharedPreferences.getLong("shouldAskUserToRate", 0L)
        val adultDisclaimer = sharedPreferences.getBoolean("adultProductDisclaimer", true)
        val notificationPermission = sharedPreferences.getBoolean("notificationPermission", true)
        val onBoardingCompleted = sharedPreferences.getBoolean("notification.permission.after.on.boarding", true)

        dataStore.edit(
            OnBoardingManagerMigrateDataIfNeededClosure1x1(
                firstLaunch,
                manualInputOnBoarding,
                promoCodeAfterOnBoarding,
                googlePlayViewTime,
                adultDisclaimer,
                notificationPermission,
            )
        )
    }

    companion object {
        /**
         * Top-level single delegate per file name, since creating two DataStores for the same file
         * in one process fails.
         */
        private val Context.dataStore by preferencesDataStore(name = "onBoardingDataStore")

        private const val FOUR_MONTHS_IN_MILLIS = 10519200000L

        @JvmName("dataStoreOf")
        private fun getDataStore(context: Context): DataStore<Preferences> {
            return context.dataStore
        }

        internal val FIRST_LAUNCH = booleanPreferencesKey("isFirstLaunch")
        internal val MANUAL_INPUT_ONBOARDING = booleanPreferencesKey("manualInputOnBoarding")
        internal val PROMO_CODE_AFTER_ON_BOARDING = booleanPreferencesKey("promoCodeAfterOnBoarding")
        internal val GOOGLE_PLAY_IN_APP_VIEW = longPreferencesKey("shouldAskUserToRate")
        internal val ADULT_PRODUCT_DISCLAIMER = booleanPreferencesKey("adultProductDisclaimer")
        internal val NOTIFICATION_PERMISSION = booleanPreferencesKey("notificationPermission")

        internal val MIGRATION_DONE = booleanPreferencesKey("migration_done")
    }
}
