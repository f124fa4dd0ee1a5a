/*
 * Converts ApiStore.ApiDelivery.ApiPeriods to and from a JSON object with four required keys: id,
 * name, time and active. Three string fields share one String adapter, and active uses the boolean
 * adapter. fromJson stores values in nullable locals as keys arrive, skips unknown keys, and
 * checks all four only after the object closes. toJson writes the keys in a fixed order.
 */
package kz.zenleria.arbuzkz.store.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ApiStore.ApiDelivery.ApiPeriods].
 */
public class ApiStore_ApiDelivery_ApiPeriodsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiStore.ApiDelivery.ApiPeriods>() {
  /**
   * The order of these names sets the branch numbers 0 to 3 in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "time", "active")

  /**
   * Shared by id, name and time, which are all plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "active")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiStore.ApiDelivery.ApiPeriods)"

  public override fun fromJson(reader: JsonReader): ApiStore.ApiDelivery.ApiPeriods {
    var id: String? = null
    var name: String? = null
    var time: String? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlisted names return -1 and are skipped, so extra keys do not break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }
        2 -> {
          // time is kept as the raw string, with no parsing or format check.
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
              reader)
        }
        3 -> {
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
              "active", reader)
        }
      }
    }
    reader.endObject()
    // For input {"id":"a","name":"b","active":false}, the missing time key makes missingProperty
    // throw for "time".
    return ApiStore.ApiDelivery.ApiPeriods(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  /**
   * Like the other adapters, this refuses a null value and writes nothing for it.
   */
  public override fun toJson(writer: JsonWriter, `value`: ApiStore.ApiDelivery.ApiPeriods?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("active")
    // active is written last; a reader that requires this key order would see it only after time.
    booleanAdapter.toJson(writer, value.active)
    writer.endObject()
  }
}
