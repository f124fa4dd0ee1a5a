/*
 * Converts ApiUserReviewData to and from a JSON object with two optional string keys, "id" and
 * "name". fromJson walks the object key by key and routes both values through one shared nullable
 * String adapter. toJson always writes both keys in that order, emitting JSON null for a null
 * property.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiUserReviewDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserReviewData>() {

  /**
   * Position in this list is the number selectName returns, so "id" reaches branch 0 and "name"
   * reaches branch 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiUserReviewData").append(')')
     }

  override fun fromJson(reader: JsonReader): ApiUserReviewData {
    var id: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their variable null, so an empty object {} yields
    // ApiUserReviewData(id = null, name = null).
    return ApiUserReviewData(
        id = id,
        name = name)
  }

  override fun toJson(writer: JsonWriter, value: ApiUserReviewData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
