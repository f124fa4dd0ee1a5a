/*
 * Decodes and encodes ApiComponentShop with Moshi. The single JSON key "$layout" maps to the
 * layout property, and the nested value is handled by an ApiLayout adapter obtained from the Moshi
 * instance.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class ApiComponentShopJsonAdapter(moshi: Moshi) : JsonAdapter<ApiComponentShop>() {
   /**
    * The dollar sign is escaped so Kotlin does not read it as a string template; the key matched
    * is literally $layout.
    */
   private val options: Options = Options.of("\$layout")
   private val apiLayoutAdapter: JsonAdapter<ApiLayout> = moshi.adapter(ApiLayout::class.java, emptySet(), "layout")
   

   override fun fromJson(reader: JsonReader): ApiComponentShop {

      reader.beginObject()

      var layout: ApiLayout? = null
      while(reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               layout = apiLayoutAdapter.fromJson(reader)
               // Error messages name both the Kotlin property and the JSON key, which differ here.
               if (layout == null) {
                  throw Util.unexpectedNull("layout", "\$layout", reader)
               }
            }
         }
      }

      reader.endObject()

      if (layout == null) {
         throw Util.missingProperty("layout", "\$layout", reader)
      }
      return ApiComponentShop(layout)
   }

   override fun toJson(writer: JsonWriter, value_: ApiComponentShop?) {
      // toJson rejects null, so callers that need null output must wrap this adapter with
      // nullSafe.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("\$layout")
      apiLayoutAdapter.toJson(writer, value_.layout)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(ApiComponentShop)"
   }

}
