/*
 * Reports readiness and a time, and gives the TimedEntry for a given time.
 */
package unnamed;

public interface TimedSource {
  boolean isReady();
  TimedEntry at(long time);
  long getTime();
}
