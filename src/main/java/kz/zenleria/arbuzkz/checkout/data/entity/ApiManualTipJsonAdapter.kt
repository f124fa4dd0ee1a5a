/*
 * Reads and writes ApiManualTip as a JSON object with the keys type, minAmount and maxAmount.
 * Parsing fills one nullable local per key, then builds the object only once all three are
 * present. Serialization always writes the three keys in that fixed order. The type value goes
 * through the ApiTipType adapter and both amounts go through one shared Double adapter.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class ApiManualTipJsonAdapter(moshi: Moshi) : JsonAdapter<ApiManualTip>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "minAmount",
        "maxAmount"
    )
    private val apiTipTypeAdapter: JsonAdapter<ApiTipType> = moshi.adapter(ApiTipType::class.java,
        emptySet(), "type")
    /**
     * One Double adapter serves both minAmount and maxAmount.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "minAmount")

    /**
     * The capacity of 34 is the exact length of "GeneratedJsonAdapter(ApiManualTip)": 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiManualTip").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiManualTip {
        var type: ApiTipType? = null
        var minAmount: Double? = null
        var maxAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch just reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = apiTipTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // An explicit JSON null fails at once, whereas an absent key is only
                        // detected after the object closes.
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    minAmount = doubleAdapter.fromJson(reader)
                    if (minAmount == null) {
                        throw Util.unexpectedNull("minAmount", "minAmount", reader)
                    }
                }
                2 -> {
                    maxAmount = doubleAdapter.fromJson(reader)
                    if (maxAmount == null) {
                        throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty, so {"type":…,"minAmount":1.0} fails on
        // maxAmount.
        return ApiManualTip(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            minAmount = minAmount ?: throw Util.missingProperty("minAmount", "minAmount", reader),
            maxAmount = maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiManualTip?,
    ) {
        // Writing null is rejected here; nullable output needs the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        apiTipTypeAdapter.toJson(writer, value_.type)
        writer.name("minAmount")
        doubleAdapter.toJson(writer, value_.minAmount)
        writer.name("maxAmount")
        doubleAdapter.toJson(writer, value_.maxAmount)
        writer.endObject()
    }
}
