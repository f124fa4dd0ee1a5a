/*
 * Calls GeocodeByLocationUseCase over a real GeoAPIRepository wired to a local ShopServer with no
 * signed-in phone. It checks the name, city id and location of the address that comes back.
 */
package kz.zenleria.arbuzkz.map.domain.usecase

import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.GeocodingService
import kz.zenleria.arbuzkz.map.data.GeoAPIRepository
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** MA1: the map pin's coordinates are sent as "lng,lat" and resolve to the address under them. */
class GeocodeByLocationUseCaseTest {

    private val server = ShopServer().start()
    /**
     * ShopSession with a null phone builds the GeocodingService without a user.
     */
    private val useCase = GeocodeByLocationUseCase(GeoAPIRepository(ShopSession(server, phone = null).service<GeocodingService>()))

    @After
    fun tearDown() = server.close()

    @Test
    fun `a pin next to Dostyk Avenue 5 resolves to it`() = runBlocking {
        val address = useCase(GeocodeByLocationUseCase.Params(GeoLocation(lat = 43.2587612, lng = 76.9578231), "1")).getOrThrow()

        assertEquals("Dostyk Avenue 5", address.name)
        assertEquals("1", address.cityId)
        // The expected location is the resolved address's point, which differs slightly from the
        // pin coordinates passed in.
        assertEquals(GeoLocation(lat = 43.258781, lng = 76.957848), address.location)
    }
}
