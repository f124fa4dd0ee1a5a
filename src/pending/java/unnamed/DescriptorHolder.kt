/*
 * Holds one read-only Descriptor on top of CoroutineScopeFactory.
 */
package unnamed

class DescriptorHolder(val descriptor: Descriptor) : CoroutineScopeFactory()
