/*
 * Tests BasketRepositoryImpl directly, without any UI, on a fixture whose session has no phone and
 * whose CartService is wrapped in LateReads. The first three tests check local quantities, the
 * fetched cart, the stock limit with the server's message, and remove and clear. The last test
 * holds a quantities read and a cart reload open while the server cuts stock and the repository
 * updates. It then releases them in order, to show that their late answers do not overwrite the
 * newer state. The fixture and the repository are lazy, so the first request happens inside a
 * test.
 */
package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.BasketQuantityItem
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import kz.zenleria.arbuzkz.product.entity.ProductSource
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

/** BA1-BA3: the basket of one token on the shop stand-in: add, change, remove, clear, quantities. */
@RunWith(RobolectricTestRunner::class)
class BasketRepositoryImplTest {

    // Made in the test, not in the constructor: the stand-in's first request must come after
    // Robolectric has set up the Android environment
    private val fixture by lazy { ShopServer().start().let { BasketFixture(it, ShopSession(it, phone = null)) { shop -> LateReads(shop).also { late = it } } } }
    /**
     * Assigned by the fixture's service lambda when the fixture is first built, so it may be read
     * only after fixture or repository has been touched.
     */
    private lateinit var late: LateReads
    private val repository by lazy { fixture.repository }
    private val params = BasketRepository.AnalyticsParams(ProductSource.Basket, "", null)

    // kotlin.random.Random reads Build.VERSION when first used: use it here, on Robolectric's main
    // thread, before the stand-in's own thread does
    @Before
    fun initRandom() {
        Random.nextInt()
    }

    /**
     * Reading fixture forces the lazy value, so the fixture is built and closed even if a test
     * never used it.
     */
    @After
    fun tearDown() = fixture.close()

    @Test
    fun `changes show in the quantities at once and reach the server cart`() = runBlocking {
        repository.add(product("1001"), 2.0, params)
        repository.add(product("1002"), 1.0, params)
        repository.add(product("1001"), 3.0, params)

        // Local quantities before any sync: the latest change of each product wins
        assertEquals(mapOf(1001L to 3.0, 1002L to 1.0), repository.basketQuantitiesFlow.value!!.toMap())

        // getBasket fetches from the server. After it, basketLocal must hold the same cart, and
        // that cart must be the last one handed to the analytics delegate.
        val cart = repository.getBasket().getOrThrow()
        assertEquals(mapOf("1001" to 3.0, "1002" to 1.0), cart.products.associate { it.id to it.quantity })
        assertEquals(BasketState.InBasket(3.0), cart.products.first { it.id == "1001" }.basketState)
        assertEquals(cart, repository.basketLocal.getOrThrow())
        assertEquals(cart, fixture.tracked.last())
        // Two entries, one per product id, even though 1001 was changed twice.
        assertEquals(2, repository.getBasketQuantities().getOrThrow().size)
    }

    @Test
    fun `a quantity over the stock is cut to it and the server message is sent`() = runBlocking {
        // UNDISPATCHED runs the block on the current thread up to its first suspension, so the
        // collector is already subscribed before add runs and a message emitted early is not
        // missed. withTimeout turns a missing message into a failure after five seconds instead of
        // a hang.
        val message = async(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            withTimeout(5_000) { repository.basketQuantityMessageFlow.first() }
        }
        // 30 is more than the server's stock for 1002; the quantity read next shows it capped at
        // 25.
        repository.add(product("1002"), 30.0, params)

        assertEquals(25.0, repository.getQuantity("1002").getOrThrow(), 0.0)
        // The !! fails if the flow gave null. Only the presence of 25 in the text is checked, not
        // its wording.
        assertTrue(message.await()!!.contains("25"))
        // A product that was never added reads as 0.0, not as a failure.
        assertEquals(0.0, repository.getQuantity("1001").getOrThrow(), 0.0)
    }

    @Test
    fun `remove takes a product out and clear empties the cart`() = runBlocking {
        repository.add(product("1001"), 1.0, params)
        repository.add(product("1002"), 1.0, params)
        repository.remove(product("1001"), params)

        // The server cart and the local quantities must both show that only 1002 remains.
        assertEquals(listOf("1002"), repository.getBasket().getOrThrow().products.map { it.id })
        assertEquals(listOf(1002L), repository.basketQuantitiesFlow.value!!.map { it.id })

        // getOrThrow turns a failed clear into a test failure at this point.
        repository.clearCart().getOrThrow()

        assertTrue(repository.getBasket().getOrThrow().isEmpty())
        assertEquals(emptyList<BasketQuantityItem>(), repository.getBasketQuantities().getOrThrow())
    }

    @Test
    fun `reads answered after the shop cut the cart never bring the old cart back`() = runBlocking {
        // Five units are added and read back, so the cart the repository holds before the cut has
        // 5.
        repository.add(product("1002"), 5.0, params)
        repository.getBasket().getOrThrow()
        // A quantities read and a store switch's reload both read the cart before the cut, and are answered after it
        late.quantities.holding = true
        // holding was set before this read started, so its pass blocks after the server has
        // already answered with the old quantity. Awaiting read confirms the read got that far.
        val quantitiesRead = async(Dispatchers.Default) { repository.getBasketQuantities() }
        late.quantities.read.await()
        late.cart.holding = true
        // invalidate reloads the cart and gets stuck the same way, holding a response that still
        // says 5.
        val reload = async(Dispatchers.Default) { repository.invalidate() }
        late.cart.read.await()
        // The server now allows at most 1 of 1002, and updateQuantity brings the repository to
        // that state while both old answers are still held.
        fixture.server.setStock("1002", 1.0)
        repository.updateQuantity().getOrThrow()
        // The old answers are let go one after another, the reload first and the quantities read
        // second. Neither of them may bring quantity 5 back.
        late.cart.answer.complete(Unit)
        reload.await()
        late.quantities.answer.complete(Unit)
        quantitiesRead.await()

        // After both late answers have landed, the local cart and the quantities flow must still
        // show 1.0.
        assertEquals(1.0, repository.basketLocal.getOrThrow().products.single().quantity!!, 0.0)
        assertEquals(mapOf(1002L to 1.0), repository.basketQuantitiesFlow.value!!.toMap())
    }

    /** The shop's cart service; a read of the cart or of its quantities, once held, is answered (read at once) only when let go. */
    private class LateReads(private val shop: CartService) : CartService by shop {
        val cart = Gate()
        val quantities = Gate()

        /**
         * The real call runs first and its answer is kept. pass then blocks only while the gate is
         * holding, so the caller receives a response that was read before the gate opened.
         */
        override suspend fun getCart(available: Int) = shop.getCart(available).also { cart.pass() }

        override suspend fun getCartQuantities() = shop.getCartQuantities().also { quantities.pass() }

        /**
         * A one-shot gate: the first call that passes clears holding, so each gate holds at most
         * one call, and read and answer each complete only once.
         */
        class Gate {
            /**
             * Volatile because the test thread sets it and a Dispatchers.Default thread reads it.
             */
            @Volatile var holding = false
            val read = CompletableDeferred<Unit>()
            val answer = CompletableDeferred<Unit>()

            suspend fun pass() {
                if (!holding) return
                // Cleared before signalling, so any other call that arrives while this one waits
                // goes straight through.
                holding = false
                read.complete(Unit)
                answer.await()
            }
        }
    }

    /**
     * Keyed by the numeric id; a repeated id keeps its last quantity.
     */
    private fun List<BasketQuantityItem>.toMap() = associate { it.id to it.quantity }

    /**
     * Every product is priced 100.0, available and unweighted, with a step of 1.0; only the id and
     * the title differ.
     */
    private fun product(id: String) = Product(
        id = id, image = null, title = id, priceActual = 100.0, pricePrevious = 100.0, measure = "pcs",
        isAvailable = true, isWeighted = false, weightMin = 1.0, weightMax = 1.0, quantityMinStep = 1.0,
        isNew = false, categoryId = "", category = Category.empty, catalogName = null, itemDescription = "",
        group = ProductGroup.create(null), isInFavorites = false, isPromotional = false, isLocal = false
    )
}
