/*
 * Draws one lazy-list item holding PhotoCells.AddPhotoCell, given a modifier built by c.e from the
 * companion modifier and 64. The work is skipped when the changed bits and the composer allow it.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import unnamed.FoundationLayoutC as c

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.PhotoCells

internal object WriteReviewDataLambda3 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        // Composes when the masked changed bits differ from 0b10000 or the composer is not
        // skipping; e.g. changed = 0b10000 with a skipping composer jumps straight to the group
        // end.
        if ((changed and 0b1010001) != 0b10000 || !(composer as Composer).isSkipping()) {
            PhotoCells.AddPhotoCell(
                composer,
                c.e(ModifierCompanion.INSTANCE, 64),
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
