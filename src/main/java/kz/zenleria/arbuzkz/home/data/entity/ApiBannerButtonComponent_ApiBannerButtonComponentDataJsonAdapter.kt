/*
 * Reads and writes the banner button data object with Moshi. fromJson walks the object's keys,
 * matches each against the four option names, decodes values with a non-null or a nullable string
 * adapter, and builds the data class only after the required fields are checked. toJson writes the
 * same four keys back in a fixed order. Unknown keys are skipped, so extra fields in a response
 * never fail a parse.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class ApiBannerButtonComponent_ApiBannerButtonComponentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBannerButtonComponent.ApiBannerButtonComponentData>() {
   /**
    * The order here fixes the numbers selectName returns: title is 0, action 1, subtitle 2 and
    * buttonTitle 3.
    */
   private val options: Options = Options.of("title", "action", "subtitle", "buttonTitle")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buttonTitle")
   

   override fun fromJson(reader: JsonReader): ApiBannerButtonComponent.ApiBannerButtonComponentData {

      reader.beginObject()

      var title: String? = null
      var action: String? = null
      var subtitle: String? = null
      var buttonTitle: String? = null
      while(reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               title = stringAdapter.fromJson(reader)
               // A JSON null for a required key fails at once with unexpectedNull, naming the key
               // and the reader's path, instead of waiting for the end-of-object checks.
               if (title == null) {
                  throw Util.unexpectedNull("title", "title", reader)
               }
            }
            1 -> {
               action = stringAdapter.fromJson(reader)
               if (action == null) {
                  throw Util.unexpectedNull("action", "action", reader)
               }
            }
            2 -> {
               subtitle = stringAdapter.fromJson(reader)
               if (subtitle == null) {
                  throw Util.unexpectedNull("subtitle", "subtitle", reader)
               }
            }
            // buttonTitle may be absent or null; either way it stays null and is passed through
            // unchanged.
            3 -> buttonTitle = nullableStringAdapter.fromJson(reader)
         }
      }

      reader.endObject()

      // These checks catch required keys that never appeared. For example,
      // {"title":"a","action":"b"} ends the loop with subtitle still null, so missingProperty is
      // thrown for subtitle.
      if (title == null) {
         throw Util.missingProperty("title", "title", reader)
      }
      if (action == null) {
         throw Util.missingProperty("action", "action", reader)
      }
      if (subtitle == null) {
         throw Util.missingProperty("subtitle", "subtitle", reader)
      }
      return ApiBannerButtonComponent.ApiBannerButtonComponentData(title, action, subtitle, buttonTitle)
   }

   override fun toJson(writer: JsonWriter, value_: ApiBannerButtonComponent.ApiBannerButtonComponentData?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("action")
      stringAdapter.toJson(writer, value_.action)
      writer.name("subtitle")
      stringAdapter.toJson(writer, value_.subtitle)
      writer.name("buttonTitle")
      nullableStringAdapter.toJson(writer, value_.buttonTitle)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(${"ApiBannerButtonComponent.ApiBannerButtonComponentData"})"
   }

}
