package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.wO0

internal class ApiInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiInformation>() {
  private val options: YN0 = YN0.a("icon", "message")

  /**
   * One string adapter serves both icon and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toString(): String = buildString(36) {
          append("GeneratedJsonAdapter(").append("ApiInformation").append(')')
          }

  public override fun fromJson(reader: cO0): ApiInformation {
    var icon: String? = null
    var message: String? = null
    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
        // Null icon or message throws at once instead of producing an empty field.
        0 -> icon = stringAdapter.fromJson(reader) ?: throw ew2.l("icon", "icon", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw ew2.l("message", "message",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.e()
    // Both keys must be present; the error names the missing JSON key.
    return ApiInformation(
        icon =
            icon ?: throw ew2.g("icon", "icon", reader),
        message =
            message ?: throw ew2.g("message", "message", reader)
    )
  }

  public override fun toJson(writer: wO0, value_: ApiInformation?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.p("message")
    stringAdapter.toJson(writer, value_.message)
    writer.g()
  }
}
