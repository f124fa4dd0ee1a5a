/*
 * Single-method callback that receives an Event.
 */
package unnamed;

public interface EventConsumer {
  void accept(Event event);
}
