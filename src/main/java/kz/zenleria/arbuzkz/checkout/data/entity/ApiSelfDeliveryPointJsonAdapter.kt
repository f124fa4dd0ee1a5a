/*
 * Converts JSON objects to and from ApiSelfDeliveryPoint using Moshi's streaming reader and
 * writer. Reading matches each key against a fixed option table, parses every value with one
 * shared String adapter and keeps the results in local nullable variables. Once the object closes,
 * all six fields must have been seen. Unknown keys are skipped, and writing emits the same six
 * keys in the same order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter

public class ApiSelfDeliveryPointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiSelfDeliveryPoint>() {
  /**
   * selectName returns the index into this list, 0 to 5, and the when branches in fromJson depend
   * on it, so reordering these names would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cityId", "street", "house", "floor",
      "apartment")

  /**
   * One adapter serves all six properties because each of them is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ApiSelfDeliveryPoint").append(')')
  }

  public override fun fromJson(reader: JsonReader): ApiSelfDeliveryPoint {
    var id: String? = null
    var cityId: String? = null
    var street: String? = null
    var house: String? = null
    var floor: String? = null
    var apartment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails right away with unexpectedNull, while an absent key fails later with
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> cityId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cityId", "cityId",
            reader)
        2 -> street = stringAdapter.fromJson(reader) ?: throw unexpectedNull("street", "street",
            reader)
        3 -> house = stringAdapter.fromJson(reader) ?: throw unexpectedNull("house", "house",
            reader)
        4 -> floor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("floor", "floor",
            reader)
        5 -> apartment = stringAdapter.fromJson(reader) ?: throw unexpectedNull("apartment",
            "apartment", reader)
        -1 -> {
          // -1 means the key is not in options, so both the name and its whole value, however
          // nested, are consumed and the loop moves on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so if both id and street are absent, the error names
    // id.
    return ApiSelfDeliveryPoint(
        id = id ?: throw missingProperty("id", "id", reader),
        cityId = cityId ?: throw missingProperty("cityId", "cityId", reader),
        street = street ?: throw missingProperty("street", "street", reader),
        house = house ?: throw missingProperty("house", "house", reader),
        floor = floor ?: throw missingProperty("floor", "floor", reader),
        apartment = apartment ?: throw missingProperty("apartment", "apartment", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiSelfDeliveryPoint?) {
    if (value == null) {
      // A null value must be handled by a wrapping nullSafe adapter; this adapter rejects it
      // outright.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("cityId")
    stringAdapter.toJson(writer, value.cityId)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("house")
    stringAdapter.toJson(writer, value.house)
    writer.name("floor")
    stringAdapter.toJson(writer, value.floor)
    writer.name("apartment")
    stringAdapter.toJson(writer, value.apartment)
    writer.endObject()
  }
}
