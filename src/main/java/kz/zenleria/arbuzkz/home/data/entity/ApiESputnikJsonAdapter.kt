/*
 * Converts ApiESputnik to and from a JSON object whose only recognised key is id, and hands the
 * number itself to a Long adapter obtained from the supplied Moshi. While reading, the id is held
 * in a local nullable and other keys are skipped. The object is built only after the closing
 * brace, so an absent or null id fails instead of producing a value.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ApiESputnikJsonAdapter(moshi: Moshi) : JsonAdapter<ApiESputnik>() {
    /**
     * selectName returns index 0 for id and -1 for any other key.
     */
    private val options: Options = Options.of("id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "contactId")

    override fun toJson(writer: JsonWriter, value_: ApiESputnik?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.contactId)
            writer.endObject()
            return
        }
    }

    /**
     * Capacity 33 is the exact length: 20 + 1 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiESputnik")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiESputnik {
        var contactId: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                // If the id key appears more than once, each read overwrites the earlier one, so
                // the last value wins.
                contactId = longAdapter.fromJson(reader)
                if (contactId == null) {
                    throw Util.unexpectedNull("contactId", "id", reader)
                }
            }
        }

        reader.endObject()
        if (contactId == null) {
            throw Util.missingProperty("contactId", "id", reader)
        }

        return ApiESputnik(contactId)
    }
}
