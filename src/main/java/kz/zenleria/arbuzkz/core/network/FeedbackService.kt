package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.core.network.model.ApiResult
import kz.zenleria.arbuzkz.subscription.data.ApiCancelSubscriptionFeedback
import kz.zenleria.arbuzkz.subscription.data.ApiCancelSubscriptionFeedbackRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Feedback the user leaves when cancelling a subscription: the reasons offered, and the one chosen.
 */
internal interface FeedbackService {

    @GET("v1/feedback/subscription-cancel")
    suspend fun getCancelSubscriptionOptions(): ApiData<ApiCancelSubscriptionFeedback>

    @POST("v1/feedback/subscription-cancel")
    suspend fun postCancelSubscriptionOptions(@Body request: ApiCancelSubscriptionFeedbackRequest): ApiResult
}
