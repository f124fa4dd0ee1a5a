package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.wO0

public class ApiStoryLyStoriesComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiStoryLyStoriesComponent>() {
  private val options: YN0 = YN0.a("component")

  private val nullableApiStorylyComponentDataAdapter:
      JsonAdapter<ApiStoryLyStoriesComponent.ApiStorylyComponentData?> =
      moshi.adapter(ApiStoryLyStoriesComponent.ApiStorylyComponentData::class.java, emptySet(),
      "component")


  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: cO0): ApiStoryLyStoriesComponent {
    // Stays null when the key is absent, so an empty JSON object yields a component with a null
    // component.
    var component: ApiStoryLyStoriesComponent.ApiStorylyComponentData? = null

    reader.b()
    while (reader.j()) {
      // Index 0 is the position of "component" in options; -1 means the name matched none of them.
      when (reader.c0(options)) {
        0 -> component =
            nullableApiStorylyComponentDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.j0()
          // Skips the value of the unknown name so the loop resumes at the next name.
          reader.m0()
        }
      }
    }
    reader.e()

    return ApiStoryLyStoriesComponent(
        component = component
    )
  }

  override fun toJson(writer: wO0, value_: ApiStoryLyStoriesComponent?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("component")
    nullableApiStorylyComponentDataAdapter.toJson(writer, value_.component)
    writer.g()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApiStoryLyStoriesComponent").append(')') }
}
