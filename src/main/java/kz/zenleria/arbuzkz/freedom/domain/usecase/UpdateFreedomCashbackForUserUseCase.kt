/*
 * Starts a cashback refresh in the base class's coroutine scope and returns at once; the returned
 * Job lets callers cancel or await it.
 */
package kz.zenleria.arbuzkz.freedom.domain.usecase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.freedom.domain.repository.FreedomCashbackRepository
import unnamed.BaseUseCase

class UpdateFreedomCashbackForUserUseCase(
    val repository: FreedomCashbackRepository
) : BaseUseCase() {

    operator fun invoke(): Job = coroutineScope.launch {
        repository.updateFreedomCashback()
    }
}
