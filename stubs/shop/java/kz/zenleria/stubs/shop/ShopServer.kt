/*
 * A stand-in for the shop's HTTP API (the server behind the app's Retrofit services), for the
 * tests and the start command. It is not the real shop: it runs in-process on 127.0.0.1 on a free
 * port, keeps everything in memory, starts from the data in stubs/shop/catalog.json and answers
 * the paths and JSON shapes that the app's Retrofit interfaces and Moshi models expect.
 * Payments are not processed: every payment answers "not paid", and only a test's own call of
 * markOrderPaid / markSubscriptionPaid sets something paid.
 *
 *     val server = ShopServer().start()
 *     server.url            // "http://127.0.0.1:<port>/api/", the environment endpoint
 *     server.lastSmsCode("77001234567")
 *     server.close()
 *
 * Alone: mvn -q -o test-compile exec:java -Dexec.mainClass=kz.zenleria.stubs.shop.ShopServer -Dexec.classpathScope=test
 */
package kz.zenleria.stubs.shop

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import java.util.concurrent.ThreadLocalRandom

class ShopServer(private val dataFile: File = defaultDataFile()) : Closeable {

    private val moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter<Any>(Any::class.java)
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private val lock = Any()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val routes = mutableListOf<Route>()

    // Data from catalog.json
    private val data: Map<String, Any?> = mapAdapter.fromJson(dataFile.readText())!!
    private val cities = data.list("cities")
    private val stores = data.list("stores")
    private val places = data.list("places")
    private val delivery = data.map("delivery")
    private val categories = linkedMapOf<String, Category>()
    private val roots = data.list("categories").map { readCategory(it, null) }
    private val products = linkedMapOf<String, Product>().apply {
        data.list("products").forEach { m -> Product(m).let { put(it.id, it) } }
    }
    private val discountCategory = data.map("discountCategory")
    private val privateLabel = data.map("privateLabelCategory")
    private val promocodes = data.list("promocodes")
    private val plans = data.list("subscriptions")
    private val home = data.map("home")

    // State
    private val sessions = linkedMapOf<String, Session>()
    private val users = linkedMapOf<String, User>()
    private val carts = linkedMapOf<String, Cart>()
    private val orders = linkedMapOf<String, Order>()
    private val smsCodes = linkedMapOf<String, String>()
    private val reviews = data.list("reviews").map { m ->  // a few seeded, by customers who are not users here
        Review(m.str("id"), m.str("productId"), "", m.num("rating").toInt(), m.str("text"), emptyList(), m.str("author"))
    }.toMutableList()
    private val paidSubscriptions = mutableSetOf<String>()
    private val cancelFeedback = mutableListOf<String>()
    private val expressPaused = mutableSetOf<String>()
    private var startupBanner: Map<String, Any?>? = null
    private val homeBanners = data.list("homeBanners").toMutableList()
    private var cashbackNotificationOffered = false
    private var quasaViaOffered = false
    private var failingRoute: String? = null
    @Volatile private var heldRoute: String? = null
    private val viewedStartupBanners = mutableSetOf<String>()
    private var nextId = 100000
    private var minimumAppVersion = "0"
    private var latestAppVersion = "0"
    private val featureToggles = linkedMapOf<String, Pair<String, String>>()
    private val pushTokens = linkedMapOf<String, Boolean>()

    /** The environment endpoint: the base URL of the API, ending in `/api/`. */
    val url: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/api/"

    fun start(): ShopServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "shop-stand-in").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        executor = pool
        return this
    }

    override fun close() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    // Test hooks: only a test's own call changes these.

    /** The last SMS code made for [phone] by GET v1/user/verification/phone, or null. */
    fun lastSmsCode(phone: String): String? = synchronized(lock) { smsCodes[digits(phone)] }

    /** The language the user of [phone] last sent with PUT v1/user/language ("ru" until then). */
    fun userLocale(phone: String): String = synchronized(lock) { users.values.first { it.phone == digits(phone) }.locale }

    fun markOrderPaid(orderId: String) = synchronized(lock) { order(orderId).isPaid = true }

    /** The shop also takes new bank cards through QuasaVia (payment type "quasaVia", 3-D Secure by the bank: O10). */
    fun offerQuasaViaCards() = synchronized(lock) { quasaViaOffered = true }

    /** The bank passes the cardholder's 3-D Secure check for [orderId]'s card payments (O10); without it post3ds declines. */
    fun approve3ds(orderId: String) = synchronized(lock) { approved3ds += orderId }

    fun markSubscriptionPaid(subscriptionId: String) = synchronized(lock) {
        val sub = users.values.flatMap { it.subscriptions }.first { it.id == subscriptionId }
        paidSubscriptions += sub.id
        sub.startAt = LocalDate.now().toString()
        sub.endAt = LocalDate.now().plusMonths(sub.plan.int("duration").toLong()).toString()
    }

    /** Moves an order on: 1 waiting, 2 packing, 3 shipping, 4 shipped (rateable), 5 cancelled. */
    fun setOrderStatus(orderId: String, status: Int) = synchronized(lock) { order(orderId).status = status }

    fun orderIds(): List<String> = synchronized(lock) { orders.keys.toList() }

    /** The reasons sent with POST v1/feedback/subscription-cancel, in order. */
    fun cancelFeedback(): List<String> = synchronized(lock) { cancelFeedback.toList() }

    /**
     * The bank keeps a card for the user of [phone] (as after a card payment with "save card"), shown by
     * GET v1/user/card (ApiSavedCard); gives its id. A saved-card charge is declined unless [approved].
     */
    fun saveCard(phone: String, pan: String = "440043******0004", provider: String = "payBox", approved: Boolean = false,
                 cardType: String = "visa"): String =
        synchronized(lock) {
            val id = newId()
            users.values.first { it.phone == digits(phone) }.cards += obj("id" to id, "token" to "tok-$id", "pan" to pan,
                "cardType" to cardType, "expiredDate" to LocalDate.now().plusYears(3).toString(), "provider" to provider,
                "label" to null, "approved" to approved)
            id
        }

    /** The rate (1 to 10) and comment the customer sent for the order, or null. */
    fun orderRating(orderId: String): Pair<Int, String>? = synchronized(lock) { order(orderId).rating }

    /** The picker weighed [quantity] of [productId] for the order (its cost changes: O8). */
    fun weighOrderProduct(orderId: String, productId: String, quantity: Double) = synchronized(lock) { order(orderId).weighed[productId] = quantity }

    fun stock(productId: String): Double = synchronized(lock) { product(productId).stock }

    /** The shop's stock of [productId] falls (or rises) to [quantity]: carts over it are cut at the next v1/cart/update-quantities (M10). */
    fun setStock(productId: String, quantity: Double) = synchronized(lock) { product(productId).stock = quantity }

    /** The push tokens sent to POST v1/push/token, each with the notification opt-in it came with. */
    fun pushTokens(): Map<String, Boolean> = synchronized(lock) { pushTokens.toMap() }

    /** Offers signed-in users the Freedom cashback sheet on Home (GET v1/user/freedom-cashback-main-banner). */
    fun offerCashbackNotification() = synchronized(lock) { cashbackNotificationOffered = true }

    /** Adds a promo banner for [promo] to Home's carousel (GET v1/app/catalog/promo-banners), after the data's own. */
    fun publishPromoBanner(id: String, title: String, promo: String) = synchronized(lock) {
        homeBanners += obj("id" to id, "title" to title, "image" to "https://img.stub/banner/$id.png", "promo" to promo,
            "url" to "zenleria://apply/promo/$promo")
    }

    /**
     * Publishes the full-screen banner shown at app start (GET v1/shop/startup-banner): a web page once to each user,
     * a Storyly one (its url names "storyly") until the user marks it viewed.
     */
    fun publishStartupBanner(id: String, url: String) = synchronized(lock) {
        startupBanner = obj("id" to id, "url" to url, "backgroundColor" to "#FFFFFFFF")
    }

    /** Puts an express store on pause for high demand (not available, awaiting), or takes it off. */
    fun setExpressAwaiting(storeId: String, awaiting: Boolean) = synchronized(lock) {
        if (awaiting) expressPaused += storeId else expressPaused -= storeId
    }

    /** App releases for GET v1/app/version-check: older than [minimum] is incompatible, older than [latest] may update. */
    fun setAppVersions(minimum: String, latest: String) = synchronized(lock) { minimumAppVersion = minimum; latestAppVersion = latest }

    /** A backend feature toggle sent with every version check ([type] "string", "number" or "bool"). */
    fun setFeatureToggle(name: String, type: String, value: String) = synchronized(lock) { featureToggles[name] = type to value }

    /** Requests to [route] (method and path, e.g. "POST v1/auth/meta/address") answer 500 until it is set to null. */
    fun failRequests(route: String?) = synchronized(lock) { failingRoute = route }

    /** Requests to [route] (as for [failRequests]) go unanswered until it is set to null. */
    fun holdRequests(route: String?) { heldRoute = route }

    // Routing

    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any?)

    private class HttpError(val code: Int, message: String) : RuntimeException(message)

    private class Raw(val code: Int, val body: ByteArray, val type: String)

    private inner class Call(
        val method: String,
        val params: Map<String, String>,
        val query: Map<String, List<String>>,
        val headers: Map<String, String>,
        val body: ByteArray,
    ) {
        fun q(name: String): String? = query[name]?.firstOrNull()
        fun qInt(name: String): Int? = q(name)?.toDoubleOrNull()?.toInt()
        fun p(name: String): String = params.getValue(name)
        val text: String get() = String(body)
        fun json(): Map<String, Any?> =
            if (text.isBlank()) emptyMap() else mapAdapter.fromJson(text) ?: emptyMap()
        fun form(): Map<String, String> = parseQuery(text).mapValues { it.value.first() }
        val token: String? get() = headers["authorization"]?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
        val session: Session get() = token?.let { sessions[it] } ?: throw HttpError(401, "Unauthorized")
        val user: User get() = session.userId?.let { users[it] } ?: throw HttpError(401, "Sign in required")
        val cart: Cart get() = cartOf(session)
    }

    private fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    private fun handle(exchange: HttpExchange) {
        val reply: Raw = try {
            val path = exchange.requestURI.rawPath.trim('/').split('/').filter { it.isNotEmpty() }
                .dropWhile { it == "api" }.map { URLDecoder.decode(it, "UTF-8") }
            val method = exchange.requestMethod.uppercase()
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val body = exchange.requestBody.readBytes()
            val query = parseQuery(exchange.requestURI.rawQuery ?: "")
            while (heldRoute == "$method ${path.joinToString("/")}") Thread.sleep(10)
            synchronized(lock) {
                if (failingRoute == "$method ${path.joinToString("/")}") throw HttpError(500, "Stand-in failure")
                var pathMatched = false
                var result: Any? = NOT_FOUND
                for (r in routes) {
                    val params = match(r.pattern, path) ?: continue
                    pathMatched = true
                    if (r.method != method) continue
                    result = r.handler(Call(method, params, query, headers, body))
                    break
                }
                when {
                    result === NOT_FOUND && pathMatched -> throw HttpError(405, "Method not allowed")
                    result === NOT_FOUND -> throw HttpError(404, "No such path: /${path.joinToString("/")}")
                    result is Raw -> result
                    else -> Raw(200, jsonAdapter.toJson(result ?: emptyMap<String, Any>()).toByteArray(), JSON)
                }
            }
        } catch (e: HttpError) {
            Raw(e.code, error(e.code, e.message ?: ""), JSON)
        } catch (e: Exception) {
            Raw(500, error(500, e.toString()), JSON)
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun error(code: Int, message: String): ByteArray =
        jsonAdapter.toJson(obj("message" to message, "code" to code, "errors" to emptyList<Any>())).toByteArray()

    private fun match(pattern: List<String>, path: List<String>): Map<String, String>? {
        if (pattern.size != path.size) return null
        val params = mutableMapOf<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{")) params[p.trim('{', '}')] = path[i] else if (p != path[i]) return null
        }
        return params
    }

    init {
        authRoutes()
        userRoutes()
        storeRoutes()
        catalogRoutes()
        homeRoutes()
        cartRoutes()
        checkoutRoutes()
        orderRoutes()
        paymentRoutes()
        favoriteRoutes()
        messageRoutes()
        reviewRoutes()
        subscriptionRoutes()
        otherRoutes()
    }

    // Auth and sessions

    private class Session(val token: String, var userId: String?) {
        var storeId: String = "1"
        var address: Map<String, Any?>? = null
        val favorites = linkedSetOf<String>()  // a guest's; a user's are on the user
    }

    private inner class User(val id: String, val phone: String) {
        var name = ""
        var email = ""
        var birthDate = ""
        var locale = "ru"
        var bonus = 0.0
        val addresses = mutableListOf<MutableMap<String, Any?>>()
        val favorites = linkedSetOf<String>()
        val subscriptions = mutableListOf<Subscription>()
        val messages = data.list("messages").map { Message(newId(), it.str("section"), it.str("title"), it.str("body")) }
            .toMutableList()
        val cards = mutableListOf<Map<String, Any?>>()
        var multiReviewClosed = false
    }

    private fun newSession(userId: String?, from: Session? = null): Session {
        val s = Session("stub-" + UUID.randomUUID(), userId)
        from?.let { s.storeId = it.storeId; s.address = it.address }
        sessions[s.token] = s
        return s
    }

    private fun authRoutes() {
        route("POST", "v1/auth/token") { c ->
            val form = c.form()
            if (form["consumer"].isNullOrEmpty()) throw HttpError(422, "consumer is required")
            obj("data" to obj("token" to newSession(null).token, "type" to "anonymous"))
        }
        route("GET", "v1/user/verification/phone") { c ->
            c.session
            val phone = digits(c.q("phone") ?: "")
            if (phone.length < 10) throw HttpError(422, "Invalid phone number")
            smsCodes[phone] = ThreadLocalRandom.current().nextInt(1000, 10000).toString()
            obj("result" to "success", "lifetime" to 60)
        }
        route("POST", "v1/user/auth/mobile") { c ->
            val old = c.session
            val body = c.json()
            val phone = digits(body.str("phone"))
            if (smsCodes[phone] == null || smsCodes[phone] != body.str("otp")) throw HttpError(422, "Invalid code")
            smsCodes.remove(phone)
            val user = users.values.firstOrNull { it.phone == phone } ?: User(newId(), phone).also { users[it.id] = it }
            val session = newSession(user.id, old)
            mergeCart(from = cartOf(old), into = cartOf(session))
            user.favorites += old.favorites
            obj("data" to obj("id" to session.token.takeLast(12), "userId" to user.id,
                "jwt" to obj("token" to session.token, "user" to profile(user))))
        }
        route("DELETE", "v1/user/auth") { c ->
            val old = c.session
            sessions.remove(old.token)
            obj("data" to obj("jwt" to obj("token" to newSession(null, old).token)))
        }
        route("POST", "v1/push/token") { c ->
            c.session
            // The app sends it as JSON (AuthService.sendPushToken) and as a form (PushTokenInterceptor).
            if (c.headers["content-type"].orEmpty().startsWith("application/x-www-form-urlencoded")) {
                val form = c.form()
                pushTokens[form["token"] ?: ""] = form["notification_enabled"] == "true"
            } else {
                val body = c.json()
                pushTokens[body.str("token")] = body["notification_enabled"] == true
            }
            obj("result" to "ok")
        }
        route("GET", ShopPaths.SESSION_TOKEN_INFO) { c ->
            val s = c.session
            obj("data" to obj("meta" to obj("address" to metaAddress(s)), "express" to express(), "store" to store(stores.first { it.str("id") == s.storeId }, s)))
        }
        route("POST", "v1/auth/meta/address") { c ->
            val s = c.session
            val a = addressFromRequest(c.json(), "session")
            s.address = a
            s.storeId = storeOfCity(a.str("cityId"))
            obj("data" to obj("meta" to obj("address" to metaAddress(s)), "express" to express()))
        }
        route("DELETE", "v1/auth/meta/address") { c ->
            val s = c.session
            s.address = null
            obj("data" to obj("meta" to obj("address" to metaAddress(s)), "express" to express()))
        }
    }

    /** The session address; with none the geopoint is 0,0, which the app reads as "no address" (Home, product page). */
    private fun metaAddress(s: Session): Map<String, Any?> {
        val a = s.address
        val city = cities.first { it.str("id") == (a?.str("cityId") ?: cityOfStore(s.storeId)) }
        return obj("cityId" to city.str("id"), "street" to a?.get("street"), "hash" to (a?.get("hash") ?: ""),
            "house" to a?.get("house"), "apartment" to a?.get("apartment"), "addressLine" to a?.get("addressLine"),
            "postCode" to null, "floor" to a?.get("floor"), "entrance" to a?.get("entrance"), "doorphone" to null,
            "geopoint" to (a?.get("geopoint") ?: "0,0"), "fullAddress" to a?.get("addressLine"),
            "storeId" to s.storeId, "comment" to a?.get("comment"))
    }

    // User, profile and addresses

    private fun profile(u: User): Map<String, Any?> {
        val active = u.subscriptions.firstOrNull { it.id in paidSubscriptions && it.isRecurrent }
        return obj("id" to u.id, "name" to u.name, "email" to u.email, "birthDate" to u.birthDate,
            "phone" to u.phone, "typeName" to "individual", "requisites" to "", "isLegalEntity" to false,
            "bonusAmount" to u.bonus, "referralId" to null, "referralCode" to "REF${u.id}",
            "subscriptions" to u.subscriptions.map { subscription(it) },
            "addresses" to u.addresses.map { address(it) },
            "status" to active?.let { subscriptionStatus(it) })
    }

    private fun userRoutes() {
        route("GET", "v1/user/profile") { c -> obj("data" to profile(c.user)) }
        route("PUT", "v1/user/profile") { c ->
            val u = c.user
            val body = c.json()
            body["name"]?.let { u.name = it.toString() }
            body["birthDate"]?.let { u.birthDate = it.toString() }
            body["email"]?.let { u.email = it.toString() }
            obj("data" to profile(u))
        }
        route("GET", "v1/user/top-ordered-products") { c ->
            val u = c.user
            val counts = mutableMapOf<String, Double>()
            orders.values.filter { it.userId == u.id && it.status != CANCELLED }
                .forEach { o -> o.items.forEach { (id, q) -> counts[id] = (counts[id] ?: 0.0) + q } }
            obj("data" to counts.entries.sortedByDescending { it.value }.map { productJson(product(it.key), u) })
        }
        route("PUT", "v1/user/language") { c ->
            val u = c.user
            u.locale = c.headers["x-locale"] ?: u.locale
            obj("data" to obj("lang" to u.locale))
        }
        route("GET", "v1/user/referral") { c ->
            c.user
            obj("data" to obj("title" to "Invite friends", "subtitle" to "Both of you get bonuses",
                "button_text" to "Share", "bonus_amount" to 1000, "discount_amount" to 1000))
        }
        route("GET", "v1/user/freedom-cashback-banner") { c ->
            c.user
            obj("data" to obj("title" to "${cashbackPercent().toInt()}% cashback", "subtitle" to "With a Freedom card",
                "termsHeader" to "Cashback terms", "termsDescription" to "Paid orders earn cashback."))
        }
        route("GET", "v1/user/freedom-cashback-main-banner") { c ->
            c.user
            if (!cashbackNotificationOffered) throw HttpError(404, "No cashback notification")
            obj("data" to obj("title" to "${cashbackPercent().toInt()}% cashback", "subtitle" to "Pay with a Freedom card", "link" to "https://freedom.stub/superapp/cashback"))
        }
        route("GET", "v1/user/freedom-cashback-info") { c ->
            c.user
            // freedomCashbackTotal: the most cashback one order earns (the app's FreedomCashbackData.limitAmount)
            obj("data" to obj("freedomCashbackPercent" to cashbackPercent(), "freedomCashbackTotal" to data.num("cashbackLimitPerOrder"),
                "isBankClient" to false,
                // ApiFreedomCashbackBadge (search bar) and ApiFreedomInformationDialog (the information sheet)
                "cashbackBadge" to obj("title" to "Cashback up to", "cashback" to "${cashbackPercent().toInt()}%", "icon" to null,
                    "gradient" to listOf("#006FC2", "#01D48A"), "gradient-rotate" to 170, "link" to url + "v1/freedom/cashback-terms"),
                "informationDialog" to obj("title" to "${cashbackPercent().toInt()}% cashback with Freedom",
                    "description" to "Pay with a Freedom card and get ${cashbackPercent().toInt()}% of the order back.", "icon" to null,
                    "buttons" to listOf(obj("text" to "Open Freedom SuperApp", "action" to url + "v1/freedom/superapp", "style" to "primary"),
                        obj("text" to "Got it", "action" to null, "style" to "secondary")))))
        }
        route("GET", "v1/user/address") { c ->
            val cityId = c.q("where[cityId][e]")
            obj("data" to c.user.addresses.filter { cityId == null || it["cityId"] == cityId }.map { address(it) })
        }
        route("GET", "v1/user/address/{address_id}") { c -> obj("data" to address(userAddress(c))) }
        route("POST", "v1/user/address") { c ->
            val u = c.user
            val a = addressFromRequest(c.json(), newId())
            if (a["isMain"] == true || u.addresses.isEmpty()) setMain(u, a)
            u.addresses += a
            obj("data" to address(a))
        }
        route("PUT", "v1/user/address/{address_id}") { c ->
            val old = userAddress(c)
            val a = addressFromRequest(c.json(), old.str("id"))
            old.putAll(a)
            if (a["isMain"] == true) setMain(c.user, old)
            obj("data" to address(old))
        }
        route("DELETE", "v1/user/address/{address_id}") { c ->
            c.user.addresses.remove(userAddress(c))
            obj("result" to "ok")
        }
        route("GET", "v1/user/card") { c -> obj("data" to c.user.cards) }
        route("DELETE", "v1/user/card/{cardId}") { c ->
            val u = c.user
            if (!u.cards.removeIf { it["id"] == c.p("cardId") }) throw HttpError(404, "No such card")
            obj("result" to "OK")
        }
        route("GET", "v1/user/promocode/validate") { c ->
            c.session
            val code = c.q("promocode") ?: ""
            val promo = promocodes.firstOrNull { it.str("code").equals(code, ignoreCase = true) }
            val cost = productsCost(c.cart.items)
            val reason = when {
                promo == null -> "Promo code not found"
                cost < promo.num("minOrderAmount") -> "Minimum order amount is ${promo.num("minOrderAmount").toInt()}"
                else -> null
            }
            obj("data" to obj("promocode" to code, "active" to (reason == null), "type" to "order",
                "discountType" to promo?.get("discountType"), "value" to promo?.get("value"),
                "minOrderAmount" to promo?.get("minOrderAmount"), "reason" to reason))
        }
    }

    private fun userAddress(c: Call) =
        c.user.addresses.firstOrNull { it["id"] == c.p("address_id") } ?: throw HttpError(404, "No such address")

    private fun setMain(u: User, a: MutableMap<String, Any?>) {
        u.addresses.forEach { it["isMain"] = false }
        a["isMain"] = true
    }

    /** The app's address editor names its two cities by the shop's fixed ids (City.CITY_ID_ALMATY/ASTANA): the data's 1 and 2. */
    private val appCityIds = mapOf("21" to "1", "10432" to "2")

    private fun addressFromRequest(body: Map<String, Any?>, id: String?): MutableMap<String, Any?> {
        val cityId = body.str("cityId").let { appCityIds[it] ?: it }
        if (cities.none { it.str("id") == cityId }) throw HttpError(422, "Unknown city")
        if (body.str("street").isBlank()) throw HttpError(422, "Street is required")
        val line = listOfNotNull(body.str("street"), body["house"]?.toString()?.ifBlank { null }).joinToString(", ")
        return linkedMapOf("id" to id, "name" to body["name"], "hash" to (body.str("geopoint") + line).hashCode().toString(),
            "cityId" to cityId, "street" to body["street"], "house" to body["house"], "floor" to body["floor"],
            "entrance" to body["entrance"], "apartment" to body["apartment"], "geopoint" to body.str("geopoint"),
            "isMain" to (body["isMain"] == true), "comment" to body["comment"], "addressLine" to line)
    }

    private fun address(a: Map<String, Any?>) = a + obj(
        "city" to cities.first { it.str("id") == a["cityId"] },
        "storeId" to storeOfCity(a.str("cityId")), "coords" to a["geopoint"], "isDetailsShown" to true)

    // Cities and stores

    /** Whether the session's address lies within the express store's delivery zone (a circle). */
    private fun inExpressZone(s: Session, store: Map<String, Any?>): Boolean {
        val zone = store.map("express")
        val (lng, lat) = (s.address?.str("geopoint") ?: return false).split(',').map { it.trim().toDouble() }
        val (zLng, zLat) = zone.str("zone").split(',').map { it.trim().toDouble() }
        val km = Math.hypot((lat - zLat) * 111.0, (lng - zLng) * 111.0 * Math.cos(Math.toRadians(zLat)))
        return km <= zone.num("radiusKm")
    }

    /** The stock of a product at the session's store: an express store keeps less of some. */
    private fun stockAt(s: Session, id: String): Double =
        (stores.first { it.str("id") == s.storeId }["express"] as Map<*, *>?)?.let { (it["stock"] as Map<*, *>)[id] as Number? }
            ?.toDouble()?.let { min(it, product(id).stock) } ?: product(id).stock

    private fun storeOfCity(cityId: String) = stores.firstOrNull { it.str("cityId") == cityId }?.str("id") ?: "1"
    private fun cityOfStore(storeId: String) = stores.first { it.str("id") == storeId }.str("cityId")

    private fun store(st: Map<String, Any?>, s: Session): Map<String, Any?> {
        val first = deliveryDates().first()
        return obj("id" to st.str("id"), "name" to st.str("name"), "cityId" to st.str("cityId"),
            "city" to obj("data" to cities.first { it.str("id") == st.str("cityId") }),
            "isActive" to (st.str("id") == s.storeId),
            "nearbyDelivery" to obj("date" to first["date"], "active" to true,
                "periods" to (first["periods"] as List<*>).map { p -> (p as Map<*, *>).let { obj("id" to it["id"], "name" to it["name"], "time" to it["time"], "active" to true) } }),
            "friendsDelivery" to null,
            "currency" to obj("id" to "KZT", "sign" to "₸", "decimals" to 0, "prefix" to false))
    }

    private fun storeRoutes() {
        route("GET", "v1/cities") { c -> c.session; obj("data" to cities) }
        route("GET", "v1/shop/store") { c -> val s = c.session; obj("data" to stores.map { store(it, s) }) }
        route("POST", "v1/shop/store") { c ->
            val s = c.session
            val id = c.json().str("id")
            if (stores.none { it.str("id") == id }) throw HttpError(404, "No such store")
            if (cityOfStore(s.storeId) != cityOfStore(id)) s.address = null
            s.storeId = id
            obj("data" to stores.map { store(it, s) })
        }
        route("GET", "v1/shop/check-hybrid-polygon") { c ->
            c.session
            val s = c.session
            val express = stores.firstOrNull { it["express"] != null && inExpressZone(s, it) }
                ?: return@route obj("is_hybrid_polygon" to false, "is_scooter_polygon" to false, "stores" to emptyList<Any>())
            val nearby = stores.first { it.str("id") == storeOfCity(express.str("cityId")) }
            val zone = express.map("express")
            val paused = express.str("id") in expressPaused
            fun tab(st: Map<String, Any?>, type: String, time: String, price: Double, available: Boolean) = obj(
                "type" to type, "name" to st.str("name"), "store_id" to st.str("id"), "is_active" to (st.str("id") == s.storeId),
                "available" to available, "is_awaiting" to (type == "express" && paused), "time" to time,
                "price" to "${fmt(price)} ₸", "start_at" to zone["startAt"], "end_at" to zone["endAt"],
                "base_price" to null, "period_id" to null)
            obj("is_hybrid_polygon" to true, "is_scooter_polygon" to false, "stores" to listOf(
                tab(express, "express", zone.str("time"), zone.num("price"), !paused),
                tab(nearby, "nearby", "At a chosen time", delivery.num("price"), true)))
        }
        route("GET", ShopPaths.GEOCODE_LOCATION) { c ->
            c.session
            val (lng, lat) = (c.q("query") ?: "").split(',').map { it.trim().toDoubleOrNull() ?: 0.0 }.let { it + listOf(0.0, 0.0) }
            val nearest = places.minBy { p -> p.str("geopoint").split(',').map { it.toDouble() }.let { (it[0] - lng) * (it[0] - lng) + (it[1] - lat) * (it[1] - lat) } }
            obj("data" to listOf(place(nearest)))
        }
        route("GET", ShopPaths.GEOCODE_NAME) { c ->
            c.session
            val q = (c.q("query") ?: "").lowercase()
            obj("data" to places.filter { q.isNotBlank() && it.str("name").lowercase().contains(q) }.map { place(it) })
        }
    }

    private fun place(p: Map<String, Any?>) = obj("name" to p.str("name"), "description" to p["description"],
        "geopoint" to p.str("geopoint").split(',').map { it.toDouble() }, "cityId" to p.str("cityId"))

    // Catalog and products

    private inner class Category(val id: String, val name: String, val icon: String?, val parent: Category?) {
        val children = mutableListOf<Category>()
        val level: Int get() = (parent?.level ?: 0) + 1
        fun subtree(): Set<String> = setOf(id) + children.flatMap { it.subtree() }
    }

    private fun readCategory(m: Map<String, Any?>, parent: Category?): Category {
        val cat = Category(m.str("id"), m.str("name"), m["icon"] as String?, parent)
        categories[cat.id] = cat
        (m["children"] as List<*>?)?.forEach { cat.children += readCategory(it as Map<String, Any?>, cat) }
        return cat
    }

    private class Product(m: Map<String, Any?>) {
        val id = m.str("id")
        val name = m.str("name")
        val catalogId = m.str("catalogId")
        val image = m["image"] as String?
        val price = m.num("price")
        val previous = (m["previous"] as Double?)
        val measure = m.str("measure")
        val weighted = m["weighted"] == true
        val step = (m["step"] as Double?) ?: 1.0
        var stock = m.num("stock")
        val country = m["country"] as String?
        val privateLabel = m["privateLabel"] == true
    }

    private fun product(id: String) = products[id] ?: throw HttpError(404, "No such product: $id")

    private fun rating(p: Product): Map<String, Any?>? {
        val list = reviews.filter { it.productId == p.id }
        if (list.isEmpty()) return null
        return obj("value" to String.format("%.1f", list.map { it.rating }.average()), "reviews" to list.size.toString())
    }

    private fun productJson(p: Product, user: User? = null, ordered: Pair<Double, Double>? = null, shipped: Double? = null): Map<String, Any?> {
        val description = "${p.name}${p.country?.let { ", $it" } ?: ""}."
        return obj("id" to p.id, "catalogId" to p.catalogId, "uri" to "/product/${p.id}",
            "catalogName" to categories[p.catalogId]?.name, "lang" to "ru", "name" to p.name,
            "producerCountry" to p.country, "description" to description, "compound" to "", "image" to p.image,
            "images" to listOfNotNull(p.image).map { obj("id" to p.id, "url" to it) },
            "measure" to p.measure, "isAvailable" to (p.stock > 0), "isWeighted" to p.weighted,
            "quantityMinStep" to p.step, "weight" to null, "weightAvg" to 1.0, "weightMax" to p.stock, "weightMin" to 1.0,
            "priceActual" to p.price, "pricePrevious" to (p.previous ?: p.price), "priceSpecial" to null,
            "contents" to obj("data" to listOf(obj("title" to "Description", "content" to description))),
            "isNew" to false, "isPromotional" to (p.previous != null), "isLocal" to (p.country == "Kazakhstan"),
            "sellerLabel" to if (p.privateLabel) privateLabel.str("name") else null,
            "sellByPiece" to !p.weighted, "discountAmount" to p.previous?.let { it - p.price },
            "rating" to rating(p),
            "meta" to ordered?.let { (q, price) -> obj("order" to obj("quantity" to q, "price" to price, "cost" to round2(q * price), "quantityToReorder" to q),
                "shipment" to shipped?.let { obj("quantity" to it, "price" to price, "cost" to round2(it * price)) }) },
            "isFavorite" to (user?.favorites?.contains(p.id) == true))
    }

    private fun shelfProduct(p: Product, user: User?) = obj("id" to p.id, "name" to p.name,
        "is_available" to (p.stock > 0), "image" to p.image, "is_alcohol" to false,
        "is_in_favorite" to (user?.favorites?.contains(p.id) == true), "measure" to p.measure,
        "is_weighted" to p.weighted, "sell_by_piece" to !p.weighted, "quantity_min_step" to p.step,
        "weight_min" to 1.0, "weight_max" to p.stock, "price_actual" to p.price, "price_special" to null,
        "discount" to p.previous?.let { "-${((it - p.price) * 100 / it).toInt()}%" }, "price_previous" to p.previous,
        "product_weight" to null, "review_rating" to rating(p)?.get("value"), "main_characteristic" to p.country)

    private fun shelf(list: List<Product>, user: User?) =
        obj("items" to list.map { obj("type" to "product", "item" to obj("compactProduct" to shelfProduct(it, user))) })

    private fun pageOf(all: List<Any?>, c: Call, defaultLimit: Int = 20): Pair<List<Any?>, Map<String, Any?>> {
        val limit = max(1, c.qInt("limit") ?: defaultLimit)
        val current = max(1, c.qInt("page") ?: 1)
        val last = max(1, ceil(all.size / limit.toDouble()).toInt())
        val page = obj("current" to current, "last" to last, "first" to 1,
            "next" to (current + 1).takeIf { current < last }, "previous" to (current - 1).takeIf { current > 1 },
            "limit" to limit, "count" to all.size)
        return all.drop((current - 1) * limit).take(limit) to page
    }

    private fun sorted(list: List<Product>, c: Call): List<Product> {
        val (slug, value) = c.query.entries.firstOrNull { it.key.startsWith("sort[") }
            ?.let { it.key.removePrefix("sort[").removeSuffix("]") to it.value.first() } ?: return list
        val asc = value != "2"
        val byKey = if (slug == "name") list.sortedBy { it.name } else list.sortedBy { it.price }
        return if (asc) byKey else byKey.reversed()
    }

    private val sortJson = listOf(obj("name" to "Price", "slug" to "price", "selected" to 0, "values" to listOf(
        obj("name" to "asc", "value" to 1, "label" to "Cheaper first"),
        obj("name" to "desc", "value" to 2, "label" to "More expensive first"))))

    /** ApiProductsData: {data, page, sort, filters, count}, paged by page/limit. */
    private fun productsData(all: List<Product>, c: Call, user: User?): Map<String, Any?> {
        val list = filtered(all, c)
        val (items, page) = pageOf(sorted(list, c), c)
        return obj("data" to items.map { productJson(it as Product, user) }, "page" to page, "sort" to sortJson,
            "filters" to filtersJson(all, c), "count" to list.size)
    }

    /** The filters the app sends: where[price][gt|lt] (inclusive), in[country][] (by name), where[discount][e]=1. */
    private fun filtered(list: List<Product>, c: Call): List<Product> {
        val from = c.q("where[price][gt]")?.toDoubleOrNull()
        val to = c.q("where[price][lt]")?.toDoubleOrNull()
        val countries = c.query["in[country][]"].orEmpty().toSet()
        return list.filter { p ->
            (from == null || p.price >= from) && (to == null || p.price <= to) &&
                (countries.isEmpty() || p.country in countries) &&
                (c.q("where[discount][e]") != "1" || p.previous != null)
        }
    }

    /** ApiFilter list of a product list: price range, country check list (counts over the list), discount switch. */
    private fun filtersJson(list: List<Product>, c: Call): List<Map<String, Any?>> {
        if (list.isEmpty()) return emptyList()
        val min = floor(list.minOf { it.price }).toInt()
        val max = ceil(list.maxOf { it.price }).toInt()
        val from = (c.q("where[price][gt]")?.toDoubleOrNull()?.toInt() ?: min).coerceIn(min, max)
        val to = (c.q("where[price][lt]")?.toDoubleOrNull()?.toInt() ?: max).coerceIn(from, max)
        val chosen = c.query["in[country][]"].orEmpty().toSet()
        val countries = list.mapNotNull { it.country }.groupingBy { it }.eachCount().toSortedMap()
        return listOfNotNull(
            obj("type" to "range", "name" to "Price", "slug" to "price",
                "values" to obj("min" to min, "max" to max, "from" to from, "to" to to)),
            obj("type" to "check", "name" to "Country", "slug" to "country", "values" to countries.map { (name, n) ->
                obj("id" to null, "name" to name, "count" to n, "selected" to (name in chosen)) }).takeIf { countries.isNotEmpty() },
            obj("type" to "bool", "name" to "Discount", "slug" to "discount",
                "selected" to (c.q("where[discount][e]") == "1"), "count" to list.count { it.previous != null }))
    }

    private fun inCategory(id: String?): List<Product> {
        if (id.isNullOrEmpty() || id == "all") return products.values.toList()
        val ids = (categories[id] ?: throw HttpError(404, "No such category: $id")).subtree()
        return products.values.filter { it.catalogId in ids }
    }

    private fun thirdLevel(cat: Category) = obj("id" to cat.id, "parentId" to cat.parent?.id, "name" to cat.name,
        "sort" to 0, "catalogCount" to inCategory(cat.id).size)

    private fun secondLevel(cat: Category, parentId: String? = cat.parent?.id) = obj("id" to cat.id,
        "parentId" to parentId, "name" to cat.name, "sort" to 0, "iconPng" to cat.icon, "iconRectPng" to cat.icon,
        "catalogs" to obj("data" to cat.children.map { thirdLevel(it) }))

    private fun rootJson(cat: Category) = obj("id" to cat.id, "parentId" to null, "name" to cat.name,
        "subtitle" to null, "sort" to 0, "iconPng" to cat.icon,
        "catalogs" to obj("data" to cat.children.map { secondLevel(it) }))

    private fun discounted(): List<Product> = products.values.filter { it.previous != null }

    private fun privateLabelIds() = setOf(privateLabel.str("id"), privateLabel.str("productionId"))

    private fun catalogRoutes() {
        route("GET", "v1/shop/catalog-tree") { c ->
            c.session
            val discounts = obj("id" to discountCategory.str("id"), "parentId" to null, "name" to discountCategory.str("name"),
                "sort" to -1, "iconPng" to null, "catalogs" to obj("data" to roots
                    .filter { r -> discounted().any { it.catalogId in r.subtree() } }
                    .map { secondLevel(it, discountCategory.str("id")) }))
            obj("data" to listOf(discounts) + roots.map { rootJson(it) }, "provider" to "stand-in")
        }
        val categoryProducts = { c: Call ->
            val id = c.params["category_id"]
            val cat = id?.ifEmpty { null }?.let { categories[it] ?: throw HttpError(404, "No such category: $it") }
            obj("data" to obj("id" to (cat?.id ?: "all"), "parentId" to (cat?.parent?.id ?: ""), "name" to (cat?.name ?: "All"),
                "sort" to 0, "catalogs" to obj("data" to (cat?.children ?: roots).map { thirdLevel(it) }),
                "products" to productsData(inCategory(cat?.id), c, c.session.userId?.let { users[it] })))
        }
        route("GET", "v1/shop/catalog/{category_id}", categoryProducts)
        route("GET", "v1/shop/catalog", categoryProducts)
        val discountProducts = { c: Call ->
            c.session
            val id = c.params["category_id"]
            val list = if (id == null || id == discountCategory.str("id")) discounted()
            else inCategory(id).filter { it.previous != null }
            discountLike(id ?: discountCategory.str("id"), categories[id]?.name ?: discountCategory.str("name"), list,
                roots.filter { r -> discounted().any { it.catalogId in r.subtree() } }, c)
        }
        route("GET", "v1/shop/discounts/{category_id}", discountProducts)
        route("GET", "v1/shop/discounts", discountProducts)
        route("GET", "v1/shop/zenleria-select-category") { c ->
            c.session
            obj("data" to obj("id" to privateLabel.str("id"), "parentId" to null, "name" to privateLabel.str("name"),
                "subTitle" to privateLabel["subtitle"], "iconRectPng" to null))
        }
        val selectProducts = { c: Call ->
            c.session
            val id = c.params["category_id"]
            val all = products.values.filter { it.privateLabel }
            val list = if (id == null || id in privateLabelIds()) all else all.filter { it.catalogId in inCategory(id).map { p -> p.catalogId } }
            discountLike(id ?: privateLabel.str("id"), categories[id]?.name ?: privateLabel.str("name"), list,
                roots.filter { r -> all.any { it.catalogId in r.subtree() } }, c)
        }
        route("GET", "v1/shop/zenleria-select/{category_id}", selectProducts)
        route("GET", "v1/shop/zenleria-select", selectProducts)
        route("GET", "v1/shop/product/{productId}") { c ->
            obj("data" to productJson(product(c.p("productId")), c.session.userId?.let { users[it] }))
        }
        route("POST", "v1/shop/product-list") { c ->
            val user = c.session.userId?.let { users[it] }
            val ids = (c.json()["products"] as List<*>?).orEmpty().map { it.toString() }
            obj("data" to ids.mapNotNull { products[it] }.map { productJson(it, user) })
        }
        route("GET", "v1/shop/search/products") { c ->
            val user = c.session.userId?.let { users[it] }
            val q = (c.q("where[name][c]") ?: "").trim().lowercase()
            val inCat = c.q("in[catalog][]")
            val found = (if (inCat.isNullOrEmpty()) products.values.toList() else inCategory(inCat))
                .filter { q.isNotEmpty() && q.split(' ').all { w -> it.name.lowercase().contains(w) } }
            productsData(found, c, user) - "count" + obj("search_provider" to "stand-in")
        }
        route("GET", "v1/shop/search/prev-phrases") { c ->
            c.session
            val q = (c.q("where[name][c]") ?: "").trim().lowercase()
            val names = products.values.map { it.name }.filter { q.isEmpty() || it.lowercase().contains(q) }
            val (items, _) = pageOf(names, c, 4)
            obj("data" to items.mapIndexed { i, n -> obj("id" to "${i + 1}", "cnt" to "1", "phrase" to n, "rank" to "${i + 1}", "provider" to "stand-in") })
        }
        route("GET", "v1/shop/search/catalogs") { c ->
            c.session
            val q = (c.q("where[name][c]") ?: "").trim().lowercase()
            val found = categories.values.filter { q.isNotEmpty() && it.name.lowercase().contains(q) }
            val (items, _) = pageOf(found, c, 4)
            obj("data" to items.map { (it as Category).let { cat -> rootJson(cat) + obj("parentId" to cat.parent?.id) } }, "provider" to "stand-in")
        }
    }

    /** ApiDiscountCategoryProducts: {id, name, catalogs: {data: [second-level categories]}, products}. */
    private fun discountLike(id: String, name: String, list: List<Product>, subs: List<Category>, c: Call) =
        obj("data" to obj("id" to id, "name" to name, "catalogs" to obj("data" to subs.map { secondLevel(it, id) }),
            "products" to productsData(list, c, c.session.userId?.let { users[it] })))

    // Home, collections, articles, recommendations, banners

    private fun collections() = data.list("collections")

    private fun homeComponents(user: User?): List<Map<String, Any?>> {
        fun shelfComponent(id: String, title: String, list: List<Product>, layout: String = "carousel") =
            obj("type" to "productShelf", "component" to obj("id" to id, "header" to obj("title" to title),
                "layout" to obj("type" to layout), "content" to shelf(list, user)))
        return listOf(
            shelfComponent("discounts", discountCategory.str("name"), discounted()),
            obj("type" to "fastButtons", "id" to "tiles", "component" to obj("items" to home.list("tiles"))),
            megaBanner(user),
            shelfComponent("private-label", privateLabel.str("name"), products.values.filter { it.privateLabel }),
            offers(),
        ) + collections().map { col ->
            shelfComponent("collection-${col.str("id")}", col.str("title"),
                (col["products"] as List<*>).mapNotNull { products[it.toString()] }, "grid2")
        } + listOf(
            obj("type" to "bannerButton", "component" to obj("title" to "Zenleria Chef", "action" to "chef",
                "subtitle" to "Recipes from what you like", "buttonTitle" to "Ask the chef")),
            obj("type" to "storylyStories", "component" to obj("id" to "stories", "token" to "stub-storyly-token", "segments" to listOf("home"))),
        ) + shelfComponent("all", "All products", products.values.filter { it.stock > 0 }, "grid3")
    }

    /** Offers: a card for each collection (with its first product's picture) and each article, linking to them. */
    private fun offers() = obj("type" to "offers", "id" to "offers", "component" to obj(
        "header" to obj("title" to home.str("offersTitle")),
        "content" to obj("items" to collections().map { col ->
            obj("id" to "collection-${col.str("id")}", "title" to col.str("title"),
                "image_url" to (col["products"] as List<*>).firstNotNullOfOrNull { products[it.toString()]?.image },
                "deeplink" to "zenleria://collections/${col.str("id")}")
        } + data.list("articles").map { a ->
            obj("id" to "article-${a.str("id")}", "title" to a.str("title"), "image_url" to null,
                "deeplink" to "zenleria://page/show/${a.str("id")}-${a.str("title").lowercase().replace(Regex("[^a-z0-9]+"), "-")}")
        })))

    /** The mega banner: the product that the data names, with its current price and stock for [user]. */
    private fun megaBanner(user: User?): Map<String, Any?> {
        val mb = home.map("megaBanner")
        val p = product(mb.str("productId"))
        return obj("type" to "megabanner", "component" to obj("id" to "megabanner", "header" to obj("title" to mb.str("title")),
            "content" to obj("title" to p.name, "bannerId" to mb.str("id"), "description" to mb.str("description"),
                "image" to mb["image"], "compactProduct" to shelfProduct(p, user))))
    }

    private fun layoutBody(c: Call, defaultLimit: Int): Map<String, Any?> {
        val all = homeComponents(c.session.userId?.let { users[it] })
        val (items, page) = pageOf(all, c, defaultLimit)
        return obj("components" to items, "page" to obj("next" to page["next"], "totalPages" to page["last"], "totalComponents" to all.size))
    }

    private fun collection(id: String) =
        collections().firstOrNull { it.str("id") == id } ?: throw HttpError(404, "No such collection: $id")

    private fun homeRoutes() {
        route("GET", "v1/shop/index") { c -> obj("\$layout" to obj("body" to layoutBody(c, 100))) }
        route("GET", "v1/shop/index/without-products") { c -> obj("\$layout" to obj("body" to layoutBody(c, 100))) }
        route("GET", "v1/app/catalog/main-page") { c -> layoutBody(c, 3) }
        route("GET", "v1/shop/recommendations") { c ->
            val user = c.session.userId?.let { users[it] }
            obj("data" to homeComponents(user).take(1))
        }
        route("GET", "v1/shop/publications-products/{publicationId}") { c ->
            val user = c.session.userId?.let { users[it] }
            obj("data" to (collection(c.p("publicationId"))["products"] as List<*>).mapNotNull { products[it.toString()] }.map { productJson(it, user) })
        }
        route("GET", "v1/app/catalog/shop/publications-products/{publicationId}") { c ->
            val user = c.session.userId?.let { users[it] }
            shelf((collection(c.p("publicationId"))["products"] as List<*>).mapNotNull { products[it.toString()] }, user)
        }
        route("GET", "v1/publication/item/{collection_id}") { c ->
            val user = c.session.userId?.let { users[it] }
            val col = collection(c.p("collection_id"))
            obj("data" to obj("id" to col.str("id"), "title" to col.str("title"), "description" to col.str("description"),
                "products" to productsData((col["products"] as List<*>).mapNotNull { products[it.toString()] }, c, user)))
        }
        route("GET", "v1/shop/startup-banner") { c ->
            val s = c.session
            val banner = startupBanner?.takeIf { "${s.userId ?: s.token}/${it["id"]}" !in viewedStartupBanners }
            // The app marks only a Storyly banner viewed (HomeViewModel.markAsShownAndResetStoryly): a web one is served once.
            if (banner != null && !(banner["url"] as String).contains("storyly")) viewedStartupBanners += "${s.userId ?: s.token}/${banner["id"]}"
            obj("data" to (banner ?: throw HttpError(404, "No startup banner")))
        }
        route("DELETE", "v1/shop/startup-banner/{id}") { c ->
            val s = c.session
            viewedStartupBanners += "${s.userId ?: s.token}/${c.p("id")}"
            obj("result" to "ok")
        }
        route("GET", "v1/article/list") { c -> c.session; obj("data" to data.list("articles")) }
        route("GET", "v1/article/item/{id}") { c ->
            c.session
            obj("data" to (data.list("articles").firstOrNull { it.str("id") == c.p("id") } ?: throw HttpError(404, "No such article")))
        }
        route("POST", ShopPaths.RECOMMENDATIONS_MISO) { c ->
            val user = c.session.userId?.let { users[it] }
            val exclude = (c.json()["exclude_product_ids"] as List<*>?).orEmpty().map { it.toString() }.toSet()
            obj("data" to products.values.filter { it.stock > 0 && it.id !in exclude }.take(10).map { productJson(it, user) })
        }
        route("GET", ShopPaths.RECOMMENDATIONS_COMBO) { c ->
            val user = c.session.userId?.let { users[it] }
            val ids = (c.query["ids[]"].orEmpty() + c.query["ids"].orEmpty()).flatMap { it.split(',') }.toSet()
            val cats = ids.mapNotNull { products[it]?.catalogId }.mapNotNull { categories[it]?.parent ?: categories[it] }
                .flatMap { it.subtree() }.toSet()
            obj("data" to products.values.filter { it.id !in ids && it.stock > 0 && it.catalogId in cats }.map { productJson(it, user) },
                "list" to "advisor:combo:cart")
        }
        route("GET", ShopPaths.HOME_BANNERS) { c ->
            c.session
            val current = c.q("promocode")
            obj("banners" to homeBanners.filter { current == null || it["promo"] != current }.map {
                obj("id" to it["id"], "media" to obj("image" to it["image"]), "name" to it["title"], "title" to it["title"],
                    "promo" to it["promo"], "type" to "promo", "url" to it["url"], "promo_type" to "promocode")
            })
        }
    }

    // Cart

    private class Cart(val id: String) {
        val items = linkedMapOf<String, Double>()
        val lineIds = mutableMapOf<String, String>()
        var updated: Map<String, Any?>? = null
        var promo: String? = null  // the code of the cart's last order review, until its order is placed
    }

    private fun cartOf(s: Session): Cart = carts.getOrPut(s.userId ?: s.token) { Cart(newId()) }

    private fun mergeCart(from: Cart, into: Cart) {
        if (from === into) return
        from.items.forEach { (id, q) -> into.items[id] = min(product(id).stock, (into.items[id] ?: 0.0) + q) }
        from.items.clear()
    }

    private fun productsCost(items: Map<String, Double>, prices: Map<String, Double> = emptyMap()) =
        round2(items.entries.sumOf { (id, q) -> q * (prices[id] ?: product(id).price) })

    private fun deliveryCost(productsCost: Double) =
        if (productsCost == 0.0 || productsCost >= delivery.num("threshold")) 0.0 else delivery.num("price")

    private fun deliveryCategory() = obj("id" to delivery.str("id"), "name" to delivery.str("name"),
        "price" to delivery.num("price"), "threshold" to delivery.num("threshold"))

    private class Totals(val products: Double, val delivery: Double, val discount: Double, val bonusCharge: Double) {
        val summary get() = max(0.0, products + delivery - discount - bonusCharge)
    }

    private fun promoDiscount(code: String?, cost: Double): Pair<Double, String?> {
        if (code.isNullOrBlank()) return 0.0 to null
        val promo = promocodes.firstOrNull { it.str("code").equals(code, ignoreCase = true) }
            ?: return 0.0 to "Promo code not found"
        if (cost < promo.num("minOrderAmount")) return 0.0 to "Minimum order amount is ${promo.num("minOrderAmount").toInt()}"
        val value = promo.num("value")
        return round2(if (promo.str("discountType") == "percent") cost * value / 100 else min(value, cost)) to null
    }

    private fun totals(items: Map<String, Double>, prices: Map<String, Double>, promo: String?, bonusCharge: Double): Totals {
        val cost = productsCost(items, prices)
        return Totals(cost, deliveryCost(cost), promoDiscount(promo, cost).first, bonusCharge)
    }

    private fun explication(t: Totals) = obj("data" to listOfNotNull(
        obj("item" to "Products", "value" to t.products, "color" to "#1D1D1D"),
        obj("item" to "Delivery", "value" to t.delivery, "color" to "#1D1D1D"),
        obj("item" to "Discount", "value" to -t.discount, "color" to "#53C95A").takeIf { t.discount > 0 },
        obj("item" to "Bonuses", "value" to -t.bonusCharge, "color" to "#53C95A").takeIf { t.bonusCharge > 0 },
        obj("item" to "Total", "value" to t.summary, "color" to "#1D1D1D")))

    private fun express() = obj("isActive" to false, "isAwaiting" to false, "isAvailable" to false,
        "isExpressAvailablePolygon" to false, "period" to null)

    private fun bonusAccrual(cost: Double) = floor(cost * data.num("bonusPercent") / 100)

    private fun cartJson(cart: Cart, s: Session, items: Map<String, Double> = cart.items): Map<String, Any?> {
        val user = s.userId?.let { users[it] }
        val t = totals(items, emptyMap(), null, 0.0)
        val json = obj("id" to cart.id, "createdAt" to now(), "isClosed" to false, "orderId" to null, "storeId" to s.storeId,
            "productsCost" to t.products, "bonusMaxCharge" to min(user?.bonus ?: 0.0, floor(t.products / 2)),
            "bonusAccrual" to bonusAccrual(t.products), "amount" to t.summary,
            "cashback" to obj("text" to "${cashbackPercent().toInt()}% cashback with Freedom"), "isFirstAppend" to false,
            "deliveryCategory" to obj("data" to deliveryCategory()),
            "cartProducts" to obj("data" to items.map { (id, q) ->
                val p = product(id)
                obj("id" to cart.lineIds.getOrPut(id) { newId() }, "productId" to id, "quantity" to q,
                    "cost" to round2(q * p.price), "product" to obj("data" to productJson(p, user)),
                    "differenceMessage" to if (p.stock < q) "Only ${fmt(p.stock)} ${p.measure} left" else null)
            }),
            "explication" to explication(t), "disclaimer" to null, "express" to express(),
            "address" to s.address?.let { address(it) }, "updatedQuantities" to cart.updated, "friendsBonusAccrual" to 0.0)
        cart.updated = null
        return json
    }

    private fun setQuantity(cart: Cart, id: String, quantity: Double): String? {
        val p = product(id)
        if (quantity <= 0) {
            cart.items.remove(id)
            return null
        }
        if (p.stock <= 0) throw HttpError(422, "${p.name} is out of stock")
        val q = min(quantity, p.stock)
        cart.items[id] = q
        return if (q < quantity) "Only ${fmt(p.stock)} ${p.measure} of ${p.name} in stock" else null
    }

    private fun cartRoutes() {
        route("GET", "v1/cart/products") { c -> obj("data" to cartJson(c.cart, c.session)) }
        route("GET", "v1/cart/quantity") { c ->
            obj("data" to c.cart.items.map { (id, q) -> obj("id" to id.toLong(), "quantity" to q) })
        }
        route("DELETE", "v1/cart/products") { c -> c.cart.items.clear(); obj("data" to cartJson(c.cart, c.session)) }
        route("PUT", "v1/cart/products") { c ->
            val code = c.json().str("giftBundleCode")
            val bundle = data.map("bundles")[code] as Map<*, *>? ?: throw HttpError(404, "No such bundle: $code")
            val cart = c.cart
            bundle.forEach { (id, q) -> setQuantity(cart, id.toString(), (cart.items[id.toString()] ?: 0.0) + (q as Double)) }
            obj("data" to cartJson(cart, c.session))
        }
        route("PUT", "v1/cart/add") { c ->
            val body = c.json()
            val id = body.str("id")
            val message = setQuantity(c.cart, id, body.num("quantity"))
            obj("id" to id.toLong(), "quantity" to (c.cart.items[id] ?: 0.0), "message" to message)
        }
        route("DELETE", "v1/cart/products/{productId}") { c ->
            product(c.p("productId"))
            c.cart.items.remove(c.p("productId"))
            obj("data" to cartJson(c.cart, c.session))
        }
        route("POST", "v1/cart/update-quantities") { c ->
            val cart = c.cart
            val changed = cart.items.entries.filter { (id, q) -> stockAt(c.session, id) < q }.map { (id, q) ->
                obj("cartId" to cart.id, "cartProductId" to cart.lineIds.getOrPut(id) { newId() }, "productId" to id,
                    "oldQuantity" to q, "newQuantity" to stockAt(c.session, id))
            }
            changed.forEach { setQuantity(cart, it.str("productId"), it.num("newQuantity")) }
            if (changed.isNotEmpty()) cart.updated = obj("message" to "Some quantities were changed to what is in stock", "list" to changed)
            obj("data" to cartJson(cart, c.session))
        }
        route("GET", "v1/cart/last-ordered") { c ->
            val u = c.user
            val last = orders.values.lastOrNull { it.userId == u.id } ?: throw HttpError(404, "No orders yet")
            obj("data" to cartJson(Cart(newId()), c.session, last.items.filterKeys { product(it).stock > 0 }))
        }
    }

    // Checkout and orders

    private inner class Order(val id: String, val userId: String) {
        val items = linkedMapOf<String, Double>()
        val prices = mutableMapOf<String, Double>()
        val rateId = "r$id"
        val createdAt: String = now()
        var deliveryDate = ""
        var periodId = ""
        var status = WAITING
        var isPaid = false
        var rated = false
        var promo: String? = null
        var bonusCharge = 0.0
        var cityId = "1"
        var address = ""
        var paymentType = "cash"
        var contactName = ""
        var contactPhone = ""
        var contactEmail = ""
        var comment = ""
        var dropOffOption = 1
        val weighed = mutableMapOf<String, Double>()
        var rating: Pair<Int, String>? = null
    }

    private fun order(id: String) = orders[id] ?: throw HttpError(404, "No such order: $id")

    private fun userOrder(c: Call, id: String): Order = order(id).takeIf { it.userId == c.user.id } ?: throw HttpError(404, "No such order: $id")

    private val periods = listOf(Triple("1", "10:00", "13:00"), Triple("2", "13:00", "16:00"), Triple("3", "18:00", "21:00"))

    private fun deliveryDates(): List<Map<String, Any?>> = (1..3).map { d ->
        obj("date" to LocalDate.now().plusDays(d.toLong()).toString(), "active" to true, "remark" to null,
            "periods" to periods.map { (id, start, end) ->
                obj("id" to id, "name" to "$start - $end", "time" to "$start - $end", "price" to delivery.num("price"),
                    "active" to true, "sub" to null, "type" to "standard", "isExpress" to false)
            })
    }

    private fun checkDate(date: String, periodId: String) {
        val day = deliveryDates().firstOrNull { it["date"] == date } ?: throw HttpError(422, "Delivery date is not available")
        if ((day["periods"] as List<*>).none { (it as Map<*, *>)["id"] == periodId }) throw HttpError(422, "Delivery period is not available")
    }

    private fun paymentMethods() = listOfNotNull(
        Triple("cash", "Cash to the courier", "internal"),
        Triple("cardCourier", "Card to the courier", "internal"),
        Triple("payBox", "Card online", "payBox"),
        Triple("freedomSuperApp", "Freedom SuperApp", "freedomSuperApp"),
        Triple("bankTransfer", "Bank transfer", "web"),  // paid on the provider's web page (Provider.Web)
        Triple("quasaVia", "Bank card", "quasaVia").takeIf { quasaViaOffered },
    ).mapIndexed { i, (type, name, provider) ->
        obj("type" to type, "name" to name, "withdrawalRequired" to (type == "cash"), "optionsRequired" to false,
            "isProcessing" to (provider != "internal"), "discountLabel" to null, "isFirst" to (i == 0),
            "bankDetailsRequired" to false, "isExpressAllowed" to true, "isExternal" to (provider != "internal"),
            "provider" to provider, "settings" to obj("publicId" to (if (provider == "quasaVia") "pk_stand_in" else null)))
    }

    private fun paymentJson(o: Order): Map<String, Any?> {
        val method = paymentMethods().firstOrNull { it["type"] == o.paymentType } ?: paymentMethods().first()
        return obj("data" to obj("amount" to orderTotals(o).summary, "processUrl" to url + "v1/payment/stand-in/order-${o.id}",
            "successUrl" to url + "v1/payment/stand-in/success", "failureUrl" to url + "v1/payment/stand-in/failure",
            "freedomSuperAppDeeplink" to freedomDeeplink(o).takeIf { method["provider"] == "freedomSuperApp" }, "type" to method))
    }

    /** The Freedom SuperApp's link that pays [o] (it opens the stand-in's payment page of the order). */
    private fun freedomDeeplink(o: Order) = url + "v1/payment/stand-in/order-${o.id}"

    private fun orderTotals(o: Order) = totals(o.items, o.prices, o.promo, o.bonusCharge)

    private fun period(o: Order) = periods.first { it.first == o.periodId }

    private fun orderJson(o: Order): Map<String, Any?> {
        val t = orderTotals(o)
        val (pid, start, end) = period(o)
        val user = users[o.userId]
        return obj("id" to o.id, "cityId" to o.cityId, "deliveryDate" to o.deliveryDate,
            "deliveryPeriod" to obj("id" to pid, "start" to start, "name" to "$start - $end", "end" to end),
            "deliveryPeriodLocalized" to "$start - $end", "deliveryPeriodTimeId" to pid,
            "deliveryCost" to t.delivery, "deliveryCategory" to deliveryCategory(), "amount" to t.summary,
            "summary" to t.summary, "summaryOrigin" to t.products + t.delivery, "discount" to t.discount,
            "discountPercent" to null, "promoCode" to o.promo, "shipmentCost" to null, "shipmentSummary" to null,
            "paymentType" to o.paymentType, "paymentTypes" to paymentMethods(), "contactName" to o.contactName,
            "contactEmail" to o.contactEmail, "contactPhone" to o.contactPhone, "createdAt" to o.createdAt,
            "statusText" to STATUS_TEXT[o.status], "statusIndex" to o.status, "comment" to o.comment, "dropOffOption" to o.dropOffOption,
            "address" to o.address, "bonusCharge" to o.bonusCharge, "bonusAccrual" to bonusAccrual(t.products),
            "paymentDeadline" to paymentDeadline(o), "payment" to paymentJson(o), "isPaid" to o.isPaid,
            "productsAmountChanged" to obj("data" to o.weighed.map { (id, q) -> obj("product" to productJson(product(id), user, o.items.getValue(id) to o.prices.getValue(id), q),
                "isOverpayment" to (q > o.items.getValue(id)), "costDifference" to fmt(round2(kotlin.math.abs(q - o.items.getValue(id)) * o.prices.getValue(id)))) }),
            "products" to obj("data" to o.items.map { (id, q) -> productJson(product(id), user, q to o.prices.getValue(id)) }),
            "rateId" to o.rateId.takeIf { o.status == SHIPPED && !o.rated }, "invoiceUrl" to url + "v1/order/item/${o.id}/invoice", "receiptsUrl" to null,
            "editableUntil" to editableUntil(o), "explication" to explication(t), "isExpress" to false,
            "totalCost" to t.summary)
    }

    /** An unpaid order paid online must be paid within 30 minutes of its placing. */
    private fun paymentDeadline(o: Order): String? = if (o.isPaid || o.status == CANCELLED ||
        paymentMethods().first { it["type"] == o.paymentType }["provider"] == "internal") null
    else OffsetDateTime.parse(o.createdAt).plusMinutes(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))

    private fun editableUntil(o: Order) = "${o.deliveryDate} 08:00:00"

    private fun isEditable(o: Order) = o.status == WAITING &&
        LocalDateTime.now() < LocalDateTime.parse("${o.deliveryDate}T08:00:00")

    private fun checkoutOrderJson(o: Order): Map<String, Any?> = orderJson(o).let { j ->
        j + obj("payment" to paymentJson(o))
    }

    private fun checkoutUser(c: Call): User = c.user

    private fun reviewJson(c: Call, items: Map<String, Double>, promo: String?, bonusCharge: Double, cityId: String): Map<String, Any?> {
        val t = totals(items, emptyMap(), promo, bonusCharge)
        val (_, promoError) = promoDiscount(promo, t.products)
        return obj("review" to obj("data" to obj("cityId" to cityId, "deliveryCost" to t.delivery,
            "deliveryCategory" to deliveryCategory(), "promo" to promoJson(promo, promoError), "amount" to t.summary,
            "summary" to t.summary, "summaryOrigin" to t.products + t.delivery, "tipTypes" to emptyList<Any>(),
            "tipAmount" to 0.0, "productsCost" to t.products, "discount" to t.discount, "discountPercent" to null,
            "promoCode" to promo?.ifBlank { null }, "estimatedExtraChargeAmount" to 0.0, "promoCodeError" to promoError,
            "bonusAccrual" to bonusAccrual(t.products), "friendsBonusAccrual" to 0.0, "bonusCharge" to bonusCharge,
            "merchants" to listOf(obj("id" to 1, "nameLegal" to "Zenleria LLP", "summary" to t.summary)),
            "explication" to explication(t))),
            "deliveryDates" to deliveryDates(), "express" to express())
    }

    private fun promoJson(code: String?, error: String?) = when {
        code.isNullOrBlank() -> obj("code" to null, "message" to null, "status" to "none")
        error != null -> obj("code" to code, "message" to error, "status" to "error")
        else -> promocodes.first { it.str("code").equals(code, true) }.let { p ->
            // A gift promo names the product the customer gets; the app puts it in the cart.
            val gift = (p["productId"] as String?)?.let { product(it) }
            obj("code" to code, "message" to p["message"], "status" to "success", "type" to if (gift != null) "product" else "order",
                "product" to gift?.let { productJson(it) })
        }
    }

    private fun bonusChargeOf(body: Map<String, Any?>, u: User, cost: Double): Double {
        val wanted = (body["bonusCharge"] as Double?) ?: 0.0
        if (wanted > u.bonus) throw HttpError(422, "Not enough bonuses")
        return min(wanted, floor(cost / 2))
    }

    // What the customer may choose at checkout: where the courier leaves the order, what the picker does when a
    // product is missing (value 1 unless the request chose another), and whether a paper invoice comes with it.
    private fun dropOffOptions(selected: Int?) = listOf("Hand it to me", "Leave at the door").mapIndexed { i, label ->
        obj("value" to i + 1, "label" to label, "isSelected" to (i + 1 == (selected ?: 1)))
    }

    private fun replacementOptions(selected: Int?) = listOf(
        "Call me" to "The picker calls to agree on a replacement", "Replace it" to "The picker chooses a similar product",
        "Remove it" to "The product is taken off the order",
    ).mapIndexed { i, (label, description) ->
        obj("label" to label, "description" to description, "value" to i + 1, "isSelected" to (i + 1 == (selected ?: 1)))
    }

    private fun printInvoice(value: Boolean) = obj("label" to "Print an invoice", "value" to value)

    private fun checkoutRoutes() {
        route("GET", "v1/order/checkout") { c ->
            val u = checkoutUser(c)
            obj("data" to obj("cart" to obj("data" to cartJson(c.cart, c.session)), "cities" to cities,
                "paymentTypes" to paymentMethods(), "deliveryDates" to deliveryDates(),
                "deliveryCategories" to listOf(deliveryCategory()), "selfDeliveryPoints" to emptyList<Any>(),
                "tipTypes" to emptyList<Any>(), "promo" to c.cart.promo.let { promoJson(it, promoDiscount(it, productsCost(c.cart.items)).second) }, "user" to obj("data" to profile(u)),
                "dropOffOptions" to dropOffOptions(orders.values.lastOrNull { it.userId == u.id }?.dropOffOption),
                "replacementOptions" to replacementOptions(null), "printInvoice" to printInvoice(false)))
        }
        route("POST", "v1/order/review") { c ->
            val u = checkoutUser(c)
            val body = c.json()
            val cityId = (body["cityId"] as String?) ?: cityOfStore(c.session.storeId)
            val supplement = body.size == 1 && body.containsKey("cartId")
            val promo = if (supplement) null else body["promoCode"] as String?
            if (!supplement) c.cart.promo = promo?.ifBlank { null }
            val items = c.cart.items
            obj("data" to reviewJson(c, items, promo, bonusChargeOf(body, u, productsCost(items)), cityId).let { r ->
                r + obj("review" to obj("data" to (((r["review"] as Map<*, *>)["data"]) as Map<String, Any?>) + obj(
                    "dropOffOptions" to dropOffOptions((body["dropOffOption"] as Number?)?.toInt()),
                    "replacementOptions" to replacementOptions((body["replacementOption"] as Number?)?.toInt()),
                    "printInvoice" to printInvoice(body["printInvoice"] == true),
                    "freedom" to obj("cashbackBanner" to obj("isBankClient" to false, "title" to "${cashbackPercent().toInt()}% cashback",
                        "subtitle" to "Pay with a Freedom card", "termsHeader" to "Cashback terms", "termsDescription" to "Paid orders earn cashback."))))) })
        }
        route("POST", "v1/order/checkout") { c ->
            val u = checkoutUser(c)
            val body = c.json()
            val cart = c.cart
            if (cart.items.isEmpty()) throw HttpError(422, "The cart is empty")
            cart.items.forEach { (id, q) -> if (product(id).stock < q) throw HttpError(422, "Only ${fmt(product(id).stock)} ${product(id).measure} of ${product(id).name} in stock") }
            val date = body.str("deliveryDate")
            val periodId = body.str("deliveryPeriodTimeId")
            checkDate(date, periodId)
            if (body.str("street").isBlank()) throw HttpError(422, "Address is required")
            if (paymentMethods().none { it["type"] == body.str("paymentType") }) throw HttpError(422, "Unknown payment type")
            val promo = (body["promoCode"] as String?)?.ifBlank { null }
            promoDiscount(promo, productsCost(cart.items)).second?.let { throw HttpError(422, it) }
            val o = Order(newId(), u.id)
            o.items.putAll(cart.items)
            o.items.keys.forEach { id -> o.prices[id] = product(id).price; product(id).stock -= o.items.getValue(id) }
            o.deliveryDate = date
            o.periodId = periodId
            o.promo = promo
            o.bonusCharge = bonusChargeOf(body, u, productsCost(cart.items))
            u.bonus -= o.bonusCharge
            o.cityId = body.str("cityId")
            o.address = listOfNotNull(body.str("street"), body["house"] as String?, (body["apartment"] as String?)?.ifBlank { null }?.let { "apt. $it" }).joinToString(", ")
            o.paymentType = body.str("paymentType")
            o.contactName = body["contactName"] as String? ?: u.name
            o.contactPhone = body["contactPhone"] as String? ?: u.phone
            o.contactEmail = body["contactEmail"] as String? ?: u.email
            o.comment = body["comment"] as String? ?: ""
            o.dropOffOption = (body["dropOffOption"] as Number?)?.toInt() ?: 1
            orders[o.id] = o
            cart.items.clear()
            cart.promo = null
            u.messages += Message(newId(), "orders", "Order ${o.id} is placed", "Delivery on ${o.deliveryDate}, ${period(o).second} - ${period(o).third}.")
            obj("data" to obj("order" to obj("data" to checkoutOrderJson(o)), "cart" to obj("data" to cartJson(cart, c.session)),
                "cities" to cities, "paymentTypes" to paymentMethods(), "deliveryDates" to deliveryDates(),
                "selfDeliveryPoints" to emptyList<Any>(), "user" to obj("data" to profile(u))))
        }
        route("PUT", "v1/order/item/{orderId}") { c ->
            val o = userOrder(c, c.p("orderId"))
            if (!isEditable(o)) throw HttpError(422, "The order can no longer be changed")
            val cart = c.cart
            if (cart.items.isEmpty()) throw HttpError(422, "The cart is empty")
            cart.items.forEach { (id, q) ->
                val p = product(id)
                if (p.stock < q) throw HttpError(422, "Only ${fmt(p.stock)} ${p.measure} of ${p.name} in stock")
                p.stock -= q
                o.items[id] = (o.items[id] ?: 0.0) + q
                o.prices[id] = p.price
            }
            cart.items.clear()
            obj("data" to orderJson(o))
        }
        route("GET", "v1/order/item/{orderId}/short") { c ->
            val o = userOrder(c, c.p("orderId"))
            obj("id" to o.id, "is_payed" to o.isPaid, "is_active" to (o.status != CANCELLED))
        }
        route("GET", "v1/order/express-check") { c -> c.session; obj("data" to express()) }
    }

    private fun orderRoutes() {
        route("GET", ShopPaths.ORDER_LIST) { c ->
            val u = c.user
            val rateId = c.q("where[rateId][e]")
            val list = orders.values.filter { it.userId == u.id && (rateId == null || it.rateId == rateId) }.reversed()
            val (items, page) = pageOf(list, c, 12)
            obj("data" to items.map { orderJson(it as Order) }, "page" to page)
        }
        route("GET", ShopPaths.ORDER_DETAILS) { c -> obj("data" to orderJson(userOrder(c, c.p("orderId")))) }
        route("GET", ShopPaths.ORDER_DETAILS_OLD) { c -> obj("data" to orderJson(userOrder(c, c.p("orderId")))) }
        route("GET", ShopPaths.ORDER_EDITABLE) { c ->
            val u = c.user
            orders.values.filter { it.userId == u.id && isEditable(it) }.map { orderJson(it) }
        }
        route("GET", ShopPaths.ORDER_COUNT) { c ->
            val u = c.user
            obj("count" to orders.values.count { it.userId == u.id && it.status != CANCELLED })
        }
        route("POST", ShopPaths.ORDER_CANCEL) { c ->
            val o = userOrder(c, c.p("orderId"))
            if (o.status > PACKING) throw HttpError(422, "The order can no longer be cancelled")
            o.status = CANCELLED
            o.items.forEach { (id, q) -> product(id).stock += q }
            users[o.userId]?.let { u ->
                u.bonus += o.bonusCharge
                u.messages += Message(newId(), "orders", "Order ${o.id} is cancelled", "The order was cancelled.")
            }
            obj("data" to orderJson(o))
        }
        route("POST", ShopPaths.ORDER_PAYMENT_TYPE) { c ->
            val o = userOrder(c, c.p("orderId"))
            val ok = !o.isPaid && o.status != CANCELLED
            if (ok) o.paymentType = "cardCourier"
            obj("success" to ok)
        }
        route("GET", ShopPaths.ORDER_INVOICE) { c ->
            val o = userOrder(c, c.p("orderId"))
            val lines = o.items.map { (id, q) -> "${product(id).name}: ${fmt(q)} x ${fmt(o.prices.getValue(id))}" }
            Raw(200, ("Invoice for order ${o.id}\n" + lines.joinToString("\n") + "\nTotal: ${fmt(orderTotals(o).summary)}\n").toByteArray(), "text/plain; charset=utf-8")
        }
        route("GET", ShopPaths.ORDER_DELIVERY_DATES) { c -> userOrder(c, c.p("orderId")); obj("data" to deliveryDates()) }
        route("PUT", ShopPaths.ORDER_DELIVERY_DATE) { c ->
            val o = userOrder(c, c.p("orderId"))
            if (o.status > PACKING) throw HttpError(422, "The delivery date can no longer be changed")
            val body = c.json()
            checkDate(body.str("deliveryDate"), body.str("deliveryPeriodId"))
            o.deliveryDate = body.str("deliveryDate")
            o.periodId = body.str("deliveryPeriodId")
            obj("data" to orderJson(o))
        }
        route("POST", ShopPaths.ORDER_FREEDOM_DEEPLINK) { c ->
            val o = userOrder(c, c.json().str("orderId"))
            obj("deeplink" to freedomDeeplink(o))
        }
        route("GET", ShopPaths.ORDER_RATE) { c ->
            val u = c.user
            val o = orders.values.firstOrNull { it.rateId == c.p("rateId") && it.userId == u.id } ?: throw HttpError(404, "No such order")
            if (o.status != SHIPPED || o.rated) throw HttpError(422, "The order cannot be rated")
            obj("status" to true)
        }
        route("POST", ShopPaths.ORDER_RATE_SEND) { c ->
            val u = c.user
            val o = orders.values.firstOrNull { it.rateId == c.p("rateId") && it.userId == u.id } ?: throw HttpError(404, "No such order")
            if (o.status != SHIPPED || o.rated) throw HttpError(422, "The order cannot be rated")
            val rate = multipartField(c, "rate")?.trim()?.toIntOrNull() ?: throw HttpError(422, "rate is required")
            if (rate !in 1..10) throw HttpError(422, "rate must be 1 to 10")
            o.rated = true
            o.rating = rate to multipartField(c, "comment").orEmpty()
            obj("status" to true)
        }
        route("POST", ShopPaths.PROCESSING_SUBSCRIBE) { c -> c.session; obj("status" to (digits(c.json().str("phone")).length >= 10)) }
        route("GET", ShopPaths.APP_VERSION_CHECK) { c ->
            c.session
            val version = c.q("version") ?: throw HttpError(422, "version is required")
            val compatible = compareVersions(version, minimumAppVersion) >= 0
            val update = compareVersions(version, latestAppVersion) < 0
            val (title, message) = when {
                !compatible -> "Update required" to "Version $version is no longer supported. Please update to $latestAppVersion."
                update -> "Update available" to "Version $latestAppVersion is out."
                else -> "" to ""
            }
            val toggles = featureToggles.map { (name, tv) -> obj("name" to name, "type" to tv.first, "value" to tv.second) }
            obj("data" to obj("compatible" to compatible, "update" to update, "title" to title, "message" to message, "feature_toggles" to toggles))
        }
    }

    /** Compares dotted version numbers part by part ("1.97.0" < "1.100"). */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until max(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    private fun multipartField(c: Call, name: String): String? =
        Regex("name=\"${Regex.escape(name)}\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", RegexOption.DOT_MATCHES_ALL)
            .find(String(c.body, Charsets.ISO_8859_1))?.groupValues?.get(1)

    // Payment stand-in: nothing is paid here.

    private fun payBoxUrl(paymentId: String) = obj("paymentId" to paymentId, "paymentUrl" to url + "v1/payment/stand-in/$paymentId",
        "successUrl" to url + "v1/payment/stand-in/success", "failureUrl" to url + "v1/payment/stand-in/failure",
        "redirectUrl" to url + "v1/payment/stand-in/$paymentId")

    /** A charge of a saved card the test approved (saveCard) pays the order; any other is declined. */
    private fun chargeSavedCard(c: Call, o: Order): Boolean {
        val card = c.user.cards.firstOrNull { it["id"] == c.json()["cardId"]?.toString() } ?: throw HttpError(404, "No such card")
        if (card["approved"] != true || o.isPaid) return false
        o.isPaid = true
        return true
    }

    private val threeDS = mutableMapOf<String, String>()  // 3-D Secure transaction id → order id
    private val approved3ds = mutableSetOf<String>()

    private val notPaid = "Payment stand-in: payments are not processed, the order stays unpaid"

    private fun paymentRoutes() {
        route("POST", ShopPaths.PAYMENT_CARD) { c ->
            val paymentId = c.json().str("orderId")
            // A subscription's payment id (ApiSubscription.paymentId): the charge goes through once the test marked it paid
            if (paymentId.startsWith("subscription-")) {
                if (subscription(c, paymentId.removePrefix("subscription-")).id in paidSubscriptions)
                    return@route obj("data" to obj("type" to "success", "message" to null, "cardHolderMessage" to null))
            } else if (c.json()["cryptogram"]?.toString()?.startsWith("02") == true && !userOrder(c, paymentId).isPaid) {
                // A new card of an order: the bank asks for 3-D Secure on its own ACS page (the stand-in's)
                val tx = newId().also { threeDS[it] = paymentId }
                return@route obj("data" to obj("type" to "threeDS", "message" to null, "cardHolderMessage" to null,
                    "threeDSData" to obj("transactionId" to tx, "paReq" to "pareq-$tx", "acsUrl" to url + "v1/payment/stand-in/acs")))
            } else userOrder(c, paymentId)
            obj("data" to obj("type" to "error", "cardHolderMessage" to notPaid, "message" to notPaid, "reason" to "stand-in", "reasonCode" to 0))
        }
        route("POST", ShopPaths.PAYMENT_3DS) { c ->
            c.user
            val body = c.json()
            val tx = body["transactionId"]?.toString().orEmpty()
            val o = threeDS[tx]?.let { userOrder(c, it) }
            // Paid only when the ACS answer is this transaction's and the test's own approve3ds passed the cardholder
            if (o != null && body["paRes"] == "pares-$tx" && o.id in approved3ds && !o.isPaid) {
                o.isPaid = true
                threeDS -= tx
                return@route obj("data" to obj("success" to true, "cardHolderMessage" to null, "message" to null, "reason" to null, "reasonCode" to null))
            }
            obj("data" to obj("success" to false, "cardHolderMessage" to notPaid, "message" to notPaid, "reason" to "stand-in", "reasonCode" to 0))
        }
        route("POST", ShopPaths.PAYMENT_PAYBOX_ORDER) { c -> payBoxUrl("order-" + userOrder(c, c.json().str("orderId")).id) }
        route("POST", ShopPaths.PAYMENT_PAYBOX_SUBSCRIPTION) { c -> payBoxUrl("subscription-" + subscription(c, c.json().str("subscriptionId")).id) }
        route("POST", ShopPaths.PAYMENT_QUASAVIA_SAVED_CARD) { c ->
            val o = userOrder(c, c.json().str("orderId"))
            if (chargeSavedCard(c, o)) return@route obj("data" to obj("type" to "success", "message" to null, "cardHolderMessage" to null))
            obj("data" to obj("type" to "error", "cardHolderMessage" to notPaid, "message" to notPaid, "reason" to "stand-in", "reasonCode" to 0))
        }
        route("POST", ShopPaths.PAYMENT_PAYBOX_SAVED_CARD) { c ->
            val o = userOrder(c, c.json().str("orderId"))
            if (chargeSavedCard(c, o)) return@route obj("data" to obj("type" to "success", "message" to null, "cardHolderMessage" to null))
            throw HttpError(402, notPaid)
        }
        route("GET", ShopPaths.PAYMENT_PAGE) { c ->
            Raw(200, "<html><body><p>$notPaid (${c.p("paymentId")}).</p></body></html>".toByteArray(), "text/html; charset=utf-8")
        }
        // The bank's 3-D Secure (ACS) page: takes the PaReq form and answers the page that posts PaRes and MD back to TermUrl
        route("POST", "v1/payment/stand-in/acs") { c ->
            val form = c.form()
            val tx = form["MD"].orEmpty()
            if (threeDS[tx] == null || form["PaReq"] != "pareq-$tx") throw HttpError(422, "Unknown 3-D Secure request")
            // Unlike a bank's ACS, this page never asks the cardholder anything, and its PaRes is
            // plain "pares-" plus the transaction id rather than the signed, encoded response 3-D
            // Secure defines; the 3DS route accepts it by comparing exactly that text.
            Raw(200, ("<html><body><form method=\"post\" action=\"${form["TermUrl"]}\"><input type=\"hidden\" name=\"PaRes\" value=\"pares-$tx\"/>" +
                "<input type=\"hidden\" name=\"MD\" value=\"$tx\"/></form></body></html>").toByteArray(), "text/html; charset=utf-8")
        }
        route("GET", "v1/payment/paybox/widget/user-card-append") { c -> c.user; obj("data" to payBoxUrl("card-" + newId())) }
    }

    // Favourites

    /** A user's favourites, or a guest's, kept on the guest's session. */
    private fun favoritesOf(c: Call): MutableSet<String> = c.session.userId?.let { users[it]?.favorites } ?: c.session.favorites

    private fun favoriteRoutes() {
        route("GET", ShopPaths.FAVORITE_PRODUCTS) { c ->
            val u = c.session.userId?.let { users[it] }
            val offset = max(0, c.qInt("offset") ?: 0)
            val limit = max(1, c.qInt("limit") ?: 20)
            obj("data" to favoritesOf(c).toList().reversed().drop(offset).take(limit).mapNotNull { products[it] }.map { productJson(it, u) })
        }
        route("GET", ShopPaths.FAVORITE_IDS) { c -> obj("data" to favoritesOf(c).toList()) }
        route("POST", ShopPaths.FAVORITE_SYNC) { c ->
            val favorites = favoritesOf(c)
            val changes = c.json()["products"] as Map<*, *>? ?: throw HttpError(422, "products is required")
            changes.forEach { (id, action) ->
                product(id.toString())
                when (action) {
                    "add" -> favorites += id.toString()
                    "delete" -> favorites -= id.toString()
                    else -> throw HttpError(422, "Unknown action: $action")
                }
            }
            obj("result" to "ok")
        }
    }

    // Messages

    private inner class Message(val id: String, val section: String, val title: String, val body: String) {
        val createdAt: String = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DATE_TIME)
        var read = false
    }

    private val sectionTitles = mapOf("orders" to "Orders", "news" to "News")

    private fun messagesPage(c: Call, list: List<Message>): Map<String, Any?> {
        val all = list.reversed()
        val cursor = c.q("prev_cursor").orEmpty()
        val start = if (cursor.isEmpty()) 0 else all.indexOfFirst { it.id == cursor } + 1
        val limit = max(1, c.qInt("limit") ?: 20)
        val items = all.drop(start).take(limit)
        val next = items.lastOrNull()?.id?.takeIf { start + items.size < all.size }
        return obj("data" to obj("messages" to items.groupBy { it.createdAt.take(10) }.map { (date, ms) ->
            obj("date" to date, "messages" to ms.map { m ->
                obj("id" to m.id, "body" to m.body, "title" to m.title, "status" to if (m.read) "read" else "unread",
                    "created_at" to m.createdAt, "event" to m.section, "actions" to emptyList<Any>())
            })
        }, "prev_cursor" to next))
    }

    private fun messageRoutes() {
        route("GET", "v1/messages/sections") { c ->
            val u = c.user
            obj("data" to obj("sections" to u.messages.groupBy { it.section }.map { (section, ms) ->
                obj("type" to section, "title" to (sectionTitles[section] ?: section), "created_at" to ms.last().createdAt,
                    "last_message" to ms.last().title, "unread_messages_count" to ms.count { !it.read })
            }))
        }
        route("GET", "v1/messages/section/{sectionName}") { c -> messagesPage(c, c.user.messages.filter { it.section == c.p("sectionName") }) }
        route("GET", "v1/messages") { c -> messagesPage(c, c.user.messages) }
        route("GET", "v1/app/catalog/fast-button/buttons/message") { c ->
            val count = c.session.userId?.let { users[it] }?.messages?.count { !it.read } ?: 0
            obj("count" to count, "image" to home["messagesTileImage"])
        }
        route("PUT", "v1/messages/read/section") { c ->
            val section = c.json().str("section")
            c.user.messages.filter { it.section == section }.forEach { it.read = true }
            obj("result" to "ok")
        }
    }

    // Reviews

    private class Review(val id: String, val productId: String, val userId: String, var rating: Int, var text: String, var images: List<String>,
                         val author: String? = null) {
        var updatedAt: String = now()
    }

    private fun orderedProducts(u: User) = orders.values.filter { it.userId == u.id && it.status != CANCELLED }
        .flatMap { it.items.keys }.distinct()

    private fun reviewable(u: User) = orderedProducts(u).filter { id -> reviews.none { it.userId == u.id && it.productId == id } }

    private fun reviewJson(r: Review) = obj("id" to r.id, "updated_at" to r.updatedAt, "rating" to r.rating,
        "user" to obj("id" to r.userId, "name" to (users[r.userId]?.name?.ifEmpty { null } ?: r.author)), "review_text" to r.text, "images" to r.images)

    private fun reviewForm(c: Call): Triple<Int, String, List<String>> {
        val body = c.json()
        val rating = (body["rating"] as Double?)?.toInt() ?: throw HttpError(422, "rating is required")
        if (rating !in 1..5) throw HttpError(422, "rating must be 1 to 5")
        return Triple(rating, body["review_text"] as String? ?: "", (body["images"] as List<*>?).orEmpty().map { it.toString() })
    }

    private fun reviewRoutes() {
        route("GET", "v1/app/catalog/products-for-review") { c ->
            val u = c.user
            val list = if (u.multiReviewClosed) emptyList() else reviewable(u)
            val from = max(0, c.qInt("last_index") ?: 0)
            val items = list.drop(from).take(max(1, c.qInt("limit") ?: 10))
            obj("products" to items.map { obj("id" to it, "image" to product(it).image, "title" to product(it).name) },
                "page" to obj("lastIndex" to (from + items.size).takeIf { it < list.size }))
        }
        route("GET", "v1/app/catalog/check-product-review/{product_id}") { c ->
            obj("can_review" to (c.p("product_id") in reviewable(c.user)))
        }
        route("GET", "v1/app/catalog/check-multireview") { c ->
            val u = c.user
            obj("can_start_review" to (!u.multiReviewClosed && reviewable(u).isNotEmpty()))
        }
        route("POST", "v1/app/catalog/close-multireview") { c -> c.user.multiReviewClosed = true; obj("result" to "ok") }
        route("POST", "v1/app/catalog/product-reviews/save-photo") { c ->
            c.user
            obj("url" to url + "v1/app/catalog/product-reviews/photo/${newId()}.jpg")
        }
        route("POST", "v1/app/catalog/product-reviews/{product_id}") { c ->
            val u = c.user
            val id = c.p("product_id")
            product(id)
            if (id !in reviewable(u)) throw HttpError(422, "You can review only products you have ordered, once")
            val (rating, text, images) = reviewForm(c)
            reviews += Review(newId(), id, u.id, rating, text, images)
            obj("result" to "ok")
        }
        route("PUT", "v1/app/catalog/product-reviews/{review_id}") { c ->
            val u = c.user
            val r = reviews.firstOrNull { it.id == c.p("review_id") && it.userId == u.id } ?: throw HttpError(404, "No such review")
            val (rating, text, images) = reviewForm(c)
            r.rating = rating
            r.text = text
            r.images = images
            r.updatedAt = now()
            obj("result" to "ok")
        }
        route("GET", "v1/app/catalog/product-reviews/{productId}") { c ->
            val p = product(c.p("productId"))
            val userId = c.session.userId
            val all = reviews.filter { it.productId == p.id }
            val (items, page) = pageOf(all.filter { it.userId != userId }, c, 10)
            obj("rating" to (rating(p) ?: obj("value" to null, "reviews" to "0")),
                "reviews" to items.map { reviewJson(it as Review) },
                "user_reviews" to all.filter { it.userId == userId }.map { reviewJson(it) },
                "page" to obj("next" to page["next"]))
        }
    }

    // Subscriptions

    /** [percent]: the discount of the promo code it was made with (0 without one). */
    private inner class Subscription(val id: String, val userId: String, val option: Map<String, Any?>, val plan: Map<String, Any?>, val percent: Double) {
        var isRecurrent = true
        var cardId: String? = null
        var startAt: String? = null
        var endAt: String? = null
    }

    /** A plan at [percent] off: "promoted" marks a plan that the applied promo code discounts, "pricePeriod" is its old price. */
    private fun planJson(option: Map<String, Any?>, plan: Map<String, Any?>, percent: Double = 0.0): Map<String, Any?> {
        val price = round2(plan.num("price") * (100 - percent) / 100)
        val months = plan.int("duration")
        return obj("id" to plan.str("id"), "name" to plan.str("name"), "subtitle" to plan.str("subtitle"), "duration" to months,
            "price" to price, "pricePerMonth" to round2(price / months), "promoted" to (percent > 0),
            "pricePeriod" to plan.num("price"), "badges" to if (percent > 0) listOf("-${percent.toInt()}%") else emptyList<String>(),
            "subscription" to obj("id" to option.str("id"), "name" to option.str("name"), "key" to option.str("key"), "provider" to option.str("provider")))
    }

    private fun optionsJson(percent: Double = 0.0) = plans.map { o ->
        obj("id" to o.str("id"), "name" to o.str("name"), "key" to o.str("key"), "provider" to o["provider"],
            "plans" to o.list("plans").map { planJson(o, it, percent) })
    }

    private fun subscriptionStatus(s: Subscription) = when {
        s.id !in paidSubscriptions -> obj("value" to "unpaid", "label" to "Not paid", "description" to "The subscription is waiting for payment")
        s.isRecurrent -> obj("value" to "active", "label" to "Active", "description" to "Renews on ${s.endAt}")
        else -> obj("value" to "cancelled", "label" to "Cancelled", "description" to "Active until ${s.endAt}")
    }

    private fun subscription(s: Subscription) = obj("id" to s.id, "name" to s.option.str("name"), "key" to s.option.str("key"),
        "userId" to s.userId, "paymentId" to "subscription-${s.id}", "isRecurrent" to s.isRecurrent,
        "isRecurrentAvailable" to (s.id in paidSubscriptions), "startAt" to s.startAt, "endAt" to s.endAt,
        "cardId" to s.cardId, "plan" to planJson(s.option, s.plan, s.percent), "status" to subscriptionStatus(s))

    private fun subscription(c: Call, id: String) = c.user.subscriptions.firstOrNull { it.id == id } ?: throw HttpError(404, "No such subscription")

    /** A saved-card charge: a card the test approved (saveCard) pays the subscription and stays its card; any other is declined, as an order's. */
    private fun chargeSubscription(c: Call): Subscription {
        val body = c.json()
        val s = subscription(c, body.str("subscriptionId"))
        val card = c.user.cards.firstOrNull { it["id"] == body["cardId"]?.toString() } ?: throw HttpError(404, "No such card")
        if (card["approved"] != true) throw HttpError(402, "Payment stand-in: payments are not processed, the subscription stays unpaid")
        markSubscriptionPaid(s.id)
        s.cardId = card.str("id")
        return s
    }

    private fun subscriptionPromo(code: String?) =
        data.list("subscriptionPromocodes").firstOrNull { code != null && it.str("code").equals(code, true) }

    private fun subscriptionRoutes() {
        route("GET", "v1/user/subscription-plans") { c -> c.session; obj("data" to optionsJson()) }
        route("GET", "v1/user/subscription") { c -> obj("data" to c.user.subscriptions.map { subscription(it) }) }
        route("POST", "v1/user/subscription") { c ->
            val u = c.user
            val body = c.json()
            val option = plans.firstOrNull { o -> o.list("plans").any { it.str("id") == body.str("planId") } } ?: throw HttpError(404, "No such plan")
            val plan = option.list("plans").first { it.str("id") == body.str("planId") }
            val code = (body["promocode"] as String?)?.ifBlank { null }
            val promo = subscriptionPromo(code)
            if (code != null && promo == null) throw HttpError(422, "Promo code not found")
            val s = Subscription(newId(), u.id, option, plan, promo?.num("percent") ?: 0.0)
            u.subscriptions += s
            obj("data" to subscription(s))
        }
        route("POST", "v1/user/subscription/promo") { c ->
            c.user
            val code = c.json().str("promocode")
            val promo = subscriptionPromo(code)
            obj("data" to obj("promo" to if (promo == null) obj("code" to code, "message" to "Promo code not found", "status" to "error")
                else obj("code" to code, "message" to promo["message"], "status" to "success", "type" to "subscription"),
                "options" to optionsJson(promo?.num("percent") ?: 0.0)))
        }
        route("POST", "v1/user/subscription/pay/payBox") { c -> obj("data" to subscription(chargeSubscription(c))) }
        route("POST", "v1/user/subscription/pay/token") { c -> obj("data" to subscription(chargeSubscription(c))) }
        route("POST", "v1/user/subscription/{subscriptionId}") { c ->
            val s = subscription(c, c.p("subscriptionId"))
            val body = c.json()
            (body["isRecurrent"] as Boolean?)?.let { s.isRecurrent = it }
            (body["userCardId"] as String?)?.let { id ->
                if (c.user.cards.none { it["id"] == id }) throw HttpError(404, "No such card")
                s.cardId = id
            }
            obj("data" to subscription(s))
        }
        route("GET", ShopPaths.FEEDBACK_CANCEL_SUBSCRIPTION) { c -> c.user; obj("data" to obj("options" to data["cancelSubscriptionOptions"])) }
        route("POST", ShopPaths.FEEDBACK_CANCEL_SUBSCRIPTION) { c ->
            c.user
            if (c.json().str("message").isBlank()) throw HttpError(422, "message is required")
            cancelFeedback += c.json().str("message")
            obj("result" to "ok")
        }
    }

    private fun otherRoutes() {
        route("GET", "v1/payment/stand-in/success") { _ -> Raw(200, "<html><body>success</body></html>".toByteArray(), "text/html") }
        route("GET", "v1/payment/stand-in/failure") { _ -> Raw(200, "<html><body>failure</body></html>".toByteArray(), "text/html") }
    }

    private fun cashbackPercent() = data.num("cashbackPercent")

    private fun newId(): String = (++nextId).toString()

    companion object {
        private const val JSON = "application/json; charset=utf-8"
        private val NOT_FOUND = Any()
        private const val WAITING = 1
        private const val PACKING = 2
        private const val SHIPPED = 4
        private const val CANCELLED = 5
        private val STATUS_TEXT = mapOf(1 to "Waiting", 2 to "Packing", 3 to "On the way", 4 to "Delivered", 5 to "Cancelled")
        private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /** Runs the stand-in alone until the process is stopped, printing its endpoint. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ShopServer().start()
            println("Shop API stand-in at ${server.url}")
            Thread.currentThread().join()
        }

        /** stubs/shop/catalog.json, looked up from the working directory and its parents. */
        fun defaultDataFile(): File {
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/shop/catalog.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/shop/catalog.json not found above ${File("").absolutePath}")
        }

        private fun now(): String = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()

        private fun digits(s: String) = s.filter { it.isDigit() }

        private fun round2(d: Double) = Math.round(d * 100) / 100.0

        private fun fmt(d: Double) = if (d == floor(d)) d.toLong().toString() else d.toString()

        private fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs)

        private fun parseQuery(raw: String): Map<String, List<String>> = raw.split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })

        @Suppress("UNCHECKED_CAST")
        private fun Map<String, Any?>.list(key: String) = (this[key] as List<Map<String, Any?>>?).orEmpty()

        @Suppress("UNCHECKED_CAST")
        private fun Map<String, Any?>.map(key: String) = (this[key] as Map<String, Any?>?).orEmpty()

        private fun Map<String, Any?>.str(key: String) = this[key]?.toString() ?: ""

        private fun Map<String, Any?>.num(key: String) = (this[key] as Number?)?.toDouble() ?: 0.0

        private fun Map<String, Any?>.int(key: String) = num(key).toInt()
    }
}
