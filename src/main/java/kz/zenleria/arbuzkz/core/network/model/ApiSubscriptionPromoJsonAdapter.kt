/*
 * Reads and writes ApiSubscriptionPromo as a JSON object with the keys "promo" and "options". Each
 * value goes to an adapter taken from the Moshi instance at construction. fromJson takes the keys
 * in any order and fills local variables. It builds the object only after endObject, so both keys
 * are required and neither may be JSON null. toJson writes the two keys in a fixed order and
 * rejects a null value.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.checkout.data.entity.ApiPromo
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiSubscriptionPromoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiSubscriptionPromo>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "promo" and 1 is
   * "options".
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("promo",
      "options")

  private val apiPromoAdapter: JsonAdapter<ApiPromo> = moshi.adapter(ApiPromo::class.java,
      emptySet(), "promo")

  private val listOfApiSubscriptionOptionAdapter:
      JsonAdapter<List<ApiSubscriptionOption>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiSubscriptionOption::class.java), emptySet(), "options")

  /**
   * Capacity 42 is exactly the appended text's length: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(ApiSubscriptionPromo)") }

  override fun fromJson(reader: JsonReader): ApiSubscriptionPromo {
    reader.beginObject()
    var promo: ApiPromo? = null
    var options: List<ApiSubscriptionOption>? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, so extra fields do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          promo = apiPromoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo", "promo",
              reader)
        }
        1 -> {
          // An empty list is accepted; only JSON null here, or an absent key, makes parsing fail.
          options = listOfApiSubscriptionOptionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("options_", "options", reader)
        }
      }
    }
    reader.endObject()
    return ApiSubscriptionPromo(
        promo = promo ?: throw Util.missingProperty("promo", "promo", reader),
        options = options ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiSubscriptionPromo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo")
    apiPromoAdapter.toJson(writer, value_.promo)
    writer.name("options")
    listOfApiSubscriptionOptionAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
