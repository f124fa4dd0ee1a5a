/*
 * Returns the value parameter at a fixed index, looked up only when invoked.
 */
package unnamed

internal class ParameterValueGetter(private val descriptor: FunctionDescriptor, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        return descriptor.valueParameters[index]
    }
}
