/*
 * Reads and writes PayBoxSubscriptionInitializationRequest as a JSON object with subscriptionId
 * and promocode. fromJson loops over the names, maps each one to an index through the options
 * table, decodes both fields with one shared String adapter, and skips unknown names along with
 * their values. The request is built only after endObject. Both fields are required: a JSON null
 * fails on the spot, and an absent field fails when the request is constructed. toJson always
 * writes both names in declaration order.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class PayBoxSubscriptionInitializationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayBoxSubscriptionInitializationRequest>() {
  /**
   * The index order must match the when branches: 0 is subscriptionId and 1 is promocode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId", "promocode")

  /**
   * The same String adapter decodes and encodes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionId")

  override fun fromJson(reader: JsonReader): PayBoxSubscriptionInitializationRequest {
    var subscriptionId: String? = null 
    var promocode: String? = null 
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        1 -> promocode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promocode", "promocode", reader)
        
      }
    }
    reader.endObject()

    // Example: {"subscriptionId":"a"} with no promocode gets this far and throws missingProperty
    // for promocode.
    return PayBoxSubscriptionInitializationRequest(
      subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
      promocode ?: throw Util.missingProperty("promocode", "promocode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayBoxSubscriptionInitializationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("promocode")
    stringAdapter.toJson(writer, value_.promocode)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
    append("GeneratedJsonAdapter(").append("PayBoxSubscriptionInitializationRequest").append(')')
  }
}
