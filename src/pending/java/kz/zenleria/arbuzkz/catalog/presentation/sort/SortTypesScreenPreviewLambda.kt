/*
 * Shows SortTypesScreen with a fixed list of three SortBy options plus a NoSort entry and a
 * selection callback that does nothing, so choosing an option changes nothing.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort

import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import unnamed.BottomSheetScope
import androidx.compose.runtime.Composer

internal object SortTypesScreenPreviewLambda : Function3<BottomSheetScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BottomSheetScope,
        composer: Composer,
        changed: Int,
    ) {
        // This skips only when the masked flags equal exactly 16 and the composer is skipping. For
        // example, changed = 16 may skip, but changed = 17 masks to 17 and always renders.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val onSortSelected: (SortType) -> Unit = {}
        val sortedBySlug1 = SortType.SortSlug.PRICE
        val sortTypes =
            listOf(
                SortType.SortBy("Цена по возрастанию", sortedBySlug1, 1),
                SortType.SortBy("Цена по убыванию", sortedBySlug1, 1),
                SortType.SortBy("По алфавиту", SortType.SortSlug.NAME, 1),
                SortType.NoSort(true),
            )
        SortTypesScreen(
            sortTypes,
            onSortSelected,
            composer,
            56,
        )
    }
}
