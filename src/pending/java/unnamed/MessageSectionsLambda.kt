/*
 * One Function2 class serves two composable call sites, chosen by kind: 0 renders
 * MessageSectionsContent and 1 renders ZoomableLayout.Zoomable. Each secondary constructor packs
 * its arguments into the shared fields with a fixed kind, and invoke casts them back. The field
 * each constructor fills must therefore match the cast in the matching branch. invoke takes the
 * composer and an int flag from its two arguments.
 */
package unnamed

import kz.zenleria.arbuzkz.messages.presentation.section.MessageSectionsScreenKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class MessageSectionsLambda private constructor(
    val kind: Int,
    val primary: Any?,
    val listType: Boolean,
    val lighthouseState: Boolean,
    val onSheetExpandedChange: Any?,
    val onPlaylistMatchingChange: () -> Unit,
    val onAddToPlaylistClick: Any?,
    val onMessageCardClick: (Any?) -> Unit,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(
        sectionsState: SectionsState,
        listType: Boolean,
        lighthouseState: Boolean,
        onSheetExpandedChange: List<*>,
        onPlaylistMatchingChange: () -> Unit,
        onAddToPlaylistClick: () -> Unit,
        onMessageCardClick: (Any?) -> Unit,
        changed: Int,
    ) : this(
        0,
        sectionsState,
        listType,
        lighthouseState,
        onSheetExpandedChange,
        onPlaylistMatchingChange,
        onAddToPlaylistClick,
        onMessageCardClick,
        changed
    )

    /**
     * Slots are reused here: modifier goes into primary, zoomableState into onSheetExpandedChange
     * and content into onAddToPlaylistClick, and the kind 1 branch reads them back from those same
     * slots.
     */
    constructor(
        modifier: Modifier,
        zoomableState: ZoomableState,
        listType: Boolean,
        onMessageCardClick: (Any?) -> Unit,
        lighthouseState: Boolean,
        onPlaylistMatchingChange: () -> Unit,
        content: ComposableContent,
        changed: Int,
    ) : this(
        1,
        modifier,
        listType,
        lighthouseState,
        zoomableState,
        onPlaylistMatchingChange,
        content,
        onMessageCardClick,
        changed
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        when (this.kind) {
            0 -> {
                // The stored changed value and the passed flags are both forwarded unchanged.
                return MessageSectionsScreenKt.MessageSectionsContent(
                    primary as SectionsState,
                    listType,
                    lighthouseState,
                    onSheetExpandedChange as List<*>,
                    onPlaylistMatchingChange,
                    onAddToPlaylistClick as () -> Unit,
                    onMessageCardClick,
                    changed,
                    composer,
                    flags
                )
            }

            else -> {
                val content = onAddToPlaylistClick as ComposableContent
                // Only this branch sets bit 0 of the stored flags before
                // ComposeUtils.updateChangedFlags; with changed = 4, that call receives 5.
                val updatedChanged = ComposeUtils.updateChangedFlags(changed or 1)
                ZoomableLayout.Zoomable(
                    primary as Modifier,
                    onSheetExpandedChange as ZoomableState,
                    listType,
                    onMessageCardClick,
                    lighthouseState,
                    onPlaylistMatchingChange,
                    content,
                    composer,
                    updatedChanged
                )
                // Returns Unit explicitly to satisfy invoke's Any? result, whereas the kind 0
                // branch returns whatever MessageSectionsContent returns.
                return Unit
            }
        }
    }
}
