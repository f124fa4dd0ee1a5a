/*
 * Lists two load states, Default and Loading, with no extra data.
 */
package unnamed;

public enum LoadState {
    Default,
    Loading;

    private LoadState() {
    }
}
