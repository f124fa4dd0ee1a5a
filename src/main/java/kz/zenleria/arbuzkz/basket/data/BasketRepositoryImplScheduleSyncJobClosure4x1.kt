/*
 * Holds one product for a deferred removal. Invoking it passes only that product's id to the
 * service's remove call and returns the wrapped cart.
 */
package kz.zenleria.arbuzkz.basket.data

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.product.entity.Product

internal class BasketRepositoryImplScheduleSyncJobClosure4x1(
    private val repository: BasketRepositoryImpl,
    private val body: Product,
) : suspend () -> ApiData<ApiCart> {
    override suspend fun invoke(): ApiData<ApiCart> = repository.service.remove(body.id)
}
