/*
 * Reads and writes ApiDropOffOption as a JSON object with keys value, label and isSelected. Each
 * field is handled by an adapter taken from the given Moshi when this adapter is built. fromJson
 * accepts keys in any order, collects them in nullable locals and builds the object only after
 * endObject. toJson always writes the three keys in the same fixed order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class ApiDropOffOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiDropOffOption>() {
  /**
   * These positions (value 0, label 1, isSelected 2) are what selectName returns, so they must
   * stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  override fun toString(): String = buildString(38) {
          append("GeneratedJsonAdapter(").append("ApiDropOffOption").append(')')
          }

  public override fun fromJson(reader: JsonReader): ApiDropOffOption {
    var value_: Int? = null
    var label: String? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
            "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped: skipName consumes the key and skipValue consumes its entire
          // value, nested content included, so reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input is still null here and throws missingProperty, whereas an
    // explicit JSON null has already thrown unexpectedNull inside the loop.
    return ApiDropOffOption(
        value =
            value_ ?: throw Util.missingProperty("value__", "value", reader),
        label =
            label ?: throw Util.missingProperty("label", "label", reader),
        isSelected =
            isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiDropOffOption?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
