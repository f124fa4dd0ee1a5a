/*
 * Maps a review JSON object with nine optional keys to ApiUserReview and back. Four nullable
 * adapters are taken from the Moshi instance once, at construction, and cover the strings, the
 * integer rating, the nested user object and the images string array. The user value goes through
 * whatever adapter Moshi supplies for ApiUserReviewData. fromJson fills local variables as keys
 * arrive in any order and builds the object at the end, while toJson writes every key in the same
 * order as the options list.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiUserReviewJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserReview>() {

  /**
   * Each key's position is the number matched in fromJson's when, so inserting a key mid-list
   * shifts every later branch; snake_case names map to camelCase properties, e.g. "review_text"
   * fills reviewText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "updated_at", "rating", 
      "user", "review_text", "disclaimer_text", "images", "zenleria_respond_icon", "zenleria_respond_text")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts a JSON null and yields a null
   * rating, unlike the primitive int adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rating")

  private val nullableApiUserReviewDataAdapter: JsonAdapter<ApiUserReviewData?> =
      moshi.adapter(ApiUserReviewData::class.java, emptySet(), "user")

  /**
   * The parameterized List<String> type is what lets Moshi supply a collection adapter for a JSON
   * array, rather than an adapter for a raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiUserReview").append(')')
     }

  override fun fromJson(reader: JsonReader): ApiUserReview {
    var id: String? = null
    var updatedAt: String? = null
    var rating: Int? = null
    var user: ApiUserReviewData? = null
    var reviewText: String? = null
    var disclaimerText: String? = null
    var images: List<String>? = null
    var zenleriaRespondIcon: String? = null
    var zenleriaRespondText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its later value, since each branch simply overwrites its
      // variable.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> updatedAt = nullableStringAdapter.fromJson(reader)
        2 -> rating = nullableIntAdapter.fromJson(reader)
        3 -> user = nullableApiUserReviewDataAdapter.fromJson(reader)
        4 -> reviewText = nullableStringAdapter.fromJson(reader)
        5 -> disclaimerText = nullableStringAdapter.fromJson(reader)
        6 -> images = nullableListOfStringAdapter.fromJson(reader)
        7 -> zenleriaRespondIcon = nullableStringAdapter.fromJson(reader)
        8 -> zenleriaRespondText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys stay null, so a response without "images" gives images = null, not an empty
    // list.
    return ApiUserReview(
        id = id,
        updatedAt = updatedAt,
        rating = rating,
        user = user,
        reviewText = reviewText,
        disclaimerText = disclaimerText,
        images = images,
        zenleriaRespondIcon = zenleriaRespondIcon,
        zenleriaRespondText = zenleriaRespondText)
  }

  override fun toJson(writer: JsonWriter, value: ApiUserReview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value.rating)
    writer.name("user")
    nullableApiUserReviewDataAdapter.toJson(writer, value.user)
    writer.name("review_text")
    nullableStringAdapter.toJson(writer, value.reviewText)
    writer.name("disclaimer_text")
    nullableStringAdapter.toJson(writer, value.disclaimerText)
    writer.name("images")
    nullableListOfStringAdapter.toJson(writer, value.images)
    writer.name("zenleria_respond_icon")
    nullableStringAdapter.toJson(writer, value.zenleriaRespondIcon)
    writer.name("zenleria_respond_text")
    nullableStringAdapter.toJson(writer, value.zenleriaRespondText)
    writer.endObject()
  }
}
