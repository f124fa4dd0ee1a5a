/*
 * Decodes JSON arrays of home-page components with a Moshi polymorphic adapter keyed on "type",
 * runs them through ComponentFactory.mapComponents with real mappers, and checks the Component
 * list that comes out. The first two tests trace the mapping itself: which entries are dropped,
 * which expand into several components, and which fields feed which properties. The third takes a
 * product from a decoded mega banner and passes it on a shelf through HomeComponentMapper. In that
 * test the repositories and the remote config are proxies that fail on any call the test does not
 * override. The shared moshi, mappers and product JSON carry no state between tests, but
 * RemoteConfig.provider is a global that the third test replaces.
 */
package kz.zenleria.arbuzkz.home.domain.component

import androidx.compose.ui.unit.dp
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.config.RemoteConfigProvider
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.home.data.entity.ApiBannerButtonComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiMegaBannerComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiNewTileComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiOffersComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiProductListComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiStoryLyStoriesComponent
import kz.zenleria.arbuzkz.home.data.mappers.ApiMegaBannerComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiProductListComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiStorylyComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiTileComponentMapper
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.usecase.HomeComponentMapper
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.product.mappers.ProductBonusMapper
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductLabelMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy

/** The home page's component list, as the network module decodes it, mapped type by type. */
class ComponentFactoryTest {

    /**
     * The "type" field picks the subclass. Because of withDefaultValue(null), a label that is not
     * registered, such as "ticker", decodes to null instead of throwing, so the decoded list can
     * hold nulls. The first test checks that those nulls are left out.
     */
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ApiComponent::class.java, "type")
                .withSubtype(ApiNewTileComponent::class.java, "fastButtons")
                .withSubtype(ApiProductListComponent::class.java, "productShelf")
                .withSubtype(ApiOffersComponent::class.java, "offers")
                .withSubtype(ApiStoryLyStoriesComponent::class.java, "storylyStories")
                .withSubtype(ApiBannerButtonComponent::class.java, "bannerButton")
                .withSubtype(ApiMegaBannerComponent::class.java, "megabanner")
                .withDefaultValue(null)
        )
        .build()

    /**
     * This mapper is shared by the product-list mapper and the mega banner mapper.
     */
    private val shelfProductMapper = ShelfProductMapper(ShelfProductLabelMapper())
    /**
     * Only the mega banner mapper uses this one, and it is built from real sub-mappers with no
     * fakes.
     */
    private val productMapper = ProductMapper(ProductBonusMapper(), ShelfProductLabelMapper(), ProductRatingMapper(), PharmPropertyMapper())

    /**
     * Decodes the text and maps it in one step. runBlocking wraps the mapping so that it runs to
     * completion inside a plain test function.
     */
    private fun map(json: String): List<Component> = runBlocking {
        // The List<ApiComponent> type is built at runtime because generic arguments are erased.
        // Each element goes through the polymorphic factory, and !! fails the test if the JSON is
        // a literal null.
        val list = moshi.adapter<List<ApiComponent>>(Types.newParameterizedType(List::class.java, ApiComponent::class.java))
            .fromJson(json)!!
        // Fresh mapper instances are passed on every call, so no test sees state left by another.
        ComponentFactory.mapComponents(
            response = list,
            apiProductComponentMapper = ApiProductListComponentMapper(shelfProductMapper),
            megaCarouselComponentMapper = ApiMegaBannerComponentMapper(productMapper, shelfProductMapper),
            apiTileComponentMapper = ApiTileComponentMapper(),
            apiStorylyComponentMapper = ApiStorylyComponentMapper(),
        )
    }

    /**
     * Interpolated as compactProduct into the mega banner payloads. Its id "2001" and image
     * "m.png" are the values the mega banner assertions expect.
     */
    private val product = """{"id":"2001","name":"Milk","is_available":true,"image":"m.png","is_weighted":false,
        "sell_by_piece":true,"weight_min":0,"weight_max":0,"price_actual":650,"measure":"pcs"}"""

    @Test
    fun eachKnownTypeMapsToItsComponentAndUnknownOnesAreDropped() {
        // Seven entries go in and six components come out. The "ticker" entry and the megabanner
        // without a component are dropped, while storylyStories expands into a header followed by
        // the stories.
        val components = map(
            """[
            {"type":"fastButtons","id":"fb","component":{"items":[
                {"title":"Sale","image":"s.png","action":"tab:1"},{"title":"New","image":"n.png","action":"copy:CODE"},
                {"title":"Third","image":"t.png","action":null}]}},
            {"type":"ticker","component":{"text":"not known to the app"}},
            {"type":"offers","id":"of","component":{"header":{"title":"Offers"},
                "content":{"items":[{"id":"o1","title":"Two for one","image_url":"o.png","deeplink":"zenleria://collection/501"}]}}},
            {"type":"bannerButton","component":{"title":"Invite a friend","action":"https://x/ref","subtitle":"Get 500","buttonTitle":"Invite"}},
            {"type":"megabanner"},
            {"type":"megabanner","component":{"id":"mb","header":{"title":"Of the week","button":{"text":"All","action":"https://x/all"}},
                "content":{"title":"Milk","bannerId":"b7","description":"Fresh","image":null,"compactProduct":$product}}},
            {"type":"storylyStories","component":{"id":"st","header":{"title":"Stories"},"token":"tok","segments":["kz"]}}
            ]"""
        )

        // Tiles: only the first two server tiles, then the messages tile.
        val tiles = components[0] as Component.NewTileComponent
        // The server sends three tiles, and the third has a null action.
        assertEquals(3, tiles.items.size)
        assertTrue(tiles.items[2] is Component.NewTileComponent.TileItem.MessagesItem)
        // The action string "tab:1" becomes OpenTab with tabPosition 1.
        assertEquals(1, ((tiles.items[0] as Component.NewTileComponent.TileItem.DefaultItem).action as ComponentAction.OpenTab).tabPosition)

        val offers = components[1] as OffersComponent
        assertEquals("Offers", offers.headerTitle)
        // The offer's deeplink is passed through unchanged.
        assertEquals(listOf("zenleria://collection/501"), offers.items.map { it.deeplink })

        // The banner button's action is its own action, not its title.
        val banner = components[2] as Component.BannerButtonComponent
        assertEquals("https://x/ref", banner.action)
        // buttonText comes from the JSON key "buttonTitle", not from "title".
        assertEquals("Invite", banner.buttonText)

        // A mega banner without its inner component is left out; with one, the image falls back
        // to the product's image and the product starts from its id only.
        val mega = components[3] as MegaBannerComponent
        // componentTitle is taken from header.title of the inner component.
        assertEquals("Of the week", mega.componentTitle)
        assertEquals("m.png", mega.bannerImage)
        assertEquals("2001", mega.product.id)
        assertEquals("2001", mega.productState.productId)
        // The header button's https action becomes OpenURL with the same url.
        assertEquals("https://x/all", (mega.bannerButton!!.action as ComponentAction.OpenURL).url)

        // The header comes before its stories; the fixed SDK segment is added.
        assertEquals("Stories", (components[4] as Component.CollectionHeaderComponent).title)
        val stories = components[5] as Component.StoryLyStoriesComponent
        // Set equality, so the order of the segments does not matter.
        assertEquals(setOf("kz", "1.97.0"), stories.segments)
        // Confirms the trace: tiles, offers, banner, mega, header and stories.
        assertEquals(6, components.size)
    }

    @Test
    fun emptyShelfShowsAShimmerShapedLikeItsLayout() {
        // A productShelf with a "grid3" layout and no items.
        val components = map(
            """[{"type":"productShelf","component":{"id":"p9","header":{"title":"New"},
                "layout":{"type":"grid3"},"content":{"items":[]}}}]"""
        )

        val header = components[0] as Component.CollectionHeaderComponent
        // The header and the shimmer both carry the component id "p9" as publicationId.
        assertEquals("p9", header.publicationId)
        val shimmer = components[1] as Component.ShimmerComponent
        assertEquals("p9", shimmer.publicationId)
        // The "grid3" layout picks the matching Grid3Shimmer.
        assertEquals(Component.ShimmerComponent.LayoutType.Grid3Shimmer, shimmer.layoutType)
        // A 20.dp space follows as the third component.
        assertEquals(20.dp, (components[2] as Component.SpaceComponent).space)
    }

    /** A [T] whose members fail when called; an object delegating to it overrides what a case needs. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T

    @Test
    fun aFavouriteOnAShelfIsMarkedSoEvenWhenItsBasketQuantityCannotBeRead() {
        // Every boolean flag reads false here, and any other config call fails with "unused:
        // <name>".
        RemoteConfig.provider = object : RemoteConfigProvider by unused() { override fun getBoolean(key: String) = false }
        val basket = object : BasketRepository by unused() {
            // Every quantity lookup fails with an IOException, so the basket quantity can never be
            // read.
            override suspend fun getQuantity(itemId: String) = Result.failure<Double>(IOException("offline"))
        }
        // Every product reports that it is a favourite.
        val favorites = object : FavoritesRepository by unused() { override suspend fun isInFavorites(productId: String) = Result.success(true) }
        // The shelf product and its state both come from the same decoded mega banner.
        val mega = map("""[{"type":"megabanner","component":{"id":"mb","header":{"title":"Week"},
            "content":{"title":"Milk","description":"","compactProduct":$product}}}]""")[0] as MegaBannerComponent
        val milk = Product.fromShelfProduct(mega.product, mega.productState)
        // A one-product carousel shelf with id "p1" and title "New".
        val shelf = Component.ProductsComponent("p1", listOf(milk), Component.ProductsComponent.Layout.Carrousel, "New", null)

        val mapped = runBlocking {
            // HomeComponentMapper gets the failing basket and the all-favourite repository.
            HomeComponentMapper(basket, favorites).buildList(listOf(shelf), Discount("", false, "", "", 0.0, 0.0, "", 0, 0), true)
        }

        // single() also asserts that there is exactly one component holding exactly one product.
        assertTrue((mapped.single() as Component.ProductsComponent).products.single().isInFavorites)
    }
}
