/*
 * Converts ApiProductForMultiReview to and from a JSON object with the optional string keys id,
 * image and title. fromJson walks the object's keys once and matches each against options. It
 * reads every matched value through one shared nullable string adapter. toJson writes the three
 * keys in a fixed order through that same adapter.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProductForMultiReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiProductForMultiReview>() {
  /**
   * This order fixes the indexes that fromJson's when branches match: id is 0, image is 1 and
   * title is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(ApiProductForMultiReview)"

  override fun fromJson(reader: JsonReader): ApiProductForMultiReview {
    var id: String? = null
    var image: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its property null. A repeated key keeps its last value, because each
      // branch overwrites the local.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> image = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProductForMultiReview(
        id = id,
        image = image,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiProductForMultiReview?) {
    // A null object is rejected here instead of being written as JSON null, so nullable callers
    // need a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
