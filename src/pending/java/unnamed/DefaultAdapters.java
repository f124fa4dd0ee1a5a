/*
 * Holds two shared MeasureKey constants, each built around a different function object.
 */
package unnamed;

public abstract class DefaultAdapters {
    public static final MeasureKey LEFT_AXIS = new MeasureKey(LeftAxisFunction.INSTANCE);
    public static final MeasureKey RIGHT_AXIS = new MeasureKey(IntMaxFunction.MAX);
}
