/*
 * Implements ProcessingRepository by sending each call to ProcessingService inside apiCall, whose
 * Result is returned to the caller. checkVersion keeps only the response's data field and
 * subscribe passes the service result on. Both rating methods ignore the service payload and
 * report success as true.
 */
package kz.zenleria.arbuzkz.main.processing

import kz.zenleria.arbuzkz.core.network.ProcessingService
import kz.zenleria.arbuzkz.core.network.model.ApiStatus
import kz.zenleria.arbuzkz.core.network.model.ApiUpdateCheck
import kz.zenleria.arbuzkz.core.network.model.request.ApiSubscribeRequest
import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import unnamed.ApiCallHandler

class ProcessingAPIRepository(private val service: ProcessingService): ProcessingRepository, ApiCallHandler {
    override suspend fun checkVersion(version: String): Result<ApiUpdateCheck> {
        return apiCall { service.checkVersion(version).data }
    }

    override suspend fun subscribe(phone: String, source: String): Result<ApiStatus> {
        return apiCall {
            service.subscribe(ApiSubscribeRequest(phone, source))
        }
    }

    override suspend fun canRateOrder(rateId: String): Result<Boolean> {
        // A successful response becomes true whatever the service returned, and a failure passes
        // through unchanged because Result.map only transforms success values.
        return apiCall { service.canRateOrder(rateId) }.map {
            true
        }
    }

    override suspend fun rateOrder(rateId: String, rate: Int, data: UserRateData): Result<Boolean> {
        val comment = data.generateCommentText()
        val photos = data.photos.map { file ->
            val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
            // Each photo becomes one multipart part under the repeated key photos[], keeping its
            // file name and typed image/jpg; no photos gives an empty part list.
            MultipartBody.Part.createFormData("photos[]", file.name, requestFile)
        }

        return apiCall {  service.rateOrder(rateId, rate, comment, photos) }.map { true }
    }
}
