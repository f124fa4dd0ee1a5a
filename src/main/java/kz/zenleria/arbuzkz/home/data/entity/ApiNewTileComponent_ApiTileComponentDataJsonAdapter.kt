/*
 * Converts the tile container to and from a JSON object with a single items key. The list is
 * delegated to a Moshi adapter for List<ApiTile>, and that adapter handles each element with the
 * ApiTile adapter. A missing items key leaves the list null rather than empty.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

@Suppress("unused", "DEPRECATION")
public class ApiNewTileComponent_ApiTileComponentDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiNewTileComponent.ApiTileComponentData>() {
  private val options: Options = Options.of("items")

  /**
   * The adapter is looked up by a parameterized List<ApiTile> type rather than a raw List, so the
   * elements are parsed as ApiTile objects instead of generic maps.
   */
  private val nullableListOfApiTileAdapter: JsonAdapter<List<ApiNewTileComponent.ApiTileComponentData.ApiTile>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ApiNewTileComponent.ApiTileComponentData.ApiTile::class.java), emptySet(), "items")

  public override fun toJson(writer: JsonWriter, value_: ApiNewTileComponent.ApiTileComponentData?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfApiTileAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ApiNewTileComponent.ApiTileComponentData {
    var items: List<ApiNewTileComponent.ApiTileComponentData.ApiTile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated items key keeps only the last list read.
        0 -> items = nullableListOfApiTileAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // items stays null here if the key was missing or null, so callers of ApiTileComponentData
    // must handle a null list.
    return ApiNewTileComponent.ApiTileComponentData(
        items = items
    )
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ApiNewTileComponent.ApiTileComponentData)"
}
