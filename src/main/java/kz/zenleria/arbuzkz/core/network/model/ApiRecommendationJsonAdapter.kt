/*
 * Reads and writes ApiRecommendation as a JSON object keyed id, cnt, phrase, rank and provider.
 * The four required fields share one string adapter and must appear with non-null values. provider
 * uses a separate adapter and may be missing or null. Unknown keys are skipped, and toJson writes
 * all five keys in a fixed order.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ApiRecommendationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiRecommendation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cnt", "phrase", "rank", "provider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "provider")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ApiRecommendation").append(')')
        }

    public override fun fromJson(reader: JsonReader): ApiRecommendation {
        var id_: String? = null
        var cnt_: String? = null
        var phrase_: String? = null
        var rank_: String? = null
        var provider_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null for a required field, unexpectedNull throws and names
                // both the property and the JSON key.
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> cnt_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cnt", "cnt", reader)
                2 -> phrase_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phrase",
                    "phrase", reader)
                3 -> rank_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank",
                    reader)
                // provider stays null when its key is absent or holds JSON null.
                4 -> provider_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, nested or not, so the reader is
                    // left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in the order id, cnt, phrase, rank, so the exception
        // names the first one missing. For example, {"id":"1","phrase":"x"} fails on cnt.
        return ApiRecommendation(
            id = id_ ?: throw Util.missingProperty("id", "id", reader),
            cnt = cnt_ ?: throw Util.missingProperty("cnt", "cnt", reader),
            phrase = phrase_ ?: throw Util.missingProperty("phrase", "phrase", reader),
            rank = rank_ ?: throw Util.missingProperty("rank", "rank", reader),
            provider = provider_
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiRecommendation?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cnt")
        stringAdapter.toJson(writer, value_.cnt)
        writer.name("phrase")
        stringAdapter.toJson(writer, value_.phrase)
        writer.name("rank")
        stringAdapter.toJson(writer, value_.rank)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}
