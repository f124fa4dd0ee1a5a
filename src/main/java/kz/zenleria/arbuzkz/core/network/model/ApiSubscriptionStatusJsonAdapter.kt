/*
 * Reads and writes ApiSubscriptionStatus as a JSON object with three string keys: "value", "label"
 * and "description". fromJson takes the keys in any order and skips unknown ones. It builds the
 * object only after endObject, and throws if any of the three keys is absent or holds JSON null.
 * toJson writes all three keys in a fixed order and refuses a null value.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiSubscriptionStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiSubscriptionStatus>() {
  /**
   * Indices 0, 1 and 2 select the branches in fromJson, so reordering these names alone would
   * store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value",
      "label",
      "description")

  /**
   * This one String adapter serves all three keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Capacity 43 is exactly the appended text's length: 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(ApiSubscriptionStatus)") }

  override fun fromJson(reader: JsonReader): ApiSubscriptionStatus {
    reader.beginObject()
    var value: String? = null
    var label: String? = null
    var description: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
      }
    }
    reader.endObject()
    // An input of {} reaches here with all three locals null, so missingProperty is thrown for
    // value first, before label or description are checked.
    return ApiSubscriptionStatus(
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiSubscriptionStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
