/*
 * Declares the data operations behind the profile screen: referral, locale, cashback banner,
 * logout, and fetching or updating the user profile. Each is a suspend call that returns a Result.
 * The use cases unwrap it with getOrElse or getOrNull and pass any failure back up.
 */
package kz.zenleria.arbuzkz.profile.details.domain.repository

import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.core.network.model.ApiLogout
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.profile.details.domain.entity.UpdateProfileRequest
import kz.zenleria.arbuzkz.profile.locale.data.entity.ApiLocale
import kz.zenleria.arbuzkz.profile.referral.domain.entity.Referral

interface ProfileRepository {

    suspend fun getReferral(): Result<Referral>

    suspend fun setLocale(locale: String): Result<ApiLocale>

    suspend fun getFreedomCashbackBanner(): Result<CashbackBanner>

    suspend fun logout(): Result<ApiLogout>

    suspend fun getUserProfile(): Result<ApiProfilePost>

    /**
     * Returns the same ApiProfilePost type as getUserProfile, so callers can save the updated user
     * straight from the response.
     */
    suspend fun updateUserProfile(request: UpdateProfileRequest): Result<ApiProfilePost>
}
