/*
 * Reads and writes ApiSections as a JSON object with one key, sections, and hands the list
 * contents to a Moshi adapter for a List of ApiMessageSection. fromJson scans every key, keeps
 * only sections and skips the rest, then builds the value after the object closes. toJson writes
 * that single key back.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class ApiSectionsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSections>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val listOfApiMessageSectionAdapter: JsonAdapter<List<ApiMessageSection>> =
        moshi.adapter<List<ApiMessageSection>>(Types.newParameterizedType(List::class.java,
            ApiMessageSection::class.java), Annotations.EMPTY, "sections")

    override fun toString(): String = ComposerUpdate.buildString(33, "GeneratedJsonAdapter(ApiSections)",
        "toString(...)")

    override fun fromJson(reader: JsonReader): ApiSections {
        // Stays null until the key is seen. An absent key throws missingProperty after endObject,
        // while an explicit JSON null throws unexpectedNull as soon as it is read.
        var sections: List<ApiMessageSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key appears twice, the later list replaces the earlier one.
                0 -> sections = this.listOfApiMessageSectionAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("sections", "sections", reader)
            }
        }
        reader.endObject()
        return ApiSections(
            sections = sections ?: throw Util.missingProperty("sections", "sections",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSections?) {
        // Null input throws instead of producing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        this.listOfApiMessageSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
