/*
 * Builds fetch parameters that limit products to one collection with a batch size of 20, then
 * returns the repository's product flow for them without collecting it.
 */
package kz.zenleria.arbuzkz.collection.domain.usecase

import kz.zenleria.arbuzkz.collection.domain.repository.CollectionRepository
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams

class GetCollectionProductsFlowUseCase(
    private val collectionRepository: CollectionRepository
) {

    operator fun invoke(
        collectionId: String
    ) = collectionRepository.getProductsFlow(
        fetchParams = ProductFetchParams.Builder()
            .setCollectionId(collectionId)
            .setBatchSize(BATCH_SIZE)
            .build()
    )

    private companion object {
        const val BATCH_SIZE = 20
    }
}
