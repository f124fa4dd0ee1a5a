/*
 * Converts ApiSubscription to and from JSON with Moshi. fromJson reads fields by name into locals
 * and fails at once when a required field holds an explicit null. It also tracks in a bit mask
 * which of the four defaulted properties appeared. It then calls the constructor directly, or,
 * when some defaulted property was absent, calls Kotlin's default-argument constructor, which it
 * finds by reflection and caches. toJson writes every property in a fixed order, and both
 * directions share adapters taken from the Moshi instance once at construction.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ApiSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSubscription>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson use those
   * positions. Adding or reordering a name means renumbering the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "key", "userId",
      "paymentId", "isRecurrent", "isRecurrentAvailable", "startAt", "endAt", "cardId", "plan",
      "status", "paymentCardInfo")

  /**
   * One adapter serves all five required strings, id through paymentId, for both reading and
   * writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isRecurrent")

  /**
   * Shared by startAt, endAt and cardId, each of which may hold JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "startAt")

  private val nullableApiSubscriptionPlanAdapter: JsonAdapter<ApiSubscriptionPlan?> =
      moshi.adapter(ApiSubscriptionPlan::class.java, emptySet(), "plan")

  private val nullableApiSubscriptionStatusAdapter: JsonAdapter<ApiSubscriptionStatus?> =
      moshi.adapter(ApiSubscriptionStatus::class.java, emptySet(), "status")

  private val nullableApiSubscriptionPaymentCardInfoAdapter:
      JsonAdapter<ApiSubscriptionPaymentCardInfo?> =
      moshi.adapter(ApiSubscriptionPaymentCardInfo::class.java, emptySet(), "paymentCardInfo")

  @Volatile
  private var constructorRef: Constructor<ApiSubscription>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiSubscription)"

  override fun fromJson(reader: JsonReader): ApiSubscription {
    var id: String? = null
    var name: String? = null
    var key: String? = null
    var userId: String? = null
    var paymentId: String? = null
    var isRecurrent: Boolean? = null
    var isRecurrentAvailable: Boolean? = null
    var startAt: String? = null
    var endAt: String? = null
    var cardId: String? = null
    var plan: ApiSubscriptionPlan? = null
    var status: ApiSubscriptionStatus? = null
    var paymentCardInfo: ApiSubscriptionPaymentCardInfo? = null
    // Each set bit marks a constructor parameter that should take its default. The mask starts
    // with every bit set. Bits 9 to 12 match the parameter positions of cardId, plan, status and
    // paymentCardInfo, and each is cleared when its name appears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped along with their values, so extra server fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit null for a required field fails here with unexpectedNull. A missing key is
          // handled separately, after the loop, with missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        3 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
        4 -> {
          paymentId = stringAdapter.fromJson(reader)
          if (paymentId == null) {
            throw Util.unexpectedNull("paymentId", "paymentId", reader)
          }
        }
        5 -> {
          isRecurrent = booleanAdapter.fromJson(reader)
          if (isRecurrent == null) {
            throw Util.unexpectedNull("isRecurrent", "isRecurrent", reader)
          }
        }
        6 -> {
          isRecurrentAvailable = booleanAdapter.fromJson(reader)
          if (isRecurrentAvailable == null) {
            throw Util.unexpectedNull("isRecurrentAvailable", "isRecurrentAvailable", reader)
          }
        }
        // startAt and endAt have no default, so leaving them out just keeps null and does not
        // touch the mask.
        7 -> startAt = nullableStringAdapter.fromJson(reader)
        8 -> endAt = nullableStringAdapter.fromJson(reader)
        9 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          // 0xfffffdff clears only bit 9 (0x200). Even {"cardId": null} clears it, so null is
          // passed explicitly, which equals the default anyway.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          plan = nullableApiSubscriptionPlanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          status = nullableApiSubscriptionStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          paymentCardInfo = nullableApiSubscriptionPaymentCardInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffe1ff is -1 with bits 9 to 12 (0x1E00) cleared, meaning all four defaulted names were
    // seen. In that case the plain constructor is enough and reflection is skipped. For example,
    // if only cardId and plan were seen, mask0 is 0xfffff9ff, which differs, so the reflective
    // path runs.
    if (mask0 == 0xffffe1ff.toInt()) {
      // Non-transient `id` must not be null
      if (id == null) {
        // Reached only when the key never appeared, since an explicit null has already thrown
        // inside the loop.
        throw Util.missingProperty("id", "id", reader)
      }
      // Non-transient `name` must not be null
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      // Non-transient `key` must not be null
      if (key == null) {
        throw Util.missingProperty("key", "key", reader)
      }
      // Non-transient `userId` must not be null
      if (userId == null) {
        throw Util.missingProperty("userId", "userId", reader)
      }
      // Non-transient `paymentId` must not be null
      if (paymentId == null) {
        throw Util.missingProperty("paymentId", "paymentId", reader)
      }
      // Non-transient `isRecurrent` must not be null
      if (isRecurrent == null) {
        throw Util.missingProperty("isRecurrent", "isRecurrent", reader)
      }
      // Non-transient `isRecurrentAvailable` must not be null
      if (isRecurrentAvailable == null) {
        throw Util.missingProperty("isRecurrentAvailable", "isRecurrentAvailable", reader)
      }
      return ApiSubscription(
          id = id,
          name = name,
          key = key,
          userId = userId,
          paymentId = paymentId,
          isRecurrent = isRecurrent,
          isRecurrentAvailable = isRecurrentAvailable,
          startAt = startAt,
          endAt = endAt,
          cardId = cardId,
          plan = plan,
          status = status,
          paymentCardInfo = paymentCardInfo
      )
    }
    // The parameter types list the 13 properties, then an int mask and the marker type, which is
    // the shape of Kotlin's default-argument constructor. It is looked up once, then stored in
    // constructorRef.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ApiSubscription> =
        this.constructorRef ?:
            ApiSubscription::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java,
            ApiSubscriptionPlan::class.java, ApiSubscriptionStatus::class.java,
            ApiSubscriptionPaymentCardInfo::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
    // Non-transient `id` must not be null
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    // Non-transient `name` must not be null
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    // Non-transient `key` must not be null
    if (key == null) {
      throw Util.missingProperty("key", "key", reader)
    }
    // Non-transient `userId` must not be null
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }
    // Non-transient `paymentId` must not be null
    if (paymentId == null) {
      throw Util.missingProperty("paymentId", "paymentId", reader)
    }
    // Non-transient `isRecurrent` must not be null
    if (isRecurrent == null) {
      throw Util.missingProperty("isRecurrent", "isRecurrent", reader)
    }
    // Non-transient `isRecurrentAvailable` must not be null
    if (isRecurrentAvailable == null) {
      throw Util.missingProperty("isRecurrentAvailable", "isRecurrentAvailable", reader)
    }
    // mask0 tells the constructor which parameters to default. With 0xfffff9ff, bits 11 and 12 are
    // still set, so status and paymentCardInfo get their default null, while cardId and plan take
    // the values read. The final null fills the marker parameter.
    return localConstructor.newInstance(
        id,
        name,
        key,
        userId,
        paymentId,
        isRecurrent,
        isRecurrentAvailable,
        startAt,
        endAt,
        cardId,
        plan,
        status,
        paymentCardInfo,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSubscription?) {
    if (value == null) {
      // A null top-level value is rejected outright rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 13 names are written in declaration order, including name and userId, which map() drops.
    // Nullable properties go through the nullable adapters, so null values do not throw here.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("paymentId")
    stringAdapter.toJson(writer, value.paymentId)
    writer.name("isRecurrent")
    booleanAdapter.toJson(writer, value.isRecurrent)
    writer.name("isRecurrentAvailable")
    booleanAdapter.toJson(writer, value.isRecurrentAvailable)
    writer.name("startAt")
    nullableStringAdapter.toJson(writer, value.startAt)
    writer.name("endAt")
    nullableStringAdapter.toJson(writer, value.endAt)
    writer.name("cardId")
    nullableStringAdapter.toJson(writer, value.cardId)
    writer.name("plan")
    nullableApiSubscriptionPlanAdapter.toJson(writer, value.plan)
    writer.name("status")
    nullableApiSubscriptionStatusAdapter.toJson(writer, value.status)
    writer.name("paymentCardInfo")
    nullableApiSubscriptionPaymentCardInfoAdapter.toJson(writer, value.paymentCardInfo)
    writer.endObject()
  }
}
