/*
 * Wires a real HomeAPIRepository to the shop server through Retrofit, with every mapper built by
 * hand and a Moshi carrying the same component subtypes as the app. It checks how home pages are
 * fetched and flattened into domain components. Each page's API components become a list in which
 * collection headers, product shelves and space components follow one another. Carousel shelves
 * stay whole, while grid shelves are split into rows. The paging source is called directly with an
 * Append key to read the last page, and the startup banner use cases check the not-found answer
 * and the viewed call.
 */
package kz.zenleria.arbuzkz.home.data.repository

import androidx.compose.ui.unit.dp
import androidx.paging.PagingSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.HomeBannersService
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.core.network.StorylyService
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.home.data.entity.ApiBannerButtonComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiMegaBannerComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiNewTileComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiOffersComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiProductListComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiStoryLyStoriesComponent
import kz.zenleria.arbuzkz.home.data.mappers.ApiMegaBannerComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiPageInfoMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiProductListComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiStorylyComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiTileComponentMapper
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.usecase.GetStartupBannerUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.MarkAsViewedStartUpBannerUseCase
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.product.mappers.ProductBonusMapper
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductLabelMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** H1: the home feed is read page by page from the main-page endpoint and mapped into components. */
@RunWith(RobolectricTestRunner::class)
class HomeAPIRepositoryTest {

    private val server = ShopServer().start()
    /**
     * The session signs in without a phone, and its token is added to every request by the
     * interceptor below.
     */
    private val session = ShopSession(server, phone = null)

    // The app's network module registers these component types (unknown ones decode to null).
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

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.token}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * One ShelfProductMapper is shared by the shelf mapper, the mega banner mapper and the
     * repository, so they all produce shelf products the same way.
     */
    private val shelfProductMapper = ShelfProductMapper(ShelfProductLabelMapper())
    private val productMapper = ProductMapper(ProductBonusMapper(), ShelfProductLabelMapper(), ProductRatingMapper(), PharmPropertyMapper())

    private val repository = HomeAPIRepository(
        userService = retrofit.create(UserService::class.java),
        shopService = retrofit.create(ShopService::class.java),
        messagesService = retrofit.create(MessagesService::class.java),
        storylyService = retrofit.create(StorylyService::class.java),
        homeBannersService = retrofit.create(HomeBannersService::class.java),
        apiMegaBannerComponentMapper = ApiMegaBannerComponentMapper(productMapper, shelfProductMapper),
        apiProductComponentMapper = ApiProductListComponentMapper(shelfProductMapper),
        apiShelfProductMapper = shelfProductMapper,
        apiPageInfoMapper = ApiPageInfoMapper(),
        productMapper = productMapper,
        apiTileComponentMapper = ApiTileComponentMapper(),
        apiStorylyComponentMapper = ApiStorylyComponentMapper(),
    )

    @After
    fun tearDown() = server.close()

    /**
     * Space entries are dropped so that indices and lists refer to content only.
     */
    private fun List<Component>.withoutSpaces() = filterNot { it is Component.SpaceComponent }

    @Test
    fun firstPagesHoldTheShelvesEachHeaderThenProducts() = runBlocking {
        // Pages are requested by number, starting at 1; page 2 is fetched to reach the third
        // shelf.
        val page = repository.getComponentsPage(1).getOrThrow()
        val second = repository.getComponentsPage(2).getOrThrow()

        assertEquals(2, page.pageInfo?.next)
        // totalComponents is the server's count from page info, 9, not the length of the mapped
        // list.
        assertEquals(9, page.pageInfo?.totalComponents)

        val components = (page.components + second.components).withoutSpaces()
        val headers = components.filterIsInstance<Component.CollectionHeaderComponent>()
        // Headers take their publicationId from the shelf id and appear in server order across
        // both pages.
        assertEquals(listOf("discounts", "private-label", "collection-501"), headers.map { it.publicationId })
        assertEquals(listOf("Discounts", "Zenleria Select", "Breakfast"), headers.map { it.title })

        // A carousel shelf is one component with every product; a product's state starts from
        // its id only.
        val discounts = components[1] as Component.ProductsComponentNew
        assertEquals(Component.ProductsComponentNew.Layout.Carrousel, discounts.layout)
        assertEquals(listOf("1001", "1005", "2002", "3003"), discounts.shelfProductsInfo.map { it.id })
        // Each state entry matches a product by id in the same order, so index i in both lists
        // refers to the same product.
        assertEquals(discounts.shelfProductsInfo.map { it.id }, discounts.shelfProductsState.map { it.productId })
        assertEquals("Discounts", discounts.collectionName)
        val oranges = discounts.shelfProductsInfo.first()
        assertEquals(1290.0, oranges.priceActual, 0.0)
        assertEquals(1590.0, oranges.pricePrevious!!, 0.0)

        // A grid2 shelf is split into rows of two, each followed by a 20 dp space.
        val breakfastStart = second.components.indexOf(headers[2]) + 1
        val breakfast = second.components.drop(breakfastStart)
        val rows = breakfast.filterIsInstance<Component.ProductsComponentNew>()
        // Five products become rows of two, and the last row holds the single leftover, 1001.
        assertEquals(listOf(listOf("2001", "2005"), listOf("3001", "3004"), listOf("1001")), rows.map { row -> row.shelfProductsInfo.map { it.id } })
        assertTrue(rows.all { it.layout == Component.ProductsComponentNew.Layout.Grid2 })
        // breakfast[0] is the first row, so breakfast[1] is the space that follows it.
        assertEquals(20.dp, (breakfast[1] as Component.SpaceComponent).space)
    }

    @Test
    fun pagingSourceLoadsTheLastPageAndRecordsTheTotal() = runBlocking {
        // Append(3, 4, false) loads key 3 with a load size of 4 and no placeholders; page 3 is the
        // last page on this server.
        val result = HomeComponentsPagingSource(repository).load(PagingSource.LoadParams.Append(3, 4, false))

        val page = result as PagingSource.LoadResult.Page
        // The last page has no next key; it holds the grid3 shelf of every product in stock.
        assertEquals(null, page.nextKey)
        val rows = page.data.filterIsInstance<Component.ProductsComponentNew>()
        // Rows of three; the last may hold fewer.
        assertTrue(rows.size > 1 && rows.dropLast(1).all { it.shelfProductsInfo.size == 3 } && rows.last().shelfProductsInfo.size in 1..3)
        // Loading a page stores the total on the repository as a side effect, so it reads 9 here
        // even though only page 3 was loaded.
        assertEquals(9, repository.pagedDataTotalComponents)
    }

    @Test
    fun noStartupBannerOnTheServerIsAFailureAndNothingIsShown() = runBlocking {
        // The stand-in has no startup banner (404), so the use case gives no banner to show; marking
        // one as viewed is a DELETE the server accepts.
        assertTrue(GetStartupBannerUseCase(repository)().isFailure)
        // There is no value to assert; the test passes if this call returns without throwing.
        MarkAsViewedStartUpBannerUseCase(repository)("banner-1")
    }
}
