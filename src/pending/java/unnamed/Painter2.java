/*
 * Abstract drawing contract with a float, a long and a DrawScope2 as arguments.
 */
package unnamed;

public abstract class Painter2 {
    public abstract void draw(float f, long j, DrawScope2 scope);
}
