/*
 * Converts PayBoxOrderInitializationRequest to and from a JSON object with a single orderId field.
 * fromJson walks the object's names against the options table, reads orderId through the String
 * adapter and skips everything else, building the request only after endObject. A JSON null raises
 * unexpectedNull at once, and an absent orderId raises missingProperty at construction.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class PayBoxOrderInitializationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayBoxOrderInitializationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

  override fun fromJson(reader: JsonReader): PayBoxOrderInitializationRequest {
    var orderId: String? = null 
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> { 
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
        
      }
    }
    reader.endObject()

    return PayBoxOrderInitializationRequest(
      orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  /**
   * A null request is refused here; nullable callers must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PayBoxOrderInitializationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("PayBoxOrderInitializationRequest").append(')')
  }
}
