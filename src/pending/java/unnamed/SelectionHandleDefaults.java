/*
 * Default selection handle dimensions, with height equal to size, plus a metadata key for handle
 * info.
 */
package unnamed;

public abstract class SelectionHandleDefaults {
    public static final float defaultHandleSize = 25.0F;
    public static final float defaultHandleHeight = defaultHandleSize;
    public static final MetadataKey selectionHandleInfo = new MetadataKey("SelectionHandleInfo");
}
