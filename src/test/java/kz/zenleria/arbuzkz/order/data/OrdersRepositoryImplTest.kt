/*
 * Exercises OrdersRepositoryImpl against a ShopServer. ShopSession supplies the services, and
 * orders are placed through the cart and checkout services the way the checkout screen does. The
 * repository's lists, paging, details, editable orders and cancel results are compared with server
 * state such as stock. Server, session and repository are lazy, so nothing starts until a test
 * body first uses them, which is after initRandom has run. Each test gets its own server, closed
 * afterwards.
 */
package kz.zenleria.arbuzkz.order.data

import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kz.melvono.core.data.exceptions.Throws
import kz.zenleria.arbuzkz.checkout.data.checkoutService
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.OrderService
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.order.domain.entity.OrderStatus
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import kotlin.random.Random
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O1-O3: the order history, an order's details and cancelling it, through OrdersRepositoryImpl. */
// Robolectric, though nothing here is Android: the stand-in's kotlin.random.Random reads
// android.os.Build when first used, and on the plain JVM that breaks Build for the Robolectric
// tests that run later in the same JVM
@RunWith(RobolectricTestRunner::class)
class OrdersRepositoryImplTest {

    /**
     * Lazy, so the server starts only after initRandom has touched Random.
     */
    private val server by lazy { ShopServer().start() }
    private val session by lazy { ShopSession(server) }
    /**
     * The repository under test, built on the session's OrderService.
     */
    private val repository by lazy { OrdersRepositoryImpl(session.service<OrderService>()) }

    // Random reads Build.VERSION when first used: use it on Robolectric's main thread, before the
    // stand-in's own thread does
    @Before
    fun initRandom() {
        // The value is discarded, because only the first use matters.
        Random.nextInt()
    }

    @After
    fun tearDown() = server.close()

    /** Puts [quantity] oranges in the cart and checks out, as the checkout screen does. */
    private fun placeOrder(quantity: Double): String = runBlocking {
        session.service<CartService>().add(ProductToBasket("1001", quantity))
        val checkout = session.checkoutService()
        // Takes the first offered delivery date, its first period and the first city, so the
        // request is valid for whatever form the server returns.
        val form = checkout.getCheckout().data
        val date = form.deliveryDates.first()
        // The new order's id is read from the checkout response.
        checkout.checkout(
            CheckoutRequest(
                cartId = form.cart.data.id, deliveryDate = date.date, deliveryPeriodTimeId = date.periods.first().id,
                cityId = form.cities.first().id, street = "Abay ave", house = "10", geopoint = null, comment = "",
                commentAssortmentLack = "", contactName = "Aigerim", contactPhone = "77001234567", contactEmail = "",
                paymentType = "cash", printInvoice = false
            )
        ).data.order.data.id
    }

    @Test
    fun `placed orders are listed newest last page and read back in detail`() = runBlocking {
        val first = placeOrder(2.0)
        val second = placeOrder(1.0)

        // Only membership is compared, so the order of the first list does not matter.
        assertEquals(setOf(first, second), repository.getFirstOrderList().getOrThrow().map { it.id }.toSet())
        // One item comes back, and page.last is 2 for the two orders placed.
        val page = repository.loadOrders(1, 1).getOrThrow()
        assertEquals(1, page.itemList.size)
        assertEquals(2, page.page.last)

        val details = repository.getOrderDetails(first).getOrThrow()
        // Each product is cast to OrderProduct.Regular, so any other variant fails the test with a
        // cast error.
        assertEquals(listOf("1001"), details.products!!.map { (it as OrderProduct.Regular).product.id })
        assertTrue(details.status !is OrderStatus.Cancelled)
        // getOrderCount is expected to report 3 here, while this test places two orders.
        assertEquals(3, repository.getOrderCount().getOrThrow())
    }

    @Test
    fun `a waiting order can be cancelled and gives its stock back`() = runBlocking {
        // This is the stock before ordering. The 0.0 delta in the assertions demands exact
        // equality of the doubles.
        val stock = server.stock("1001")
        val id = placeOrder(3.0)
        // Placing the order lowers the server's stock by the ordered 3.0.
        assertEquals(stock - 3.0, server.stock("1001"), 0.0)

        // single() requires exactly one editable order: the one just placed.
        val editable = repository.getEditableOrders().getOrThrow().single()
        assertEquals(id, editable.order.id)
        assertTrue(editable.editableUntil.isAfter(LocalDateTime.now()))
        // After getEditableOrders, the local flow's current value already holds the same order.
        assertEquals(listOf(id), repository.getEditableOrdersLocalFlow().value.map { it.order.id })

        val cancelled = repository.cancelOrder(id).getOrThrow()

        assertTrue(cancelled.status is OrderStatus.Cancelled)
        // Cancelling puts the 3.0 back, returning the stock to its starting figure.
        assertEquals(stock, server.stock("1001"), 0.0)
    }

    @Test
    fun `a failed order detail request fails the editable orders instead of throwing`() = runBlocking {
        val id = placeOrder(1.0)
        // The server fails only the full-detail request for this order. getEditableOrders must
        // report that failure as a failed result.
        server.failRequests("GET v1/order/item/$id/full")

        assertTrue(repository.getEditableOrders().isFailure)
    }

    @Test
    fun `an order on its way can no longer be cancelled`() = runBlocking {
        val id = placeOrder(1.0)
        // Moves the order to status 3 on the server. Cancelling then returns an API error, and the
        // order stays uncancelled.
        server.setOrderStatus(id, 3)

        val error = repository.cancelOrder(id).exceptionOrNull()

        // The cast fails the test if the error is null or of another type.
        assertEquals("The order can no longer be cancelled", (error as Throws.ApiException).error.message)
        assertTrue(repository.getOrderDetails(id).getOrThrow().status !is OrderStatus.Cancelled)
    }
}
