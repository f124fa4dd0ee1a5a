/*
 * Parses and writes ApiStatus as a JSON object with one boolean key, "status". Unknown keys are
 * skipped, and the object is built only after it closes.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
        )

    /**
     * Boolean::class.java is Kotlin's primitive boolean class, so Moshi supplies its adapter for
     * the primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "status",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiStatus)"

    override fun fromJson(reader: JsonReader): ApiStatus {
        // Kept nullable so that an absent key can be told apart from false: {} throws a
        // missing-property error rather than producing ApiStatus(false).
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    status =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiStatus(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiStatus?,
    ) {
        // Writing needs a non-null value; nullable output has to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
