/*
 * Declares one Retrofit call that posts a request body to a stories endpoint, with the token
 * placed in the URL path.
 */
package kz.zenleria.arbuzkz.core.network

import kz.zenleria.arbuzkz.home.data.entity.ApiStoryly
import kz.zenleria.arbuzkz.home.data.entity.ApiStorylyBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface StorylyService {

    @POST("sdk/v1.23/stories/{token}")
    suspend fun checkStorylyForContent(
        @Path("token") token: String,
        @Body request: ApiStorylyBody
    ): ApiStoryly
}
