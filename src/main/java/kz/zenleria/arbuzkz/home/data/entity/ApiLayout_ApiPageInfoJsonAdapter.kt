/*
 * Converts a paging object with integer keys "next", "totalPages" and "totalComponents" to and
 * from ApiPageInfo. All three share one nullable Int adapter and may be null. Reading a key clears
 * that key's own bit in mask0. Once the object ends, the mask decides between the plain
 * constructor and a cached reflected constructor that applies Kotlin defaults for keys that never
 * appeared.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.home.data.entity.ApiLayout.ApiPageInfo
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class ApiLayout_ApiPageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next", "totalPages", "totalComponents")

  /**
   * One adapter serves all three fields; it is requested for the boxed Integer type so that JSON
   * null can be read.
   */
  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      Annotations.NONE, "next")

  /**
   * Cached handle for the defaults constructor; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiPageInfo>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApiLayout.ApiPageInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): ApiPageInfo {
    var next: Int? = null
    var totalPages: Int? = null
    var totalComponents: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          next = nullableIntAdapter.fromJson(reader)
          // Bits 0, 1 and 2 belong to next, totalPages and totalComponents; a key given as JSON
          // null still clears its bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalPages = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalComponents = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were read: use the primary constructor, otherwise the synthetic defaults one
    return if (mask0 == 0xfffffff8.toInt()) {
      // Reached only when all three bits were cleared: -1 with bits 0 to 2 cleared is 0xfffffff8.
      ApiPageInfo(
        next = next,
        totalPages = totalPages,
        totalComponents = totalComponents
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ApiPageInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
          this@ApiLayout_ApiPageInfoJsonAdapter.constructorRef = this
        }
      // Example: with only "next" and "totalPages" present mask0 is 0xfffffffc. Bit 2 is still
      // set, so the constructor uses the default for totalComponents and takes the other two as
      // read.
      localConstructor.newInstance(next, totalPages, totalComponents, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiPageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are written on every call, null values included.
    writer.name("next")
    nullableIntAdapter.toJson(writer, value_.next)
    writer.name("totalPages")
    nullableIntAdapter.toJson(writer, value_.totalPages)
    writer.name("totalComponents")
    nullableIntAdapter.toJson(writer, value_.totalComponents)
    writer.endObject()
  }
}
