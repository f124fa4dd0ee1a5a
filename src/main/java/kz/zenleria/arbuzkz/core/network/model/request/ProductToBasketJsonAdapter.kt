/*
 * Converts ProductToBasket to and from JSON while keeping the Kotlin defaults of the three
 * optional list fields. fromJson clears one bit in mask0 for each optional field it reads. After
 * the object ends, the mask chooses between the primary constructor and the synthetic defaults
 * constructor, which is looked up by reflection once and cached in constructorRef. id and quantity
 * are required on both paths. toJson writes all five names in order.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class ProductToBasketJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductToBasket>() {
  /**
   * Indices 0 to 4 select the when branches; list_id and list_name differ from the Kotlin property
   * names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "list", "list_id", "list_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "quantity")

  /**
   * The nullable adapter lets list, list_id and list_name accept JSON null without an error,
   * unlike id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "list")

  /**
   * Volatile, so a constructor cached by one thread is visible to other threads; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductToBasket>? = null

  override fun fromJson(reader: JsonReader): ProductToBasket {
    // Bits stay set for optional properties that were absent and need their default values.
    var mask0 = -1
    var id: String? = null 
    var quantity: Double? = null 
    var list: String? = null 
    var listId: String? = null 
    var listName: String? = null 
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
        2 -> { 
          list = nullableStringAdapter.fromJson(reader)
          
          // Bit 2 is cleared whenever list is present, even when its value is JSON null.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> { 
          listId = nullableStringAdapter.fromJson(reader)
          
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> { 
          listName = nullableStringAdapter.fromJson(reader)
          
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()

    // All optional properties were present, so the primary constructor can be used.
    if (mask0 == 0xffffffe3.toInt()) {
      
      // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. For example, a body holding only id,
      // quantity and list leaves mask0 at 0xfffffffb and falls through to the defaults
      // constructor.
      return ProductToBasket(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        list = list,
        listId = listId,
        listName = listName)
    }

    // Otherwise the synthetic defaults constructor fills in the missing properties.
    val localConstructor: Constructor<ProductToBasket> = this.constructorRef ?: ProductToBasket::class.java.getDeclaredConstructor(String::class.java,
        Double::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup matches five field types, then the int mask and the marker parameter.
        this.constructorRef = it }

    // mask0 tells the synthetic constructor which arguments to replace with their defaults; the
    // trailing null fills the marker slot.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
      list, 
      listId,
      listName,
      mask0,
      null) 
  }

  override fun toJson(writer: JsonWriter, value_: ProductToBasket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("list")
    nullableStringAdapter.toJson(writer, value_.list)
    writer.name("list_id")
    nullableStringAdapter.toJson(writer, value_.listId)
    writer.name("list_name")
    nullableStringAdapter.toJson(writer, value_.listName)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ProductToBasket").append(')')
  }
}
