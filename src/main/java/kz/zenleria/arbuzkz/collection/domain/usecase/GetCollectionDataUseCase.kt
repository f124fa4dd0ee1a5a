/*
 * Fetches one collection's details by delegating straight to the repository and passing its Result
 * through unchanged.
 */
package kz.zenleria.arbuzkz.collection.domain.usecase

import kz.zenleria.arbuzkz.collection.domain.repository.CollectionRepository

class GetCollectionDataUseCase(
    private val repository: CollectionRepository
) {
    suspend operator fun invoke(collectionId: String) = repository.getCollection(collectionId)
}
