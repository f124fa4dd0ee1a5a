/*
 * Builds its own Retrofit SearchService against a ShopServer, with an interceptor that sends the
 * session token and the same QueryInterceptor instance that Koin serves. SearchAPIRepository is
 * built on that service and a ProductMapper. One test sets fetch params for a search sorted by
 * price and checks the titles, the descending price order, the single page and the three sort
 * types. The other runs SearchRecommendationsUseCase on the repository and a search history
 * holding "milk", checking the order of suggestions and the history shown for a short query.
 */
package kz.zenleria.arbuzkz.search.data

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.core.network.interceptor.QueryInterceptor
import kz.zenleria.arbuzkz.core.storage.SearchHistoryStorage
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.product.mappers.ProductBonusMapper
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductLabelMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion
import kz.zenleria.arbuzkz.search.domain.usecase.SearchRecommendationsUseCase
import kz.zenleria.arbuzkz.search.presentation.QuerySource
import kz.zenleria.arbuzkz.search.presentation.QueryValue
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * K-search: product search, its sort, and the suggestions, against the shop stand-in. The sort
 * travels through the QueryInterceptor the repository gets from Koin, as in the app.
 */
@RunWith(RobolectricTestRunner::class)
class SearchShopTest {

    private val server = ShopServer().start()
    /**
     * A session with no phone; its token is sent on every request below.
     */
    private val session = ShopSession(server, phone = null)
    /**
     * One instance, added to the OkHttp client here and registered in Koin in init, so the
     * repository and the client share the same interceptor.
     */
    private val queryInterceptor = QueryInterceptor()

    /**
     * Filters are read by their "type" key. withDefaultValue(null) makes an unknown type read as
     * null instead of throwing.
     */
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ApiProductsData.ApiFilter::class.java, "type")
                .withSubtype(ApiProductsData.ApiRangeFilter::class.java, "range")
                .withSubtype(ApiProductsData.ApiCheckFilter::class.java, "check")
                .withSubtype(ApiProductsData.ApiBoolFilter::class.java, "bool")
                .withDefaultValue(null)
        )
        .build()

    private val service = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor(queryInterceptor).addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.token}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(SearchService::class.java)

    private val repository: SearchAPIRepository

    init {
        // Stopping first also keeps the startKoin below from throwing, since Koin refuses to start
        // while an app is already running.
        stopKoin() // the app's own Koin, started by KoinInitializer when Robolectric made the application
        // Koin serves only this interceptor instance here.
        startKoin { modules(module { single { queryInterceptor } }) }
        repository = SearchAPIRepository(
            service,
            ProductMapper(ProductBonusMapper(), ShelfProductLabelMapper(), ProductRatingMapper(), PharmPropertyMapper())
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun `products matching the query come in the chosen price order`() = runBlocking {
        // Sort slug "price" with value 2; the assertions below expect prices in descending order.
        repository.fetchParams = ProductFetchParams.Builder()
            .setSearchQuery(QueryValue("eggs", QuerySource.Input))
            .setSlugName("price")
            .setSlugValue(2)
            .setBatchSize(20)
            .build()

        val page = repository.getProducts(1).getOrThrow()

        assertEquals(setOf("Chicken eggs 10 pcs", "Quail eggs 20 pcs"), page.itemList.map { it.title }.toSet())
        val prices = page.itemList.map { it.priceActual }
        // The prices must already be in descending order, so equal prices in any order still pass.
        assertEquals(prices.sortedDescending(), prices)
        // Both matches fit into one batch of 20, so there is no next page.
        assertNull(page.page.next)
        // The first page also loads the sort options, no sort first.
        assertEquals(3, repository.getSortTypes().getOrThrow().size)
    }

    @Test
    fun `suggestions put matching categories before phrases, short queries show the history`() = runBlocking {
        // History kept through the application context; "milk" is what a short query is expected
        // to return.
        val storage = SearchHistoryStorage(ApplicationProvider.getApplicationContext())
        storage.add("milk")
        val useCase = SearchRecommendationsUseCase(repository, storage)

        val suggestions = useCase("apple").getOrThrow()

        // Only the first suggestion has to be a category; after it, the text suggestions must keep
        // the shop's order.
        assertTrue(suggestions.first() is Suggestion.Category)
        assertEquals("Apples and pears", suggestions.first().text)
        assertEquals(listOf("Green apples", "Apple pie"), suggestions.filterIsInstance<Suggestion.Text>().map { it.text })
        // A two-letter query gives exactly the stored history and no shop suggestions.
        assertEquals(listOf(Suggestion.SearchHistory("milk")), useCase("mi").getOrThrow())
    }
}
