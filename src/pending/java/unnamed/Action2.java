/*
 * Declares a single callback that takes nothing and returns nothing.
 */
package unnamed;

public interface Action2 {
    void run();
}
