package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter

class ApiUserReviewDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserReviewData>() {

  /**
   * Option indexes follow this order, so the when branches below must change with it.
   */
  private val options: JsonOptions = JsonOptions.a("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiUserReviewData").append(')')
     }

  override fun fromJson(reader: JsonReader): ApiUserReviewData {
    var id: String? = null
    var name: String? = null

    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
        // A JSON null or missing key leaves the field null; nothing here is required.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    // Must balance the opening call before the loop, or the reader stays inside this object.
    reader.e()
    return ApiUserReviewData(
        id = id,
        name = name)
  }

  override fun toJson(writer: JsonWriter, value: ApiUserReviewData?) {
    if (value == null) {
      // This adapter does not write null itself; callers that need it must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.p("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.g()
  }
}
