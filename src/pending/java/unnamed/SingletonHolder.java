/*
 * Exposes one shared SingletonHolder instance with no behavior beyond SingletonBase.
 */
package unnamed;

public final class SingletonHolder extends SingletonBase {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
