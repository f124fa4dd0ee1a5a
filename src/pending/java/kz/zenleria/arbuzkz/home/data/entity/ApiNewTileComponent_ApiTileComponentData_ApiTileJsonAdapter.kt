package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.wO0

@Suppress("unused", "DEPRECATION")
public class
ApiNewTileComponent_ApiTileComponentData_ApiTileJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiNewTileComponent.ApiTileComponentData.ApiTile>() {
  // Indexes 0, 1 and 2 map to image, title and action; reordering here must match the when below.
  private val options: YN0 = YN0.a("image", "title", "action")

  // One nullable string adapter serves all three fields, since each is a String?.
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  public override fun toJson(writer: wO0,
      value_: ApiNewTileComponent.ApiTileComponentData.ApiTile?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.p("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.p("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.g()
  }

  // Each field stays null when absent or null in the JSON; map() later turns null title and image
  // into empty strings.
  public override fun fromJson(reader: cO0):
      ApiNewTileComponent.ApiTileComponentData.ApiTile {
    var image: String? = null
    var title: String? = null
    var action: String? = null
    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> action = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.j0()
          reader.m0()
        }
      }
    }
    reader.e()
    return ApiNewTileComponent.ApiTileComponentData.ApiTile(
        image = image,
        title = title,
        action = action
    )
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ApiNewTileComponent.ApiTileComponentData.ApiTile)"
}
