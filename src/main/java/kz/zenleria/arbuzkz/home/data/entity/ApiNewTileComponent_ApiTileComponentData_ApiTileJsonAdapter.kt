/*
 * Converts a single tile to and from a JSON object with the string keys image, title and action.
 * All three keys go through one nullable string adapter. fromJson leaves any missing key null, and
 * ApiTile.map later turns a null title or image into an empty string and passes the action on
 * unchanged. toJson writes the keys in the fixed order image, title, action.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("unused", "DEPRECATION")
public class
ApiNewTileComponent_ApiTileComponentData_ApiTileJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiNewTileComponent.ApiTileComponentData.ApiTile>() {
  // selectName returns 0 for image, 1 for title and 2 for action, which matches the branches in
  // fromJson.
  private val options: Options = Options.of("image", "title", "action")

  // One adapter is shared by all three fields because each is a nullable String.
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  public override fun toJson(writer: JsonWriter,
      value_: ApiNewTileComponent.ApiTileComponentData.ApiTile?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader):
      ApiNewTileComponent.ApiTileComponentData.ApiTile {
    var image: String? = null
    var title: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the last value wins.
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> action = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values stay null when their key is absent or explicitly null, since both cases leave the
    // local at its initial null.
    return ApiNewTileComponent.ApiTileComponentData.ApiTile(
        image = image,
        title = title,
        action = action
    )
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ApiNewTileComponent.ApiTileComponentData.ApiTile)"
}
