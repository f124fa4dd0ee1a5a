/*
 * Reads and writes ApiExpress as JSON through Moshi, matching property names by index against a
 * prebuilt options table and handing each value to a Boolean or ApiShippingPeriod adapter. While
 * reading, a bit mask records which defaulted parameters were present. When all of them were
 * present, the constructor is called directly; otherwise a reflected synthetic constructor
 * receives the mask so that Kotlin applies the defaults. That constructor is looked up on first
 * need and cached in a volatile field shared by later calls.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.zenleria.arbuzkz.checkout.data.entity.ApiShippingPeriod
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ApiExpressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiExpress>() {
    /**
     * The order of these names fixes the indices selectName returns in fromJson, so it must stay
     * aligned with the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isActive", "isAwaiting", "isAvailable",
        "isExpressAvailablePolygon", "period")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")
  private val nullableApiShippingPeriodAdapter: JsonAdapter<ApiShippingPeriod?> =
      moshi.adapter(ApiShippingPeriod::class.java, emptySet(), "period")

  /**
   * Cached reflective constructor; concurrent first calls may each look it up, which only repeats
   * the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiExpress>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ApiExpress").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiExpress {
    var isActive: Boolean? = null
    var isAwaiting: Boolean? = null
    var isAvailable: Boolean? = null
    var isExpressAvailablePolygon: Boolean? = false
    var period: ApiShippingPeriod? = null
    // A set bit means that parameter's default is still wanted; starting at -1 marks every
    // defaulted parameter as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isActive = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isActive", "isActive", reader)
        }
        1 -> {
          isAwaiting = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isAwaiting", "isAwaiting", reader)
        }
        2 -> {
          isAvailable = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
        }
        3 -> {
          isExpressAvailablePolygon = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isExpressAvailablePolygon",
                  "isExpressAvailablePolygon", reader)
          // Clears bit 3, the position of isExpressAvailablePolygon, to record that its value came
          // from JSON.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          period = nullableApiShippingPeriodAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when the polygon flag was read: -1 and 0xfffffff7 gives 0xfffffff7, while a
    // missing flag leaves -1 and takes the reflective path.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiExpress(
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        isAwaiting = isAwaiting ?: throw Util.missingProperty("isAwaiting", "isAwaiting", reader),
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable", reader),
        isExpressAvailablePolygon = isExpressAvailablePolygon as Boolean,
        period = period)
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ApiExpress> = this.constructorRef ?:
        ApiExpress::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, ApiShippingPeriod::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker slot of the synthetic constructor; the required flags
    // still throw when absent.
    return localConstructor.newInstance(
      isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
      isAwaiting ?: throw Util.missingProperty("isAwaiting", "isAwaiting", reader),
      isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable", reader),
      isExpressAvailablePolygon,
      period,
      mask0,
      null)
  }

  /**
   * Writes every property in constructor order, handing period to its adapter even when null; a
   * null value throws instead of producing JSON.
   */
  override fun toJson(writer: JsonWriter, value: ApiExpress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("isAwaiting")
    booleanAdapter.toJson(writer, value.isAwaiting)
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, value.isAvailable)
    writer.name("isExpressAvailablePolygon")
    booleanAdapter.toJson(writer, value.isExpressAvailablePolygon)
    writer.name("period")
    nullableApiShippingPeriodAdapter.toJson(writer, value.period)
    writer.endObject()
  }
}
