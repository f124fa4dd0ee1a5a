/*
 * Converts ApiStorylyComponentData to and from a JSON object with the keys id, header, token and
 * segments. fromJson fills one local per key as names are matched and builds the data class at the
 * end. toJson writes the same four keys back in a fixed order, delegating each value to a
 * sub-adapter obtained from Moshi.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.product.data.ApiProductComponentHeader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

public class ApiStoryLyStoriesComponent_ApiStorylyComponentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiStoryLyStoriesComponent.ApiStorylyComponentData>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches in fromJson, for example token maps to 2.
   */
  private val options: Options = Options.of("id", "header", "token",
      "segments")

  /**
   * Shared by both id and token, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableApiProductComponentHeaderAdapter:
      JsonAdapter<ApiProductComponentHeader?> = moshi.adapter(ApiProductComponentHeader::class.java,
      emptySet(), "header")

  /**
   * newParameterizedType builds the List<String> type so Moshi can resolve a list adapter with a
   * String element adapter.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "segments")
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ApiStoryLyStoriesComponent.ApiStorylyComponentData")
      append(')') }

  override fun fromJson(reader: JsonReader): ApiStoryLyStoriesComponent.ApiStorylyComponentData {
    // Every local starts null, so an absent key leaves that field null; if a key repeats, the
    // later value overwrites the earlier one.
    var id: String? = null
    var header: ApiProductComponentHeader? = null
    var token: String? = null
    var segments: List<String?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id =
            nullableStringAdapter.fromJson(reader)
        1 -> header =
            nullableApiProductComponentHeaderAdapter.fromJson(reader)
        2 -> token =
            nullableStringAdapter.fromJson(reader)
        3 -> segments =
            nullableListOfNullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are dropped along with their values, so extra server fields do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ApiStoryLyStoriesComponent.ApiStorylyComponentData(
        id = id,
        header = header,
        token = token,
        segments = segments
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiStoryLyStoriesComponent.ApiStorylyComponentData?) {
    // Rejects a null value instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written even when their values are null, so the output always has the same
    // shape.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("header")
    nullableApiProductComponentHeaderAdapter.toJson(writer, value_.header)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("segments")
    nullableListOfNullableStringAdapter.toJson(writer, value_.segments)
    writer.endObject()
  }
}
