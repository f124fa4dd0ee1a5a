/*
 * Reads and writes the button payload object, mapping the JSON keys title, action and color to
 * ApiButtonComponentData. Title and color must be present and non-null, while action may be absent
 * or null; unknown keys are skipped. Writing emits all three keys in that order, writing action as
 * JSON null when it is null.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiButtonComponent_ApiButtonComponentDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiButtonComponent.ApiButtonComponentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "action", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Separate nullable adapter lets an explicit null "action" pass instead of failing like title
   * and color.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  override fun toString(): String = "GeneratedJsonAdapter(ApiButtonComponent.ApiButtonComponentData)"

  override fun fromJson(reader: JsonReader): ApiButtonComponent.ApiButtonComponentData {
    var title: String? = null
    var action: String? = null
    var color: String? = null
    reader.beginObject()
    // Repeated keys overwrite earlier values, so {"title":"A","title":"B"} yields title B.
    while (reader.hasNext()) {
      // Indexes follow the options order: 0 title, 1 action, 2 color, -1 anything else.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> action = nullableStringAdapter.fromJson(reader)
        2 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"Buy","color":"accent"} gives action null; omitting color throws
    // missingProperty.
    return ApiButtonComponent.ApiButtonComponentData(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action,
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiButtonComponent.ApiButtonComponentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
