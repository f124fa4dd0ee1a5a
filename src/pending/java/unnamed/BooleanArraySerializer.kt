/*
 * Connects BooleanArray to the shared primitive-array serializer: decoding appends each boolean
 * element to a builder, and encoding starts from a builder wrapping the existing array.
 */
package unnamed

public object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, AbstractBooleanArrayBuilder>(BooleanDescriptor) {

    override fun readElement(decoder: Decoder, index: Int, builder: AbstractBooleanArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeBooleanElement(descriptor, index))
    }

    override fun empty(): BooleanArray = BooleanArray(0)

    override fun BooleanArray.toBuilder(): AbstractBooleanArrayBuilder {
        return AbstractBooleanArrayBuilder(this)
    }
}
