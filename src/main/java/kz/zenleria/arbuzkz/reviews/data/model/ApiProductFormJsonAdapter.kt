/*
 * Converts ApiProductForm to and from JSON. fromJson reads keys in any order and rejects a null or
 * absent rating or review_text. It also records in a bit mask which of the two defaulted
 * properties, id and images, appeared. When both appeared, it calls the constructor directly.
 * Otherwise it goes through a reflective constructor that takes the mask and applies the declared
 * defaults for the missing ones.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiProductFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiProductForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rating", "review_text",
      "images")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reviewId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commentText")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  /**
   * Reflective constructor cached across calls. Volatile makes a lookup done on one thread visible
   * to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiProductForm>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiProductForm)"

  override fun fromJson(reader: JsonReader): ApiProductForm {
    // Every bit starts set, meaning "use the default". Bit 0 stands for reviewId and bit 3 for
    // images, matching their positions among the four parameters. A bit is cleared only when its
    // key appears, even if the value is JSON null.
    var mask = -1
    var reviewId: String? = null
    var rating: Int? = null
    var commentText: String? = null
    var images: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reviewId = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          rating = intAdapter.fromJson(reader)
          // The int adapter yields null for a JSON null, which is rejected here. An absent key is
          // caught after endObject by missingProperty.
          if (rating == null) {
            throw Util.unexpectedNull("rating", "rating", reader)
          }
        }
        2 -> {
          commentText = stringAdapter.fromJson(reader)
          if (commentText == null) {
            throw Util.unexpectedNull("commentText", "review_text", reader)
          }
        }
        3 -> {
          images = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional properties present: call the primary constructor directly.
    if (mask == (1 or 8).inv()) {
      return ApiProductForm(
          reviewId = reviewId,
          rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
          commentText = commentText ?:
              throw Util.missingProperty("commentText", "review_text", reader),
          images = images
      )
    } else {
      // The looked-up constructor takes the four properties, then the mask as an int, then a
      // marker parameter. The lookup runs only while nothing is cached.
      val localConstructor: Constructor<ApiProductForm> = this.constructorRef ?:
          ApiProductForm::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java,
          List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Example: JSON with rating and review_text but no id or images leaves mask at -1, so both
      // properties take their null defaults. With only id present, mask is -2, so only images
      // takes its default.
      return localConstructor.newInstance(
          reviewId,
          rating ?: throw Util.missingProperty("rating", "rating", reader),
          commentText ?:
              throw Util.missingProperty("commentText", "review_text", reader),
          images,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiProductForm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.reviewId)
    writer.name("rating")
    intAdapter.toJson(writer, value.rating)
    writer.name("review_text")
    stringAdapter.toJson(writer, value.commentText)
    writer.name("images")
    // Every property, including null ones, is written under its JSON name. Whether null values
    // reach the output depends on the writer's serializeNulls setting.
    nullableListOfStringAdapter.toJson(writer, value.images)
    writer.endObject()
  }
}
