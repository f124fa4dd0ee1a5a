/*
 * Converts ApiProductsForMultiReview to and from JSON, with a required products array and an
 * optional page object. Both nested types are handled by adapters obtained from the same Moshi
 * instance. Element and page conversion is therefore delegated to whatever adapters that instance
 * holds for ApiProductForMultiReview and ApiMultiReviewPage.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiProductsForMultiReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiProductsForMultiReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "page")

  /**
   * Built from the parameterized List type, so Moshi supplies a list adapter that converts each
   * element through the element adapter.
   */
  private val listOfApiProductForMultiReviewAdapter:
      JsonAdapter<List<ApiProductForMultiReview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiProductForMultiReview::class.java), emptySet(), "products")

  private val nullableApiMultiReviewPageAdapter: JsonAdapter<ApiMultiReviewPage?> =
      moshi.adapter(ApiMultiReviewPage::class.java, emptySet(), "page")

  override fun toString(): String = "GeneratedJsonAdapter(ApiProductsForMultiReview)"

  override fun fromJson(reader: JsonReader): ApiProductsForMultiReview {
    var products: List<ApiProductForMultiReview>? = null
    var page: ApiMultiReviewPage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          products = listOfApiProductForMultiReviewAdapter.fromJson(reader)
          // A JSON null for products is rejected at once. An empty array is accepted and gives an
          // empty list.
          if (products == null) {
            throw Util.unexpectedNull("products", "products", reader)
          }
        }
        // A JSON null or an absent page key both leave page null.
        1 -> page = nullableApiMultiReviewPageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent products key fails only here, after the whole object has been consumed.
    return ApiProductsForMultiReview(
        products = products ?: throw Util.missingProperty("products", "products",
            reader),
        page = page
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiProductsForMultiReview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfApiProductForMultiReviewAdapter.toJson(writer, value.products)
    writer.name("page")
    nullableApiMultiReviewPageAdapter.toJson(writer, value.page)
    writer.endObject()
  }
}
