/*
 * Fetches a collection and its paged products from the network service and maps the API data to
 * domain objects, with each call wrapped by apiCall into a Result. getProductsFlow stores its
 * params in the shared mutable fetchParams field and builds a Pager whose paging sources call back
 * into getProducts. getProducts reads the collection id and batch size from that field, so the
 * params must be set before paging loads.
 */
package kz.zenleria.arbuzkz.collection.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.collection.domain.entity.Collection
import kz.zenleria.arbuzkz.collection.domain.repository.CollectionRepository
import kz.zenleria.arbuzkz.common.presentation.paging.PagedData
import kz.zenleria.arbuzkz.common.presentation.paging.toPagedData
import kz.zenleria.arbuzkz.core.network.CollectionService
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import unnamed.ApiCallHandler

class CollectionAPIRepository(
    private val service: CollectionService,
    private val productMapper: ProductMapper
) : CollectionRepository, ApiCallHandler {

    override var fetchParams: ProductFetchParams = ProductFetchParams.Builder().build()

    override suspend fun getCollection(collectionId: String): Result<Collection> = apiCall {
        val apiCollection = service.getCollection(collectionId).data
        apiCollection.map()
    }

    override suspend fun getProducts(page: Int): Result<PagedData<Product>> = apiCall {
        val apiCollection = service.getCollectionProducts(
            collectionId = fetchParams.collectionId ?: "",
            page = page,
            limit = fetchParams.batchSize
        ).data

        // Only the products part comes out of apiCall; the chained map then converts the items
        // with productMapper and the page info with toPagedData, applied only on success.
        apiCollection.products

    }.map { apiProductsData ->
        PagedData(
            itemList = apiProductsData.data.map { productMapper.toProduct(it) },
            page = apiProductsData.page.toPagedData()
        )
    }

    override fun getProductsFlow(fetchParams: ProductFetchParams): Flow<PagingData<Product>> {
        // Assigned before the Pager is built so that every CollectionPagingSource made by the
        // factory reads these params through getProducts.
        this.fetchParams = fetchParams
        return Pager(
            config = PagingConfig(pageSize = fetchParams.batchSize),
            pagingSourceFactory = { CollectionPagingSource(this) }
        ).flow
    }
}
