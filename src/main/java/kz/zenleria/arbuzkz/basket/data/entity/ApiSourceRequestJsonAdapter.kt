/*
 * Reads and writes ApiSourceRequest as a JSON object whose single source key is required and
 * non-null, using Moshi's String adapter for the value.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ApiSourceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiSourceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Annotations.EMPTY,
      "source")

  public override fun toString(): String = ComposerUpdate.buildString(38,
      "GeneratedJsonAdapter(ApiSourceRequest)", "toString(...)")

  public override fun fromJson(reader: JsonReader): ApiSourceRequest {
    var source: String? = null
    reader.beginObject()
    // Keys other than source are skipped with their values; a repeated source keeps the last one,
    // and an explicit null fails at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> source = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("source", "source", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // Thrown after the object is closed when source never appeared, so an empty object {} fails
    // here.
    if (source == null) {
      throw Util.missingProperty("source", "source", reader)
    } else {
      return ApiSourceRequest(
          source = source
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; a nullSafe wrapper is needed for that case.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiSourceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
