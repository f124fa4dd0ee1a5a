/*
 * Converts between JSON objects and PromoBannerResponse.Banner.Product values with Moshi. It reads
 * twenty snake_case keys into twenty nullable properties and writes them back. fromJson collects
 * each recognised key into a local variable and clears that key's bit in mask0. If every key was
 * present it calls the primary constructor; otherwise it calls the defaults constructor, found by
 * reflection, with mask0, so Kotlin fills the absent properties with their declared defaults. That
 * constructor is looked up once and cached in constructorRef, and toJson writes all twenty keys in
 * one fixed order.
 */
package kz.zenleria.arbuzkz.home.data.entity.new_

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PromoBannerResponse_Banner_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBannerResponse.Banner.Product>() {

  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the when branches in fromJson and with the bit each branch clears; for example "price_actual"
   * sits at index 11 and clears bit 11.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("discount", "id", "image", "is_available", "is_in_favorites", "is_local",
      "is_new", "is_weighted", "main_characteristic", "measure", "name", "price_actual",
      "price_previous", "price_special", "quantity_min_step", "review_rating", "sell_by_piece",
      "weight", "weight_max", "weight_min")

  /**
   * Shared by all seven String properties, not only discount; a JSON null reads as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      Annotations.NONE, "discount")

  /**
   * javaObjectType asks for the boxed Boolean so JSON null can be read and written; this adapter
   * serves all six Boolean properties.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, Annotations.NONE, "isAvailable")

  /**
   * Boxed Double for the same reason, shared by all seven Double properties including the prices
   * and weights.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, Annotations.NONE, "priceActual")

  @Volatile
  private var constructorRef: Constructor<PromoBannerResponse.Banner.Product>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PromoBannerResponse.Banner.Product").append(')')
 }

  /**
   * Expects the reader to be positioned at an object; if a key appears twice, the later value
   * wins.
   */
  public override fun fromJson(reader: JsonReader): PromoBannerResponse.Banner.Product {
    var discount: String? = null
    var `id`: String? = null
    var image: String? = null
    var isAvailable: Boolean? = null
    var isInFavorites: Boolean? = null
    var isLocal: Boolean? = null
    var isNew: Boolean? = null
    var isWeighted: Boolean? = null
    var mainCharacteristic: String? = null
    var measure: String? = null
    var name: String? = null
    var priceActual: Double? = null
    var pricePrevious: Double? = null
    var priceSpecial: Double? = null
    var quantityMinStep: Double? = null
    var reviewRating: Double? = null
    var sellByPiece: Boolean? = null
    var weight: String? = null
    var weightMax: Double? = null
    var weightMin: Double? = null
    // Each of the low 20 bits stands for one property and starts set, meaning "absent, use the
    // default". Reading a key clears its bit even when the value is null, so an explicit JSON null
    // overrides a declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Yields the index of the name in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          discount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          `id` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          isAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          isInFavorites = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isLocal = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          isNew = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          isWeighted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          mainCharacteristic = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          measure = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          priceActual = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          pricePrevious = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          priceSpecial = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          quantityMinStep = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          reviewRating = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          sellByPiece = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          weight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          weightMax = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          weightMin = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, so extra fields in the
          // response don't fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00000 is -1 with exactly the low 20 bits cleared, meaning every key was seen and no
    // defaults are needed. With only "id" and "name" present, bits 1 and 10 are cleared and the
    // other 18 stay set, so the reflective path below runs.
    if (mask0 == 0xfff00000.toInt()) {
      return PromoBannerResponse.Banner.Product(
          discount = discount,
          id = `id`,
          image = image,
          isAvailable = isAvailable,
          isInFavorites = isInFavorites,
          isLocal = isLocal,
          isNew = isNew,
          isWeighted = isWeighted,
          mainCharacteristic = mainCharacteristic,
          measure = measure,
          name = name,
          priceActual = priceActual,
          pricePrevious = pricePrevious,
          priceSpecial = priceSpecial,
          quantityMinStep = quantityMinStep,
          reviewRating = reviewRating,
          sellByPiece = sellByPiece,
          weight = weight,
          weightMax = weightMax,
          weightMin = weightMin
      )
    }
    // Reads the volatile field once into a local, so the null check and the later call use the
    // same reference.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // Kotlin's synthetic defaults constructor takes the 20 property types in declaration order,
      // then an Int bit mask and a DefaultConstructorMarker. These types must match the class
      // exactly or the lookup throws NoSuchMethodException.
      constructorRef = PromoBannerResponse.Banner.Product::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // mask0 tells the constructor which arguments to replace with defaults, so absent properties
    // passed here as null are ignored; the trailing null fills the marker slot.
    return constructorRef.newInstance(
        discount, 
        `id`, 
        image, 
        isAvailable, 
        isInFavorites, 
        isLocal, 
        isNew, 
        isWeighted, 
        mainCharacteristic, 
        measure, 
        name, 
        priceActual, 
        pricePrevious, 
        priceSpecial, 
        quantityMinStep, 
        reviewRating, 
        sellByPiece, 
        weight, 
        weightMax, 
        weightMin,
        mask0,
        null)
  }

  /**
   * Writes every key, including those whose value is null; whether those nulls reach the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: PromoBannerResponse.Banner.Product?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as in options, and under the same names fromJson accepts, so
    // written output can be read back.
    writer.beginObject()
    writer.name("discount")
    nullableStringAdapter.toJson(writer, value_.discount)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("is_available")
    nullableBooleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("is_in_favorites")
    nullableBooleanAdapter.toJson(writer, value_.isInFavorites)
    writer.name("is_local")
    nullableBooleanAdapter.toJson(writer, value_.isLocal)
    writer.name("is_new")
    nullableBooleanAdapter.toJson(writer, value_.isNew)
    writer.name("is_weighted")
    nullableBooleanAdapter.toJson(writer, value_.isWeighted)
    writer.name("main_characteristic")
    nullableStringAdapter.toJson(writer, value_.mainCharacteristic)
    writer.name("measure")
    nullableStringAdapter.toJson(writer, value_.measure)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price_actual")
    nullableDoubleAdapter.toJson(writer, value_.priceActual)
    writer.name("price_previous")
    nullableDoubleAdapter.toJson(writer, value_.pricePrevious)
    writer.name("price_special")
    nullableDoubleAdapter.toJson(writer, value_.priceSpecial)
    writer.name("quantity_min_step")
    nullableDoubleAdapter.toJson(writer, value_.quantityMinStep)
    writer.name("review_rating")
    nullableDoubleAdapter.toJson(writer, value_.reviewRating)
    writer.name("sell_by_piece")
    nullableBooleanAdapter.toJson(writer, value_.sellByPiece)
    writer.name("weight")
    nullableStringAdapter.toJson(writer, value_.weight)
    writer.name("weight_max")
    nullableDoubleAdapter.toJson(writer, value_.weightMax)
    writer.name("weight_min")
    nullableDoubleAdapter.toJson(writer, value_.weightMin)
    writer.endObject()
  }
}
