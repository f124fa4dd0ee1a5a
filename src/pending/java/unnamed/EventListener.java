/*
 * A single-method callback that receives an EventPayload.
 */
package unnamed;

public interface EventListener {
    void onEvent(EventPayload payload);
}
