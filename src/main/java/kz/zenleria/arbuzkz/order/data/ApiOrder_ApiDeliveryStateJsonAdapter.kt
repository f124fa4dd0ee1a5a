/*
 * Maps ApiOrder.ApiDeliveryState to and from JSON, where each of the five keys is optional and
 * nullable. fromJson gathers values into local variables as keys arrive, in any order, and builds
 * the object once the reader leaves the object. Because of this, absent keys and explicit nulls
 * both end up as null and raise no error. toJson writes every key back under the same JSON names.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiOrder_ApiDeliveryStateJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrder.ApiDeliveryState>() {
    /**
     * Indexes 0 to 4 follow this list; the snake_case key depart_at sits alongside the camelCase
     * keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("remainingMinutes", "estimatedArrivalTime",
            "timeInaccuracy", "depart_at", "progressPercent")
    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null, unlike the
     * primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "remainingMinutes")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "estimatedArrivalTime")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "progressPercent")

    override fun toString(): String = "GeneratedJsonAdapter(ApiOrder.ApiDeliveryState)"

    override fun fromJson(reader: JsonReader): ApiOrder.ApiDeliveryState {
        var remainingMinutes: Int? = null
        var estimatedArrivalTime: String? = null
        var timeInaccuracy: String? = null
        var departAt: String? = null
        var progressPercent: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> remainingMinutes = nullableIntAdapter.fromJson(reader)
                // estimatedArrivalTime, timeInaccuracy and depart_at share one string adapter and
                // are kept as raw strings without any parsing.
                1 -> estimatedArrivalTime = nullableStringAdapter.fromJson(reader)
                2 -> timeInaccuracy = nullableStringAdapter.fromJson(reader)
                // The local variable departAt carries the depart_at key into the constructor
                // parameter of the same snake_case name.
                3 -> departAt = nullableStringAdapter.fromJson(reader)
                4 -> progressPercent = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiOrder.ApiDeliveryState(
            remainingMinutes = remainingMinutes,
            estimatedArrivalTime = estimatedArrivalTime,
            timeInaccuracy = timeInaccuracy,
            depart_at = departAt,
            progressPercent = progressPercent
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiOrder.ApiDeliveryState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remainingMinutes")
        // Null properties are passed on to the writer; whether they show up as null or are dropped
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.remainingMinutes)
        writer.name("estimatedArrivalTime")
        nullableStringAdapter.toJson(writer, value_.estimatedArrivalTime)
        writer.name("timeInaccuracy")
        nullableStringAdapter.toJson(writer, value_.timeInaccuracy)
        writer.name("depart_at")
        nullableStringAdapter.toJson(writer, value_.depart_at)
        writer.name("progressPercent")
        nullableFloatAdapter.toJson(writer, value_.progressPercent)
        writer.endObject()
    }
}
