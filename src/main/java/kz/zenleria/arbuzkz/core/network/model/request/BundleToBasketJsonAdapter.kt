/*
 * Converts BundleToBasket to and from a JSON object with one required "giftBundleCode" string.
 * fromJson accepts extra keys by skipping them and builds the request after endObject; toJson
 * emits only that key. The @JsonClass annotation on BundleToBasket lets Moshi find this adapter by
 * its name.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter

public class BundleToBasketJsonAdapter(
    moshi: Moshi,
): JsonAdapter<BundleToBasket>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "giftBundleCode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "giftBundleCode")

    /**
     * 36 = 21 for the prefix + 14 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BundleToBasket").append(')') }

    override fun fromJson(reader: JsonReader): BundleToBasket {
        var giftBundleCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins; a null value throws immediately.
                0 -> giftBundleCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("giftBundleCode",
                        "giftBundleCode", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without giftBundleCode, such as {}, fails here as a missing property.
        return BundleToBasket(
            giftBundleCode = giftBundleCode ?: throw missingProperty("giftBundleCode", "giftBundleCode",
                    reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BundleToBasket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("giftBundleCode")
        stringAdapter.toJson(writer, value_.giftBundleCode)
        writer.endObject()
    }
}
