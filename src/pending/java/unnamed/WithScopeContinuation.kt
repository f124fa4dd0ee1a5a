/*
 * Attaches a DispatchLambda over this holder to coroutineContext, then runs block on this holder.
 */
package unnamed

suspend fun ScopeHolder.withScope(
	coroutineContext: ScopeOwner,
	block: suspend ScopeHolder.() -> Unit,
) {
	var scopeHolder = DispatchLambda(this, 8)

	coroutineContext.attach(scopeHolder)

	block.invoke(this)
}
