/*
 * Retrofit endpoint that looks up a contact id from an app uuid and a push token, both given as
 * path segments.
 */
package kz.zenleria.arbuzkz.core.network

import kz.zenleria.arbuzkz.home.data.entity.ApiESputnik

import retrofit2.http.GET
import retrofit2.http.Path

internal interface ESputnikService {

    @GET("v1/contact/token/{app_uuid}/{token_id}/contactId")
    suspend fun getContactId(
        @Path(value = "app_uuid") appId: String,
        @Path(value = "token_id") pushToken: String
    ): ApiESputnik

}
