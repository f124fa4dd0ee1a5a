/*
 * Converts ApiNewTileComponent to and from a JSON object with the keys id and component. The id
 * string and the nested component object are handled by adapters taken from the Moshi instance at
 * construction. fromJson starts both values as null and sets them only when their key appears, so
 * an absent key and an explicit JSON null give the same result.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("unused", "DEPRECATION")
public class ApiNewTileComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiNewTileComponent>() {
  /**
   * Each selectName result is the position of a name in this list: 0 is id and 1 is component, and
   * the when in fromJson depends on that order.
   */
  private val options: Options = Options.of("id", "component")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableApiTileComponentDataAdapter: JsonAdapter<ApiNewTileComponent.ApiTileComponentData?>
      =
      moshi.adapter(ApiNewTileComponent.ApiTileComponentData::class.java, emptySet(), "component")

  /**
   * A null top-level value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiNewTileComponent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("component")
    nullableApiTileComponentDataAdapter.toJson(writer, value_.component)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ApiNewTileComponent {
    var id: String? = null
    var component: ApiNewTileComponent.ApiTileComponentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> component = nullableApiTileComponentDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The type comes from the ApiComponent constructor, not from JSON, so it is not read here.
    return ApiNewTileComponent(
        id = id,
        component = component
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiNewTileComponent)"
}
