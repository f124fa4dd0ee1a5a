/*
 * Extends the paged product repository contract with a lookup of one collection's details,
 * returned as a Result.
 */
package kz.zenleria.arbuzkz.collection.domain.repository

import kz.zenleria.arbuzkz.collection.domain.entity.Collection
import kz.zenleria.arbuzkz.product.repository.ProductPagedListRepository

interface CollectionRepository : ProductPagedListRepository {
    suspend fun getCollection(collectionId: String): Result<Collection>
}
