/*
 * Reads and writes ApiInformation as a JSON object with the string keys icon and message. fromJson
 * matches keys in any order, skips unknown ones and builds the object after endObject. toJson
 * writes icon, then message. No case change happens here; icon stays exactly as received until
 * ApiInformation.map.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class ApiInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "message")

  /**
   * A single String adapter is reused for both icon and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toString(): String = buildString(36) {
          append("GeneratedJsonAdapter(").append("ApiInformation").append(')')
          }

  public override fun fromJson(reader: JsonReader): ApiInformation {
    var icon: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing icon or message throws missingProperty; an explicit null for either has already
    // thrown unexpectedNull inside the loop.
    return ApiInformation(
        icon =
            icon ?: throw Util.missingProperty("icon", "icon", reader),
        message =
            message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiInformation?): Unit {
    // Writing null requires the nullSafe wrapper; calling this directly with null throws instead
    // of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
