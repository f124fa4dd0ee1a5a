package unnamed

/** Compiled-form `composableLambdaInstance(key, tracked, block)`, the same as [ComposableLambda]. */
fun ComposableLambdaWrapper(block: Any, key: Int, tracked: Boolean): ComposableLambda = ComposableLambda(block, key, tracked)
