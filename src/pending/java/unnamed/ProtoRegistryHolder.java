/*
 * Creates one shared SafeRegistry when the class loads, built around a NoOpClickLambda made with
 * argument 5.
 */
package unnamed;

public abstract class ProtoRegistryHolder {
    public static final SafeRegistry REGISTRY;

    static {
        NoOpClickLambda noOpClickLambda = new NoOpClickLambda(5);
        REGISTRY = new SafeRegistry(noOpClickLambda);
    }
}
