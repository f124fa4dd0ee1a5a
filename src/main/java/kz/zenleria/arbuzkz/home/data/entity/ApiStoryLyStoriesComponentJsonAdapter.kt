/*
 * Converts ApiStoryLyStoriesComponent to and from a JSON object with the single key component. The
 * nested value is handed to whatever adapter Moshi supplies for ApiStorylyComponentData.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ApiStoryLyStoriesComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiStoryLyStoriesComponent>() {
  /**
   * selectName matches against this list, returning 0 for component and -1 for any other key.
   */
  private val options: Options = Options.of("component")

  private val nullableApiStorylyComponentDataAdapter:
      JsonAdapter<ApiStoryLyStoriesComponent.ApiStorylyComponentData?> =
      moshi.adapter(ApiStoryLyStoriesComponent.ApiStorylyComponentData::class.java, emptySet(),
      "component")


  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ApiStoryLyStoriesComponent {
    // Stays null when the key is absent, so a missing component yields a component-less object
    // rather than an error.
    var component: ApiStoryLyStoriesComponent.ApiStorylyComponentData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> component =
            nullableApiStorylyComponentDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ApiStoryLyStoriesComponent(
        component = component
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiStoryLyStoriesComponent?) {
    // A null top-level value is rejected here, so callers that may pass null need the nullSafe()
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The component key is always written, even when its value is null.
    writer.name("component")
    nullableApiStorylyComponentDataAdapter.toJson(writer, value_.component)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApiStoryLyStoriesComponent").append(')') }
}
