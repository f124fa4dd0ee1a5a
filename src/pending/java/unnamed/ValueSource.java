/*
 * Abstract pair exposing a ShakeCallback first and a PairedValue second.
 */
package unnamed;

public abstract class ValueSource {
  public abstract PairedValue getSecond();
  public abstract ShakeCallback getFirst();
}
