/*
 * Holds one shared ScopedDispatcher, built once at class load from MapBuilder.create().
 */
package unnamed;

public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    public static final ScopedDispatcher DISPATCHER = new ScopedDispatcher(MapBuilder.create());
}
