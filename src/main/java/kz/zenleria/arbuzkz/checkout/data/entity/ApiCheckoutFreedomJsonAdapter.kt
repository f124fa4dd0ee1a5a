/*
 * Converts ApiCheckoutFreedom to and from a JSON object. Reading walks the object's keys and maps
 * each known key to its position in a fixed options table. Each value is decoded with one shared
 * nullable String adapter, and unknown keys are skipped. Writing emits all three keys in a fixed
 * order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiCheckoutFreedomJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCheckoutFreedom>() {
  /**
   * Key order must match the branch indices 0 to 2 in fromJson, so reordering here would route
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cashbackBanner",
      "cashbackTermsHeader", "cashbackTermsDescription")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cashbackBanner")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiCheckoutFreedom)"

  public override fun fromJson(reader: JsonReader): ApiCheckoutFreedom {
    // A key missing from the JSON leaves its field null, so an empty object {} yields all three
    // fields null.
    var cashbackBanner: String? = null
    var cashbackTermsHeader: String? = null
    var cashbackTermsDescription: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> cashbackBanner = nullableStringAdapter.fromJson(reader)
        1 -> cashbackTermsHeader = nullableStringAdapter.fromJson(reader)
        2 -> cashbackTermsDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCheckoutFreedom(
        cashbackBanner = cashbackBanner,
        cashbackTermsHeader = cashbackTermsHeader,
        cashbackTermsDescription = cashbackTermsDescription,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiCheckoutFreedom?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cashbackBanner")
    nullableStringAdapter.toJson(writer, value_.cashbackBanner)

    writer.name("cashbackTermsHeader")
    nullableStringAdapter.toJson(writer, value_.cashbackTermsHeader)

    writer.name("cashbackTermsDescription")
    nullableStringAdapter.toJson(writer, value_.cashbackTermsDescription)

    writer.endObject()
  }
}
