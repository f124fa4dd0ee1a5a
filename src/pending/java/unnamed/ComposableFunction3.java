/*
 * Declares a three-argument invoke contract on top of LambdaFunction, with untyped arguments and
 * an untyped result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface Function3 extends LambdaFunction {
    Object invoke(Object first, Object second, Object third);
}
