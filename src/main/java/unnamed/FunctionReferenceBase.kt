package unnamed

/**
 * A bound function reference as compiled code builds one (arity, flags, owner class, receiver,
 * name, JVM signature); subclasses call the function on [receiver].
 */
abstract class FunctionReferenceBase(
    val arity: Int,
    val flags: Int,
    val owner: Class<*>,
    val receiver: Any?,
    val name: String,
    val signature: String,
)
