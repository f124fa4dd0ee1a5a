/*
 * Converts ApiStore to and from a JSON object with Moshi, handing each field to a child adapter
 * that is looked up once from the Moshi instance at construction. fromJson matches each key
 * against the options table by index and keeps the values in nullable locals. It builds ApiStore
 * only after the object closes, so keys may come in any order. toJson writes all eight keys in a
 * fixed order. The two delivery fields may be null or absent; every other field must be present
 * and non-null.
 */
package kz.zenleria.arbuzkz.store.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.common.data.ApiCityWrapper
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ApiStore].
 */
public class ApiStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiStore>() {
  /**
   * The position of each name here is the branch number used in fromJson's when, so reordering
   * this list without renumbering the branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "cityId", "city", "isActive",
      "nearbyDelivery", "friendsDelivery", "currency")

  /**
   * One String adapter is shared by id, name and cityId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val apiCityWrapperAdapter: JsonAdapter<ApiCityWrapper> = moshi.adapter(ApiCityWrapper::class.java,
      emptySet(), "city")

  /**
   * Looks up the adapter for the primitive boolean type rather than the boxed class.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isActive")

  /**
   * Shared by nearbyDelivery and friendsDelivery, and its result is stored without a null check.
   */
  private val nullableApiDeliveryAdapter: JsonAdapter<ApiStore.ApiDelivery?> =
      moshi.adapter(ApiStore.ApiDelivery::class.java, emptySet(), "nearbyDelivery")

  private val apiCurrencyAdapter: JsonAdapter<ApiStore.ApiCurrency> = moshi.adapter(ApiStore.ApiCurrency::class.java,
      emptySet(), "currency")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiStore)"

  public override fun fromJson(reader: JsonReader): ApiStore {
    var id: String? = null
    var name: String? = null
    var cityId: String? = null
    var city: ApiCityWrapper? = null
    var isActive: Boolean? = null
    var nearbyDelivery: ApiStore.ApiDelivery? = null
    var friendsDelivery: ApiStore.ApiDelivery? = null
    var currency: ApiStore.ApiCurrency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any name not
      // listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including nested objects or arrays, are consumed,
          // so unknown keys are ignored instead of failing the parse.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null value fails here with unexpectedNull, while a
          // key that never appears is reported later by missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }
        2 -> {
          cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId",
              "cityId", reader)
        }
        3 -> {
          city = apiCityWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
              "city", reader)
        }
        4 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "isActive", reader)
        }
        5 -> {
          // With no null check, an explicit null and a missing key both leave the field null.
          nearbyDelivery = nullableApiDeliveryAdapter.fromJson(reader)
        }
        6 -> {
          friendsDelivery = nullableApiDeliveryAdapter.fromJson(reader)
        }
        7 -> {
          currency = apiCurrencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
      }
    }
    reader.endObject()
    // Required fields are checked here, in argument order. For input {"id":"1"}, id passes and the
    // call throws missingProperty for "name" before any later field is checked.
    return ApiStore(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        nearbyDelivery = nearbyDelivery,
        friendsDelivery = friendsDelivery,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ApiStore?) {
    if (value == null) {
      // This adapter has no JSON form for a null store, so it refuses null instead of writing one.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("cityId")
    stringAdapter.toJson(writer, value.cityId)
    writer.name("city")
    apiCityWrapperAdapter.toJson(writer, value.city)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("nearbyDelivery")
    // The null check for an absent delivery is left to the child adapter, which receives null as
    // it is.
    nullableApiDeliveryAdapter.toJson(writer, value.nearbyDelivery)
    writer.name("friendsDelivery")
    nullableApiDeliveryAdapter.toJson(writer, value.friendsDelivery)
    writer.name("currency")
    apiCurrencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
