/*
 * Converts ApiRestorePasswordRequest to and from a JSON object of three strings: email, pin and
 * password. fromJson gathers the fields, in any order, into nullable locals and builds the object
 * only after endObject, so an absent or null field fails the whole read. toJson writes the three
 * fields in a fixed order.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRestorePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRestorePasswordRequest>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson rely on that
     * order, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "pin", "password")

    /**
     * One String adapter serves all three fields; the trailing name only labels this lookup in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRestorePasswordRequest)"

    override fun fromJson(reader: JsonReader): ApiRestorePasswordRequest {
        reader.beginObject()
        var email: String? = null
        var pin: String? = null
        var password: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, while an explicit null throws at
                // once.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> pin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pin", "pin", reader)

                2 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        return ApiRestorePasswordRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRestorePasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
