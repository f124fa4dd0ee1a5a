/*
 * Reads and writes ApiCheckoutOrder.ApiDeliveryPeriod as a JSON object with four required string
 * properties, id, start, name and end, all through one shared String adapter. fromJson gathers
 * them into locals and calls the constructor directly, with no defaults mask or reflection. toJson
 * writes them back in the same order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * JSON adapter for [ApiCheckoutOrder.ApiDeliveryPeriod].
 */
class ApiCheckoutOrder_ApiDeliveryPeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCheckoutOrder.ApiDeliveryPeriod>() {
    /**
     * The positions 0 to 3 in this list are the branch numbers in fromJson. Changing the list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "start", "name", "end")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(ApiCheckoutOrder.ApiDeliveryPeriod)"

    override fun fromJson(reader: JsonReader): ApiCheckoutOrder.ApiDeliveryPeriod {
        var id: String? = null
        var start: String? = null
        var name: String? = null
        var end: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values. A repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, naming the property and the reader path.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> start = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> end = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("end", "end", reader)
            }
        }
        reader.endObject()
        // A missing property is detected only here, after the whole object has been read. When
        // several are missing, the first in the order id, start, name, end is reported.
        return ApiCheckoutOrder.ApiDeliveryPeriod(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiCheckoutOrder.ApiDeliveryPeriod?
    ) {
        // A null value is rejected. Callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All four properties are always written, so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.endObject()
    }
}
