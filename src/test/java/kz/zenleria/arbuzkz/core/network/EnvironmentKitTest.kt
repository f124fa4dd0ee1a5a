/*
 * Checks EnvironmentKit on top of the SharedPreferences file "ENVIRONMENT". With nothing saved, it
 * uses BuildConfig.API_ENDPOINT and reports production. changeEnvironment saves a Custom
 * environment that a newly built kit reads back, and resetEnvironment clears it. A saved value
 * that cannot be parsed falls back to the default. Each new kit stands for a fresh app start
 * reading the same preferences.
 */
package kz.zenleria.arbuzkz.core.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvironmentKitTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE)

    @Test
    fun defaultComesFromBuildConfigAndSavedSettingOverridesItAcrossInstances() {
        val kit = EnvironmentKit(Moshi.Builder().build(), preferences)
        assertEquals(BuildConfig.API_ENDPOINT, kit.currentEnvironment.endpoint)
        assertTrue(kit.isProduction())

        // Consumer and secret are saved together with the endpoint; the next kit must return all
        // three with type Custom.
        kit.changeEnvironment("http://127.0.0.1:1/api/", "consumer", "secret")

        // A new kit (the next app start) reads the saved setting from the preferences.
        val restarted = EnvironmentKit(Moshi.Builder().build(), preferences)
        assertEquals(
            Environment("http://127.0.0.1:1/api/", "consumer", "secret", Environment.Type.Custom),
            restarted.currentEnvironment,
        )
        // Any Custom environment stops counting as production.
        assertFalse(restarted.isProduction())

        restarted.resetEnvironment()
        // A third kit checks that the reset reached the preferences and not only the instance's
        // memory.
        assertEquals(BuildConfig.API_ENDPOINT, EnvironmentKit(Moshi.Builder().build(), preferences).currentEnvironment.endpoint)
    }

    @Test
    fun unreadableSavedSettingFallsBackToDefault() {
        // commit writes synchronously, so the kit built next already sees the malformed value.
        preferences.edit().putString("environment", "{not json").commit()
        assertEquals(
            BuildConfig.API_ENDPOINT,
            EnvironmentKit(Moshi.Builder().build(), preferences).currentEnvironment.endpoint,
        )
    }
}
