/*
 * Reads and writes ApiReviews as a JSON object with the keys "rating", "reviews", "user_reviews"
 * and "page". Each value is handed to an adapter that Moshi supplies for the nested type. fromJson
 * fills local variables in one pass over the object's names and builds the result at the end.
 * toJson writes all four keys in a fixed order and passes null fields on to the nested adapters.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiReviewsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviews>() {
    /**
     * selectName returns indices 0 to 3 in this order, and they must match the when branches in
     * fromJson; "user_reviews" is the JSON name for userReviews.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "reviews",
        "user_reviews", "page")

    private val nullableApiRatingAdapter: JsonAdapter<ApiRating?> =
        moshi.adapter(ApiRating::class.java, emptySet(), "rating")

    /**
     * One List<ApiUserReview> adapter serves both "reviews" and "user_reviews", since the two
     * fields share that type.
     */
    private val nullableListOfApiUserReviewAdapter: JsonAdapter<List<ApiUserReview>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiUserReview::class.java),
            emptySet(), "reviews")

    private val nullableApiReviewPageAdapter: JsonAdapter<ApiReviewPage?> =
        moshi.adapter(ApiReviewPage::class.java, emptySet(), "page")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApiReviews").append(')')
    }

    public override fun fromJson(reader: JsonReader): ApiReviews {
        // Absent keys leave these null; the class declares no defaults, so no missing-field mask
        // is tracked.
        var rating: ApiRating? = null
        var reviews: List<ApiUserReview>? = null
        var userReviews: List<ApiUserReview>? = null
        var page: ApiReviewPage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rating = nullableApiRatingAdapter.fromJson(reader)
                1 -> reviews = nullableListOfApiUserReviewAdapter.fromJson(reader)
                2 -> userReviews = nullableListOfApiUserReviewAdapter.fromJson(reader)
                3 -> page = nullableApiReviewPageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped together with their whole value, including any
                    // nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiReviews(
            rating = rating,
            reviews = reviews,
            userReviews = userReviews,
            page = page,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiReviews?): Unit {
        // Top-level null is rejected; writing null requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        nullableApiRatingAdapter.toJson(writer, value_.rating)
        // The same list adapter is used for both list keys, and each list is written under its own
        // JSON name.
        writer.name("reviews")
        nullableListOfApiUserReviewAdapter.toJson(writer, value_.reviews)
        writer.name("user_reviews")
        nullableListOfApiUserReviewAdapter.toJson(writer, value_.userReviews)
        writer.name("page")
        nullableApiReviewPageAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
