/*
 * Fetches geocoding results from GeocodingService and maps them to GeoAddress objects, returning
 * whatever apiCall yields for each body as the Result.
 */
package kz.zenleria.arbuzkz.map.data

import kz.zenleria.arbuzkz.address.data.mapper.GeoAddressMapper
import kz.zenleria.arbuzkz.core.network.GeocodingService
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.repository.GeoRepository

import unnamed.ApiCallHandler

class GeoAPIRepository(private val service: GeocodingService) : GeoRepository, ApiCallHandler {
    override suspend fun getAddressByLocation(
        query: String,
        storeId: String
    ): Result<GeoAddress> {
        return apiCall {
            // Only the first entry is used; an empty list fails here and an unmappable one fails
            // below, both inside apiCall.
            val response = service.getAddressByLocation(query, storeId).data[0]
            GeoAddressMapper.map(response) ?: throw RuntimeException("Could not map json object: $response")
        }
    }

    override suspend fun getAddressByName(
        query: String,
        storeId: String
    ): Result<List<GeoAddress>> {
        return apiCall {
            // Entries the mapper rejects are dropped, so the list may be shorter than the response
            // or empty.
            service.getAddressByName(query, storeId).data.mapNotNull { GeoAddressMapper.map(it) }
        }
    }
}
