/*
 * Provides one shared DefaultInstance, created eagerly when the class loads.
 */
package unnamed;

public final class DefaultInstance extends BaseInstance {

   public static final DefaultInstance INSTANCE = new DefaultInstance();


}
