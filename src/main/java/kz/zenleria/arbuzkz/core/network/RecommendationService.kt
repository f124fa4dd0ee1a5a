package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.core.network.model.ApiRecommendations
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.recommendation.data.entity.ApiMisoRecommendationRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Product recommendations: personal ones (the request names products to leave out) and the combo
 * lists for given products.
 */
interface RecommendationService {

    @POST("v1/shop/recommendations/miso")
    suspend fun getMisoRecommendations(
        @Body request: ApiMisoRecommendationRequest,
    ): ApiData<List<ApiProduct>>

    @GET("v1/shop/recommendations/combo")
    suspend fun getComboListByIds(
        @Query("ids[]") ids: List<String>,
    ): ApiRecommendations
}
