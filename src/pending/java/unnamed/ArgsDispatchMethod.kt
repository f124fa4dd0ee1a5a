/*
 * In mode 1, checks the arguments and verifies the first one, or null, as target; other modes use
 * FieldAccessor's dispatch.
 */
package unnamed

import java.lang.reflect.Field

class ArgsDispatchMethod(field: Field, flag: Boolean, val mode: Int) : FieldAccessor(field, flag) {

    override fun invokeWithArgs(args: Array<Any?>) {
        when (mode) {
            1 -> {
                CallerChecks.checkArguments(this, args)
                verifyTarget(args.firstOrNull())
            }
            else -> super.invokeWithArgs(args)
        }
    }

}
