/*
 * Produces the JVM method descriptor of a reflected constructor, named <init> and with a void
 * return.
 */
package unnamed

import java.lang.reflect.Constructor

internal class ConstructorDescriptor(
    val constructor: Constructor<*>
) : ClassLookup() {
    // JVM method descriptor of the constructor
    override fun getSignature(): String {
        // With no parameters the result is <init>()V.
        return constructor.parameterTypes.joinToString(
            separator = "", prefix = "<init>(", postfix = ")V", transform = signatureOfObject
        )
    }
}
