package unnamed

/** Compiled-form `composableLambdaInstance(key, tracked, block)`, the same as [ComposableLambda]. */
fun ComposableLambdaImpl(block: Any, key: Int, tracked: Boolean): ComposableLambda = ComposableLambda(block, key, tracked)
