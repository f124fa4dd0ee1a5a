package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.session.data.entity.ApiTokenInfo

import retrofit2.http.GET

/**
 * What the server keeps for the current token: the session address, express state and store.
 */
interface SessionService {

    @GET("v1/auth/meta")
    suspend fun getTokenInfo(): ApiData<ApiTokenInfo>
}
