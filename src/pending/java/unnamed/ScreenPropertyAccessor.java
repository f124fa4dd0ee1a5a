package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Property accessor that can also be invoked as a two-argument function.
 */
public interface ScreenPropertyAccessor
extends ScreenProperty,
Function2 {
    PropertyGetter getGetter();
}
