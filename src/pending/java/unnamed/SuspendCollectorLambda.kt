/*
 * Suspending function value that passes the connection scope to ConnectionScopeSupport.process.
 */
package unnamed

val processConnectionScope: suspend (ConnectionScope) -> Unit = { scope ->
    ConnectionScopeSupport.process(scope)
}
