/*
 * Runs the checkout flow against BasketFixture's server under Robolectric. Products are added to
 * the basket, a real CheckoutRepositoryImpl fetches the checkout form, and ConfirmCheckoutUseCase
 * confirms it. The repository and the use case are lazy and both use the fixture's session and
 * repository, so they see the same server and basket state. One test checks that the order carries
 * the cart's products and that the basket reloads empty. The other checks that a refused
 * confirmation changes neither the basket nor the server's list of orders. The fixture is closed
 * after each test.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kz.melvono.core.data.exceptions.Throws
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.basket.data.BasketFixture
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.checkout.data.datasource.CheckoutLocalDataSource
import kz.zenleria.arbuzkz.checkout.data.datasource.CheckoutRemoteDataSource
import kz.zenleria.arbuzkz.checkout.data.datasource.OrderInputsStorage
import kz.zenleria.arbuzkz.checkout.data.repository.CheckoutRepositoryImpl
import kz.zenleria.arbuzkz.checkout.data.checkoutService
import kz.zenleria.arbuzkz.checkout.domain.entity.Checkout
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kotlin.random.Random
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CH1/CH2: the checkout form of the cart, and confirming it places the order and empties the basket. */
@RunWith(RobolectricTestRunner::class)
class ConfirmCheckoutUseCaseTest {

    // Made in the test, not in the constructor: the stand-in's first request must come after
    // Robolectric has set up the Android environment
    private val fixture by lazy { BasketFixture() }
    /**
     * The same basket instance is handed to the use case, so its invalidation shows up in
     * basketLocal and basketQuantitiesFlow in the assertions.
     */
    private val basket by lazy { fixture.repository }
    /**
     * Used only to open the SharedPreferences that OrderInputsStorage receives.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val checkoutRepository by lazy {
        // Builds the real repository from a remote source on the fixture's session, an in-memory
        // local source and preferences named "order_inputs". It is lazy, so the fixture is first
        // touched inside a test.
        CheckoutRepositoryImpl(
            CheckoutRemoteDataSource(fixture.session.checkoutService()),
            CheckoutLocalDataSource(),
            OrderInputsStorage(context.getSharedPreferences("order_inputs", Context.MODE_PRIVATE)),
        )
    }
    /**
     * Lazy like its dependencies, so building it never creates the fixture early.
     */
    private val confirm by lazy { ConfirmCheckoutUseCase(checkoutRepository, basket) }
    /**
     * The same analytics parameters go with every add; none of the assertions depends on their
     * values.
     */
    private val params = BasketRepository.AnalyticsParams(ProductSource.Basket, "", null)

    // kotlin.random.Random reads Build.VERSION when first used: use it here, on Robolectric's main
    // thread, before the stand-in's own thread does
    @Before
    fun initRandom() {
        Random.nextInt()
    }

    @After
    fun tearDown() = fixture.close()

    @Test
    fun `confirming the form places an order of the cart and empties the basket`() = runBlocking {
        // Product 1001 with quantity 2.0 and product 1002 with 1.0; the order's products must come
        // back in this order.
        basket.add(product("1001"), 2.0, params)
        basket.add(product("1002"), 1.0, params)
        // Loads the basket from the server before the checkout is requested; getOrThrow turns a
        // failed Result into a thrown exception, which fails the test.
        basket.getBasket().getOrThrow()
        val checkout = checkoutRepository.getCheckout().getOrThrow()
        // The server offers three shipping dates; form() takes the first date and its first
        // period.
        assertEquals(3, checkout.shippingData.dates.size)

        // Takes the first payment method of type Cash; first() throws NoSuchElementException if
        // there is none.
        val confirmation = confirm(form(checkout, checkout.paymentMethods.first { it.type == PaymentMethod.Type.Cash })).getOrThrow()

        val order = confirmation.order
        assertEquals(listOf("1001", "1002"), order.products!!.map { (it as OrderProduct.Regular).product.id })
        // The new order's id must be among the orders the server has recorded.
        assertTrue(order.id in fixture.server.orderIds())
        assertEquals("cash", order.paymentType)
        assertEquals(false, order.isPaid)
        // The basket was invalidated and loaded again: the server's cart is empty now
        assertTrue(basket.basketLocal.getOrThrow().isEmpty())
        assertEquals(emptyList<Any>(), basket.basketQuantitiesFlow.value)
    }

    @Test
    fun `a refused confirmation leaves the basket as it was`() = runBlocking {
        basket.add(product("1001"), 1.0, params)
        val before = basket.getBasket().getOrThrow()
        val checkout = checkoutRepository.getCheckout().getOrThrow()
        // copy keeps the method's other fields and only sets the type to Unknown, which the server
        // refuses with an API error.
        val unknownPayment = checkout.paymentMethods.first().copy(type = PaymentMethod.Type.Unknown)

        val error = confirm(form(checkout, unknownPayment)).exceptionOrNull()

        // The failure must be a Throws.ApiException carrying the server's message; any other
        // exception type makes the cast throw ClassCastException and fails the test.
        assertEquals("Unknown payment type", (error as Throws.ApiException).error.message)
        // Equal to the snapshot taken before confirm, so the refused confirmation left the local
        // basket untouched.
        assertEquals(before, basket.basketLocal.getOrThrow())
        assertTrue(fixture.server.orderIds().isEmpty())
    }

    /**
     * Fills a confirmation form from the checkout's cart id, city, first date and first period,
     * with fixed user and address data. It sets no tip, bonus charge or order number, and 0 for
     * the drop-off and replacement options.
     */
    private fun form(checkout: Checkout, payment: PaymentMethod): CheckoutForm.Confirmation {
        val date = checkout.shippingData.dates.first()
        return CheckoutForm.Confirmation(
            cartId = checkout.cartId, city = checkout.city, userName = "Aigerim", userPhone = "+7 (700) 123-45-67",
            userEmail = "a@example.kz",
            address = AddressDVO("a1", "Abay ave", "", GeoLocation(43.2, 76.9), checkout.city, true, "10", "1",
                null, "5", null, null, null, false),
            date = date, period = date.periods.first(), tip = null, orderComment = "", shortcomings = null,
            promocode = "", bonusCharge = null, paymentMethod = payment, printInvoice = false, dropOffOption = 0,
            replacementOption = 0, orderNumber = null
        )
    }

    /**
     * A minimal product that is available and not weighted, priced 100.0 with a quantity step of
     * 1.0; the id also serves as the title.
     */
    private fun product(id: String) = Product(
        id = id, image = null, title = id, priceActual = 100.0, pricePrevious = 100.0, measure = "pcs",
        isAvailable = true, isWeighted = false, weightMin = 1.0, weightMax = 1.0, quantityMinStep = 1.0,
        isNew = false, categoryId = "", category = Category.empty, catalogName = null, itemDescription = "",
        group = ProductGroup.create(null), isInFavorites = false, isPromotional = false, isLocal = false
    )
}
