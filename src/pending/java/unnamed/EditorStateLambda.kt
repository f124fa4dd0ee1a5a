/*
 * Implements callbacks on an EditorStateHolder, selected by kind. Kind 0 tries to build a text
 * layout result from the holder's layout cache, appends it to the given list and returns whether
 * that worked. Kind 1 applies substitution text: the first time it creates a session with its own
 * layout snapshot, and later it updates that session and resets its layout state when the text
 * differs. Other kinds set the substitution's visibility. Kind 1, and the other kinds when a
 * substitution exists, then invalidate semantics, measurement and draw on the holder.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class EditorStateLambda(
    val holder: EditorStateHolder,
    val kind: Int,
) : Lambda(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as MutableList<Any?>
                val c = holder
                val nv = c.layoutCache()
                // Passes the color producer's current color, or ColorPalette.defaultColor when
                // there is no producer.
                val style = TextStyleCopier.copy(c.style, c.colorProducer?.currentColor() ?: ColorPalette.defaultColor, 0L, null, null, null, 0L, null, 0, 0L, 16777214)
                // A result is built only when the cache has a layout direction, density, cache and
                // paragraph; if any is missing, reference is null.
                val reference = nv.layoutDirection?.let { n ->
                    nv.density?.let { d ->
                        val text = TextInput(6, nv.text, null)
                        if (nv.cache != null && nv.paragraph != null) {
                            val constraints = TimeValue.copy(nv.constraints, 0, 0, 0, 0, 10)
                            val placeholders = EmptyValues.instance
                            val fontResolver = nv.fontResolver
                            Dispatchable(
                                CopyToCacheAction(text, style, placeholders, nv.maxLines, nv.softWrap, nv.overflow, d, n, fontResolver, constraints),
                                ParagraphLayout(TextIntrinsics(text, style, placeholders, d, fontResolver), constraints, nv.maxLines, OverflowValues.matches(nv.overflow, 2)),
                                nv.layoutSize,
                            )
                        } else {
                            null
                        }
                    }
                }
                reference?.let {
                    list.add(it)
                }
                // Returns false and leaves the list unchanged when no layout could be built.
                return reference != null
            }
            1 -> {
                val d = (p1 as TextInput).text
                val c = holder
                val y = c.substitution
                // First substitution: builds a session from the original and new text, plus a
                // layout snapshot with the holder's settings and current density.
                if (y == null) {
                    val editorSession = EditorSession(c.text, d)
                    LayoutSnapshot(d, c.style, c.fontResolver, c.overflow, c.softWrap, c.maxLines, c.minLines).apply {
                        updateDensity(c.layoutCache().density)
                        editorSession.layoutCache = this
                    }
                    c.substitution = editorSession
                } else {
                    // Identical text changes nothing in the session, but the invalidations below
                    // still run.
                    if (d != y.text) {
                        y.text = d
                        y.layoutCache?.let { txlayoutstate ->
                            txlayoutstate.text = d
                            txlayoutstate.style = c.style
                            txlayoutstate.fontResolver = c.fontResolver
                            txlayoutstate.overflow = c.overflow
                            txlayoutstate.softWrap = c.softWrap
                            txlayoutstate.maxLines = c.maxLines
                            txlayoutstate.minLines = c.minLines
                            // Clearing the cached layout and sizes ensures the next layout is not
                            // reused from the old text.
                            txlayoutstate.cache = null
                            txlayoutstate.paragraph = null
                            txlayoutstate.layoutDirection = null
                            txlayoutstate.lastWidth = -1
                            txlayoutstate.lastHeight = -1
                            txlayoutstate.constraints = ComposeUiSetContent.createConstraints(0, 0, 0, 0)
                            txlayoutstate.layoutSize = ClassLookup.pack(0, 0)
                            txlayoutstate.overflowed = false
                        }
                    }
                }
                ColorResolver.invalidateSemantics(c)
                ExceptionTextResolver.invalidateMeasurement(c)
                BundleBuilder.invalidateDraw(c)
                return true
            }
            else -> {
                val booleanValue = p1 as Boolean
                val c = holder
                val y = c.substitution
                // Without a substitution there is nothing to show or hide, so it returns false and
                // skips invalidation.
                if (y == null) return false else {
                    y.visible = booleanValue
                    ColorResolver.invalidateSemantics(c)
                    ExceptionTextResolver.invalidateMeasurement(c)
                    BundleBuilder.invalidateDraw(c)
                }
                return true
            }
        }
    }
}
