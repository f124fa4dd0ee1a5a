package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.product.data.ApiProductComponentHeader
import unnamed.YN0
import unnamed.cO0
import unnamed.og2
import unnamed.wO0

public class ApiStoryLyStoriesComponent_ApiStorylyComponentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiStoryLyStoriesComponent.ApiStorylyComponentData>() {
  /**
   * The order of these names sets the indices matched in fromJson, so reordering them breaks the
   * mapping.
   */
  private val options: YN0 = YN0.a("id", "header", "token",
      "segments")

  /**
   * Shared by id and token, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableApiProductComponentHeaderAdapter:
      JsonAdapter<ApiProductComponentHeader?> = moshi.adapter(ApiProductComponentHeader::class.java,
      emptySet(), "header")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(og2.n(List::class.java, String::class.java), emptySet(), "segments")
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ApiStoryLyStoriesComponent.ApiStorylyComponentData")
      append(')') }

  override fun fromJson(reader: cO0): ApiStoryLyStoriesComponent.ApiStorylyComponentData {
    var id: String? = null
    var header: ApiProductComponentHeader? = null
    var token: String? = null
    // Any key missing from the payload leaves its field null; no field is required.
    var segments: List<String?>? = null

    reader.b()
    while (reader.j()) {
      when (reader.c0(options)) {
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
          reader.j0()
          // Unknown names and their values are dropped, so extra server fields never fail parsing.
          reader.m0()
        }
      }
    }
    // A duplicate key overwrites the earlier value, so the last occurrence wins.
    reader.e()

    return ApiStoryLyStoriesComponent.ApiStorylyComponentData(
        id = id,
        header = header,
        token = token,
        segments = segments
    )
  }

  override fun toJson(writer: wO0, value_: ApiStoryLyStoriesComponent.ApiStorylyComponentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    // Null fields are still written under their names, so output always has all four keys.
    writer.p("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.p("header")
    nullableApiProductComponentHeaderAdapter.toJson(writer, value_.header)
    writer.p("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.p("segments")
    nullableListOfNullableStringAdapter.toJson(writer, value_.segments)
    writer.g()
  }
}
