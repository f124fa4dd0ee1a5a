/*
 * Converts the self-delivery point nested in ApiCheckoutConfirmation between JSON objects and
 * Kotlin values using Moshi's streaming reader and writer. fromJson matches each key against a
 * fixed name table and holds the six string fields in locals. It builds the object only after the
 * closing brace, so keys may arrive in any order. toJson writes the same six keys back in table
 * order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ApiCheckoutConfirmation_ApiSelfDeliveryPointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCheckoutConfirmation.ApiSelfDeliveryPoint>() {
  /**
   * Each position here is the index selectName returns, so the order must match branches 0 to 5 in
   * fromJson; a key outside the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cityId", "street", "house", "floor",
      "apartment")

  /**
   * One string adapter serves all six fields because each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): ApiCheckoutConfirmation.ApiSelfDeliveryPoint {
    var id: String? = null
    var cityId: String? = null
    var street: String? = null
    var house: String? = null
    var floor: String? = null
    var apartment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once with the field name and reader path,
        // and a repeated key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
            reader)
        2 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street",
            reader)
        3 -> house = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("house", "house", reader)
        4 -> floor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floor", "floor", reader)
        5 -> apartment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apartment",
            "apartment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here; for example, an object
    // lacking "apartment" fails even when the other five are present.
    return ApiCheckoutConfirmation.ApiSelfDeliveryPoint(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        street = street ?: throw Util.missingProperty("street", "street", reader),
        house = house ?: throw Util.missingProperty("house", "house", reader),
        floor = floor ?: throw Util.missingProperty("floor", "floor", reader),
        apartment = apartment ?: throw Util.missingProperty("apartment", "apartment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiCheckoutConfirmation.ApiSelfDeliveryPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written unconditionally, and because all six values are non-null Strings the
    // output always contains all six pairs.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cityId")
    stringAdapter.toJson(writer, value_.cityId)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("house")
    stringAdapter.toJson(writer, value_.house)
    writer.name("floor")
    stringAdapter.toJson(writer, value_.floor)
    writer.name("apartment")
    stringAdapter.toJson(writer, value_.apartment)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiCheckoutConfirmation.ApiSelfDeliveryPoint)"
  }
}
