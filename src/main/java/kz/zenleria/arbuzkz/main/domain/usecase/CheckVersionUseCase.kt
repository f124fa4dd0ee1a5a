/*
 * Exposes the version check as a callable use case; it passes the version string to
 * ProcessingRepository.checkVersion and returns that Result unchanged.
 */
package kz.zenleria.arbuzkz.main.domain.usecase

import kz.zenleria.arbuzkz.core.network.model.ApiUpdateCheck
import kz.zenleria.arbuzkz.main.processing.ProcessingRepository

class CheckVersionUseCase(
    private val processingRepository: ProcessingRepository
) {
    suspend operator fun invoke(
        version: String
    ): Result<ApiUpdateCheck> = processingRepository.checkVersion(
        version = version
    )
}
