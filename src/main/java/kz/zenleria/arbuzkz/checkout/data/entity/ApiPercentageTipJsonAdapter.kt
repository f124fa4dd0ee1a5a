/*
 * Converts ApiPercentageTip to and from a JSON object with the keys type, calculatedAmount and
 * percentage. fromJson accepts the keys in any order, skips unknown ones and requires all three:
 * an explicit null fails as soon as it is read, and an absent key fails once the object is closed.
 * toJson writes the same three keys in that order and refuses a null tip. Only the three
 * constructor fields are written, so the derived value property never appears in the output.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * JsonAdapter for [ApiPercentageTip].
 */
class ApiPercentageTipJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPercentageTip>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "calculatedAmount",
        "percentage",
    )

    /**
     * The tip type is decoded by whatever adapter Moshi supplies for ApiTipType, so that adapter
     * decides which JSON form of type is accepted.
     */
    private val apiTipTypeAdapter: JsonAdapter<ApiTipType> =
        moshi.adapter(ApiTipType::class.java, Annotations.NO_ANNOTATIONS, "type")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            Annotations.NO_ANNOTATIONS,
            "calculatedAmount",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, Annotations.NO_ANNOTATIONS, "percentage")

    /**
     * The capacity 38 is exact: 21 prefix characters, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("ApiPercentageTip")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiPercentageTip {
        var type: ApiTipType? = null
        var calculatedAmount: Double? = null
        var percentage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = apiTipTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    calculatedAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "calculatedAmount",
                            "calculatedAmount",
                            reader,
                        )
                }

                // The int adapter reads percentage as a whole number, while calculatedAmount goes
                // through the double adapter, so a tip such as 12.5 at 10 percent keeps its
                // fractional amount.
                2 -> {
                    percentage = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "percentage",
                            "percentage",
                            reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with type and percentage but no calculatedAmount gets through the
        // loop and fails here with a missing-property error for calculatedAmount.
        return ApiPercentageTip(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            calculatedAmount = calculatedAmount ?: throw Util.missingProperty(
                "calculatedAmount",
                "calculatedAmount",
                reader,
            ),
            percentage = percentage ?: throw Util.missingProperty(
                "percentage",
                "percentage",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPercentageTip?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        apiTipTypeAdapter.toJson(writer, value.type)
        writer.name("calculatedAmount")
        doubleAdapter.toJson(writer, value.calculatedAmount)
        writer.name("percentage")
        intAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }
}
