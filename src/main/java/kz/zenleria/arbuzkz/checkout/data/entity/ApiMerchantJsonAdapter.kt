/*
 * Reads and writes ApiMerchant as a JSON object with the keys id, nameLegal and summary. Each
 * known key is decoded by the Int, String or Double adapter built from the supplied Moshi, and
 * unknown keys are skipped. The object is constructed only after endObject, and a key that never
 * appeared raises missingProperty. toJson emits the three keys in a fixed order, whatever order
 * the input had.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ApiMerchantJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMerchant>() {

    /**
     * selectName returns the position in this list, and that position is what the when branches 0,
     * 1 and 2 in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "nameLegal",
        "summary"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "nameLegal")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "summary")

    /**
     * The capacity of 33 matches "GeneratedJsonAdapter(ApiMerchant)": 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiMerchant").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiMerchant {
        var id: Int? = null
        var nameLegal: String? = null
        var summary: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, since each branch overwrites its local
            // variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // A present but null value throws here, before the rest of the object is
                        // read.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    nameLegal = stringAdapter.fromJson(reader)
                    if (nameLegal == null) {
                        throw Util.unexpectedNull("nameLegal", "nameLegal", reader)
                    }
                }
                2 -> {
                    summary = doubleAdapter.fromJson(reader)
                    if (summary == null) {
                        throw Util.unexpectedNull("summary", "summary", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing id, nameLegal or summary throws at this point, so {"id":1,"nameLegal":"x"}
        // fails on summary.
        return ApiMerchant(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameLegal = nameLegal ?: throw Util.missingProperty("nameLegal", "nameLegal", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiMerchant?,
    ) {
        // A null value throws a NullPointerException instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written as id, nameLegal, summary, so output order never depends on the
        // order the keys had when parsed.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("nameLegal")
        stringAdapter.toJson(writer, value_.nameLegal)
        writer.name("summary")
        doubleAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
