/*
 * Reads and writes ApiCustomText JSON with Moshi: fromJson walks the object once, matching keys
 * against the options table and skipping unknown ones, and toJson writes both fields back under
 * the same names.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for ApiCustomText in the form the code generator gives, which the first commit
 * lacks: without it no adapter of ApiBadge (and of every model holding badges) can be built.
 * Both fields are nullable and may be absent.
 */
public class ApiCustomTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCustomText>() {
    /**
     * selectName returns the index into this table: 0 for text, 1 for font, -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "font")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "font")

    public override fun toString(): String = "GeneratedJsonAdapter(ApiCustomText)"

    public override fun fromJson(reader: JsonReader): ApiCustomText {
        var text: String? = null
        var font: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a missing key both leave the field null.
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> font = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiCustomText(text = text, font = font)
    }

    /**
     * A null field is handed to the writer as null, so whether its name appears follows the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ApiCustomText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("font")
        nullableIntAdapter.toJson(writer, value_.font)
        writer.endObject()
    }
}
