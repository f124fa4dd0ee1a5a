/*
 * Reads and writes ApiSavedCard as a JSON object with Moshi's streaming reader and writer.
 * fromJson gathers each known key into a local variable and skips unknown keys. It then builds the
 * object and fails when a required key is null or absent. toJson writes the seven keys in a fixed
 * order and hands each value to one of two String adapters.
 */
package kz.zenleria.arbuzkz.profile.card.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ApiSavedCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSavedCard>() {
    /**
     * The key order here fixes the indexes selectName returns, so reordering these keys means
     * renumbering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "token",
        "pan",
        "cardType",
        "expiredDate",
        "provider",
        "label",
    )

    /**
     * Used for the required id, pan, cardType and provider; the last argument names the property
     * for error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Used for token, expiredDate and label, which may be null or missing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): ApiSavedCard {
        var id: String? = null
        var token: String? = null
        var pan: String? = null
        var cardType: String? = null
        var expiredDate: String? = null
        var provider: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the index of the matched key in options, or -1 for any other key; a repeated
            // key overwrites the value read earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, while a missing key is
                // caught only after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                // An explicit null and a missing key both leave token null.
                1 -> token = nullableStringAdapter.fromJson(reader)
                2 -> pan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pan",
                    "pan",
                    reader,
                )

                3 -> cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardType",
                    "cardType",
                    reader,
                )

                4 -> expiredDate = nullableStringAdapter.fromJson(reader)
                5 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "provider",
                    "provider",
                    reader,
                )

                6 -> label = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields that are still null here never appeared in the object; for example, JSON
        // with no provider key throws missingProperty for provider.
        return ApiSavedCard(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            token = token,
            pan = pan ?: throw Util.missingProperty(
                "pan",
                "pan",
                reader,
            ),
            cardType = cardType ?: throw Util.missingProperty(
                "cardType",
                "cardType",
                reader,
            ),
            expiredDate = expiredDate,
            provider = provider ?: throw Util.missingProperty(
                "provider",
                "provider",
                reader,
            ),
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSavedCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Optional fields go to the nullable adapter unchanged, so a null token, expiredDate or
        // label is written as JSON null unless the writer drops nulls.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("token")
        nullableStringAdapter.toJson(
            writer,
            value_.token,
        )
        writer.name("pan")
        stringAdapter.toJson(
            writer,
            value_.pan,
        )
        writer.name("cardType")
        stringAdapter.toJson(
            writer,
            value_.cardType,
        )
        writer.name("expiredDate")
        nullableStringAdapter.toJson(
            writer,
            value_.expiredDate,
        )
        writer.name("provider")
        stringAdapter.toJson(
            writer,
            value_.provider,
        )
        writer.name("label")
        nullableStringAdapter.toJson(
            writer,
            value_.label,
        )
        writer.endObject()
    }

    /**
     * Capacity 34 is exactly 21 + 12 + 1 characters of the result, so the builder never grows.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiSavedCard").append(')')
    }
}
