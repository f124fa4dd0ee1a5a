/*
 * Wraps a type with a kind flag. Kind 0 is not inverted, and any other kind is inverted and
 * rewraps as 1.
 */
package unnamed

internal class SwitchableDelegate(delegate: SimpleKotlinType, val kind: Int) : DelegatingType(delegate) {
  override fun wrapDelegate(delegate: SimpleKotlinType): SimpleTypeBase = when(kind) {
    0 -> SwitchableDelegate(delegate, 0)
    else -> SwitchableDelegate(delegate, 1)
  }

  override val isInverted: Boolean
    get() = when(kind) {
      0 -> false
      else -> true
    }
}
