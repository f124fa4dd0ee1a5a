/*
 * Reads and writes ApiFixedTip as a JSON object with keys type and fixedAmount, using the
 * ApiTipType and Double adapters taken from the Moshi passed in. fromJson collects keys in any
 * order, skips unknown ones and builds the tip after the object closes. toJson writes type first,
 * then fixedAmount.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class ApiFixedTipJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiFixedTip>() {
  /**
   * Index 0 is type and index 1 is fixedAmount, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "fixedAmount")

  private val apiTipTypeAdapter: JsonAdapter<ApiTipType> = moshi.adapter(ApiTipType::class.java,
      emptySet(), "type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "fixedAmount")

  override fun toString(): String = buildString(33) {
          append("GeneratedJsonAdapter(").append("ApiFixedTip").append(')')
          }

  public override fun fromJson(reader: JsonReader): ApiFixedTip {
    var type: ApiTipType? = null
    var fixedAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // How a JSON value becomes an ApiTipType is decided by the adapter Moshi supplies, not
        // here; a JSON null for either key throws unexpectedNull.
        0 -> type = apiTipTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> fixedAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixedAmount",
            "fixedAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If type or fixedAmount never appeared, missingProperty is thrown, so a tip object without an
    // amount is rejected rather than given a default.
    return ApiFixedTip(
        type =
            type ?: throw Util.missingProperty("type", "type", reader),
        fixedAmount =
            fixedAmount ?: throw Util.missingProperty("fixedAmount", "fixedAmount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiFixedTip?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    apiTipTypeAdapter.toJson(writer, value_.type)
    writer.name("fixedAmount")
    doubleAdapter.toJson(writer, value_.fixedAmount)
    writer.endObject()
  }
}
