/*
 * Converts the layout body object, with keys "components" and "page", to and from ApiLayoutBody.
 * "components" is required, non-null and read through a List<ApiComponent> adapter, while "page"
 * may be null or absent. A bit mask records whether the defaulted "page" parameter was present.
 * After the object ends, the mask picks either the plain constructor or a reflected constructor
 * that lets Kotlin fill in the default, and that constructor is looked up once and then cached.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.home.data.entity.ApiLayout.ApiLayoutBody
import kz.zenleria.arbuzkz.home.data.entity.ApiLayout.ApiPageInfo
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ApiLayout_ApiLayoutBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLayoutBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("components", "page")

  private val listOfApiComponentAdapter: JsonAdapter<List<ApiComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiComponent::class.java), Annotations.NONE, "components")

  private val nullableApiPageInfoAdapter: JsonAdapter<ApiPageInfo?> =
      moshi.adapter(ApiPageInfo::class.java, Annotations.NONE, "page")

  /**
   * Cached handle for the defaults constructor; it is volatile so other threads see it, and a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiLayoutBody>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiLayout.ApiLayoutBody").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiLayoutBody {
    var components: List<ApiComponent>? = null
    var page: ApiPageInfo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          components = listOfApiComponentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("components", "components", reader)
        }
        1 -> {
          page = nullableApiPageInfoAdapter.fromJson(reader)
          // Bit 1 stands for "page". Clearing it marks the key as present even when its value is
          // JSON null, so an explicit null is passed on rather than replaced by the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were read: use the primary constructor, otherwise the synthetic defaults one
    return if (mask0 == 0xfffffffd.toInt()) {
      ApiLayoutBody(
        components = components ?: throw Util.missingProperty("components", "components", reader),
        page = page
      )
    } else {
      // Example: with no "page" key mask0 stays -1, so bit 1 is still set and the defaults
      // constructor substitutes the default for page; the last two arguments are the mask and a
      // null marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ApiLayoutBody::class.java.getDeclaredConstructor(List::class.java, ApiPageInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
          this@ApiLayout_ApiLayoutBodyJsonAdapter.constructorRef = this
        }
      // "components" is checked on this branch too, so a missing list fails whichever constructor
      // is used.
      localConstructor.newInstance(components ?: throw Util.missingProperty("components", "components", reader), page, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiLayoutBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    listOfApiComponentAdapter.toJson(writer, value_.components)
    // Both keys are written on every call; page is handed to its adapter as is, null included.
    writer.name("page")
    nullableApiPageInfoAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
