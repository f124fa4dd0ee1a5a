/*
 * Reads and writes ApiShippingDate JSON with Moshi's streaming API. fromJson matches keys against
 * a four-entry option table and hands each value to the adapter for its type. Afterwards, date,
 * active and periods must all be present, while remark stays optional. toJson writes the four keys
 * in a fixed order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class ApiShippingDateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiShippingDate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "active", "remark", "periods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  /**
   * Typed String? so the remark branch can store a null result instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "remark")

  /**
   * Built from a parameterized List type so each array element goes through the ApiShippingPeriod
   * adapter that Moshi provides.
   */
  private val listOfApiShippingPeriodAdapter:
      JsonAdapter<List<ApiShippingPeriod>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiShippingPeriod::class.java), emptySet(), "periods")

  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ApiShippingDate").append(')')
  }

  public override fun fromJson(reader: JsonReader): ApiShippingDate {
    var date: String? = null
    // Boxed as Boolean? so that "not yet read" (null) stays distinct from a real false.
    var active: Boolean? = null
    var remark: String? = null
    var periods: List<ApiShippingPeriod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        1 -> active = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("active", "active",
            reader)
        // There is no null check here, so an absent remark and an explicit null remark both end up
        // as null.
        2 -> remark = nullableStringAdapter.fromJson(reader)
        // An empty array is accepted and gives an empty list; only null or a missing key fails.
        3 -> periods = listOfApiShippingPeriodAdapter.fromJson(reader) ?:
            throw unexpectedNull("periods", "periods", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in the order date, active, periods.
    return ApiShippingDate(
        date = date ?: throw missingProperty("date", "date", reader),
        active = active ?: throw missingProperty("active", "active", reader),
        remark = remark,
        periods = periods ?: throw missingProperty("periods", "periods", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiShippingDate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value.remark)
    writer.name("periods")
    listOfApiShippingPeriodAdapter.toJson(writer, value.periods)
    writer.endObject()
  }
}
