/*
 * Function object that returns its argument unchanged, for use as a pass-through mapper.
 */
package unnamed

internal object IdentityFunction : (Any?) -> Any? {
    public override fun invoke(param: Any?): Any? {
        return param
    }
}
