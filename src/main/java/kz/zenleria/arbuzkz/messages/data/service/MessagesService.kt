package kz.zenleria.arbuzkz.messages.data.service

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.home.data.entity.ApiMessageFastButton
import kz.zenleria.arbuzkz.messages.data.entity.ApiMessagesData
import kz.zenleria.arbuzkz.messages.data.entity.ApiSectionRequest
import kz.zenleria.arbuzkz.messages.data.entity.ApiSections

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesService {

    @GET("v1/messages/sections")
    suspend fun getMessageSections(): ApiData<ApiSections>
    @GET("v1/messages/section/{sectionName}")
    suspend fun getMessagesData(
        @Path("sectionName") sectionName: String,
        @Query("prev_cursor") nextPageId: String,
        @Query("limit") limit: Int,
    ): ApiData<ApiMessagesData>
    @GET("v1/messages")
    suspend fun getMessagesData(
        @Query("prev_cursor") nextPageId: String,
        @Query("limit") limit: Int,
    ): ApiData<ApiMessagesData>
    @GET("v1/app/catalog/fast-button/buttons/message")
    suspend fun getUnreadMessagesCount(): ApiMessageFastButton
    @PUT("v1/messages/read/section")
    suspend fun markAsReadSectionMessages(@Body request:ApiSectionRequest)

}
