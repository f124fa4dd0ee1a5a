package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.core.featureToggle.FeatureToggleStore
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.user.data.User
import kz.zenleria.arbuzkz.user.domain.UserRepository
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.LocaleManager

/**
 * CR1 Process start: the androidx.startup initializers of the manifest have run when the
 * application is up: Koin with the app's modules, the local data (user repository, token
 * storage), the saved language and the feature-toggle store.
 */
@RunWith(RobolectricTestRunner::class)
class CR1ProcessStartTest {

    @Test
    fun `the start-up initializers have run`() {
        val koin = GlobalContext.get()
        // LocalDataInitializer took the user repository and the token storage once Koin was up.
        assertSame(koin.get<UserRepository>(), User)
        assertNotNull(token)
        // ZenleriaLocaleInitializer read the saved language before anything was shown.
        assertNotNull(LocaleManager.dataStore)
        // FeatureToggleInitializer made the store's preferences.
        assertNotNull(FeatureToggleStore.getAll())
    }
}
