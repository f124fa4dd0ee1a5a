/*
 * Declares the data operations the store feature needs. Store, city and remote hybrid polygon
 * lookups are suspending calls that return a Result. Scooter and hybrid polygons are read as Flows
 * whose value may be null. fetchHybridPolygon returns nothing, unlike getHybridPolygonRemote.
 */
package kz.zenleria.arbuzkz.store.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.store.domain.entity.StoreRequest

interface StoreRepository {
    suspend fun getStores(): Result<List<Store>>
    suspend fun getCityList(): Result<List<City>>
    suspend fun selectStore(request: StoreRequest): Result<List<Store>>

    fun setScooterPolygon(store: PolygonStore)
    fun getScooterPolygonFlow(): Flow<HybridPolygon?>
    fun getHybridPolygonFlow(): Flow<HybridPolygon?>
    suspend fun fetchHybridPolygon()
    suspend fun getHybridPolygonRemote(): Result<HybridPolygon>
}
