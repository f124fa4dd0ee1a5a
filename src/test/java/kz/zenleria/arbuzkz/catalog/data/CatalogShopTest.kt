/*
 * Exercises the catalog repositories directly against a started ShopServer, with no UI. Three
 * things are built once per test instance and shared by the repositories: a Moshi instance with
 * the filter subtypes, a Retrofit CatalogService whose client adds the session's bearer token, and
 * a ProductMapper. The tests cover the catalog tree and its paths, paging a category through
 * CategoryProductsPagingSource, sort types and their selection, and the live count of ticked check
 * filter values. runBlocking lets each test call suspending methods such as PagingSource.load in
 * sequence.
 */
package kz.zenleria.arbuzkz.catalog.data

import androidx.paging.PagingSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.core.network.CatalogService
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.product.mappers.ProductBonusMapper
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductLabelMapper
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

/**
 * K-catalog: the catalog tree and a category's products, page by page, from the shop stand-in
 * through CatalogService (Robolectric: the product pages are requested with android.net.Uri).
 */
@RunWith(RobolectricTestRunner::class)
class CatalogShopTest {

    private val server = ShopServer().start()
    /**
     * The interceptor below reads this session's token on every request.
     */
    private val session = ShopSession(server, phone = null)

    /**
     * Filters are decoded by their type field: range, check and bool map to their classes.
     * withDefaultValue(null) makes an unknown type decode to null instead of failing the whole
     * response.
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

    /**
     * Every request made through this service carries the session's bearer token, added by the
     * interceptor.
     */
    private val service = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.token}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(CatalogService::class.java)

    /**
     * ProductMapper gets its four part mappers directly, so the paging test receives Product
     * objects.
     */
    private val productMapper = ProductMapper(
        ProductBonusMapper(), ShelfProductLabelMapper(), ProductRatingMapper(), PharmPropertyMapper()
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun `the catalog tree starts with the selected discounts, then the private label, then the roots`() = runBlocking {
        val repository = CatalogAPIRepository(service)

        val catalog = repository.getCatalog().getOrThrow()

        // The order is checked: the selected discount category first, Zenleria Select second, and
        // the roots after them.
        assertEquals("225443", catalog[0].id)
        assertTrue(catalog[0].isSelected)
        assertEquals("Zenleria Select", catalog[1].name.text)
        val fruits = catalog.first { it.id == "100" }
        assertEquals("Fruits and vegetables", fruits.name.text)
        assertEquals(listOf("101", "102"), fruits.subCategories.map { it.id })
        assertTrue(fruits.subCategories.all { it.parentId == "100" })
        // The nesting goes two levels down, and each subcategory points back to its parent by id.
        assertEquals(listOf("1011", "1012"), fruits.subCategories[0].subCategories.map { it.id })
        // The full path joins the names from the root down to the given id with " / ".
        assertEquals("Fruits and vegetables / Fruits / Citrus", repository.getFullPath("1011").getOrThrow())
        // A second level category ends with an "all" entry that stands for the category itself.
        val fruitsWithAll = repository.getSecondLevelCategory("101").getOrThrow()
        // The "all" entry reuses the category's own id, 101, and comes last.
        assertEquals(listOf("1011", "1012", "101"), fruitsWithAll.subCategories.map { it.id })
        // An unknown id gives a failed Result rather than a thrown exception.
        assertTrue(repository.getRootCategory("999").isFailure)
    }

    @Test
    fun `a category's products come page by page until the last page`() = runBlocking {
        val repository = CategoryAPIRepository(service, productMapper)
        // Batch size 2 caps each page at two products, so a category with more than two products
        // takes several loads.
        repository.fetchParams = ProductFetchParams.Builder()
            .setCategoryId("100")
            .setCategoryType(CategoryType.REGULAR)
            .setBatchSize(2)
            .build()
        val total = repository.getCategory("100").getOrThrow().productCount
        val source = CategoryProductsPagingSource(repository)

        val products = mutableListOf<Product>()
        var key: Int? = null
        var pages = 0
        do {
            // The first load is a Refresh with no key; every later load is an Append with the
            // nextKey that the previous page returned.
            val params = if (key == null) PagingSource.LoadParams.Refresh<Int>(null, 2, false)
            else PagingSource.LoadParams.Append(key, 2, false)
            // The cast fails the test if load returns an error instead of a page.
            val page = source.load(params) as PagingSource.LoadResult.Page
            assertTrue(page.data.size <= 2)
            products += page.data
            // A null nextKey marks the last page and ends the loop.
            key = page.nextKey
            pages++
        } while (key != null)

        assertTrue(total > 2)
        // The number of distinct ids equals the category's total, so no product goes missing
        // across the pages.
        assertEquals(total, products.map { it.id }.distinct().size)
        // The page count is half the total, rounded up: for example, 5 products need (5 + 1) / 2 =
        // 3 pages, and the last page holds one.
        assertEquals((total + 1) / 2, pages)
    }

    @Test
    fun `category data lists the sort options after no sort, and a chosen option is remembered`() = runBlocking {
        val repository = CategoryAPIRepository(service, productMapper)

        val sortTypes = repository.getCategory("101").getOrThrow().sortTypes

        // NoSort heads the list, and the shop's options follow it in their order.
        assertTrue(sortTypes[0] is SortType.NoSort)
        assertEquals(listOf("Cheaper first", "More expensive first"), sortTypes.drop(1).map { (it as SortType.SortBy).name })
        // After the choice, selectedSortType holds the chosen value.
        repository.selectSortType("price", 2)
        assertEquals(2, (repository.selectedSortType as SortType.SortBy).value)
        // Two nulls clear the choice back to NoSort.
        repository.selectSortType(null, null)
        assertTrue(repository.selectedSortType is SortType.NoSort)
    }

    @Test
    fun `ticked check values add up in the live count until one is unticked`() = runBlocking {
        val repository = CategoryAPIRepository(service, productMapper)
        repository.fetchParams = ProductFetchParams.Builder().setCategoryId("101").setCategoryType(CategoryType.REGULAR).build()
        // Nine is category 101's count with no filter.
        assertEquals(9, repository.getFilteredProductData("101", emptyList()).getOrThrow().productCount)
        // Each call sends one country value as ticked or unticked, and the repository keeps
        // earlier ticks, so the calls build on each other.
        fun count(name: String, selected: Boolean) =
            runBlocking { repository.getTempFilterProductData("country", Filter.CheckFilter.Value(null, name, 1, selected)) }
                .getOrThrow().productCount

        assertEquals(1, count("Brazil", true))
        // Brazil stays ticked and Israel is added: 1 + 1 = 2.
        assertEquals(2, count("Israel", true))
        // Unticking Brazil leaves Israel's single product.
        assertEquals(1, count("Brazil", false))
    }
}
