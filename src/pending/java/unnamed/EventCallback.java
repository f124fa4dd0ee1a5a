/*
 * Callback that receives one value together with its event context.
 */
package unnamed;

public interface EventCallback {
   void handle(Object value, EventContext context);
}
