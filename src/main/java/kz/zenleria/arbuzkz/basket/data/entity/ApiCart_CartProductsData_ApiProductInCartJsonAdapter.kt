/*
 * Converts one cart line between JSON and ApiCart.CartProductsData.ApiProductInCart, handing each
 * field to an adapter taken from Moshi at construction. fromJson reads the keys into locals and
 * keeps a bit mask of whether differenceMessage and similarProductsLink appeared. If both appeared
 * it calls the constructor directly. Otherwise it calls a reflected default-argument constructor,
 * which is cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.product.data.ApiProduct
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class ApiCart_CartProductsData_ApiProductInCartJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCart.CartProductsData.ApiProductInCart>() {
  /**
   * Key order sets the index selectName returns, from 0 for id to 6 for similarProductsLink,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "quantity", "cost", "product",
      "differenceMessage", "similarProductsLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built for the primitive double, so quantity rejects null, while cost uses the boxed adapter
   * below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "cost")

  private val apiDataOfApiProductAdapter: JsonAdapter<ApiData<ApiProduct>> =
      moshi.adapter(Types.newParameterizedType(ApiData::class.java, ApiProduct::class.java), emptySet(), "product")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "differenceMessage")

  @Volatile
  private var constructorRef: Constructor<ApiCart.CartProductsData.ApiProductInCart>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ApiCart.CartProductsData.ApiProductInCart)"

  public override fun fromJson(reader: JsonReader): ApiCart.CartProductsData.ApiProductInCart {
    var id: String? = null
    var productId: String? = null
    var quantity: Double? = null
    var cost: Double? = null
    var product: ApiData<ApiProduct>? = null
    var differenceMessage: String? = null
    var similarProductsLink: String? = null
    // All bits start set; reading differenceMessage clears 0x20 and reading similarProductsLink
    // clears 0x40.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required field fails here at once, while an absent one fails only
        // after the object is closed.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "productId", reader)
        2 -> quantity = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quantity", "quantity", reader)
        // cost has no mask bit, so an absent cost and a null cost both give null.
        3 -> cost = nullableDoubleAdapter.fromJson(reader)
        4 -> product = apiDataOfApiProductAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("product", "product", reader)
        5 -> {
          differenceMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          similarProductsLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -97 is -1 with 0x20 and 0x40 cleared, so this branch runs only when both optional strings
    // were present.
    if (mask0 == -97) {
      return ApiCart.CartProductsData.ApiProductInCart(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          productId = productId ?: throw Util.missingProperty("productId", "productId",
              reader),
          quantity = quantity ?: throw Util.missingProperty("quantity", "quantity",
              reader),
          cost = cost,
          product = product ?: throw Util.missingProperty("product", "product", reader),
          differenceMessage = differenceMessage,
          similarProductsLink = similarProductsLink
      )
    } else {
      // For example, with only differenceMessage present mask0 is -33, so 0x40 stays set and the
      // constructor's default fills similarProductsLink. The parameter types list primitive double
      // for quantity, boxed Double for cost, then the int mask and the marker.
      val localConstructor = constructorRef ?: ApiCart.CartProductsData.ApiProductInCart::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Double::class.javaPrimitiveType, Double::class.javaObjectType,
          ApiData::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          productId ?: throw Util.missingProperty("productId", "productId", reader),
          quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          cost,
          product ?: throw Util.missingProperty("product", "product", reader),
          differenceMessage,
          similarProductsLink,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; every field, including null ones, is passed to its adapter under its key.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiCart.CartProductsData.ApiProductInCart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("cost")
    nullableDoubleAdapter.toJson(writer, value_.cost)
    writer.name("product")
    apiDataOfApiProductAdapter.toJson(writer, value_.product)
    writer.name("differenceMessage")
    nullableStringAdapter.toJson(writer, value_.differenceMessage)
    writer.name("similarProductsLink")
    nullableStringAdapter.toJson(writer, value_.similarProductsLink)
    writer.endObject()
  }
}
