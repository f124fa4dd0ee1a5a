/*
 * Reads and writes ApiPharmProperties as a JSON object with two optional keys. fromJson records in
 * a bitmask which keys it actually saw. If both appeared, it calls the two-argument constructor.
 * Otherwise it looks up Kotlin's synthetic defaults constructor by reflection, caches it, and
 * passes the mask so that unsupplied parameters get their defaults. toJson always writes both
 * keys, nulls included.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiPharmPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPharmProperties>() {
  /**
   * Option indices drive the when branches in fromJson: 0 is isPrescriptionNeeded and 1 is
   * disclaimer.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPrescriptionNeeded", "disclaimer")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPrescriptionNeeded")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "disclaimer")

  /**
   * Filled on the first partial read and reused afterwards. Volatile makes the stored reference
   * visible across threads, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiPharmProperties>? = null

  override fun fromJson(reader: JsonReader): ApiPharmProperties {
    var isPrescriptionNeeded: Boolean? = null
    var disclaimer: String? = null
    // Every bit starts set, and each key that is read clears its own bit. A bit still set
    // afterwards marks a parameter the JSON never supplied.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isPrescriptionNeeded = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          disclaimer = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys appeared: -1 and 0xfffffffe and 0xfffffffd gives
    // 0xfffffffc. An explicit JSON null still counts as present.
    if (mask == 0xfffffffc.toInt()) {
      return ApiPharmProperties(
          isPrescriptionNeeded,
          disclaimer
       )
    }
    val localConstructor: Constructor<ApiPharmProperties> = this.constructorRef ?:
        ApiPharmProperties::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // With mask 0xfffffffd (only disclaimer seen), bit 0 stays set, so isPrescriptionNeeded falls
    // back to its default. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        isPrescriptionNeeded,
        disclaimer,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiPharmProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPrescriptionNeeded")
    nullableBooleanAdapter.toJson(writer, value_.isPrescriptionNeeded)
    writer.name("disclaimer")
    nullableStringAdapter.toJson(writer, value_.disclaimer)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiPharmProperties").append(')')}
}
