/*
 * Reads and writes ApiThankYouCashbackBanner as a JSON object through Moshi, using one adapter for
 * its four strings and one for the button list. fromJson collects fields in any order into locals,
 * skips unknown keys, and then constructs the banner. toJson emits the five keys in a fixed order.
 * Absent keys stay null because no field is required.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class ApiThankYouCashbackBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiThankYouCashbackBanner>() {
  /**
   * The order of these names fixes the indexes 0 to 4 that fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "description", "hint",
      "buttons")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "image")

  /**
   * Moshi's list adapter decodes the buttons element by element, looking up the ApiButton adapter
   * from the same Moshi instance.
   */
  private val nullableListOfApiButtonAdapter: JsonAdapter<List<ApiButton>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiButton::class.java),
      emptySet(), "buttons")

  /**
   * The capacity is 47: 21 characters of prefix, 25 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ApiThankYouCashbackBanner").append(')') }

  override fun fromJson(reader: JsonReader): ApiThankYouCashbackBanner {
    reader.beginObject()
    var image: String? = null
    var title: String? = null
    var description: String? = null
    var hint: String? = null
    var buttons: List<ApiButton>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> hint = nullableStringAdapter.fromJson(reader)
        4 -> buttons = nullableListOfApiButtonAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiThankYouCashbackBanner(
        image = image,
        title = title,
        description = description,
        hint = hint,
        buttons = buttons
    )
  }

  /**
   * A null banner throws rather than being written as JSON null; wrap the adapter with nullSafe to
   * handle nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: ApiThankYouCashbackBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.name("buttons")
    nullableListOfApiButtonAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }
}
