/*
 * Converts ApiProfileCashbackBanner to and from a JSON object with Moshi, handing each field to a
 * child adapter that is fetched once in the constructor. fromJson matches incoming keys against a
 * fixed name table, stores the values in local variables, and builds the banner at the end. toJson
 * writes the seven keys in table order. Every property is nullable, so an absent key simply leaves
 * that property null and no key is required.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class ApiProfileCashbackBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProfileCashbackBanner>() {
  /**
   * The position of each name here is the number the when branch in fromJson matches, so
   * reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "backgroundColors", "image",
      "button", "termsHeader", "termsDescription")

  /**
   * One string adapter serves all five string properties; "title" is only the field name Moshi
   * puts in its messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "backgroundColors")

  private val nullableApiCashbackBannerButtonAdapter: JsonAdapter<ApiCashbackBannerButton?> =
      moshi.adapter(ApiCashbackBannerButton::class.java, emptySet(), "button")

  /**
   * The capacity of 46 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 24
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApiProfileCashbackBanner").append(')') }

  override fun fromJson(reader: JsonReader): ApiProfileCashbackBanner {
    reader.beginObject()
    var title: String? = null
    var subtitle: String? = null
    var backgroundColors: List<String?>? = null
    var image: String? = null
    var button: ApiCashbackBannerButton? = null
    var termsHeader: String? = null
    var termsDescription: String? = null
    while (reader.hasNext()) {
      // Keys can arrive in any order, and a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> backgroundColors = nullableListOfNullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> button = nullableApiCashbackBannerButtonAdapter.fromJson(reader)
        5 -> termsHeader = nullableStringAdapter.fromJson(reader)
        6 -> termsDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProfileCashbackBanner(
        title = title,
        subtitle = subtitle,
        backgroundColors = backgroundColors,
        image = image,
        button = button,
        termsHeader = termsHeader,
        termsDescription = termsDescription
    )
  }

  /**
   * A null banner throws instead of being written as JSON null; callers that need null support use
   * the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ApiProfileCashbackBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is named even when its value is null; whether such a pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("backgroundColors")
    nullableListOfNullableStringAdapter.toJson(writer, value_.backgroundColors)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("button")
    nullableApiCashbackBannerButtonAdapter.toJson(writer, value_.button)
    writer.name("termsHeader")
    nullableStringAdapter.toJson(writer, value_.termsHeader)
    writer.name("termsDescription")
    nullableStringAdapter.toJson(writer, value_.termsDescription)
    writer.endObject()
  }
}
