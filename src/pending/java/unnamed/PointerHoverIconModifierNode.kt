/*
 * Sets the system pointer icon while a cursor hovers over this node, driven only by Main-pass
 * pointer events. One event type marks the icon as shown and applies it unless the descendant
 * traversal clears the flag; another event type resets it. A reset reapplies a found ancestor's
 * icon or else sets the default icon. Cancel, pointer reset, view configuration change and detach
 * all reset the icon.
 */
package unnamed

import android.os.Build
import kotlin.jvm.internal.Ref

/**
 * Pointer input node that shows [icon] while a cursor hovers over it.
 */
class PointerHoverIconModifierNode : ModifierNode(),
    PointerInputModifierNode,
    ObserverModifierNode,
    CompositionLocalConsumerModifierNode {
    @JvmField
    var icon: PointerIcon? = null

    /**
     * When true, hovering skips the descendant traversal, so this node's icon is applied without
     * checking the nodes below it.
     */
    @JvmField
    var overrideDescendants: Boolean = false

    /**
     * Set when hovering starts and cleared by resetPointerIcon, so a reset does nothing when no
     * icon was shown.
     */
    @JvmField
    var isIconShown: Boolean = false

    override fun onCancelPointerInput() {
        resetPointerIcon()
    }

    override fun onObservedReadsChanged() {
    }

    override fun onPointerEventReset() {
        onCancelPointerInput()
    }

    override val shouldMergeDescendantSemanticsNodes: Boolean
        get() = false

    override fun onViewConfigurationChange() {
        onCancelPointerInput()
    }

    override val traverseKey: Any
        get() = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    /**
     * Only the Main pass is handled, so each event acts once rather than once per pass.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main) {
            return
        }

        when {
            PointerEventType.matches(pointerEvent.type, 4) -> {
                isIconShown = true
                onHoverEnter()
            }

            PointerEventType.matches(pointerEvent.type, 5) -> {
                resetPointerIcon()
            }
        }
    }

    override fun onDetach() {
        resetPointerIcon()
    }

    /**
     * Called when this node is hovered by a cursor.
     */
    fun onHoverEnter() {
        // The flag starts true, so when overrideDescendants is set the icon is always applied.
        val shouldChangeIcon = BooleanFlag(0)
        shouldChangeIcon.value = true

        if (!overrideDescendants) {
            // descendants may clear the flag
            NodeTraversal.visitSelfAndDescendants(this, DescendantVisitor(shouldChangeIcon, 2))
        }
        if (shouldChangeIcon.value) {
            applyPointerIcon()
        }
    }

    /**
     * Sets the mouse cursor icon, taking it from a matching ancestor node if there is one.
     */
    fun applyPointerIcon() {
        val hoverNode = Ref.ObjectRef<PointerHoverIconModifierNode?>()
        NodeTraversal.visitAncestors(this, AncestorVisitor(hoverNode, 4))

        val ancestor = hoverNode.element
        // An ancestor's icon is used in place of this node's own icon when the visitor found one.
        val currentIcon = if (ancestor != null) ancestor.icon else icon
        val service = CompositionLocals.currentValueOf(this, AndroidLocals.pointerIconService) as PointerIconService?
        if (service != null) {
            val androidService = service as AndroidPointerIconService
            // Below API 24, nothing is set.
            if (Build.VERSION.SDK_INT >= 24) {
                PointerIconApi24.setPointerIcon(androidService.view, currentIcon)
            }
        }
    }

    /**
     * Resets the pointer icon.
     *
     * If a matching ancestor node is found, its icon is applied. If not, the default pointer is used.
     */
    fun resetPointerIcon() {
        if (!isIconShown) return
        isIconShown = false
        // The flag is cleared before the attach check, so a detached node still records that no
        // icon is shown.
        if (!isAttached) return

        val hoverNode = Ref.ObjectRef<PointerHoverIconModifierNode?>()
        NodeTraversal.visitAncestors(this, AncestorVisitor(hoverNode, 2))

        // With no ancestor found, the default icon is set through the same service and the same
        // API 24 check.
        hoverNode.element?.applyPointerIcon() ?: run {
            val service = CompositionLocals.currentValueOf(this, AndroidLocals.pointerIconService) as PointerIconService?
            if (service != null) {
                val androidService = service as AndroidPointerIconService
                val defaultIcon = PointerIcons.DEFAULT
                if (Build.VERSION.SDK_INT >= 24) {
                    PointerIconApi24.setPointerIcon(androidService.view, defaultIcon)
                }
            }
        }
    }
}
