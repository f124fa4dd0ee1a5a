/*
 * Serializes FloatArray values. toBuilder wraps an existing array as the accumulator's buffer,
 * with position at its size. readElement decodes one float, grows the buffer if needed and appends
 * it at position.
 */
package unnamed

internal object FloatArraySerializer : ArraySerializerBase<Float, FloatArray, FloatArrayAccumulator>(FloatElementSerializer) {
    override fun empty(): FloatArray = FloatArray(0)

    override fun toBuilder(collection: FloatArray): FloatArrayAccumulator {
        val builder = FloatArrayAccumulator()
        builder.buffer = collection
        builder.position = collection.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun readElement(decoder: ValueDecoder, index: Int, builder: FloatArrayAccumulator, checkIndex: Boolean) {
        val value = decoder.decodeFloatElement(descriptor, index)
        ArrayAccumulator.ensureCapacityDefault(builder)
        builder.buffer[builder.position++] = value
    }
}
