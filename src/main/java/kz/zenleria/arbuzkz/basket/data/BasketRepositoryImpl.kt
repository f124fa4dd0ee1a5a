/*
 * Keeps the basket's local state in three flows: cart, per-product quantities, and messages from
 * quantity answers. It calls the cart service through apiCall, whose results are Results. add and
 * remove change the quantities at once and queue one job per product. Reads send the queued jobs
 * before asking the server, and request numbers drop stale answers. In init, the sync signals and
 * two values derived from the user flow are merged into one collector. For the user values, the
 * cart reload runs inside map.
 */
package kz.zenleria.arbuzkz.basket.data

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.data.entity.ApiSourceRequest
import kz.zenleria.arbuzkz.basket.data.entity.BasketQuantityItemModel
import kz.zenleria.arbuzkz.basket.data.mapper.BasketQuantityMapper
import kz.zenleria.arbuzkz.basket.domain.entity.BasketQuantityItem
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.model.request.BundleToBasket
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket
import kz.zenleria.arbuzkz.favorites.data.FavoritesDatabase
import kz.zenleria.arbuzkz.favorites.data.RoomProduct
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.tracking.controller.BasketRepositoryAnalyticsDelegate
import kz.zenleria.arbuzkz.user.domain.UserRepository
import unnamed.ApiCallHandler

/**
 * The basket of the current token (the server keeps one cart per session or user).
 *
 * Quantity changes show at once in [basketQuantitiesFlow] and are sent to the server by a sync
 * job: the latest change of each product wins, and the jobs run one at a time in the order the
 * products were changed. Every read of the cart from the server first runs the pending jobs, so a
 * read after a change sees it. A change of the user's friend status or store currency reloads a
 * cart that was loaded before, since its prices change with them.
 */
internal class BasketRepositoryImpl(
    internal val service: CartService,
    private val scope: CoroutineScope,
    private val database: FavoritesDatabase,
    private val userRepository: UserRepository,
    private val analyticsDelegate: BasketRepositoryAnalyticsDelegate,
) : BasketRepository, ApiCallHandler {

    /**
     * Written only by publish, and set back to null by invalidate. null means not loaded, which
     * basketLocal and reloadIfLoaded rely on.
     */
    private val cart = MutableStateFlow<Cart?>(null)
    /**
     * null means never loaded, which makes getQuantity ask the server. An empty list means a
     * loaded, empty basket.
     */
    private val quantities = MutableStateFlow<List<BasketQuantityItem>?>(null)
    /**
     * Buffers up to 16 messages for slow collectors. There is no replay, so a message emitted with
     * no collector is lost.
     */
    private val quantityMessages = MutableSharedFlow<String?>(extraBufferCapacity = 16)

    /**
     * Numbers the cart's answers (a read when it is sent, a change when it is answered), so that the
     * answer to an older read never overwrites a newer one (a store switch's reload and the cut).
     */
    private val requests = AtomicLong()
    /**
     * Number of the newest published cart answer, guarded by synchronized(cart).
     */
    private var cartRequest = 0L
    /**
     * Number of the newest stored quantity list, guarded by synchronized(quantities).
     */
    private var quantitiesRequest = 0L

    /** The changes not yet sent, by product id; insertion order is the order they are sent in. */
    private val pendingJobs = LinkedHashMap<String, suspend () -> Unit>()
    /**
     * Keeps two sends from interleaving. A read that calls scheduleSyncJob during a running send
     * waits for it to end, so the server then has those changes.
     */
    private val syncMutex = Mutex()
    /**
     * Holds one signal at most, and newer signals replace it. Many quick changes therefore wake
     * the collector only a few times, and each send loop still takes every job queued by then.
     */
    private val syncRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val basketQuantityMessageFlow: SharedFlow<String?> = quantityMessages.asSharedFlow()

    override val basketQuantitiesFlow: StateFlow<List<BasketQuantityItem>?> = quantities.asStateFlow()

    /** The cart with each product's favourite flag taken from the favourites database. */
    override val cartFlow: StateFlow<Cart?> = combine(
        cart,
        database.favoritesDao().getFavoritesFlow().onStart { emit(emptyList()) }
    ) { cart: Cart?, favorites: List<RoomProduct> ->
        cart?.let { BasketRepositoryImplCartFlowClosure().invoke(it, favorites) }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Reads the in-memory cart only, never the network. It fails until a cart with a non-empty id
     * has been published.
     */
    override val basketLocal: Result<Cart>
        get() = cart.value?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("Basket is not loaded"))

    init {
        scope.launch {
            // drop(1) skips the value each user flow has when collection starts, so only later
            // changes reload. distinctUntilChanged ignores updates that leave the value the same.
            merge(
                syncRequests,
                BasketRepositoryImplSpecialInlinedMapClosure(userRepository.userFlow)
                    .distinctUntilChanged().drop(1).map { reloadIfLoaded() },
                BasketRepositoryImplSpecialInlinedMapClosure2(userRepository.userFlow)
                    .distinctUntilChanged().drop(1).map { reloadIfLoaded() },
            ).collect(BasketRepositoryImplClosure1x1(this@BasketRepositoryImpl))
        }
    }

    /** A cart with an empty id stands for "no cart"; such carts never reach the flows. */
    fun isNullObject(cart: Cart): Boolean = cart.id.isEmpty()

    /**
     * Sends the pending changes, one at a time. A failed change is dropped and the quantities
     * are reloaded from the server, so the local state does not keep a change the server refused.
     */
    suspend fun scheduleSyncJob() {
        syncMutex.withLock {
            var failed = false
            var sent = false
            while (true) {
                // The lock is held only to take one job out, never while it runs. add and remove
                // can queue during a send, and the same loop picks their jobs up.
                val job = synchronized(pendingJobs) {
                    val key = pendingJobs.keys.firstOrNull() ?: return@synchronized null
                    pendingJobs.remove(key)
                } ?: break
                sent = true
                // A failing job does not stop the loop, so the following products are still sent.
                runCatching { job() }.onFailure { failed = true }
            }
            if (failed) {
                // Example: A is set to 2 and B to 3, and A is refused. B is still sent, then the
                // whole list is replaced from the server, which drops the local 2 for A.
                fetchQuantities()
            }
            // Screens built from the cart (Home cards) see the sent changes only in a reloaded cart
            if (sent) reloadIfLoaded()
        }
    }

    private fun enqueue(productId: String, job: suspend () -> Unit) {
        synchronized(pendingJobs) {
            // A newer change of the same product replaces the one not yet sent
            pendingJobs.remove(productId)
            // Re-putting an existing key keeps its old place in a LinkedHashMap, so the remove
            // above moves the product to the end. Changes A, B, A send B, then A.
            pendingJobs[productId] = job
        }
        // With DROP_OLDEST, tryEmit always succeeds and never suspends.
        syncRequests.tryEmit(Unit)
    }

    private fun setLocalQuantity(productId: String, quantity: Double) {
        // Ids that are not numbers are left out of the local list, since the items are keyed by
        // Long. The caller still queues the change.
        val id = productId.toLongOrNull() ?: return
        val current = quantities.value.orEmpty().filterNot { it.id == id }
        // A quantity of zero or less removes the item. A changed item moves to the end of the
        // list. Starting from null, the result is a list, so quantities counts as known after the
        // first local change.
        quantities.value = if (quantity > 0) current + BasketQuantityItem(id, quantity, null) else current
    }

    private suspend fun applyQuantity(model: BasketQuantityItemModel) {
        setLocalQuantity(model.id.toString(), model.quantity)
        model.message?.let { quantityMessages.emit(it) }
    }

    /**
     * The default number is taken when publish is called, so change answers rank by arrival. Reads
     * pass the number they took when sent.
     */
    private fun publish(newCart: Cart, request: Long = requests.incrementAndGet()) {
        // An empty-id cart is dropped here, so it never shows and never reaches analytics.
        if (isNullObject(newCart)) return
        synchronized(cart) {
            // Example: a read takes 5 and is sent, then a change answered meanwhile publishes as
            // 6. When the read's answer arrives with 5, it is dropped.
            if (request < cartRequest) return
            cartRequest = request
            cart.value = newCart
        }
        // Tracked outside the lock, and only for carts actually published.
        analyticsDelegate.onTrack(newCart)
    }

    private suspend fun reloadIfLoaded() {
        // Only a cart loaded before is refreshed, so nothing is fetched before the first getBasket
        // or after invalidate.
        if (cart.value != null) {
            fetchCart()
        }
    }

    private suspend fun fetchCart(): Result<Cart> {
        val request = requests.incrementAndGet()
        return apiCall { service.getCart().data.map() }.onSuccess { publish(it, request) }
    }

    private suspend fun fetchQuantities(): Result<List<BasketQuantityItem>> {
        val request = requests.incrementAndGet()
        return apiCall { BasketQuantityMapper().map(service.getCartQuantities()) }
            .onSuccess {
                synchronized(quantities) {
                    // Same stale-answer check as publish, applied to quantity lists.
                    if (request < quantitiesRequest) return@onSuccess
                    quantitiesRequest = request
                    quantities.value = it
                }
            }
    }

    override suspend fun add(bundleId: String, source: Source?) {
        // Pending product changes are sent before the bundle, so the server gets them in the
        // user's order.
        scheduleSyncJob()
        apiCall { service.add(BundleToBasket(bundleId)).data.map() }
            .onSuccess {
                publish(it)
                fetchQuantities()
            }
    }

    override suspend fun add(product: Product, quantity: Double, analyticsParams: BasketRepository.AnalyticsParams) {
        // Shown at once, before anything is sent.
        setLocalQuantity(product.id, quantity)
        val body = ProductToBasket(
            id = product.id,
            quantity = quantity,
            listName = analyticsParams.collectionName
        )
        enqueue(product.id) {
            // Runs later inside scheduleSyncJob. The answer's quantity replaces the optimistic
            // one, and its message, if any, is emitted.
            applyQuantity(BasketRepositoryImplScheduleSyncJobClosure3x1x1(this, body).invoke())
        }
    }

    override suspend fun remove(product: Product, params: BasketRepository.AnalyticsParams) {
        setLocalQuantity(product.id, 0.0)
        enqueue(product.id) {
            // The removal answers with a whole cart, published under a fresh number.
            publish(BasketRepositoryImplScheduleSyncJobClosure4x1(this, product).invoke().data.map())
            // An earlier change of this product, answered after the removal was shown, put it back
            setLocalQuantity(product.id, 0.0)
        }
    }

    override suspend fun getQuantity(itemId: String): Result<Double> {
        scheduleSyncJob()
        // Uses the local list when known and otherwise asks the server. A product missing from the
        // list has quantity 0.0.
        val known = quantities.value?.let { Result.success(it) } ?: getBasketQuantities()
        return known.map { items -> items.firstOrNull { it.id.toString() == itemId }?.quantity ?: 0.0 }
    }

    override suspend fun updateQuantity(): Result<UpdatedQuantities> {
        scheduleSyncJob()
        // The answer is published as the cart, and the quantities are reloaded. Only its
        // updatedQuantities part is returned.
        return apiCall { service.updateQuantity(ApiSourceRequest(SOURCE_APP)).data.map() }
            .onSuccess {
                publish(it)
                fetchQuantities()
            }
            .map { it.updatedQuantities }
    }

    override suspend fun getBasket(): Result<Cart> {
        scheduleSyncJob()
        return fetchCart()
    }

    /**
     * Always a fresh server read, with pending changes sent first.
     */
    override suspend fun containsAlcohol(): Result<Boolean> = getBasket().map { it.hasAlcohol }

    override suspend fun getBasketQuantities(): Result<List<BasketQuantityItem>> {
        scheduleSyncJob()
        return fetchQuantities()
    }

    override suspend fun fetchBasketIfNeed() {
        // A cart changed on the shop (a recipe of the chef page) is loaded again; while a local change
        // is still to be sent, the sync job reloads the cart once it is sent
        if (cart.value == null || synchronized(pendingJobs) { pendingJobs.isEmpty() }) {
            getBasket()
        }
    }

    /**
     * Neither sends the queue nor touches the local flows.
     */
    override suspend fun getLastCart(): Result<Cart> = apiCall { service.lastCart().data.map() }

    override suspend fun clearCart(): Result<Unit> {
        // Unsent changes are dropped first, so none of them follows the clear.
        synchronized(pendingJobs) { pendingJobs.clear() }
        return apiCall { service.clear().data.map() }
            .onSuccess {
                publish(it)
                // Emptied locally without asking the server for the quantities.
                quantities.value = emptyList()
            }
            .map { }
    }

    /**
     * Forgets the local basket (after an order took the server's cart) and loads it again.
     */
    override suspend fun invalidate() {
        synchronized(pendingJobs) { pendingJobs.clear() }
        // Nulling both makes basketLocal fail and getQuantity go to the server until the two
        // reloads below, run one after the other, succeed.
        cart.value = null
        quantities.value = null
        fetchCart()
        fetchQuantities()
    }

    private companion object {
        /**
         * Sent as the request's source with updateQuantity.
         */
        const val SOURCE_APP = "app"
    }
}
