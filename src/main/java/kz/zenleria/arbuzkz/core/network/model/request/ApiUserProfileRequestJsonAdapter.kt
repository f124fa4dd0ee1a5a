/*
 * Serializes ApiUserProfileRequest to and from JSON with six string keys, and always writes all
 * six. fromJson records in a bit mask whether referralId arrived. If it did, the primary
 * constructor is called directly. If not, a reflected default-arguments constructor, cached in a
 * volatile field, lets the class's own default fill referralId.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

public class ApiUserProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserProfileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "password", "birthDate", "phone", "referralId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Volatile, so a constructor stored by one thread is seen by others. Racing threads may each
   * look it up and store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<ApiUserProfileRequest>? = null

  override fun toJson(writer: JsonWriter, value_: ApiUserProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("birthDate")
    stringAdapter.toJson(writer, value_.birthDate)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("referralId")
    stringAdapter.toJson(writer, value_.referralId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUserProfileRequest)"

  override fun fromJson(reader: JsonReader): ApiUserProfileRequest {
    var name: String? = null
    var email: String? = null
    var password: String? = null
    var birthDate: String? = null
    var phone: String? = null
    var referralId: String? = null
    // Bit i set means parameter i should take its default. Starting from -1 sets every bit, and
    // only bit 5 (value 32, referralId) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        2 -> password = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("password", "password", reader)
        3 -> birthDate = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        5 -> {
          referralId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralId", "referralId",
              reader)
          // -1 and -33 gives -33: every bit stays set except 32.
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // -33 means referralId was read, so the primary constructor suffices. referralId!! holds
    // because the bit is cleared only after a non-null assignment.
    if (mask0 == -33) {
      return ApiUserProfileRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        referralId = referralId!!
      )
    }
    // The types are the six strings, the Int mask, then the marker type, matching the constructor
    // Kotlin emits for default arguments.
    val localConstructor: Constructor<ApiUserProfileRequest> = this.constructorRef ?:
        ApiUserProfileRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // mask0 is still -1 here, so referralId is passed as null and the constructor substitutes the
    // declared default. The trailing null fills the marker slot.
    return localConstructor.newInstance(
      name ?: throw Util.missingProperty("name", "name", reader),
      email ?: throw Util.missingProperty("email", "email", reader),
      password ?: throw Util.missingProperty("password", "password", reader),
      birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
      phone ?: throw Util.missingProperty("phone", "phone", reader),
      referralId,
      mask0,
      null
    )
  }
}
