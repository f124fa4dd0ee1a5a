/*
 * BaseSpec subclass that forwards its three ints and two optional functions unchanged. DEFAULT is
 * a shared instance built with 2, 0, 0 and no functions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultFallbackSpec extends BaseSpec {

    public static final DefaultFallbackSpec DEFAULT = new DefaultFallbackSpec(2, 0, 0, null, null);

    public DefaultFallbackSpec(int firstValue, int secondValue, int thirdValue, Function1 function1, Function1 function12) {
        super(firstValue, secondValue, thirdValue, function1, function12);
    }
}
