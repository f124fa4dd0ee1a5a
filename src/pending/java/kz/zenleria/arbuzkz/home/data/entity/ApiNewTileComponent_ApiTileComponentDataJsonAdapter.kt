package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.og2
import unnamed.wO0

@Suppress("unused", "DEPRECATION")
public class ApiNewTileComponent_ApiTileComponentDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiNewTileComponent.ApiTileComponentData>() {
  /**
   * Only "items" is matched; any other key takes the skip branch at index -1.
   */
  private val options: YN0 = YN0.a("items")

  /**
   * The list type is built at runtime because List<ApiTile> loses its element type to erasure.
   */
  private val nullableListOfApiTileAdapter: JsonAdapter<List<ApiNewTileComponent.ApiTileComponentData.ApiTile>?>
      =
      moshi.adapter(og2.n(List::class.java,
          ApiNewTileComponent.ApiTileComponentData.ApiTile::class.java), emptySet(), "items")

  public override fun toJson(writer: wO0, value_: ApiNewTileComponent.ApiTileComponentData?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("items")
    nullableListOfApiTileAdapter.toJson(writer, value_.items)
    writer.g()
  }

  /**
   * An object without "items" gives items = null, not an empty list.
   */
  public override fun fromJson(reader: cO0): ApiNewTileComponent.ApiTileComponentData {
    var items: List<ApiNewTileComponent.ApiTileComponentData.ApiTile>? = null
    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
        0 -> items = nullableListOfApiTileAdapter.fromJson(reader)
        -1 -> {
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.e()
    return ApiNewTileComponent.ApiTileComponentData(
        items = items
    )
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ApiNewTileComponent.ApiTileComponentData)"
}
