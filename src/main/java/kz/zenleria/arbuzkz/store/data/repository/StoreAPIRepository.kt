/*
 * Wraps StoreService calls in apiCall results and maps the responses to domain entities. It also
 * keeps the last fetched hybrid polygon in a state flow. Collecting that flow copies the polygon
 * into the scooter flow when it is a scooter polygon, and clears it otherwise. The scooter flow
 * then marks the stores of the selected type as active.
 */
package kz.zenleria.arbuzkz.store.data.repository

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.core.network.StoreService
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore.StoreType
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.store.domain.entity.StoreRequest
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository
import unnamed.ApiCallHandler

class StoreAPIRepository(
    private val service: StoreService,
) : StoreRepository, ApiCallHandler {

    override suspend fun getStores(): Result<List<Store>> = apiCall {
        service.getStores().data.map { it.map() }
    }

    override suspend fun selectStore(request: StoreRequest): Result<List<Store>> = apiCall {
        service.selectStore(request).data.map { it.map() }
    }

    private val _hybridPolygonFlow = MutableStateFlow<HybridPolygon?>(null)

    /**
     * The copy into _scooterPolygonFlow happens only while this flow is collected, directly or
     * through scooterPolygonFlow; setting _hybridPolygonFlow alone leaves it unchanged.
     */
    private val hybridPolygonFlow: Flow<HybridPolygon?> = _hybridPolygonFlow
        .onEach { polygon ->
            val scooterPolygon = if (polygon?.isScooterPolygon == true) {
                polygon
            } else {
                null
            }

            _scooterPolygonFlow.value = scooterPolygon
        }

    /**
     * Starts as UNSPECIFIED, so until setScooterPolygon is called only stores whose type is
     * UNSPECIFIED come out active.
     */
    private var selectedScooterPolygon = MutableStateFlow(StoreType.UNSPECIFIED)

    /**
     * Must be declared before scooterPolygonFlow, because combine takes it while the object is
     * being built.
     */
    private val _scooterPolygonFlow = MutableStateFlow<HybridPolygon?>(null)

    // Marks the stores of the selected type within the current scooter polygon.
    private val scooterPolygonFlow: Flow<HybridPolygon?> =
        combine(
            hybridPolygonFlow,
            _scooterPolygonFlow,
            selectedScooterPolygon,
        ) { _, _, selectedType ->
            val stores = _scooterPolygonFlow.value
                ?.stores
                ?.map { store ->
                    store.copy(isActive = store.type == selectedType)
                }

            // The combined values are ignored and the current value is read instead. For example,
            // with stores of types A and B and A selected, A gets isActive true and B false. The
            // result is null when there is no scooter polygon.
            _scooterPolygonFlow.value?.copy(
                stores = stores.orEmpty().toImmutableList()
            )
        }

    /**
     * The Result is dropped; a failing request ends before the assignment, keeping the previous
     * polygon.
     */
    override suspend fun fetchHybridPolygon() {
        apiCall {
            val response = service.checkHybridPolygon()
            _hybridPolygonFlow.value = response.map()
        }
    }

    override suspend fun getHybridPolygonRemote(): Result<HybridPolygon> =
        apiCall {
            val response = service.checkHybridPolygon()
            val hybridPolygon = response.map()
            _hybridPolygonFlow.value = hybridPolygon
            hybridPolygon
        }

    override fun getHybridPolygonFlow(): Flow<HybridPolygon?> = hybridPolygonFlow

    override fun getScooterPolygonFlow(): Flow<HybridPolygon?> = scooterPolygonFlow

    override fun setScooterPolygon(store: PolygonStore) {
        // Only the type is kept; changing it makes scooterPolygonFlow emit again with isActive
        // recomputed.
        selectedScooterPolygon.value = store.type
    }

    override suspend fun getCityList(): Result<List<City>> =
        apiCall {
            service.getCityList().data.map { it.map() }
        }
}
