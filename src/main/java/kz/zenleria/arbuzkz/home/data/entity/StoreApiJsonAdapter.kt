/*
 * Converts StoreApi objects to and from JSON objects for Moshi. fromJson keeps each key's value in
 * a nullable local as keys arrive in any order, then builds StoreApi once the object is closed. A
 * required key holding JSON null fails as soon as it is read, while a missing required key fails
 * only at the end. toJson writes all twelve keys in a fixed order and passes the optional values,
 * null or not, to the nullable adapters.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoreApiJsonAdapter(moshi: Moshi) : JsonAdapter<StoreApi>() {
    /**
     * The position of each name here is the case number used in fromJson's when, so reordering
     * this list without changing those cases would put values into the wrong fields.
     */
    private val options: Options = Options.of("type", "name", "store_id", "is_active", "available",
            "is_awaiting", "time", "price", "start_at", "end_at", "base_price", "period_id")

    /**
     * This adapter is shared by the five required string fields, even though it is requested under
     * the name "type".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Used for the two required flags, is_active and available.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isActive")

    /**
     * javaObjectType asks for the boxed Boolean, whose adapter accepts JSON null, unlike the
     * primitive adapter above.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAwaiting")

    /**
     * Shared by the four optional strings: start_at, end_at, base_price and period_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startAt")

    override fun toString(): String = "GeneratedJsonAdapter(StoreApi)"

    /**
     * A repeated key overwrites its earlier value, so {"type":"express","type":"nearby"} yields
     * type "nearby".
     */
    override fun fromJson(reader: JsonReader): StoreApi {
        reader.beginObject()
        var type: String? = null
        var name: String? = null
        var storeId: String? = null
        var isActive: Boolean? = null
        var available: Boolean? = null
        var isAwaiting: Boolean? = null
        var time: String? = null
        var price: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var basePrice: String? = null
        var periodId: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name that
            // is not listed.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with unexpectedNull, before the rest
                // of the object is read.
                0 -> type =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                1 -> name =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> storeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("storeId",
                        "store_id", reader)
                3 -> isActive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActive",
                        "is_active", reader)
                4 -> available = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("available",
                        "available", reader)
                // An optional field stays null both when its key is missing and when its value is
                // null.
                5 -> isAwaiting = nullableBooleanAdapter.fromJson(reader)
                6 -> time =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time", reader)
                7 -> price =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                8 -> startAt = nullableStringAdapter.fromJson(reader)
                9 -> endAt = nullableStringAdapter.fromJson(reader)
                10 -> basePrice = nullableStringAdapter.fromJson(reader)
                11 -> periodId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards nested objects and arrays, so unknown keys are
                    // ignored whatever their value's shape.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader continues after this object.
        reader.endObject()
        // Missing required keys are detected only here, after the whole object has been read; an
        // object without "price" is consumed in full and then throws missingProperty for price.
        return StoreApi(
                type = type ?: throw missingProperty("type", "type", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                storeId = storeId ?: throw missingProperty("storeId", "store_id", reader),
                isActive = isActive ?: throw missingProperty("isActive", "is_active", reader),
                available = available ?: throw missingProperty("available", "available", reader),
                isAwaiting = isAwaiting,
                time = time ?: throw missingProperty("time", "time", reader),
                price = price ?: throw missingProperty("price", "price", reader),
                startAt = startAt,
                endAt = endAt,
                basePrice = basePrice,
                periodId = periodId
        )
    }

    /**
     * Keys are written in the same order as options, using the JSON names rather than the Kotlin
     * property names.
     */
    override fun toJson(writer: JsonWriter, value_: StoreApi?) {
        // A null StoreApi throws here, and wrapping this adapter with nullSafe() is how null gets
        // written instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("store_id")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("is_awaiting")
        nullableBooleanAdapter.toJson(writer, value_.isAwaiting)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("start_at")
        nullableStringAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        nullableStringAdapter.toJson(writer, value_.endAt)
        writer.name("base_price")
        nullableStringAdapter.toJson(writer, value_.basePrice)
        writer.name("period_id")
        nullableStringAdapter.toJson(writer, value_.periodId)
        writer.endObject()
    }
}
