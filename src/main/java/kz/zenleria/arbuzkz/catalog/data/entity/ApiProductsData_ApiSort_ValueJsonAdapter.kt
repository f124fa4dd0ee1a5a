/*
 * Reads and writes ApiProductsData.ApiSort.Value JSON with Moshi, using the same key-matching loop
 * as the sort adapter. name and value are required and must not be null. label may be absent or
 * null and then stays null. Unknown keys are skipped. toJson always writes all three keys, and
 * label comes out as JSON null when it is unset.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class ApiProductsData_ApiSort_ValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductsData.ApiSort.Value>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "label")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

  /**
   * Typed as nullable so a JSON null for label is stored instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  public override fun toString(): String =
      "GeneratedJsonAdapter(ApiProductsData.ApiSort.Value)"

  public override fun fromJson(reader: JsonReader): ApiProductsData.ApiSort.Value {
    var name: String? = null
    var value: Int? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name",
                            "name", reader)
        1 ->
            value = intAdapter.fromJson(reader) ?: throw
                // The error names the property "value__" while naming the JSON key "value".
                Util.unexpectedNull("value__", "value", reader)
        // No null check, so both an explicit null and a missing label leave it null.
        2 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProductsData.ApiSort.Value(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        label = label
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiSort.Value?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
