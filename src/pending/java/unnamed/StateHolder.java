/*
 * Wraps three view models and a fixed final argument of 2 in one SingleInstance kept in a final
 * field.
 */
package unnamed;

public final class StateHolder {
    public final SingleInstance holder;

    public StateHolder(MainViewModel mainViewModel, ScreenContainerViewModel screenContainerViewModel, ResourcesViewModel resourcesViewModel) {
        this.holder = new SingleInstance(mainViewModel, screenContainerViewModel, resourcesViewModel, 2);
    }
}
