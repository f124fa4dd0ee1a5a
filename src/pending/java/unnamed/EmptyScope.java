/*
 * BaseScope subclass with no added state or behavior.
 */
package unnamed;

public final class EmptyScope extends BaseScope {
  public EmptyScope() {
  }
}
