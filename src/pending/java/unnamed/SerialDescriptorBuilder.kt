/*
 * Fills a descriptor builder with exactly two named elements, taking their descriptors from the
 * first and second element serializers in that order. The variant changes only the pair of element
 * names; the serializers and the order of the calls stay the same.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class SerialDescriptorBuilder(
    public val component1: ElementSerializer,
    public val component2: ElementSerializer,
    public val variant: Int,
) : Lambda(1), (DescriptorElementBuilder) -> Unit {

    // Variant 0 describes a map entry, any other variant a pair
    override fun invoke(builder: DescriptorElementBuilder) {
        when (variant) {
            0 -> {
                DescriptorElementBuilder.addElement(builder, "key", component1.descriptor)
                DescriptorElementBuilder.addElement(builder, "value", component2.descriptor)
            }

            else -> {
                DescriptorElementBuilder.addElement(builder, "first", component1.descriptor)
                DescriptorElementBuilder.addElement(builder, "second", component2.descriptor)
            }
        }
    }
}
