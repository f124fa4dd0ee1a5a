/*
 * Builds a BasketRepositoryImpl from real parts under Robolectric. It uses a CartService from a
 * ShopSession on the server, an in-memory Room database, a user repository backed by DataStore in
 * a temp file, and an analytics delegate that records carts. The service parameter wraps the
 * session's CartService before the repository gets it, so tests can intercept its calls. One
 * coroutine scope serves both DataStore and the repository, and close cancels that scope before it
 * closes the database and the server.
 */
package kz.zenleria.arbuzkz.basket.data

import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.storage.UserSerializer
import kz.zenleria.arbuzkz.favorites.data.FavoritesDatabase
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.arbuzkz.tracking.controller.BasketRepositoryAnalyticsDelegate
import kz.zenleria.arbuzkz.user.data.UserRepositoryImpl
import kz.zenleria.stubs.shop.ShopServer

/**
 * A basket repository on the shop stand-in, as the basket module builds it (Robolectric: Room and
 * DataStore need Android). [tracked] holds every cart handed to the analytics delegate.
 */
internal class BasketFixture(
    val server: ShopServer = ShopServer().start(),
    val session: ShopSession = ShopSession(server),
    service: (CartService) -> CartService = { it },
) {

    // With SupervisorJob, one failed child does not cancel the scope for the rest of the test.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val tracked = mutableListOf<Cart>()
    // allowMainThreadQueries lets database work run on Robolectric's main thread without Room's
    // main-thread check throwing.
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), FavoritesDatabase::class.java)
        .allowMainThreadQueries().build()
    val userRepository = UserRepositoryImpl(
        DataStoreFactory.create(UserSerializer, scope = scope, produceFile = { File.createTempFile("user", ".pb").also { it.delete() } })
    )

    val repository = BasketRepositoryImpl(
        service(session.service<CartService>()),
        scope,
        database,
        userRepository,
        object : BasketRepositoryAnalyticsDelegate {
            override fun onTrack(cart: Cart) {
                tracked += cart
            }
        }
    )

    // The scope is cancelled first, so its coroutines are stopped before the database and server
    // close. Cancellation is cooperative: running work ends at its next suspension point.
    fun close() {
        scope.cancel()
        database.close()
        server.close()
    }
}
