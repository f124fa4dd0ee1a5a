package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** Kotlin's bound function reference (`FunctionReferenceImpl`), with its arguments in the order compiled code passes them. */
abstract class FunctionReferenceBase(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
