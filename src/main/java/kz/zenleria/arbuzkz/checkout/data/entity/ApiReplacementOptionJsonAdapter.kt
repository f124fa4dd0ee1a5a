/*
 * Reads and writes ApiReplacementOption as a JSON object for Moshi. fromJson collects the four
 * fields into nullable locals while scanning keys, then builds the object after endObject, failing
 * if any field was null or absent. toJson writes them back in declaration order. Unknown keys are
 * skipped.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiReplacementOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiReplacementOption>() {
    /**
     * Indexes 0 to 3 here match the when branches below; reordering one side without the other
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "description", "value",
        "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSelected")

    override fun toString(): String = "GeneratedJsonAdapter(ApiReplacementOption)"

    override fun fromJson(reader: JsonReader): ApiReplacementOption {
        reader.beginObject()
        var label: String? = null
        var description: String? = null
        var value_: Int? = null
        var isSelected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName has to come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each field throws as soon as its JSON value is null, so a present null never
                // reaches the missing-property checks at the end.
                0 -> label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> value_ = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object is read. Example:
        // {"label":"A","description":"B","value":2} passes the loop and then fails on isSelected.
        return ApiReplacementOption(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader)
        )
    }

    /**
     * All four keys are written in declaration order, and each gets a value, since none of the
     * fields can be null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiReplacementOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
