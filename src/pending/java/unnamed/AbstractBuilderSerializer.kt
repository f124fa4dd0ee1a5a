/*
 * Decodes a collection by filling a builder from the subclass, reading one element for each index
 * the decoder reports, and building the result when the decoder reports -1. Subclasses supply the
 * builder operations and the read of each element.
 */
package unnamed

internal abstract class AbstractBuilderSerializer<Element, Builder, Collection> : ValueSerializer<Collection> {

    abstract fun createBuilder(): Builder
    abstract fun toBuilder(collection: Collection): Builder
    abstract fun buildResult(builder: Builder): Collection
    abstract fun builderSize(builder: Builder): Int
    abstract fun readElement(decoder: ElementDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    fun decodeCollection(decoder: StructureDecoder): Collection {
        val builder = createBuilder()
        // Decoded indices are shifted by the builder's starting size. With a builder that starts
        // with 2 elements, decoded index 0 is passed on as 2.
        val startIndex = builderSize(builder)
        val elementDecoder = decoder.beginStructure(descriptor)

        // the sequential flag is queried, but elements are always read by index
        elementDecoder.decodeSequentially()
        while (true) {
            val index = elementDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                elementDecoder.endStructure(descriptor)
                return buildResult(builder)
            }
            readElement(elementDecoder, index + startIndex, builder, true)
        }
    }

    override fun deserialize(decoder: ValueDecoder): Collection = decodeCollection(decoder as StructureDecoder)
}
