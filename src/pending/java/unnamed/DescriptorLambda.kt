/*
 * Lazily supplies a value from the owner's DescriptorContext, with index choosing the step. Index
 * 0 asks the factory to getOrCreate using a new index-1 lambda over the same arguments. Index 1
 * runs measureGetOrInstantiate on the cache, reading the ref's element only at that moment.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DescriptorLambda(
    private val descriptorOwner: DescriptorOwner,
    private val field: FieldInfo,
    private val propertyDescriptorRef: Ref.ObjectRef<PropertyDescriptorInfo>,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            0 ->
                (this.descriptorOwner.context.holder as DescriptorContext)
                    .factory
                    .getOrCreate(DescriptorLambda(this.descriptorOwner, this.field, this.propertyDescriptorRef, 1))
            else ->
                (this.descriptorOwner.context.holder as DescriptorContext)
                    .cache
                    .measureGetOrInstantiate(this.field, this.propertyDescriptorRef.element)
        }
}
