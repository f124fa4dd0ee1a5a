/*
 * Moshi JSON adapter for ApiCanReview. fromJson walks the object once, keeps can_review and skips
 * every other key, then builds the model. toJson writes an object with that single key. The
 * Boolean adapter is looked up from the Moshi instance once, at construction.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class ApiCanReviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCanReview>() {
  /**
   * selectName returns 0 for can_review and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("can_review")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "canReview")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ApiCanReview").append(')') }

  override fun fromJson(reader: JsonReader): ApiCanReview {
    var canReview: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null for can_review throws instead of being stored.
      0 -> canReview =
          booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canReview", "can_review",
              reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // If the key never appeared, a missing-property error is thrown, so the flag is required.
    return ApiCanReview(
        canReview = canReview ?: throw Util.missingProperty("canReview", "can_review", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiCanReview?) {
    // Null input is refused, because this adapter does not handle null by itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_review")
    booleanAdapter.toJson(writer, value_.canReview)
    writer.endObject()
  }
}
