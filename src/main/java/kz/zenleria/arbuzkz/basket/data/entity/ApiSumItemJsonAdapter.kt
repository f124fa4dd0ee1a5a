/*
 * Moshi adapter for ApiSumItem. fromJson gathers the four keys into locals and rejects a JSON null
 * at once for item, value or color. It then builds the object and fails if any of those three was
 * absent. toJson writes all four keys in declaration order, and subtitle is the only field that
 * may be null.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ApiSumItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiSumItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item", "value", "color", "subtitle")

  /**
   * Shared by item and color, both non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Annotations.EMPTY,
      "item")

  /**
   * Primitive double adapter, so value cannot be null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      Annotations.EMPTY, "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      Annotations.EMPTY, "subtitle")

  public override fun toString(): String = ComposerUpdate.buildString(32, "GeneratedJsonAdapter(ApiSumItem)",
      "toString(...)")

  public override fun fromJson(reader: JsonReader): ApiSumItem {
    var item: String? = null
    var value_: Double? = null
    var color: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow options: 0 item, 1 value, 2 color, 3 subtitle; unknown keys (-1) are
      // skipped with their values, and a repeated key keeps the last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> item = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("item", "item", reader)
        1 -> value_ = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)
        2 -> color = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("color", "color", reader)
        // subtitle stays null whether its key is absent or holds null.
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // A required field missing from the object throws here, after endObject; for example
    // {"item":"a","color":"b"} fails on value.
    return ApiSumItem(
        item = item ?: throw Util.missingProperty("item", "item", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        subtitle = subtitle
    )
  }

  /**
   * A null value throws rather than emitting JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiSumItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    stringAdapter.toJson(writer, value_.item)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
