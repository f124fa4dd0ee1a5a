package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** Kotlin's `FunctionReferenceImpl` with the compiled argument order (arity, flags, owner, receiver, name, signature). */
abstract class BoundFunctionReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
