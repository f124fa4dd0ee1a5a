/*
 * Kotlin property type that is also a two-argument function and exposes a PropertyGetter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface ScreenPropertyAccessor
extends KProperty<*>,
Function2 {
    PropertyGetter getGetter();
}
