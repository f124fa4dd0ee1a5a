/*
 * Runs the Favorites feature end to end against a local ShopServer under Robolectric. The first
 * test hearts a product through the catalog UI and then reads the Favorites tab. The second test
 * seeds 21 favourites over plain HTTP and pages them through the FavoritePaginationDelegate taken
 * from Koin, with no screen involved. Both tests sign in first, because the bearer token and the
 * delegate come from the global Koin context that ProfileStart sets up. Each test instance starts
 * its own server and closes it after the test.
 */
package kz.zenleria.arbuzkz.favorites

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.catalog.CatalogStart.inside
import kz.zenleria.arbuzkz.core.storage.TokenStorage
import kz.zenleria.arbuzkz.favorites.domain.paging.FavoritePaginationDelegate
import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.TabState

/** F1 View favorites: a product hearted on its category card is listed on the signed-in user's Favorites tab. */
@RunWith(RobolectricTestRunner::class)
class F1ViewFavoritesTest {

    /**
     * An empty compose rule sets no content of its own; it finds the Compose hierarchy of whatever
     * activity ActivityScenario launches inside the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server starts when the test instance is constructed, before the test body runs, so
     * signedIn and prepare can point the app at its url.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Binds CatalogStart.shown to this rule, so the wait conditions below can pass only a matcher.
     */
    private fun shown(matcher: SemanticsMatcher) = CatalogStart.shown(compose, matcher)

    @Test
    fun `a product hearted in its category shows on the favorites tab`() {
        // Sign-in and catalog preparation both happen before the launch, so the activity starts
        // with them already in place.
        ProfileStart.signedIn(server)
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            // Matches a product_card node whose subtree holds the text "Oranges". This scopes the
            // heart to that one card instead of the first heart on screen.
            val card = hasTestTag("product_card") and hasAnyDescendant(hasText("Oranges"))
            // Searches the unmerged tree so the tagged button is found as its own node even if its
            // semantics merge into the card. It scrolls to the button first, because the card may
            // lie outside the visible list.
            compose.onNode(hasTestTag("favorite_button") and hasAnyAncestor(card), useUnmergedTree = true).performScrollTo().performClick()
            // Waits until the heart on that card shows its toggled text. This confirms the toggle
            // took effect before the test leaves the catalog.
            CatalogStart.waitUntil(compose) { shown(hasTestTag("favorite_button") and hasText("\u2665") and hasAnyAncestor(card)) }

            compose.onNodeWithText("Tab favorites", useUnmergedTree = true).performClick()
            // Both halves must hold at once: Oranges is listed inside screen_favorites and Lemons
            // is not. An extra Lemons entry would mean the tab lists more than the hearted
            // product.
            CatalogStart.waitUntil(compose) { shown(inside("screen_favorites", "Oranges")) && !shown(inside("screen_favorites", "Lemons")) }
            // Prints every text on screen to the test log, for reading a failed run.
            println("==== F1 favorites ====\n" + AppStart.screenTexts(compose).joinToString("\n"))
        }
    }

    @Test
    fun `the second page of favorites is listed after the first`() {
        ProfileStart.signedIn(server)
        // 21 favourites: the shop lists them newest first, 20 to a page.
        val ids = listOf("1001", "1002", "1003", "1009", "1010", "1004", "1005", "1013", "1014", "1006", "1007",
            "1008", "2001", "2002", "2003", "2004", "2005", "2006", "3001", "3002", "3003")
        // Reads the token only after signedIn, so the posted favourites belong to the same user
        // the app is signed in as.
        val token = GlobalContext.get().get<TokenStorage>().token
        // joinToString wraps the pairs in the given prefix and postfix. For example, ids
        // ["1001","1002"] give {"products":{"1001":"add","1002":"add"}}.
        val body = ids.joinToString(",", "{\"products\":{", "}}") { "\"$it\":\"add\"" }.toRequestBody("application/json".toMediaType())
        // Posts the favourites straight to the server, bypassing the app. check throws
        // IllegalStateException on a non-2xx reply, so a failed seed stops the test here and not
        // in a later timeout.
        OkHttpClient().newCall(Request.Builder().url(server.url + "v1/user/favorites").header("Authorization", "Bearer $token")
            .post(body).build()).execute().use { check(it.isSuccessful) }

        // The same delegate instance is used for collecting, paging and reading the state, so all
        // three see one paginator.
        val delegate = GlobalContext.get().get<FavoritePaginationDelegate>()
        // Keeps a collector on categoryFavoritesFlow while the pages load; it is cancelled once
        // both pages are in.
        val collecting = CoroutineScope(Dispatchers.IO).launch { delegate.categoryFavoritesFlow.collect {} }
        // Returns the product ids of a Content state holding Favorites. Any other state or data
        // type yields an empty list, so the polling loops keep waiting instead of failing.
        fun listed() = ((delegate.categoryFavoritesFlow.value as? TabState.Content)?.data as? Favorites)?.products?.map { it.id }.orEmpty()
        runBlocking {
            // Loads the first page, then polls every 50 ms for up to 10 s until 20 ids are listed.
            // withTimeout throws if they never arrive.
            delegate.paginator.loadNextItems()
            withTimeout(10_000) { while (listed().size < 20) delay(50) }
            // The list reports its size before asking for the next page, as the favorites screen does.
            delegate.itemCount = 20
            // The second load fetches the next page; only the 21st favourite is left for it.
            delegate.paginator.loadNextItems()
            withTimeout(10_000) { while (listed().size < 21) delay(50) }
        }
        collecting.cancel()
        // Expects the reverse of the posting order. For example, "3003", posted last, must come
        // first and "1001" last.
        assertEquals(ids.reversed(), listed())
    }
}
