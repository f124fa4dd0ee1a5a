/*
 * Reads and writes the checkout payload with Moshi, delegating every field to a sub-adapter
 * resolved once from the Moshi instance at construction. fromJson walks the object key by key and
 * stores each decoded value in a local. Required fields are checked only after endObject, so key
 * order does not matter. Eight fields are required and reject both JSON null and absence, while
 * selfDeliveryPoints, dropOffOptions, replacementOptions, information and printInvoice accept
 * either and stay null. toJson emits all thirteen keys in the table's order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.common.data.ApiCity
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

/**
 * Construction needs a Moshi instance that can resolve every nested type listed below; if any
 * lookup has no adapter, creating this adapter fails.
 */
internal class ApiCheckoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCheckout>() {
  /**
   * Each position in this table is the index selectName returns and must stay aligned with
   * branches 0 to 12 of fromJson. Adding a field means adding a name here, an adapter, a branch
   * and a constructor argument together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cart", "cities", "paymentTypes", "deliveryDates",
      "deliveryCategories", "selfDeliveryPoints", "tipTypes", "promo", "user", "dropOffOptions",
      "replacementOptions", "information", "printInvoice")

  /**
   * List and ApiData fields need parameterized Type objects so Moshi can pick the element
   * adapters, and the last argument names the field for Moshi's error messages.
   */
  private val apiDataOfApiCartAdapter: JsonAdapter<ApiData<ApiCart>> =
      moshi.adapter(Types.newParameterizedType(ApiData::class.java, ApiCart::class.java),
      emptySet(), "cart")

  private val listOfApiCityAdapter: JsonAdapter<List<ApiCity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiCity::class.java), emptySet(),
      "cities")

  private val listOfApiPaymentMethodAdapter: JsonAdapter<List<ApiPaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiPaymentMethod::class.java),
      emptySet(), "paymentTypes")

  private val listOfApiShippingDateAdapter: JsonAdapter<List<ApiShippingDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiShippingDate::class.java),
      emptySet(), "deliveryDates")

  private val listOfApiDeliveryCategoryAdapter: JsonAdapter<List<ApiDeliveryCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiDeliveryCategory::class.java),
      emptySet(), "deliveryCategories")

  /**
   * Declared with a nullable type, so a JSON null decodes to null here instead of failing the way
   * the required list adapters do.
   */
  private val nullableListOfApiSelfDeliveryPointAdapter: JsonAdapter<List<ApiSelfDeliveryPoint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiSelfDeliveryPoint::class.java),
      emptySet(), "selfDeliveryPoints")

  private val listOfApiTipAdapter: JsonAdapter<List<ApiTip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiTip::class.java), emptySet(),
          "tipTypes")

  private val apiPromoAdapter: JsonAdapter<ApiPromo> = moshi.adapter(ApiPromo::class.java,
      emptySet(), "promo")

  private val apiProfilePostAdapter: JsonAdapter<ApiProfilePost> =
      moshi.adapter(ApiProfilePost::class.java, emptySet(), "user")

  private val nullableListOfApiDropOffOptionAdapter: JsonAdapter<List<ApiDropOffOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiDropOffOption::class.java),
      emptySet(), "dropOffOptions")

  private val nullableListOfApiReplacementOptionAdapter: JsonAdapter<List<ApiReplacementOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiReplacementOption::class.java),
      emptySet(), "replacementOptions")

  private val nullableApiInformationAdapter: JsonAdapter<ApiInformation?> =
      moshi.adapter(ApiInformation::class.java, emptySet(), "information")

  private val nullableApiPrintInvoiceAdapter: JsonAdapter<ApiPrintInvoice?> =
      moshi.adapter(ApiPrintInvoice::class.java, emptySet(), "printInvoice")

  override fun fromJson(reader: JsonReader): ApiCheckout {
    // All locals start null, and a null left after the loop means the key was absent, because the
    // required branches throw on an explicit null.
    var cart: ApiData<ApiCart>? = null
    var cities: List<ApiCity>? = null
    var paymentTypes: List<ApiPaymentMethod>? = null
    var deliveryDates: List<ApiShippingDate>? = null
    var deliveryCategories: List<ApiDeliveryCategory>? = null
    var selfDeliveryPoints: List<ApiSelfDeliveryPoint>? = null
    var tipTypes: List<ApiTip>? = null
    var promo: ApiPromo? = null
    var user: ApiProfilePost? = null
    var dropOffOptions: List<ApiDropOffOption>? = null
    var replacementOptions: List<ApiReplacementOption>? = null
    var information: ApiInformation? = null
    var printInvoice: ApiPrintInvoice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // In a required branch, a JSON null throws immediately with the field name and reader
        // path, so "cart": null fails before any later key is read.
        0 -> cart = apiDataOfApiCartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart", "cart",
            reader)
        1 -> cities = listOfApiCityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cities",
            "cities", reader)
        2 -> paymentTypes = listOfApiPaymentMethodAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentTypes", "paymentTypes", reader)
        3 -> deliveryDates = listOfApiShippingDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryDates", "deliveryDates", reader)
        4 -> deliveryCategories = listOfApiDeliveryCategoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryCategories", "deliveryCategories", reader)
        // In a nullable branch, the value is stored as decoded, so a later duplicate key, even one
        // holding null, replaces an earlier list.
        5 -> selfDeliveryPoints = nullableListOfApiSelfDeliveryPointAdapter.fromJson(reader)
        6 -> tipTypes = listOfApiTipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipTypes",
            "tipTypes", reader)
        7 -> promo = apiPromoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo", "promo",
            reader)
        8 -> user = apiProfilePostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        9 -> dropOffOptions = nullableListOfApiDropOffOptionAdapter.fromJson(reader)
        10 -> replacementOptions = nullableListOfApiReplacementOptionAdapter.fromJson(reader)
        11 -> information = nullableApiInformationAdapter.fromJson(reader)
        12 -> printInvoice = nullableApiPrintInvoiceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole nested value, so an unknown key holding an object or
          // array leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields throw here in the order listed, so a body with neither "cart" nor
    // "user" reports cart. Nullable fields pass through without a check.
    return ApiCheckout(
        cart = cart ?: throw Util.missingProperty("cart", "cart", reader),
        cities = cities ?: throw Util.missingProperty("cities", "cities", reader),
        paymentTypes = paymentTypes ?: throw Util.missingProperty("paymentTypes", "paymentTypes", reader),
        deliveryDates = deliveryDates ?: throw Util.missingProperty("deliveryDates", "deliveryDates",
            reader),
        deliveryCategories = deliveryCategories ?:
            throw Util.missingProperty("deliveryCategories", "deliveryCategories", reader),
        selfDeliveryPoints = selfDeliveryPoints,
        tipTypes = tipTypes ?: throw Util.missingProperty("tipTypes", "tipTypes", reader),
        promo = promo ?: throw Util.missingProperty("promo", "promo", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        dropOffOptions = dropOffOptions,
        replacementOptions = replacementOptions,
        information = information,
        printInvoice = printInvoice
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiCheckout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order regardless of the source JSON. Null values of the five
    // nullable fields go to their adapters, which write a JSON null, or the pair is dropped when
    // the writer is not serializing nulls.
    writer.beginObject()
    writer.name("cart")
    apiDataOfApiCartAdapter.toJson(writer, value_.cart)
    writer.name("cities")
    listOfApiCityAdapter.toJson(writer, value_.cities)
    writer.name("paymentTypes")
    listOfApiPaymentMethodAdapter.toJson(writer, value_.paymentTypes)
    writer.name("deliveryDates")
    listOfApiShippingDateAdapter.toJson(writer, value_.deliveryDates)
    writer.name("deliveryCategories")
    listOfApiDeliveryCategoryAdapter.toJson(writer, value_.deliveryCategories)
    writer.name("selfDeliveryPoints")
    nullableListOfApiSelfDeliveryPointAdapter.toJson(writer, value_.selfDeliveryPoints)
    writer.name("tipTypes")
    listOfApiTipAdapter.toJson(writer, value_.tipTypes)
    writer.name("promo")
    apiPromoAdapter.toJson(writer, value_.promo)
    writer.name("user")
    apiProfilePostAdapter.toJson(writer, value_.user)
    writer.name("dropOffOptions")
    nullableListOfApiDropOffOptionAdapter.toJson(writer, value_.dropOffOptions)
    writer.name("replacementOptions")
    nullableListOfApiReplacementOptionAdapter.toJson(writer, value_.replacementOptions)
    writer.name("information")
    nullableApiInformationAdapter.toJson(writer, value_.information)
    writer.name("printInvoice")
    nullableApiPrintInvoiceAdapter.toJson(writer, value_.printInvoice)
    writer.endObject()
  }

  /**
   * The label only identifies the adapter in debugging output and never appears in the JSON.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiCheckout)"
  }
}
