/*
 * Reads and writes ApiReferral as a JSON object with five keys, passing each value to Moshi's
 * String or Int adapter. Reading matches keys against a fixed option table and keeps each value in
 * a nullable local. It builds ApiReferral only after the object closes, so any absent or null
 * field fails the whole read. Writing emits the keys in a fixed order under the same snake_case
 * names.
 */
package kz.zenleria.arbuzkz.profile.referral.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ApiReferralJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReferral>() {

    /**
     * Indices 0–4 here are the branch numbers in fromJson's when, so reordering these names
     * without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "button_text", "bonus_amount", "discount_amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "title")
    /**
     * Both amount keys share this adapter, just as all three text keys share stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "bonusAmount")

    override fun toJson(writer: JsonWriter, value_: ApiReferral?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("bonus_amount")
        intAdapter.toJson(writer, value_.bonusAmount)
        writer.name("discount_amount")
        intAdapter.toJson(writer, value_.discountAmount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ApiReferral {
        // Each local stays null until its key is seen, which is how a missing key is detected
        // after the loop.
        var title: String? = null
        var subtitle: String? = null
        var buttonText: String? = null
        var bonusAmount: Int? = null
        var discountAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key or -1 otherwise; a repeated key
            // overwrites the earlier value, so {"title":"A","title":"B"} yields "B".
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null value throws at once, and the error
                    // names both the Kotlin property and the JSON key.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader
                    )
                }
                2 -> {
                    buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonText",
                        "button_text",
                        reader
                    )
                }
                3 -> {
                    bonusAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bonusAmount",
                        "bonus_amount",
                        reader
                    )
                }
                4 -> {
                    discountAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discountAmount",
                        "discount_amount",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in constructor argument order, so when title and bonus_amount
        // are both absent the error reports title.
        return ApiReferral(
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            buttonText ?: throw Util.missingProperty("buttonText", "button_text", reader),
            bonusAmount ?: throw Util.missingProperty("bonusAmount", "bonus_amount", reader),
            discountAmount ?: throw Util.missingProperty(
                "discountAmount",
                "discount_amount",
                reader
            )
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiReferral)"
}
