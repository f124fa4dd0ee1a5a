/*
 * Checks the review gate of OnBoardingManager directly, with no UI. After the manager's preference
 * store is wiped, the manager must allow a review, and once the shown event is recorded it must
 * refuse. The manager comes from the global Koin context, so it is the same instance the app uses.
 */
package kz.zenleria.arbuzkz.main

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * M5 Rate the app, the rule the review request rests on (the Play in-app review itself needs the
 * Play Store on a device): ZenleriaReviewManager asks for a review when none was asked yet, and
 * once asked not again for four months.
 */
@RunWith(RobolectricTestRunner::class)
class M5RateAppGateTest {
    @Test fun `the review is asked when never asked, then not again right away`() {
        val manager = GlobalContext.get().get<OnBoardingManager>()
        // Reflection is how the test reaches the store the manager reads. Clearing that store
        // removes any mark that earlier tests left.
        @Suppress("UNCHECKED_CAST") // the store is one per process: start from a fresh install
        val store = OnBoardingManager::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
            .get(manager) as DataStore<Preferences>
        runBlocking { store.edit { it.clear() } }
        assertTrue(manager.shouldShowGooglePlay())
        // join waits for the write started by onGooglePlayShown, so the next check reads the store
        // after the mark is saved.
        runBlocking { manager.onGooglePlayShown().join() }
        assertFalse(manager.shouldShowGooglePlay())
    }
}
