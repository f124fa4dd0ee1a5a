/*
 * Serializer for STRProductVariant built on kotlinx.serialization, with four elements: two
 * strings, a boolean and an enum. deserialize reads element indices until the decoder signals the
 * end and stores each decoded value. It also sets one bit per element in a mask, then passes the
 * mask and the values to the constructor that takes the marker argument.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRProductVariant

import kotlinx.serialization.UnknownFieldException

internal object STRProductVariantSerializer : GeneratedSerializer<STRProductVariant> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.managers.product.STRProductVariant", this, 4).apply {
    addElement("name", false)
    addElement("value", false)
    // The true flag marks isEnabled as optional, so input may omit it and the decoder then keeps
    // the default of false.
    addElement("isEnabled", true)
    addElement("sourceType", false)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer, StringSerializer, BooleanSerializer,
    EnumSerializer("com.fentavio.storyly.data.managers.product.VariantSourceType", VariantSourceType.values())
  )

  override fun deserialize(decoder: Decoder): STRProductVariant {
    val descriptor = this.descriptor
    val input = decoder.beginStructure(descriptor)
    input.decodeSequentially()
    // Bit mask of the elements seen: name is 1, value 2, isEnabled 4 and sourceType 8. For
    // example, input with only name and sourceType gives 9.
    var set = 0
    var name: String? = null
    var value: String? = null
    var isEnabled = false
    var sourceType: VariantSourceType? = null
    var continueLoop = true
    while (continueLoop) {
      when (val i = input.decodeElementIndex(descriptor)) {
        -1 -> continueLoop = false
        0 -> {
          name = input.decodeStringElement(descriptor, 0)
          set = set or 1
        }
        1 -> {
          value = input.decodeStringElement(descriptor, 1)
          set = set or 2
        }
        2 -> {
          isEnabled = input.decodeBooleanElement(descriptor, 2)
          set = set or 4
        }
        3 -> {
          sourceType = input.decodeSerializableElement(
            descriptor, 3,
            EnumSerializer("com.fentavio.storyly.data.managers.product.VariantSourceType", VariantSourceType.values()),
            sourceType
          )
          set = set or 8
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // The mask is passed as seen1, which tells the constructor which of the four elements were
    // present.
    return STRProductVariant(
      seen1 = set,
      name = name,
      value = value,
      isEnabled = isEnabled,
      sourceType = sourceType,
      serializationConstructorMarker = null
    )
  }
}
