package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.TN0
import unnamed.WN0
import unnamed.aw2
import unnamed.gR
import unnamed.qO0
import unnamed.td0

/**
 * Adapter for ApiUserProfileRequest; five fields are required and referralId falls back to its
 * empty-string default when absent.
 */
public class ApiUserProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserProfileRequest>() {
  /**
   * Indices 0 to 5 follow this order; referralId at index 5 matches bit 5 of mask0.
   */
  private val options: TN0 = TN0.a("name", "email", "password", "birthDate", "phone", "referralId")

  private val stringAdapter: JsonAdapter<String> = moshi.b(String::class.java, td0.a, "name")

  /**
   * Caches the synthetic defaults constructor; Volatile makes a value set by one thread visible to
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiUserProfileRequest>? = null

  override fun toJson(writer: qO0, value_: ApiUserProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("name")
    stringAdapter.toJson(writer, value_.name)
    writer.l("email")
    stringAdapter.toJson(writer, value_.email)
    writer.l("password")
    stringAdapter.toJson(writer, value_.password)
    writer.l("birthDate")
    stringAdapter.toJson(writer, value_.birthDate)
    writer.l("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.l("referralId")
    stringAdapter.toJson(writer, value_.referralId)
    writer.g()
  }

  override fun toString(): String = gR.h(43,
      "GeneratedJsonAdapter(ApiUserProfileRequest)", "toString(...)")

  override fun fromJson(reader: WN0): ApiUserProfileRequest {
    var name: String? = null
    var email: String? = null
    var password: String? = null
    var birthDate: String? = null
    var phone: String? = null
    var referralId: String? = null
    // Every bit starts set, meaning "use the default"; a bit is cleared when its parameter is read
    // from JSON.
    var mask0 = -1
    reader.b()
    while (reader.i()) {
      when (reader.R(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw aw2.l("name", "name", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw aw2.l("email", "email", reader)
        2 -> password = stringAdapter.fromJson(reader)
            ?: throw aw2.l("password", "password", reader)
        3 -> birthDate = stringAdapter.fromJson(reader)
            ?: throw aw2.l("birthDate", "birthDate", reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw aw2.l("phone", "phone", reader)
        5 -> {
          referralId = stringAdapter.fromJson(reader) ?: throw aw2.l("referralId", "referralId",
              reader)
          // -33 is all bits but bit 5 (value 32), so this marks referralId as present.
          mask0 = mask0 and -33
        }
      }
    }
    reader.e()
    // When referralId was read, every value is known and the normal constructor is used; the !!
    // cannot fail because the mask changes only after a non-null read.
    if (mask0 == -33) {
      return ApiUserProfileRequest(
        name = name ?: throw aw2.g("name", "name", reader),
        email = email ?: throw aw2.g("email", "email", reader),
        password = password ?: throw aw2.g("password", "password", reader),
        birthDate = birthDate ?: throw aw2.g("birthDate", "birthDate", reader),
        phone = phone ?: throw aw2.g("phone", "phone", reader),
        referralId = referralId!!
      )
    }
    // Otherwise the Kotlin default-arguments constructor is used, taking the six strings, the mask
    // and a trailing marker parameter.
    val localConstructor: Constructor<ApiUserProfileRequest> = this.constructorRef ?:
        ApiUserProfileRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, aw2.c).also {
        this.constructorRef = it }
    // With mask0 still -1, bit 5 is set, so the constructor ignores the null referralId passed
    // here and applies the default.
    return localConstructor.newInstance(
      name ?: throw aw2.g("name", "name", reader),
      email ?: throw aw2.g("email", "email", reader),
      password ?: throw aw2.g("password", "password", reader),
      birthDate ?: throw aw2.g("birthDate", "birthDate", reader),
      phone ?: throw aw2.g("phone", "phone", reader),
      referralId,
      mask0,
      null
    )
  }
}
