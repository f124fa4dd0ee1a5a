/*
 * Converts ApiOrder.ApiRate to and from a JSON object with the keys rate, comment and createdAt,
 * all of them required. The constructor builds the name table and the delegate adapters once.
 * toJson writes the three keys in a fixed order. fromJson reads keys in any order into locals and
 * checks that each one arrived before it builds the value.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class ApiOrder_ApiRateJsonAdapter : JsonAdapter<ApiOrder.ApiRate>
{
    /**
     * selectName matches against this name table, and its order fixes the indices 0, 1 and 2 used
     * in fromJson.
     */
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    /**
     * The comment and createdAt fields share this adapter because both are strings.
     */
    private val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) : super() {
        options = JsonReader.Options.of("rate", "comment", "createdAt")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "rate")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "comment")
    }

    /**
     * A null value throws at once instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiOrder.ApiRate?) {
        if (value_ == null) {
            throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        }

        writer.beginObject()
        writer.name("rate")
        intAdapter.toJson(writer, value_.rate)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ApiOrder.ApiRate {
        // An Int local has no null to mark that it is absent, so rateIsSet records whether rate
        // was read.
        var rateValue = 0
        var rateIsSet = false
        var commentValue: String? = null
        var createdAtValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader stops at the
                    // next key.
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw unexpectedNull("rate", "rate", reader)
                    } else {
                        rateValue = value
                        rateIsSet = true
                    }
                }
                1 -> {
                    commentValue = stringAdapter.fromJson(reader)
                    if (commentValue == null) throw unexpectedNull("comment", "comment", reader)
                }
                2 -> {
                    createdAtValue = stringAdapter.fromJson(reader)
                    if (createdAtValue == null) throw unexpectedNull("createdAt", "createdAt", reader)
                }
            }
        }
        reader.endObject()

        // Missing keys are checked only after endObject, so the error names the first absent field
        // in the order rate, comment, createdAt.
        if (!rateIsSet) {
            throw missingProperty("rate", "rate", reader)
        }
        if (commentValue == null) {
            throw missingProperty("comment", "comment", reader)
        }
        if (createdAtValue == null) {
            throw missingProperty("createdAt", "createdAt", reader)
        }

        return ApiOrder.ApiRate(
                rate = rateValue,
                comment = commentValue,
                createdAt = createdAtValue
        )
    }

    /**
     * The capacity 38 is the exact length of the result: 20 for GeneratedJsonAdapter, 16 for
     * ApiOrder.ApiRate and 2 for the parentheses.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("ApiOrder.ApiRate").append(')')
    }
}
