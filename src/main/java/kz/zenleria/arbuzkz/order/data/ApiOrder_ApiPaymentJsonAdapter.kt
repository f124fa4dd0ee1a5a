/*
 * Converts ApiOrder.ApiPayment to and from a JSON object with six keys: amount, the three URL
 * strings and type are required, while freedomSuperAppDeeplink may be absent or null. Each key is
 * found by its index in options and read through an adapter that matches its type. ApiPaymentType
 * is decoded by whichever adapter the Moshi instance supplies. Required values are checked twice,
 * once for explicit null while reading and once for absence after the object ends.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.core.network.model.ApiPaymentType
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiOrder_ApiPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrder.ApiPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "processUrl", "successUrl", "failureUrl",
            "freedomSuperAppDeeplink", "type")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "amount")
    /**
     * processUrl, successUrl and failureUrl all share stringAdapter; only the deeplink uses the
     * nullable variant.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "processUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "freedomSuperAppDeeplink")
    private val apiPaymentTypeAdapter: JsonAdapter<ApiPaymentType> =
            moshi.adapter(ApiPaymentType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(ApiOrder.ApiPayment)"

    override fun fromJson(reader: JsonReader): ApiOrder.ApiPayment {
        var amount: Double? = null
        var processUrl: String? = null
        var successUrl: String? = null
        var failureUrl: String? = null
        var freedomSuperAppDeeplink: String? = null
        var type: ApiPaymentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("amount", "amount", reader)
                // For a body such as {"processUrl": null, ...}, reading stops here with an
                // unexpected-null error naming processUrl, before any later key is looked at.
                1 -> processUrl = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("processUrl", "processUrl", reader)
                2 -> successUrl = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("successUrl", "successUrl", reader)
                3 -> failureUrl = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("failureUrl", "failureUrl", reader)
                // A null or missing deeplink is accepted and left as null.
                4 -> freedomSuperAppDeeplink = nullableStringAdapter.fromJson(reader)
                5 -> type = apiPaymentTypeAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // For a body holding every key except type, the loop ends normally and this builder throws
        // a missing-property error for type. When several required keys are absent, only the first
        // one checked is reported, in the order amount, processUrl, successUrl, failureUrl, type.
        return ApiOrder.ApiPayment(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            processUrl = processUrl ?: throw Util.missingProperty("processUrl",
                    "processUrl", reader),
            successUrl = successUrl ?: throw Util.missingProperty("successUrl",
                    "successUrl", reader),
            failureUrl = failureUrl ?: throw Util.missingProperty("failureUrl",
                    "failureUrl", reader),
            freedomSuperAppDeeplink = freedomSuperAppDeeplink,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiOrder.ApiPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // Keys are written in the same order as options, and the deeplink is written even when
        // null, subject to how the writer handles nulls.
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("processUrl")
        stringAdapter.toJson(writer, value_.processUrl)
        writer.name("successUrl")
        stringAdapter.toJson(writer, value_.successUrl)
        writer.name("failureUrl")
        stringAdapter.toJson(writer, value_.failureUrl)
        writer.name("freedomSuperAppDeeplink")
        nullableStringAdapter.toJson(writer, value_.freedomSuperAppDeeplink)
        writer.name("type")
        apiPaymentTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
