/*
 * Holds the one shared instance of this InstanceProvider, which adds no members of its own.
 */
package unnamed;

public final class Singleton implements InstanceProvider {
   public static final Singleton INSTANCE = new Singleton();
}
