/*
 * Holds an optional viewport; the type allows it to be null.
 */
package unnamed

internal data class Display(
  val viewport: Viewport?,
)
