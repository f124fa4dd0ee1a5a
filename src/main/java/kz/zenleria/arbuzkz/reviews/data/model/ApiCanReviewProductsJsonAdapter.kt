/*
 * Moshi JSON adapter for ApiCanReviewProducts, with the same shape as ApiCanReviewJsonAdapter but
 * a nullable flag. fromJson keeps can_start_review and skips any other key, and toJson writes that
 * single key.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiCanReviewProductsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCanReviewProducts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("can_start_review")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "canStartReview")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiCanReviewProducts").append(')') }

  override fun fromJson(reader: JsonReader): ApiCanReviewProducts {
    var canStartReview: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // Unlike ApiCanReviewJsonAdapter, this accepts a JSON null and stores it as null.
      0 -> canStartReview = nullableBooleanAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // There is no missing-property check here. An absent key leaves canStartReview null, which
    // CheckUserCanReviewProductsMapper then resolves through orFalse.
    return ApiCanReviewProducts(
        canStartReview = canStartReview
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiCanReviewProducts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_start_review")
    nullableBooleanAdapter.toJson(writer, value_.canStartReview)
    writer.endObject()
  }
}
