/*
 * Wraps another TypeEnhancer and forwards each of the four overridden calls to it unchanged; the
 * overrides are final, so subclasses cannot replace this forwarding.
 */
package unnamed

public class DelegatingTypeEnhancer(
    public val delegate: TypeEnhancer
) : TypeEnhancer() {
    final override fun enhance(annotations: Annotations): Annotations {
        return delegate.enhance(annotations)
    }

    final override fun adjustTopLevelType(topLevelType: KotlinType, position: TypePosition): KotlinType {
        return delegate.adjustTopLevelType(topLevelType, position)
    }

    final override fun enhancePartialMutability(key: KotlinType): TypeArgument? {
        return delegate.enhancePartialMutability(key)
    }

    final override fun isApproximating(): Boolean {
        return delegate.isApproximating()
    }
}
