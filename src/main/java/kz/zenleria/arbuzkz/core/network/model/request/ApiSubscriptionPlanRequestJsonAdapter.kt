/*
 * Converts ApiSubscriptionPlanRequest to and from a JSON object with "planId" and "promocode"
 * string fields, both mandatory. fromJson collects them in any order, ignores other keys, then
 * builds the request after the object is closed. toJson writes planId, then promocode.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter

public class ApiSubscriptionPlanRequestJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ApiSubscriptionPlanRequest>() {
    /**
     * selectName maps "planId" to 0, "promocode" to 1 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "planId", "promocode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "planId")

    /**
     * 48 equals 21 characters of prefix, 26 of the type name and one parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ApiSubscriptionPlanRequest").append(')') }

    override fun fromJson(reader: JsonReader): ApiSubscriptionPlanRequest {
        var planId: String? = null
        var promocode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> planId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("planId",
                        "planId", reader)

                // A null promocode is rejected here, so the field cannot be left out by sending
                // null.
                1 -> promocode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("promocode",
                        "promocode", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent planId is reported before an absent promocode.
        return ApiSubscriptionPlanRequest(
            planId = planId ?: throw missingProperty("planId", "planId", reader),
            promocode = promocode ?: throw missingProperty("promocode", "promocode", reader),
        )
    }

    /**
     * Writing a null request throws; wrap the adapter with nullSafe() when null must be written.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSubscriptionPlanRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("planId")
        stringAdapter.toJson(writer, value_.planId)
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.endObject()
    }
}
