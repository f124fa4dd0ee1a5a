/*
 * Initial, Idle and Loading are singletons, and each state with a payload exposes it through one
 * or two accessors over the same value. A when over TabState must cover all eight subclasses
 * unless it has an else branch.
 */
package unnamed

/**
 * The load state of a screen part (a tab, a list, a button): nothing yet, loading, loaded with
 * data, or failed. Payloads are untyped; callers cast `data`/`value` to what they stored.
 */
sealed class TabState {
    object Initial : TabState()
    object Idle : TabState()
    object Loading : TabState()

    /**
     * data only reads value, so equality, hashCode and copy depend on value alone.
     */
    data class Success(val value: Any?) : TabState() {
        val data: Any? get() = value
    }

    data class Loaded(val data: Any?) : TabState()
    data class Content(val data: Any?) : TabState()

    data class Failure(val cause: Throwable) : TabState() {
        val exception: Throwable get() = cause
    }

    data class Error(val cause: Throwable) : TabState()
}
