/*
 * Converts CheckoutRequest objects to and from JSON objects with Moshi, using one fixed list of 23
 * keys in both directions. Reading stores each key's value in a local and rejects null or missing
 * required fields. It also tracks which of the nine defaulted constructor parameters appeared, in
 * an int bitmask. When all nine appeared it calls the constructor directly; otherwise it calls the
 * synthetic defaults constructor by reflection, which is looked up lazily and cached in a volatile
 * field. Writing emits every property in the same order, through delegate adapters fetched once
 * from the given Moshi and shared with reading.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [CheckoutRequest].
 */
public class CheckoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutRequest>() {
  /**
   * Each name's position is the index selectName returns. For the defaulted fields, that index is
   * also the bit cleared in mask0 and the constructor parameter position, so reordering this list
   * means changing the when branches, the mask constants and the reflective argument list
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "cartId",
      "deliveryDate",
      "deliveryPeriodTimeId",
      "cityId",
      "street",
      "house",
      "geopoint",
      "comment",
      "commentAssortmentLack",
      "contactName",
      "contactPhone",
      "contactEmail",
      "paymentType",
      "withdrawalFromAmount",
      "promoCode",
      "tipAmount",
      "bonusCharge",
      "printInvoice",
      "floor",
      "apartment",
      "replacementOption",
      "dropOffOption",
      "entrance"
  )

  /**
   * Used for every non-null String property; any null it returns is turned into an unexpectedNull
   * error by the reading branch.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cartId")

  /**
   * Shared by geopoint, floor, apartment and entrance, where an explicit JSON null is kept as a
   * Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "geopoint")

  /**
   * The boxed Double type lets JSON null map to Kotlin null for withdrawalFromAmount and
   * tipAmount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "withdrawalFromAmount")

  /**
   * The boxed Integer type serves bonusCharge, replacementOption and dropOffOption, so each of
   * them accepts JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "bonusCharge")

  /**
   * Primitive boolean: printInvoice has no default and no null, so a null read or a missing key
   * both end in an exception.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "printInvoice")

  /**
   * Null until the first fromJson call that needs defaults. Volatile makes a stored reference
   * visible to other threads; two racing first calls may each look the constructor up and store
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutRequest)"

  /**
   * When a key repeats, the last value wins, because each branch overwrites its local. A required
   * field with an explicit null fails at once with unexpectedNull. A required field that is absent
   * fails only after endObject, with missingProperty.
   */
  override fun fromJson(reader: JsonReader): CheckoutRequest {
    var cartId: String? = null
    var deliveryDate: String? = null
    var deliveryPeriodTimeId: String? = null
    var cityId: String? = null
    var street: String? = null
    var house: String? = null
    var geopoint: String? = null
    var comment: String? = null
    var commentAssortmentLack: String? = null
    var contactName: String? = null
    var contactPhone: String? = null
    var contactEmail: String? = null
    var paymentType: String? = null
    var withdrawalFromAmount: Double? = null
    var promoCode: String? = null
    var tipAmount: Double? = null
    var bonusCharge: Int? = null
    var printInvoice: Boolean? = null
    var floor: String? = null
    var apartment: String? = null
    var replacementOption: Int? = null
    var dropOffOption: Int? = null
    var entrance: String? = null
    // All 32 bits start set, and reading a defaulted field clears its bit, so a bit left set tells
    // the synthetic constructor to use that parameter's default. Bits of parameters without
    // defaults are never cleared, which the equality check below accounts for.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for a name not in options. Skipping the name and its whole value,
          // nested objects and arrays included, leaves the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId", "cartId", reader)
        }
        1 -> {
          deliveryDate = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deliveryDate", "deliveryDate", reader)
        }
        2 -> {
          deliveryPeriodTimeId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deliveryPeriodTimeId", "deliveryPeriodTimeId", reader)
        }
        3 -> {
          cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId", reader)
        }
        4 -> {
          street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
        }
        5 -> {
          house = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("house", "house", reader)
        }
        6 -> {
          geopoint = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
        }
        8 -> {
          commentAssortmentLack = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("commentAssortmentLack", "commentAssortmentLack", reader)
        }
        9 -> {
          contactName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contactName", "contactName", reader)
        }
        10 -> {
          contactPhone = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contactPhone", "contactPhone", reader)
        }
        11 -> {
          contactEmail = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contactEmail", "contactEmail", reader)
        }
        12 -> {
          paymentType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
        }
        13 -> {
          withdrawalFromAmount = nullableDoubleAdapter.fromJson(reader)
          // -8193 is ~8192, clearing bit 13. The bit is cleared even when the JSON value is null,
          // so an explicit null replaces the default instead of falling back to it.
          mask0 = mask0 and -8193
        }
        14 -> {
          promoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode", "promoCode",
              reader)
          // promoCode is non-null yet defaulted. A JSON null throws, while an absent key leaves
          // bit 14 set. A clear bit 14 therefore means this local holds a non-null string, which
          // the direct path's cast relies on.
          mask0 = mask0 and -16385
        }
        15 -> {
          tipAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -32769
        }
        16 -> {
          bonusCharge = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -65537
        }
        17 -> {
          // No mask bit is touched here because printInvoice has no default.
          printInvoice = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("printInvoice", "printInvoice", reader)
        }
        18 -> {
          floor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -262145
        }
        19 -> {
          apartment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -524289
        }
        20 -> {
          replacementOption = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -1048577
        }
        21 -> {
          dropOffOption = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -2097153
        }
        22 -> {
          entrance = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -4194305
        }
        else -> {
        }
      }
    }
    // The object must be fully consumed here before the mask decides the path. For example, if
    // only entrance is missing, bit 22 stays set and mask0 is -8249345 + 4194304 = -4055041. That
    // value fails the equality check, so the reflective path runs with that mask.
    reader.endObject()
    // -8249345 is ~8249344, and 8249344 is the sum of bits 13, 14, 15, 16, 18, 19, 20, 21 and 22
    // (8192 + 16384 + 32768 + 65536 + 262144 + 524288 + 1048576 + 2097152 + 4194304). The check
    // therefore holds only when all nine defaulted parameters appeared in the JSON. If any one was absent, its
    // bit stays set and the reflective path fills in the default.
    if (mask0 == -8249345) {
      // All parameters with defaults are set, invoke the constructor directly
      return CheckoutRequest(
          cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
          deliveryPeriodTimeId = deliveryPeriodTimeId
              ?: throw Util.missingProperty("deliveryPeriodTimeId", "deliveryPeriodTimeId", reader),
          cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
          street = street ?: throw Util.missingProperty("street", "street", reader),
          house = house ?: throw Util.missingProperty("house", "house", reader),
          geopoint = geopoint,
          comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
          commentAssortmentLack = commentAssortmentLack
              ?: throw Util.missingProperty("commentAssortmentLack", "commentAssortmentLack", reader),
          contactName = contactName ?: throw Util.missingProperty("contactName", "contactName", reader),
          contactPhone = contactPhone ?: throw Util.missingProperty("contactPhone", "contactPhone", reader),
          contactEmail = contactEmail ?: throw Util.missingProperty("contactEmail", "contactEmail", reader),
          paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
          withdrawalFromAmount = withdrawalFromAmount,
          promoCode = promoCode as String,
          tipAmount = tipAmount,
          bonusCharge = bonusCharge,
          printInvoice = printInvoice ?: throw Util.missingProperty("printInvoice", "printInvoice", reader),
          floor = floor,
          apartment = apartment,
          replacementOption = replacementOption,
          dropOffOption = dropOffOption,
          entrance = entrance
      )
    } else {
      // Reflectively invoke the synthetic constructor.
      val localConstructor: Constructor<CheckoutRequest> = this.constructorRef ?:
          CheckoutRequest::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          String::class.java,
          Double::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaPrimitiveType!!,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER!!
      )).also { this.constructorRef = it }
      // The arguments follow the looked-up parameter types: the 23 properties, then mask0, then
      // null in the DefaultConstructorMarker slot. Absent defaulted values travel as null
      // placeholders and are replaced inside the constructor because their mask bits are set. An
      // exception thrown by the constructor itself reaches the caller wrapped in
      // InvocationTargetException, as Java reflection does.
      return localConstructor.newInstance(
          cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
          deliveryPeriodTimeId ?: throw Util.missingProperty("deliveryPeriodTimeId",
              "deliveryPeriodTimeId", reader),
          cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
          street ?: throw Util.missingProperty("street", "street", reader),
          house ?: throw Util.missingProperty("house", "house", reader),
          geopoint,
          comment ?: throw Util.missingProperty("comment", "comment", reader),
          commentAssortmentLack ?: throw Util.missingProperty("commentAssortmentLack",
              "commentAssortmentLack", reader),
          contactName ?: throw Util.missingProperty("contactName", "contactName", reader),
          contactPhone ?: throw Util.missingProperty("contactPhone", "contactPhone", reader),
          contactEmail ?: throw Util.missingProperty("contactEmail", "contactEmail", reader),
          paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
          withdrawalFromAmount,
          promoCode,
          tipAmount,
          bonusCharge,
          printInvoice ?: throw Util.missingProperty("printInvoice", "printInvoice", reader),
          floor,
          apartment,
          replacementOption,
          dropOffOption,
          entrance,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all 23 properties in the same order as options, with each non-null property going
   * through the adapter that also reads it.
   */
  override fun toJson(writer: JsonWriter, value_: CheckoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartId")
    stringAdapter.toJson(writer, value_.cartId)
    writer.name("deliveryDate")
    stringAdapter.toJson(writer, value_.deliveryDate)
    writer.name("deliveryPeriodTimeId")
    stringAdapter.toJson(writer, value_.deliveryPeriodTimeId)
    writer.name("cityId")
    stringAdapter.toJson(writer, value_.cityId)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("house")
    stringAdapter.toJson(writer, value_.house)
    writer.name("geopoint")
    // With Moshi's JsonWriter default of serializeNulls off, a null value drops the name just
    // written, so geopoint, floor, apartment, entrance and the nullable numbers may be absent from
    // the output. Read back, an absent defaulted field takes its constructor default, which need
    // not be null.
    nullableStringAdapter.toJson(writer, value_.geopoint)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("commentAssortmentLack")
    stringAdapter.toJson(writer, value_.commentAssortmentLack)
    writer.name("contactName")
    stringAdapter.toJson(writer, value_.contactName)
    writer.name("contactPhone")
    stringAdapter.toJson(writer, value_.contactPhone)
    writer.name("contactEmail")
    stringAdapter.toJson(writer, value_.contactEmail)
    writer.name("paymentType")
    stringAdapter.toJson(writer, value_.paymentType)
    writer.name("withdrawalFromAmount")
    nullableDoubleAdapter.toJson(writer, value_.withdrawalFromAmount)
    writer.name("promoCode")
    stringAdapter.toJson(writer, value_.promoCode)
    writer.name("tipAmount")
    nullableDoubleAdapter.toJson(writer, value_.tipAmount)
    writer.name("bonusCharge")
    nullableIntAdapter.toJson(writer, value_.bonusCharge)
    writer.name("printInvoice")
    // The Kotlin Boolean property is passed to the primitive-typed adapter, so printInvoice is
    // always written as true or false.
    booleanAdapter.toJson(writer, value_.printInvoice)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value_.floor)
    writer.name("apartment")
    nullableStringAdapter.toJson(writer, value_.apartment)
    writer.name("replacementOption")
    nullableIntAdapter.toJson(writer, value_.replacementOption)
    writer.name("dropOffOption")
    nullableIntAdapter.toJson(writer, value_.dropOffOption)
    writer.name("entrance")
    nullableStringAdapter.toJson(writer, value_.entrance)
    // Closing the object here ends the nesting opened by beginObject, so the writer can accept a
    // following value or finish the document.
    writer.endObject()
  }
}
