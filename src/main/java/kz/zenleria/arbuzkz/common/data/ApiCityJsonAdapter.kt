/*
 * Reads and writes ApiCity as a JSON object with three string properties. fromJson walks the
 * object once, using options to send each known name to its slot and skipping other names. It then
 * requires all three before building the object. toJson writes the same three names in fixed order
 * through the one shared string adapter. A JSON null or a missing key for any field makes fromJson
 * throw rather than return a partial ApiCity.
 */
package kz.zenleria.arbuzkz.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiCityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCity>() {
    /**
     * Name table matched by selectName; its order fixes the indices 0, 1 and 2 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "geocenter")

    /**
     * One String adapter serves id, name and geocenter alike, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(ApiCity)") }

    override fun fromJson(reader: JsonReader): ApiCity {
        // Locals start null so a key never seen can be detected after the loop; a repeated key
        // overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var geocenter: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, so the branch numbers must stay in the
            // same order as the names passed to JsonReader.Options.of.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }
                2 -> {
                    geocenter = stringAdapter.fromJson(reader)
                    if (geocenter == null) {
                        throw unexpectedNull(
                            "geocenter", "geocenter", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject, so an object that lacks geocenter, for
        // example, is read to its end before the error is thrown.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (geocenter == null) {
            throw missingProperty("geocenter", "geocenter", reader)
        }
        return ApiCity(
            id = id,
            name = name,
            geocenter = geocenter
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCity?) {
        // Null input is refused; callers that may pass null need the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("geocenter")
        stringAdapter.toJson(writer, value_.geocenter)
        writer.endObject()
    }
}
