/*
 * Runs AddressAPIRepository against a ShopServer through a ShopSession's Retrofit services. It
 * saves addresses and lists them, and it checks that the shared AddressListStorage mirrors the
 * last list result, whether data or failure. It also checks that a session address is cached in
 * the repository's flow and can be read back by a new repository from the server. Each test gets a
 * fresh server, so the address list starts empty.
 */
package kz.zenleria.arbuzkz.address.data.repository

import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.core.network.AddressService
import kz.zenleria.arbuzkz.core.network.SessionService
import kz.zenleria.arbuzkz.core.storage.AddressListStorage
import kz.zenleria.arbuzkz.core.storage.State
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** AD1/AD2/SE1: the address list, a new address, and the session address, against the shop stand-in. */
class AddressAPIRepositoryTest {

    private val server = ShopServer().start()
    private val session = ShopSession(server)
    /**
     * The test's repositories all write into this one storage, so its value after a call shows
     * that call's outcome.
     */
    private val storage = AddressListStorage()

    /**
     * Each call builds a new repository with an empty cache but the same storage and server.
     */
    private fun repository() = AddressAPIRepository(storage, session.service<AddressService>(), session.service<SessionService>())

    private val request = AddressRequest(
        street = "Abay Avenue 10",
        cityId = "1",
        apartment = "12",
        entrance = "2",
        floor = "3",
        geopoint = GeoLocation(lat = 43.240978, lng = 76.945465),
        comment = "Ring twice",
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun `a saved address is listed and the list is mirrored into storage`() = runBlocking {
        val repository = repository()
        val saved = repository.saveAddress(request).getOrThrow()

        val list = repository.getAddresses().getOrThrow()

        // The server started empty for this test, so the list holds only the address just saved.
        assertEquals(listOf(saved.id), list.map { it.id })
        assertEquals("Abay Avenue 10", list.single().street)
        assertEquals(GeoLocation(lat = 43.240978, lng = 76.945465), list.single().geopoint)
        // The storage now holds the same list that getAddresses returned.
        assertEquals(State.Data(list), storage.flow.value)
    }

    @Test
    fun `the saved session address is cached and is what the server then keeps for the session`() = runBlocking {
        val repository = repository()
        val saved = repository.saveSessionAddress(request).getOrThrow()
        // The value saved is cached at once in the repository's session flow.
        assertEquals(saved, repository.getSessionAddressFlow().value)

        // A fresh repository has nothing cached and reads the address from the token info.
        val fetched = repository().getSessionAddress().getOrThrow()

        assertEquals("Abay Avenue 10", fetched.address.street)
        // The hash comparison shows the server returns the same address that was saved, not just
        // one with the same street.
        assertEquals(saved.address.hash, fetched.address.hash)
    }

    @Test
    fun `listing addresses without a signed-in user fails and storage holds the failure`() = runBlocking {
        // A session with no phone has no signed-in user.
        val anonymous = ShopSession(server, phone = null)
        val repository = AddressAPIRepository(storage, anonymous.service(), anonymous.service())

        assertTrue(repository.getAddresses().isFailure)
        assertTrue(storage.flow.value is State.Failure)
    }
}
