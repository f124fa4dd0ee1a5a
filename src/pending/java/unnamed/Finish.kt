/*
 * Wraps a TaskResult as an ActionResult, and its toString prints only that result.
 */
package unnamed

public data class Finish(
    val result: TaskResult,
) : ActionResult {
    override fun toString(): kotlin.String = "Finish(result=$result)"
}
