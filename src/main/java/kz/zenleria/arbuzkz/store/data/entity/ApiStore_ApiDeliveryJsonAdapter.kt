/*
 * Converts ApiStore.ApiDelivery to and from a JSON object with the keys date, active and periods,
 * all required and non-null. Periods go through a List adapter that hands each element to the
 * adapter Moshi supplies for ApiPeriods. fromJson accepts the keys in any order and checks that
 * each is present only after the object closes. toJson writes the three keys in a fixed order.
 */
package kz.zenleria.arbuzkz.store.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ApiStore.ApiDelivery].
 */
public class ApiStore_ApiDeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiStore.ApiDelivery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "active", "periods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "active")

  /**
   * Types.newParameterizedType builds the full List<ApiPeriods> type at runtime, because
   * List::class.java alone carries no element type under JVM erasure.
   */
  private val listOfApiPeriodsAdapter: JsonAdapter<List<ApiStore.ApiDelivery.ApiPeriods>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiStore.ApiDelivery.ApiPeriods::class.java),
      emptySet(), "periods")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiStore.ApiDelivery)"

  public override fun fromJson(reader: JsonReader): ApiStore.ApiDelivery {
    var date: String? = null
    var active: Boolean? = null
    var periods: List<ApiStore.ApiDelivery.ApiPeriods>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branches 0 to 2 follow the order of names in options, and -1 marks a name not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
              "date", reader)
        }
        1 -> {
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
              "active", reader)
        }
        2 -> {
          // An empty JSON array gives an empty list and is accepted; only a JSON null throws here.
          periods = listOfApiPeriodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
              "periods", reader)
        }
      }
    }
    reader.endObject()
    // For input {"date":"x","active":true}, date and active pass and the call throws
    // missingProperty for "periods".
    return ApiStore.ApiDelivery(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader),
        periods = periods ?: throw Util.missingProperty("periods", "periods", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ApiStore.ApiDelivery?) {
    if (value == null) {
      // A null delivery has no JSON form here, so the call fails before anything is written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("periods")
    // Each period in the list is written by the ApiPeriods adapter, in list order.
    listOfApiPeriodsAdapter.toJson(writer, value.periods)
    writer.endObject()
  }
}
