/*
 * Suspend block that, for any CoroutineScope, fetches the store list by calling the model's
 * getStoresUseCase and returns its Result unchanged, failures included.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.store.domain.entity.Store

internal class HomeViewModelFetchStoreClosure2x1(
    private val model: HomeViewModel,
) : suspend (CoroutineScope) -> Result<List<Store>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<Store>> =
        model.getStoresUseCase.invoke()
}
