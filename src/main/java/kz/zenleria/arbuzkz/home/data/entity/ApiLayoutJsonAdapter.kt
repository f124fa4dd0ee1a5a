/*
 * Reads and writes the JSON object that wraps a layout, whose only recognised key is "body".
 * fromJson walks the keys and passes the "body" value to the ApiLayoutBody adapter taken from the
 * Moshi instance. It builds ApiLayout only after the closing brace, and toJson writes the single
 * key back through the same adapter.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.home.data.entity.ApiLayout.ApiLayoutBody
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLayout>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body")

  private val apiLayoutBodyAdapter: JsonAdapter<ApiLayoutBody> =
      moshi.adapter(ApiLayoutBody::class.java, Annotations.NONE, "body")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ApiLayout").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiLayout {
    var body: ApiLayoutBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "body" fails at once; if the key repeats, the last value wins.
          body = apiLayoutBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
        }
        -1 -> {
          // After selectName returns -1 the unknown name is still pending, so skipName consumes it
          // before skipValue drops its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "body" key fails here, after the whole object has been read.
    return ApiLayout(
      body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiLayout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    apiLayoutBodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
