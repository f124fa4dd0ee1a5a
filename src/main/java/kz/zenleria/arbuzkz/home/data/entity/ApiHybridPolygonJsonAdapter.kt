/*
 * Serializes ApiHybridPolygon to and from the JSON keys is_hybrid_polygon, is_scooter_polygon and
 * stores, using one Moshi adapter per field type built once in the constructor. fromJson collects
 * values in nullable locals while it reads keys in any order. It checks the two required fields
 * only after the closing brace, so is_scooter_polygon may be absent or null but the other two may
 * not.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class ApiHybridPolygonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHybridPolygon>() {
    private val options: Options =
        Options.of("is_hybrid_polygon", "is_scooter_polygon", "stores")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHybridPolygon")
    /**
     * This uses the boxed Boolean type, so the scooter flag accepts a JSON null, unlike the
     * primitive adapter above.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isScooterPolygon")
    /**
     * Each element is parsed by whatever adapter Moshi supplies for StoreApi.
     */
    private val listOfStoreApiAdapter: JsonAdapter<List<StoreApi>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, StoreApi::class.java), emptySet(), "stores")

    override fun toJson(writer: JsonWriter, value_: ApiHybridPolygon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("is_hybrid_polygon")
            booleanAdapter.toJson(writer, value_.isHybridPolygon)
            writer.name("is_scooter_polygon")
            nullableBooleanAdapter.toJson(writer, value_.isScooterPolygon)
            writer.name("stores")
            listOfStoreApiAdapter.toJson(writer, value_.stores)
            writer.endObject()
            return
        }
    }

    /**
     * 38 is the exact length: 20 + 1 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiHybridPolygon")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiHybridPolygon {
        var isHybridPolygon: Boolean? = null
        var isScooterPolygon: Boolean? = null
        var stores: List<StoreApi>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                isHybridPolygon = booleanAdapter.fromJson(reader)
                // A null value for a required key fails at once, naming both the property and the
                // JSON key.
                if (isHybridPolygon == null) {
                    throw Util.unexpectedNull("isHybridPolygon", "is_hybrid_polygon", reader)
                }
            } else if (index == 1) {
                isScooterPolygon = nullableBooleanAdapter.fromJson(reader)
            } else if (index == 2) {
                stores = listOfStoreApiAdapter.fromJson(reader)
                if (stores == null) {
                    throw Util.unexpectedNull("stores", "stores", reader)
                }
            }
        }

        reader.endObject()
        // Required fields are checked in this order, so when both are missing the error names
        // isHybridPolygon.
        if (isHybridPolygon == null) {
            throw Util.missingProperty("isHybridPolygon", "is_hybrid_polygon", reader)
        }

        // Keeps the now non-null Boolean in a val before the stores check.
        val hybridPolygon = isHybridPolygon
        if (stores == null) {
            throw Util.missingProperty("stores", "stores", reader)
        }

        return ApiHybridPolygon(hybridPolygon, isScooterPolygon, stores)
    }
}
