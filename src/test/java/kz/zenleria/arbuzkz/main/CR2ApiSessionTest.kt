/*
 * Checks the app's first API call against a local shop server. With Koin's `TokenStorage` empty, a
 * call of `ProcessingService` must first obtain an anonymous token, then get an answer, and then
 * leave the token stored.
 */
package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.BuildConfig
import kz.zenleria.arbuzkz.core.network.ProcessingService
import kz.zenleria.arbuzkz.core.storage.TokenStorage
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * CR2 API session: a request of the app's own client (from Koin, at the saved environment) gets
 * an anonymous token first (the stand-in answers 401 without one) and keeps it for later ones.
 */
@RunWith(RobolectricTestRunner::class)
class CR2ApiSessionTest {

    /**
     * A new server per test instance, closed in `tearDown`, so each test starts with no tokens
     * issued.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `the first request fetches an anonymous token and is answered`() = runBlocking {
        AppStart.pointAtShop(server)
        val koin = GlobalContext.get()
        // Precondition: no token yet, so the token checked at the end can only have come from this
        // request.
        assertNull(koin.get<TokenStorage>().token)

        val check = koin.get<ProcessingService>().checkVersion(BuildConfig.VERSION_NAME)

        assertTrue(check.data.compatible)
        // The token is still held after the call, ready for the next requests.
        assertNotNull(koin.get<TokenStorage>().token)
    }
}
