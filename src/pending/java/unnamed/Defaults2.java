/*
 * Holds one shared ComposableBlock, built once when the class loads.
 */
package unnamed;

public abstract class Defaults2
{
    public static final ComposableBlock DEFAULT;
    
    static {
        DEFAULT = new ComposableBlock(DispatchFunction3.CONTENT, -999444358, false);
    }
}
