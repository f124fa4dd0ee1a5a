/*
 * Wraps an exception as the failing OperationResult.
 */
package unnamed

data class Failure(val cause: java.lang.Exception) : OperationResult()
