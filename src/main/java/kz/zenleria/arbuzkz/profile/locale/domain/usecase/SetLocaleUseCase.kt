/*
 * Forwards the locale string to the profile repository's setLocale and returns its Result of
 * ApiLocale unchanged, with no checks or mapping.
 */
package kz.zenleria.arbuzkz.profile.locale.domain.usecase

import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository
import kz.zenleria.arbuzkz.profile.locale.data.entity.ApiLocale

class SetLocaleUseCase(private val repository: ProfileRepository) {
    suspend operator fun invoke(locale: String): Result<ApiLocale> = repository.setLocale(locale)
}
