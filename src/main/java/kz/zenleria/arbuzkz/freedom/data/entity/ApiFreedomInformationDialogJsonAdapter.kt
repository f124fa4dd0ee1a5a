/*
 * Reads and writes ApiFreedomInformationDialog JSON through Moshi, with one String adapter shared
 * by title, description and icon and a list adapter for buttons. fromJson walks the object key by
 * key, skipping unknown names, and builds the dialog from whatever it found. toJson rejects a null
 * dialog and writes all four keys in a fixed order.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiFreedomInformationDialogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFreedomInformationDialog>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "icon", "buttons")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    /**
     * The list type is built with Types.newParameterizedType so Moshi resolves an adapter for a
     * List of ApiButton rather than a raw List; each element is then decoded by the ApiButton
     * adapter.
     */
    private val nullableListOfApiButtonAdapter: JsonAdapter<List<ApiButton>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiButton::class.java),
            emptySet(),
            "buttons"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiFreedomInformationDialog)"

    override fun fromJson(reader: JsonReader): ApiFreedomInformationDialog {
        var title: String? = null
        var description: String? = null
        var icon: String? = null
        var buttons: List<ApiButton>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order in options, and -1 means the name is not listed, so
            // both the name and its value are skipped to keep the reader aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> buttons = nullableListOfApiButtonAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApiFreedomInformationDialog(
            title = title,
            description = description,
            icon = icon,
            buttons = buttons,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFreedomInformationDialog?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("buttons")
        nullableListOfApiButtonAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }
}
