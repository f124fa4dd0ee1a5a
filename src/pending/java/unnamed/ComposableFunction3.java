package unnamed;

/**
 * Three-argument lambda type whose result is returned as Object.
 */
public interface ComposableFunction3 extends LambdaFunction {
    Object invoke(Object first, Object second, Object third);
}
