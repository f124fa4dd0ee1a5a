package kz.zenleria.arbuzkz.favorites

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.core.network.FavoriteService
import kz.zenleria.arbuzkz.favorites.data.entity.FavoriteProductsRequest
import kz.zenleria.arbuzkz.favorites.domain.usecase.FetchFavoritesUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.UpdateFavoritesValueUseCase
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** F1 View favorites: a signed-in user's Favorites tab lists the favourite products the shop holds. */
@RunWith(RobolectricTestRunner::class)
class F1ViewFavoritesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `the favorites tab lists the user's favourite products`() {
        AppStart.pointAtShop(server)
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<RequestPhoneOTPUseCase>()("77001234567").getOrThrow()
            koin.get<ConfirmPhoneOTPUseCase>()("77001234567", server.lastSmsCode("77001234567")!!).getOrThrow()
            koin.get<FavoriteService>().syncFavoriteProducts(FavoriteProductsRequest(mapOf("1001" to "add", "2003" to "add")))
            // The app's sync step (its caller is not in the first commit): the server's ids into the local store.
            koin.get<UpdateFavoritesValueUseCase>()(koin.get<FetchFavoritesUseCase>()().getOrThrow(), true)
        }
        ActivityScenario.launch(TabBarActivity::class.java).use {
            waitForText("Tab favorites")
            compose.onNodeWithText("Tab favorites", useUnmergedTree = true).performClick()
            waitForText("Oranges")
            waitForText("Cheddar cheese 200 g")
            println("==== F1 favorites ====\n" + AppStart.screenTexts(compose).joinToString("\n"))
        }
    }
}
