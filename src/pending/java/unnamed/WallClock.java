package unnamed;

/**
 * Clock that reports the current Unix time in seconds.
 */
public final class WallClock implements EpochClock {
  /**
   * Integer division truncates, so 1999 ms reads as 1 second.
   */
  public final long nowSeconds() {
    return System.currentTimeMillis() / 1000;
  }
}
