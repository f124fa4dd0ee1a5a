/*
 * Holds one ProductToBasket body for later. Invoking it sends that body to the repository
 * service's add call and returns the quantity model it gets back.
 */
package kz.zenleria.arbuzkz.basket.data

import kz.zenleria.arbuzkz.basket.data.entity.BasketQuantityItemModel
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket

internal class BasketRepositoryImplScheduleSyncJobClosure3x1x1(
    private val repository: BasketRepositoryImpl,
    private val body: ProductToBasket,
) : suspend () -> BasketQuantityItemModel {
    /**
     * No request is made until invoke runs.
     */
    override suspend fun invoke(): BasketQuantityItemModel = repository.service.add(body)
}
