/*
 * Reads and writes ApiOrderFreedom as a JSON object with Moshi. The constructor builds the key
 * table and a nullable String adapter once. fromJson matches each key by index into local
 * variables and builds the data class at the end. toJson writes both fields in a fixed order,
 * nulls included.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiOrderFreedomJsonAdapter : JsonAdapter<ApiOrderFreedom> {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) {
        // Index order here (0 cashbackBanner, 1 link) must match the branches in fromJson.
        val tn0Var = JsonReader.Options.of("cashbackBanner", "link")
        this.options = tn0Var
        val adapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "cashbackBanner"
        )
        this.nullableStringAdapter = adapter
    }

    override fun fromJson(reader: JsonReader): ApiOrderFreedom {
        reader.beginObject()
        // A missing key leaves its field null, e.g. {"link":"x"} gives cashbackBanner = null.
        var cashbackBanner: String? = null
        var link: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cashbackBanner = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiOrderFreedom(cashbackBanner, link)
    }

    override fun toJson(writer: JsonWriter, value_: ApiOrderFreedom?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("cashbackBanner")
        nullableStringAdapter.toJson(writer, value_.cashbackBanner)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiOrderFreedom)"
    }
}
