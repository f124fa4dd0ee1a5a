package unnamed

/** Compiled-form `composableLambdaInstance(key, tracked, block)`, the same as [ComposableLambda]. */
fun ComposableLambdaHolder(block: Any, key: Int, tracked: Boolean): ComposableLambda = ComposableLambda(block, key, tracked)

/** The same, with the arguments in (block, tracked, key) order. */
fun ComposableLambdaHolder(block: Any, tracked: Boolean, key: Int): ComposableLambda = ComposableLambda(block, key, tracked)
