package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.wO0

class ApiCheckoutConfirmation_ApiSelfDeliveryPointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCheckoutConfirmation.ApiSelfDeliveryPoint>() {
  /**
   * Indices returned by c0 follow this name order; the when branches below depend on it, so append
   * new names at the end.
   */
  private val options: YN0 = YN0.a("id", "cityId", "street", "house", "floor",
      "apartment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: cO0): ApiCheckoutConfirmation.ApiSelfDeliveryPoint {
    var id: String? = null
    var cityId: String? = null
    var street: String? = null
    var house: String? = null
    var floor: String? = null
    var apartment: String? = null
    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
        // An explicit JSON null for any of these fields fails here at once, rather than being
        // treated as absent.
        0 -> id = stringAdapter.fromJson(reader) ?: throw ew2.l("id", "id", reader)
        1 -> cityId = stringAdapter.fromJson(reader) ?: throw ew2.l("cityId", "cityId",
            reader)
        2 -> street = stringAdapter.fromJson(reader) ?: throw ew2.l("street", "street",
            reader)
        3 -> house = stringAdapter.fromJson(reader) ?: throw ew2.l("house", "house", reader)
        4 -> floor = stringAdapter.fromJson(reader) ?: throw ew2.l("floor", "floor", reader)
        5 -> apartment = stringAdapter.fromJson(reader) ?: throw ew2.l("apartment",
            "apartment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.e()
    // A field missing from the object fails here; all six are required, so a payload with only id
    // and street is rejected.
    return ApiCheckoutConfirmation.ApiSelfDeliveryPoint(
        id = id ?: throw ew2.g("id", "id", reader),
        cityId = cityId ?: throw ew2.g("cityId", "cityId", reader),
        street = street ?: throw ew2.g("street", "street", reader),
        house = house ?: throw ew2.g("house", "house", reader),
        floor = floor ?: throw ew2.g("floor", "floor", reader),
        apartment = apartment ?: throw ew2.g("apartment", "apartment", reader)
    )
  }

  /**
   * Every field is written on each call, so the output always holds all six names in this order.
   */
  override fun toJson(writer: wO0, value_: ApiCheckoutConfirmation.ApiSelfDeliveryPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("id")
    stringAdapter.toJson(writer, value_.id)
    writer.p("cityId")
    stringAdapter.toJson(writer, value_.cityId)
    writer.p("street")
    stringAdapter.toJson(writer, value_.street)
    writer.p("house")
    stringAdapter.toJson(writer, value_.house)
    writer.p("floor")
    stringAdapter.toJson(writer, value_.floor)
    writer.p("apartment")
    stringAdapter.toJson(writer, value_.apartment)
    writer.g()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiCheckoutConfirmation.ApiSelfDeliveryPoint)"
  }
}
