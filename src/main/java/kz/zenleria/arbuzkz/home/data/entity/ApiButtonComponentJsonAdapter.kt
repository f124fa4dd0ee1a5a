/*
 * Reads and writes ApiButtonComponent JSON with Moshi, handing the nested object under "data" to
 * the adapter Moshi supplies for ApiButtonComponentData. Reading requires the "data" key with a
 * non-null value and skips every other key; writing rejects a null value and emits a single "data"
 * field.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiButtonComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiButtonComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val apiButtonComponentDataAdapter: JsonAdapter<ApiButtonComponent.ApiButtonComponentData>
      = moshi.adapter(ApiButtonComponent.ApiButtonComponentData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ApiButtonComponent)"

  override fun fromJson(reader: JsonReader): ApiButtonComponent {
    var data_: ApiButtonComponent.ApiButtonComponentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> data_ = apiButtonComponentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "data" key surfaces here, after the whole object is consumed.
    return ApiButtonComponent(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiButtonComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    apiButtonComponentDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
