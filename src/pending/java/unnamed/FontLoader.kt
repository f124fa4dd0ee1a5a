/*
 * Exposes a Compose State that starts at an initial value and is replaced by the first candidate
 * font that loads. loadAll walks the fonts in order and tries only those whose kind is 2. Each try
 * goes through loader.runCached into loadFont, which bounds fontLoadBlock with a timeout and turns
 * failures into null. The first non-null result is synthesized with the resolver's weight, style
 * and synthesis settings and stored; after that, onLoaded is always told the final value.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.State

class FontLoader(
    val fonts: List<FontSource>,
    initialValue: Any?,
    val resolver: FontResolver,
    val loader: DisclosureTextFormatter,
    val onLoaded: (FontLoadResult) -> Unit,
    val scope: LoadScope
) : State<*> {
    /**
     * Structural equality means storing a value equal to the current one does not count as a
     * change for observers of value.
     */
    val state = ComposeRuntimeUtils.mutableStateOf(initialValue, EqualityPolicies.STRUCTURAL)
    var isLoading: Boolean = true

    override val value: Any?
        get() = state.value

    suspend fun loadAll() {
        try {
            val iterator = fonts.iterator()
            while (iterator.hasNext()) {
                val font = iterator.next()
                if (EnumEntriesFactory.intEquals(font.getKind(), 2)) {
                    val loadedFont = loader.runCached(font, scope) { loadFont(font) }
                    if (loadedFont != null) {
                        val resolvedFont = FontSynthesisUtils.synthesizeTypeface(
                            resolver.fontSynthesis,
                            loadedFont,
                            font,
                            resolver.fontWeight,
                            resolver.fontStyle
                        )
                        state.setValue(resolvedFont)
                        return
                    }
                    // Reached only when a try returned null; yielding lets other coroutines, and a
                    // pending cancellation, run before the next candidate.
                    yield()
                }
            }
        } finally {
            // Runs on success, when candidates run out, and on cancellation, so onLoaded fires
            // once per loadAll call with whatever state holds, which is the initial value if
            // nothing loaded.
            isLoading = false
            onLoaded.invoke(FontLoadResult(state.getValue(), ColorUtils.isActive(coroutineContext)))
        }
    }

    suspend fun loadFont(font: FontSource): Any? {
        return try {
            // Gives each font 15000 ms; a timeout surfaces here as a CancellationException.
            withTimeout(15000L) { fontLoadBlock(this@FontLoader, font) }
        } catch (cancellation: CancellationException) {
            // A timeout is swallowed while the calling coroutine is still active
            if (!ColorUtils.isActive(coroutineContext)) {
                throw cancellation
            }
            null
        } catch (error: Exception) {
            // Other failures are wrapped with the font in the message and passed to the context's
            // handler if there is one; either way the result is null.
            val handler = coroutineContext[CoroutineExceptionHandler]
            handler?.handleException(
                coroutineContext, IllegalStateException(
                    "Unable to load font $font", error
                )
            )
            null
        }
    }
}
