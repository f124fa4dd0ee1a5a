/*
 * Converts between JSON objects and ApiPayBoxUrl, whose five id and URL members are all optional
 * strings. A single String adapter serves every member. fromJson accepts any subset of the known
 * keys in any order and never throws for a missing or null member. toJson writes all five names in
 * a fixed order.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiPayBoxUrlJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPayBoxUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "paymentUrl",
            "successUrl", "failureUrl", "redirectUrl")

    /**
     * This adapter is fetched once with "paymentId" as its field label but is reused for all five
     * members.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "paymentId")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiPayBoxUrl").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiPayBoxUrl {
        // Each variable starts null, so a key absent from the JSON leaves its property null; for
        // example, {"paymentUrl":"x"} yields four nulls.
        var paymentId: String? = null
        var paymentUrl: String? = null
        var successUrl: String? = null
        var failureUrl: String? = null
        var redirectUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the required-field adapters, these branches apply no null check, so a
                // JSON null is stored as null.
                0 -> paymentId = nullableStringAdapter.fromJson(reader)
                1 -> paymentUrl = nullableStringAdapter.fromJson(reader)
                2 -> successUrl = nullableStringAdapter.fromJson(reader)
                3 -> failureUrl = nullableStringAdapter.fromJson(reader)
                4 -> redirectUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPayBoxUrl(
                paymentId = paymentId,
                paymentUrl = paymentUrl,
                successUrl = successUrl,
                failureUrl = failureUrl,
                redirectUrl = redirectUrl
        )
    }

    /**
     * Every name is written even when its value is null; whether such a pair appears in the output
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApiPayBoxUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        nullableStringAdapter.toJson(writer, value_.paymentId)
        writer.name("paymentUrl")
        nullableStringAdapter.toJson(writer, value_.paymentUrl)
        writer.name("successUrl")
        nullableStringAdapter.toJson(writer, value_.successUrl)
        writer.name("failureUrl")
        nullableStringAdapter.toJson(writer, value_.failureUrl)
        writer.name("redirectUrl")
        nullableStringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }
}
