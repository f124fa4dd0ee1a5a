/*
 * Exposes a set of layout constraints as Dp values under a given density, and forwards the Box
 * alignment modifiers to BoxScopeInstance. Equality and hashing use only density and constraints,
 * so two scopes built from the same inputs compare equal.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class BoxWithConstraintsScopeImpl(
    val density: Density,
    override val constraints: Constraints
) : BoxWithConstraintsScope,
    BoxScope {
    /**
     * An unbounded max maps to Dp.Infinity instead of being converted from pixels; for example, a
     * bounded maxWidth of 300 px at density 2 gives 150.dp.
     */
    override val maxWidth: Dp
        get() = if (constraints.hasBoundedWidth)
            with(density) { constraints.maxWidth.toDp() } else Dp.Infinity

    override val maxHeight: Dp
        get() = if (constraints.hasBoundedHeight)
            with(density) { constraints.maxHeight.toDp() } else Dp.Infinity

    /**
     * Min values are converted with no boundedness check, unlike the max values above.
     */
    override val minWidth: Dp
        get() = with(density) { constraints.minWidth.toDp() }

    override val minHeight: Dp
        get() = with(density) { constraints.minHeight.toDp() }

    /**
     * Both modifier extensions go through BoxScopeInstance, so they behave as they do inside a
     * plain Box.
     */
    override fun Modifier.matchParentSize(): Modifier =
        with(BoxScopeInstance) { this@matchParentSize.matchParentSize() }

    override fun Modifier.align(alignment: Alignment): Modifier {
        return with(BoxScopeInstance) { this@align.align(alignment) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScopeImpl) return false

        if (density != other.density) return false
        if (constraints != other.constraints) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, as 31 times the density hash plus the
        // constraints hash.
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString() =
        "BoxWithConstraintsScopeImpl(density=$density, constraints=$constraints)"
}
