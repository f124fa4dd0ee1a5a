package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.gd0
import unnamed.og2
import unnamed.wO0

/**
 * is_hybrid_polygon and stores are required; is_scooter_polygon may be null or absent.
 */
class ApiHybridPolygonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHybridPolygon>() {
    /**
     * Index 0 is is_hybrid_polygon, 1 is is_scooter_polygon, 2 is stores.
     */
    private val options: YN0 =
        YN0.a("is_hybrid_polygon", "is_scooter_polygon", "stores")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.b(Boolean::class.javaPrimitiveType, gd0.a, "isHybridPolygon")
    /**
     * The boxed type lets is_scooter_polygon carry JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.b(Boolean::class.javaObjectType, gd0.a, "isScooterPolygon")
    /**
     * Builds a List<StoreApi> type so each element goes through the StoreApi adapter.
     */
    private val listOfStoreApiAdapter: JsonAdapter<List<StoreApi>> =
        moshi.b(og2.n(MutableList::class.java, StoreApi::class.java), gd0.a, "stores")

    override fun toJson(writer: wO0, value_: ApiHybridPolygon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.p("is_hybrid_polygon")
            booleanAdapter.toJson(writer, value_.isHybridPolygon)
            writer.p("is_scooter_polygon")
            nullableBooleanAdapter.toJson(writer, value_.isScooterPolygon)
            writer.p("stores")
            listOfStoreApiAdapter.toJson(writer, value_.stores)
            writer.g()
            return
        }
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiHybridPolygon")
        append(')')
    }

    override fun fromJson(reader: cO0): ApiHybridPolygon {
        var isHybridPolygon: Boolean? = null
        var isScooterPolygon: Boolean? = null
        var stores: List<StoreApi>? = null

        reader.b()

        while (reader.j()) {
            val index = reader.c0(options)
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.j0()
                reader.m0()
            } else if (index == 0) {
                isHybridPolygon = booleanAdapter.fromJson(reader)
                if (isHybridPolygon == null) {
                    // Explicit null for the required flag fails at once.
                    throw ew2.l("isHybridPolygon", "is_hybrid_polygon", reader)
                }
            } else if (index == 1) {
                // No null check: null and absence both leave isScooterPolygon null.
                isScooterPolygon = nullableBooleanAdapter.fromJson(reader)
            } else if (index == 2) {
                stores = listOfStoreApiAdapter.fromJson(reader)
                if (stores == null) {
                    // Explicit null for stores fails at once; an empty array is accepted.
                    throw ew2.l("stores", "stores", reader)
                }
            }
        }

        reader.e()
        // Missing required keys are only detected after the object closes.
        if (isHybridPolygon == null) {
            throw ew2.g("isHybridPolygon", "is_hybrid_polygon", reader)
        }

        val hybridPolygon = isHybridPolygon
        if (stores == null) {
            throw ew2.g("stores", "stores", reader)
        }

        return ApiHybridPolygon(hybridPolygon, isScooterPolygon, stores)
    }
}
