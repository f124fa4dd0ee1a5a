/*
 * Gathers unrelated helpers: three names for building a Bundle from key–value pairs, a ViewModel's
 * coroutine scope, and painters loaded under an explicitly passed composer. None of them keep
 * state; each call goes straight to the AndroidX, Compose or Coil function it wraps.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Statics merged under one name: `bundleOf` (androidx.core) as [bundleOf]/[build], `viewModelScope`, and painters with an explicit composer. */
object BundleBuilder {
    /**
     * Each call returns a new Bundle; bundleOf rejects value types a Bundle cannot hold by
     * throwing IllegalArgumentException.
     */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
    fun build(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
    fun buildBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
    /**
     * The scope is tied to the ViewModel and is cancelled when the ViewModel is cleared, so work
     * launched in it stops then.
     */
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Compose's `painterResource(id)` with an explicit composer (as `painterResource`/`P`). */
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = PainterResources.painterResource(id, composer, changed)
    /**
     * Same call as painterResource above.
     */
    fun P(id: Int, composer: Composer, changed: Int): Painter = PainterResources.painterResource(id, composer, changed)

    /** Coil's `rememberAsyncImagePainter(model)` with an explicit composer. */
    @Suppress("UNUSED_PARAMETER")
    fun rememberPainter(model: Any?, composer: Composer, changed: Int): Painter =
        composableValue(composer) { coil.compose.rememberAsyncImagePainter(model) }
}
