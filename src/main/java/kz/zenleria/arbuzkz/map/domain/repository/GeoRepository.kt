/*
 * Geocoding contract scoped by store id: a text query returns candidate addresses, and a
 * coordinate query returns one address, both wrapped in Result.
 */
package kz.zenleria.arbuzkz.map.domain.repository

import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress

interface GeoRepository {
    suspend fun getAddressByName(
        query: String,
        storeId: String
    ): Result<List<GeoAddress>>

    suspend fun getAddressByLocation(
        query: String,
        storeId: String
    ): Result<GeoAddress>
}
