/*
 * Reads and writes ApiProductBannerData as a flat JSON object with nine keys. fromJson fills one
 * nullable local per key while walking the object, and builds the instance only after endObject.
 * Any required key that never appeared causes missingProperty to be thrown. action and image are
 * the only keys that may be absent or null; every other key throws on an explicit null. toJson
 * writes all nine keys in a fixed order, emitting null for action or image when they are null.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiProductBanner_ApiProductBannerDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductBanner.ApiProductBannerData>() {
  /**
   * Each name's position in this list is the index matched in fromJson, so reordering names means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "image",
      "closeable", "ratio", "contentPosition", "cornerRadius", "sideMargins", "detailText")

  /**
   * Shared by id and detailText: adapters are held per distinct type, not per field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by action and image, the two properties allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "closeable")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "ratio")

  /**
   * Reused for contentPosition, cornerRadius and sideMargins.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "contentPosition")

  override fun fromJson(reader: JsonReader): ApiProductBanner.ApiProductBannerData {
    // Locals are nullable so that null can mean "not seen yet" even for non-null properties. The
    // checks after the loop turn a remaining null into an error.
    var id: String? = null
    var action: String? = null
    var image: String? = null
    var closeable: Boolean? = null
    var ratio: Double? = null
    var contentPosition: Int? = null
    var cornerRadius: Int? = null
    var sideMargins: Int? = null
    var detailText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the adapter means the JSON value was a literal null. The thrown error names
        // both the property and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // There is no check here, so a missing action and an explicit null both end up as null.
        1 -> action = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> closeable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeable",
            "closeable", reader)
        4 -> ratio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio",
            reader)
        5 -> contentPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentPosition",
            "contentPosition", reader)
        6 -> cornerRadius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cornerRadius",
            "cornerRadius", reader)
        7 -> sideMargins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sideMargins",
            "sideMargins", reader)
        8 -> detailText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailText",
            "detailText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array in full, so an unknown structured value
          // such as "extra": {"a": [1]} does not knock the loop out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing, the error reports the
    // first one, starting with id.
    return ApiProductBanner.ApiProductBannerData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        action = action,
        image = image,
        closeable = closeable ?: throw Util.missingProperty("closeable", "closeable", reader),
        ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
        contentPosition = contentPosition ?: throw Util.missingProperty("contentPosition",
            "contentPosition", reader),
        cornerRadius = cornerRadius ?: throw Util.missingProperty("cornerRadius", "cornerRadius",
            reader),
        sideMargins = sideMargins ?: throw Util.missingProperty("sideMargins", "sideMargins",
            reader),
        detailText = detailText ?: throw Util.missingProperty("detailText", "detailText", reader)
     )
  }

  override fun toJson(writer: JsonWriter, value_: ApiProductBanner.ApiProductBannerData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are always written, so the output passes the required-key checks in fromJson.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("closeable")
    booleanAdapter.toJson(writer, value_.closeable)
    writer.name("ratio")
    doubleAdapter.toJson(writer, value_.ratio)
    writer.name("contentPosition")
    intAdapter.toJson(writer, value_.contentPosition)
    writer.name("cornerRadius")
    intAdapter.toJson(writer, value_.cornerRadius)
    writer.name("sideMargins")
    intAdapter.toJson(writer, value_.sideMargins)
    writer.name("detailText")
    stringAdapter.toJson(writer, value_.detailText)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ApiProductBanner.ApiProductBannerData")
      append(')')}
}
