package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.common.data.ApiCity
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.og2
import unnamed.wO0

class ApiCheckoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCheckout>() {
  /**
   * Order matters: index 5 is selfDeliveryPoints, and indices 9 to 12 are the four nullable
   * fields; the when branches map by position.
   */
  private val options: YN0 = YN0.a("cart", "cities", "paymentTypes", "deliveryDates",
      "deliveryCategories", "selfDeliveryPoints", "tipTypes", "promo", "user", "dropOffOptions",
      "replacementOptions", "information", "printInvoice")

  private val apiDataOfApiCartAdapter: JsonAdapter<ApiData<ApiCart>> =
      moshi.adapter(og2.n(ApiData::class.java, ApiCart::class.java),
      emptySet(), "cart")

  private val listOfApiCityAdapter: JsonAdapter<List<ApiCity>> =
      moshi.adapter(og2.n(List::class.java, ApiCity::class.java), emptySet(),
      "cities")

  private val listOfApiPaymentMethodAdapter: JsonAdapter<List<ApiPaymentMethod>> =
      moshi.adapter(og2.n(List::class.java, ApiPaymentMethod::class.java),
      emptySet(), "paymentTypes")

  private val listOfApiShippingDateAdapter: JsonAdapter<List<ApiShippingDate>> =
      moshi.adapter(og2.n(List::class.java, ApiShippingDate::class.java),
      emptySet(), "deliveryDates")

  private val listOfApiDeliveryCategoryAdapter: JsonAdapter<List<ApiDeliveryCategory>> =
      moshi.adapter(og2.n(List::class.java, ApiDeliveryCategory::class.java),
      emptySet(), "deliveryCategories")

  /**
   * Declared nullable, so its branch stores null as read instead of throwing.
   */
  private val nullableListOfApiSelfDeliveryPointAdapter: JsonAdapter<List<ApiSelfDeliveryPoint>?> =
      moshi.adapter(og2.n(List::class.java, ApiSelfDeliveryPoint::class.java),
      emptySet(), "selfDeliveryPoints")

  private val listOfApiTipAdapter: JsonAdapter<List<ApiTip>> =
      moshi.adapter(og2.n(List::class.java, ApiTip::class.java), emptySet(),
          "tipTypes")

  private val apiPromoAdapter: JsonAdapter<ApiPromo> = moshi.adapter(ApiPromo::class.java,
      emptySet(), "promo")

  private val apiProfilePostAdapter: JsonAdapter<ApiProfilePost> =
      moshi.adapter(ApiProfilePost::class.java, emptySet(), "user")

  private val nullableListOfApiDropOffOptionAdapter: JsonAdapter<List<ApiDropOffOption>?> =
      moshi.adapter(og2.n(List::class.java, ApiDropOffOption::class.java),
      emptySet(), "dropOffOptions")

  private val nullableListOfApiReplacementOptionAdapter: JsonAdapter<List<ApiReplacementOption>?> =
      moshi.adapter(og2.n(List::class.java, ApiReplacementOption::class.java),
      emptySet(), "replacementOptions")

  private val nullableApiInformationAdapter: JsonAdapter<ApiInformation?> =
      moshi.adapter(ApiInformation::class.java, emptySet(), "information")

  private val nullableApiPrintInvoiceAdapter: JsonAdapter<ApiPrintInvoice?> =
      moshi.adapter(ApiPrintInvoice::class.java, emptySet(), "printInvoice")

  /**
   * Eight fields (cart, cities, paymentTypes, deliveryDates, deliveryCategories, tipTypes, promo,
   * user) are required and non-null; the other five may be null or absent.
   */
  override fun fromJson(reader: cO0): ApiCheckout {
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
    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
        // A null value for a required field fails here with the JSON name, before the object ends.
        0 -> cart = apiDataOfApiCartAdapter.fromJson(reader) ?: throw ew2.l("cart", "cart",
            reader)
        1 -> cities = listOfApiCityAdapter.fromJson(reader) ?: throw ew2.l("cities",
            "cities", reader)
        2 -> paymentTypes = listOfApiPaymentMethodAdapter.fromJson(reader) ?:
            throw ew2.l("paymentTypes", "paymentTypes", reader)
        3 -> deliveryDates = listOfApiShippingDateAdapter.fromJson(reader) ?:
            throw ew2.l("deliveryDates", "deliveryDates", reader)
        4 -> deliveryCategories = listOfApiDeliveryCategoryAdapter.fromJson(reader) ?:
            throw ew2.l("deliveryCategories", "deliveryCategories", reader)
        // An explicit null or a missing key both leave this as null; no error is raised.
        5 -> selfDeliveryPoints = nullableListOfApiSelfDeliveryPointAdapter.fromJson(reader)
        6 -> tipTypes = listOfApiTipAdapter.fromJson(reader) ?: throw ew2.l("tipTypes",
            "tipTypes", reader)
        7 -> promo = apiPromoAdapter.fromJson(reader) ?: throw ew2.l("promo", "promo",
            reader)
        8 -> user = apiProfilePostAdapter.fromJson(reader) ?: throw ew2.l("user", "user",
            reader)
        // Indices 9 to 12 accept null, so the server may send null for these or omit them.
        9 -> dropOffOptions = nullableListOfApiDropOffOptionAdapter.fromJson(reader)
        10 -> replacementOptions = nullableListOfApiReplacementOptionAdapter.fromJson(reader)
        11 -> information = nullableApiInformationAdapter.fromJson(reader)
        12 -> printInvoice = nullableApiPrintInvoiceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    // Only after the closing brace are missing required fields found; each then fails with its own
    // name.
    reader.e()
    return ApiCheckout(
        cart = cart ?: throw ew2.g("cart", "cart", reader),
        cities = cities ?: throw ew2.g("cities", "cities", reader),
        paymentTypes = paymentTypes ?: throw ew2.g("paymentTypes", "paymentTypes", reader),
        deliveryDates = deliveryDates ?: throw ew2.g("deliveryDates", "deliveryDates",
            reader),
        deliveryCategories = deliveryCategories ?:
            throw ew2.g("deliveryCategories", "deliveryCategories", reader),
        selfDeliveryPoints = selfDeliveryPoints,
        tipTypes = tipTypes ?: throw ew2.g("tipTypes", "tipTypes", reader),
        promo = promo ?: throw ew2.g("promo", "promo", reader),
        user = user ?: throw ew2.g("user", "user", reader),
        dropOffOptions = dropOffOptions,
        replacementOptions = replacementOptions,
        information = information,
        printInvoice = printInvoice
    )
  }

  /**
   * A null nullable field is still written under its name; whether it appears as null or is left
   * out depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: wO0, value_: ApiCheckout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("cart")
    apiDataOfApiCartAdapter.toJson(writer, value_.cart)
    writer.p("cities")
    listOfApiCityAdapter.toJson(writer, value_.cities)
    writer.p("paymentTypes")
    listOfApiPaymentMethodAdapter.toJson(writer, value_.paymentTypes)
    writer.p("deliveryDates")
    listOfApiShippingDateAdapter.toJson(writer, value_.deliveryDates)
    writer.p("deliveryCategories")
    listOfApiDeliveryCategoryAdapter.toJson(writer, value_.deliveryCategories)
    writer.p("selfDeliveryPoints")
    nullableListOfApiSelfDeliveryPointAdapter.toJson(writer, value_.selfDeliveryPoints)
    writer.p("tipTypes")
    listOfApiTipAdapter.toJson(writer, value_.tipTypes)
    writer.p("promo")
    apiPromoAdapter.toJson(writer, value_.promo)
    writer.p("user")
    apiProfilePostAdapter.toJson(writer, value_.user)
    writer.p("dropOffOptions")
    nullableListOfApiDropOffOptionAdapter.toJson(writer, value_.dropOffOptions)
    writer.p("replacementOptions")
    nullableListOfApiReplacementOptionAdapter.toJson(writer, value_.replacementOptions)
    writer.p("information")
    nullableApiInformationAdapter.toJson(writer, value_.information)
    writer.p("printInvoice")
    nullableApiPrintInvoiceAdapter.toJson(writer, value_.printInvoice)
    writer.g()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiCheckout)"
  }
}
