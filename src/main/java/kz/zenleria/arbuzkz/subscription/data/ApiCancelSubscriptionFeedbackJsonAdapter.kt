/*
 * Moshi adapter that reads and writes ApiCancelSubscriptionFeedback as a JSON object with one
 * required "options" field holding a list of strings. The init block builds the name table that
 * selectName matches against and gets the list adapter from the supplied Moshi instance. fromJson
 * and toJson both hand the list itself to that adapter.
 */
package kz.zenleria.arbuzkz.subscription.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiCancelSubscriptionFeedbackJsonAdapter(moshi: Moshi) :
  JsonAdapter<ApiCancelSubscriptionFeedback>() {
  /**
   * Name table for selectName, where index 0 matches the "options" key.
   */
  private val options: JsonReader.Options
  private val listOfStringAdapter: JsonAdapter<List<String>>

  init {
    val types = arrayOf("options")
    this.options = JsonReader.Options.of(*types)
    val JsonAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "options")
    this.listOfStringAdapter = JsonAdapter
  }

  override fun toString(): String = ComposerUpdate.buildString(51, "GeneratedJsonAdapter(ApiCancelSubscriptionFeedback)", "toString(...)")

  override fun fromJson(reader: JsonReader): ApiCancelSubscriptionFeedback {
    reader.beginObject()
    var options: List<String>? = null
    while (reader.hasNext()) {
      // Unknown keys return -1, and the key and its value are skipped, so extra fields in the
      // payload are ignored.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // If "options" appears twice, the later value replaces the earlier one.
          options = listOfStringAdapter.fromJson(reader)
          if (options == null) throw Util.unexpectedNull(
            "options_",
            "options",
            reader
          )
        }
      }
    }
    reader.endObject()
    // A body without an "options" key fails here, so {} throws even though it is valid JSON.
    if (options == null) throw Util.missingProperty("options_", "options", reader)
    return ApiCancelSubscriptionFeedback(options)
  }

  override fun toJson(writer: JsonWriter, value_: ApiCancelSubscriptionFeedback?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("options")
    this.listOfStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
