/*
 * Converts a cart's product wrapper, whose only JSON key is "data" holding a list of products, to
 * and from ApiCart.CartProductsData. fromJson rejects a null or absent list and skips any other
 * keys; toJson writes the single key back.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [ApiCart.CartProductsData].
 */
class ApiCart_CartProductsDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCart.CartProductsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized List type keeps the element type, so each list entry is read and written
   * with the product-in-cart adapter.
   */
  private val listOfApiProductInCartAdapter: JsonAdapter<List<ApiCart.CartProductsData.ApiProductInCart>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiCart.CartProductsData.ApiProductInCart::class.java), emptySet(), "data")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApiCart.CartProductsData").append(')') }

  override fun fromJson(reader: JsonReader): ApiCart.CartProductsData {
    reader.beginObject()
    var data_: List<ApiCart.CartProductsData.ApiProductInCart>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "data" fails here, while a repeated "data" key keeps only the last
          // list.
          data_ = listOfApiProductInCartAdapter.fromJson(reader)
              ?: throw unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no defaulted parameters, so the constructor is called directly; a missing "data"
    // key throws here after the whole object has been read.
    return ApiCart.CartProductsData(
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null; use nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: ApiCart.CartProductsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfApiProductInCartAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
