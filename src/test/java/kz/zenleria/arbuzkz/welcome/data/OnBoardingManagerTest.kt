/*
 * Walks OnBoardingManager through a first run: migration from the legacy SharedPreferences, the
 * onboarding flag with its flow, the startup banner and the one-time promo code. Writes return a
 * Job that is joined before the next read, so each check sees the stored value.
 */
package kz.zenleria.arbuzkz.welcome.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One test method on purpose: the manager's DataStore is a process-wide singleton, so the steps of
 * a first run have to follow each other in one place.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun firstRunFlagGatesOnboardingStartupBannerAndPromoCode() = runBlocking {
        val legacy = context.getSharedPreferences("firstLaunch", Context.MODE_PRIVATE)
        val manager = OnBoardingManager(context)

        // A fresh install (no legacy values either) shows onboarding and keeps the startup banner
        // and the onboarding promo code back.
        manager.migrateDataIfNeeded()
        assertTrue(manager.shouldShowOnBoarding())
        assertTrue(manager.shouldShowOnBoardingFlow.first())
        assertFalse(manager.isStartupBannerEnabled())
        // Enabling the promo code before onboarding counts as shown still leaves
        // shouldApplyPromoCode false; the same check turns true after onBoardingShown.
        manager.enablePromoCodeAfterOnBoarding().join()
        assertFalse(manager.shouldApplyPromoCode())

        manager.onBoardingShown().join()

        assertFalse(manager.shouldShowOnBoarding())
        assertFalse(manager.shouldShowOnBoardingFlow.first())
        assertTrue(manager.isStartupBannerEnabled())
        assertTrue(manager.isStartupBannerEnabledFlow.first())
        assertTrue(manager.shouldApplyPromoCode())
        manager.promoCodeAfterOnBoardingApplied().join()
        assertFalse(manager.shouldApplyPromoCode())

        // The legacy SharedPreferences are copied once only: a later start with an old
        // "first launch" value does not bring onboarding back.
        legacy.edit().putBoolean("isFirstLaunch", true).commit()
        OnBoardingManager(context).migrateDataIfNeeded()
        // A fresh manager gives the answer, so it comes from storage and not from one instance's
        // memory.
        assertFalse(OnBoardingManager(context).shouldShowOnBoarding())
    }
}
