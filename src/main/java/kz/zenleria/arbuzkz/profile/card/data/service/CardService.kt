/*
 * Retrofit interface for the user's saved cards. A GET lists them, and a DELETE removes one card,
 * with the card id in the path and the provider and card token as query parameters.
 */
package kz.zenleria.arbuzkz.profile.card.data.service

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.core.network.model.ApiResult
import kz.zenleria.arbuzkz.profile.card.data.entity.ApiSavedCard
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CardService {

    @GET("v1/user/card")
    suspend fun getSavedCards(): ApiData<List<ApiSavedCard>>

    @DELETE("v1/user/card/{cardId}")
    suspend fun deleteSavedCard(
        @Path("cardId") cardId: String,
        @Query("provider") provider: String,
        @Query("card_token") cardToken: String
    ): ApiResult
}
