/*
 * Renders CheckFilterListScreen inside a BottomSheetPreviewScope, with fixed sample arguments,
 * data from generateTestData() and four lambdas that do nothing. The generic invoke unpacks its
 * untyped arguments and passes them to the typed invoke, which runs the skip check.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.BottomSheetPreviewScope
import androidx.compose.runtime.Composer

internal object CheckFilterListPreview : Function3 {
    override fun invoke(container: Any?, composer: Any?, changed: Any?): Any? {
        // A wrong argument type fails here with a cast exception; changed may be any Number and is
        // narrowed to Int.
        invoke(container as BottomSheetPreviewScope, composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    operator fun invoke(container: BottomSheetPreviewScope, composer: Composer?, changed: Int) {
        if (changed and 81 != 16 || !(composer as Composer).skipping) {
            CheckFilterListScreen(
                false,
                10,
                "Бренд",
                true,
                generateTestData(),
                {},
                {},
                {},
                {},
                composer,
                115019190,
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
