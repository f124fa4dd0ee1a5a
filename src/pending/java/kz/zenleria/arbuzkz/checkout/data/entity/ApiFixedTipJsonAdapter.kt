package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.wO0

internal class ApiFixedTipJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiFixedTip>() {
  /**
   * Index 0 is "type" and 1 is "fixedAmount", matching the branches in fromJson.
   */
  private val options: YN0 = YN0.a("type", "fixedAmount")

  private val apiTipTypeAdapter: JsonAdapter<ApiTipType> = moshi.adapter(ApiTipType::class.java,
      emptySet(), "type")

  /**
   * A primitive double adapter, so a JSON null for fixedAmount is rejected, not read as zero.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "fixedAmount")

  override fun toString(): String = buildString(33) {
          append("GeneratedJsonAdapter(").append("ApiFixedTip").append(')')
          }

  public override fun fromJson(reader: cO0): ApiFixedTip {
    var type: ApiTipType? = null
    var fixedAmount: Double? = null
    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
        0 -> type = apiTipTypeAdapter.fromJson(reader) ?: throw ew2.l("type", "type", reader)
        1 -> fixedAmount = doubleAdapter.fromJson(reader) ?: throw ew2.l("fixedAmount",
            "fixedAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.e()
    // Both keys are required; an object missing either one throws, naming the JSON key.
    return ApiFixedTip(
        type =
            type ?: throw ew2.g("type", "type", reader),
        fixedAmount =
            fixedAmount ?: throw ew2.g("fixedAmount", "fixedAmount", reader)
    )
  }

  /**
   * The type is written first, then fixedAmount, mirroring the read order of options.
   */
  public override fun toJson(writer: wO0, value_: ApiFixedTip?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("type")
    apiTipTypeAdapter.toJson(writer, value_.type)
    writer.p("fixedAmount")
    doubleAdapter.toJson(writer, value_.fixedAmount)
    writer.g()
  }
}
