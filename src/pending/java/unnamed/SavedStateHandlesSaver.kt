/*
 * Saves and restores SavedStateHandle bundles. restoreState merges any cached bundle with the
 * registry's entry under the SavedStateHandlesProvider key, caches the merge, marks restored and
 * forces the lazy provider. a() starts from that cached bundle and overlays each handle's bundle
 * by key, skipping Bundle.EMPTY. It then clears restored, so the next restoreState reads the
 * registry again.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner

class SavedStateHandlesSaver(
    val registry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateProvider {
    val handlesProvider: Lazy<SavedStateHandlesProvider>
    var restoredState: Bundle? = null
    var restored = false

    init {
        handlesProvider = LazyFactory.create(LambdaTask(viewModelStoreOwner, 27))
    }

    override fun a(): Bundle {
        val bundle = Bundle()
        val previousState = restoredState
        if (previousState != null) {
            bundle.putAll(previousState)
        }
        for (entry in handlesProvider.value.a.entries) {
            val key = entry.key
            val value = entry.value.e.a()
            if (value != Bundle.EMPTY) {
                bundle.putBundle(key, value)
            }
        }
        restored = false
        return bundle
    }

    fun restoreState() {
        if (!restored) {
            val restoredStateFromRegistry =
                registry.a("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val restoredState = Bundle()
            this.restoredState?.let(restoredState::putAll)
            restoredStateFromRegistry?.let(restoredState::putAll)
            this.restoredState = restoredState
            restored = true
            handlesProvider.value
        }
    }
}
