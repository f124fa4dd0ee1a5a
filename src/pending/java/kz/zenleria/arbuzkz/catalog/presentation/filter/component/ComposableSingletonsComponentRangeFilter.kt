/*
 * Keeps one ComposableLambda per range-filter slot, created on first access of the object: the
 * from label, its clear icon, the to label and the closing clear icon. Each has its own fixed key;
 * the two clear icons wrap separate objects with matching bodies.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

object ComposableSingletonsComponentRangeFilter {
    internal val lambda_1: (Composer, Int) -> Unit = ComposableLambda(
        ComponentRangeFilterFromLabel,
        -312208878,
        false
    )

    internal val lambda_2: (Composer, Int) -> Unit = ComposableLambda(
        ComponentRangeFilterClearIcon,
        -2007909798,
        false
    )

    internal val lambda_3: (Composer, Int) -> Unit = ComposableLambda(
        ComponentRangeFilterToLabel,
        -476009797,
        false
    )

    internal val lambda_4: (Composer, Int) -> Unit = ComposableLambda(
        ComponentRangeFilterClearIconEnd,
        2042978563,
        false
    )
}
