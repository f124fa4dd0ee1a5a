/*
 * Serves profile data by forwarding each repository call to UserService and returning a Result
 * built by the ApiCallHandler helpers. Profile fetch and update return the service response
 * unchanged. The other calls first take its data field; the banner call passes that to
 * ProfileCashbackBannerMapper, and the referral call converts it with map() inside the same block.
 */
package kz.zenleria.arbuzkz.profile.details.data

import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.core.network.model.ApiLogout
import kz.zenleria.arbuzkz.freedom.data.mapper.ProfileCashbackBannerMapper
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.profile.details.domain.entity.UpdateProfileRequest
import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository
import kz.zenleria.arbuzkz.profile.locale.data.entity.ApiLocale
import kz.zenleria.arbuzkz.profile.referral.domain.entity.Referral
import unnamed.ApiCallHandler

internal class ProfileRepositoryImpl(private val service: UserService) : ProfileRepository,
    ApiCallHandler {
    override suspend fun getUserProfile(): Result<ApiProfilePost> = apiCall { service.getUserProfile() }
    override suspend fun updateUserProfile(request: UpdateProfileRequest): Result<ApiProfilePost> =
        apiCall { service.updateUserProfile(request) }

    /**
     * Only the data field of the logout and locale responses reaches the Result, so no other field
     * of those responses is returned to callers.
     */
    override suspend fun logout(): Result<ApiLogout> = apiCall { service.logout().data }
    override suspend fun setLocale(locale: String): Result<ApiLocale> = apiCall { service.setLocale(locale).data }
    override suspend fun getFreedomCashbackBanner(): Result<CashbackBanner> =
        mappedApiCall(ProfileCashbackBannerMapper) { service.getFreedomCashbackBanner().data }

    override suspend fun getReferral(): Result<Referral> =
        apiCall { service.getReferral().data.map() }
}
