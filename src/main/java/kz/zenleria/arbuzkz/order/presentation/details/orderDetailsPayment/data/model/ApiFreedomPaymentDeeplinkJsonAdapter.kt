/*
 * Converts between JSON objects and ApiFreedomPaymentDeeplink with Moshi's streaming reader and
 * writer. Both directions use a String adapter taken from the Moshi instance at construction.
 * fromJson matches keys against a prebuilt options table, and toJson writes the single field back.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiFreedomPaymentDeeplinkJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFreedomPaymentDeeplink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deeplink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    override fun toString(): String = "GeneratedJsonAdapter(ApiFreedomPaymentDeeplink)"

    override fun fromJson(reader: JsonReader): ApiFreedomPaymentDeeplink {
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for deeplink and -1 for any other key, whose name and value are
            // then skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> deeplink = stringAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("deeplink", "deeplink", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If deeplink never appeared, this throws missingProperty after the object closes; if the
        // key repeats, the last value wins.
        return ApiFreedomPaymentDeeplink(
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiFreedomPaymentDeeplink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
