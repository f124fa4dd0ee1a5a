/*
 * Holds the composable lambdas the saved-cards screen reuses: a CardLoading item for lazy lists, a
 * back icon, a delete icon, and the whole screen drawn with fixed inputs. Each lambda is wrapped
 * in ComposableLambda and begins with the same test on its changed flags. When the masked bits
 * show no change and the composer reports isSkipping, it calls skipToGroupEnd and draws nothing;
 * otherwise it emits its content. The two icon lambdas build their tint the same way and differ
 * only in the drawable they load.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import kz.zenleria.arbuzkz.R
import unnamed.BrushKt
import unnamed.ColorUtils
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.IconKt
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.PainterResources
import unnamed.TabState
import unnamed.isSkipping

/**
 * The four fields are built once, when the object is first used, so every caller shares the same
 * lambda instances; they are internal vars, so code in the same module can replace them.
 */
object `ComposableSingletons$SavedCardsScreenKt` {
    /**
     * Item content for a lazy list: the mask 0x281 keeps bits 0, 7 and 9 of changed and skips only
     * when just bit 7 remains, so changed = 128 can skip if the composer is skipping, while
     * changed = 129 or 640 always draws.
     */
    internal var lambda_1: Function4 = ComposableLambda({ items: LazyItemScope, index: Int, composer: Composer, changed: Int ->
        if ((changed and 0x281) == 128 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Neither the item scope nor the index is read, so every item shows the same
            // CardLoading, called with changed flags 0.
            CardLoading(composer, 0)
        }
    }, -242242795, false)

    /**
     * Back icon content: the mask 0xb keeps bits 0, 1 and 3, so changed = 2 gives 2 and may skip,
     * while changed = 3 gives 3 and always takes the drawing branch.
     */
    internal var lambda_2: (Composer, Int) -> Unit = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val icon = PainterResources.painterResource(R.drawable.icons_system_back, composer, 0)
            // Palette values are read in full; only the tint is used
            ColorUtils.fromArgb(4294967295L)
            ColorUtils.fromArgb(4294769916L)
            ColorUtils.fromArgb(4294309365L)
            ColorUtils.fromArgb(4293322470L)
            ColorUtils.fromArgb(4290624957L)
            ColorUtils.fromArgb(4286743170L)
            ColorUtils.fromArgb(4287731353L)
            ColorUtils.fromArgb(4283387727L)
            val tint = ColorUtils.fromArgb(4281545523L)
            ColorUtils.fromArgb(4294967295L)
            ColorUtils.fromArgb(4278190080L)
            ColorUtils.fromArgb(4294376695L)
            ColorUtils.fromArgb(4293851887L)
            ColorUtils.fromArgb(4292145878L)
            ColorUtils.fromArgb(4289324204L)
            ColorUtils.fromArgb(4285058158L)
            ColorUtils.fromArgb(4283681114L)
            ColorUtils.fromArgb(4282292035L)
            ColorUtils.fromArgb(4280902957L)
            ColorUtils.fromArgb(4279843867L)
            ColorUtils.fromArgb(4294966255L)
            ColorUtils.fromArgb(4294966255L)
            ColorUtils.fromArgb(4294964438L)
            ColorUtils.fromArgb(4294896046L)
            ColorUtils.fromArgb(4294494543L)
            ColorUtils.fromArgb(4294890338L)
            ColorUtils.fromArgb(4293963310L)
            ColorUtils.fromArgb(4286540081L)
            ColorUtils.fromArgb(4283252765L)
            ColorUtils.fromArgb(4287661567L)
            ColorUtils.fromArgb(4294339824L)
            ColorUtils.fromArgb(4291922164L)
            ColorUtils.fromArgb(4292467161L)
            ColorUtils.fromArgb(4293388287L)
            ColorUtils.fromArgb(4280163870L)
            ColorUtils.fromArgb(4294278464L)
            ColorUtils.fromArgb(4294788152L)
            ColorUtils.fromArgb(4294788152L)
            ColorUtils.fromArgb(4278601810L)
            BrushKt.mixColors(4279551579L, 4290891865L, 1295793219)
            BrushKt.blendColors(440846560, 441636984, 4278414265L)
            ColorUtils.fromArgb(4278240639L)
            // Icon receives the painter and the tint from above, with null in the two slots
            // between them.
            IconKt.Icon(icon, null, null, tint, composer, 56, 4)
        }
    }, 2029114574, false)

    /**
     * Delete icon content: it uses the same skip test and the same tint as the back icon, with
     * only the drawable swapped to icons_system_delete.
     */
    internal var lambda_3: (Composer, Int) -> Unit = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val icon = PainterResources.painterResource(R.drawable.icons_system_delete, composer, 0)
            // Palette values are read in full; only the tint is used
            ColorUtils.fromArgb(4294967295L)
            ColorUtils.fromArgb(4294769916L)
            ColorUtils.fromArgb(4294309365L)
            ColorUtils.fromArgb(4293322470L)
            ColorUtils.fromArgb(4290624957L)
            ColorUtils.fromArgb(4286743170L)
            ColorUtils.fromArgb(4287731353L)
            ColorUtils.fromArgb(4283387727L)
            val tint = ColorUtils.fromArgb(4281545523L)
            ColorUtils.fromArgb(4294967295L)
            ColorUtils.fromArgb(4278190080L)
            ColorUtils.fromArgb(4294376695L)
            ColorUtils.fromArgb(4293851887L)
            ColorUtils.fromArgb(4292145878L)
            ColorUtils.fromArgb(4289324204L)
            ColorUtils.fromArgb(4285058158L)
            ColorUtils.fromArgb(4283681114L)
            ColorUtils.fromArgb(4282292035L)
            ColorUtils.fromArgb(4280902957L)
            ColorUtils.fromArgb(4279843867L)
            ColorUtils.fromArgb(4294966255L)
            ColorUtils.fromArgb(4294966255L)
            ColorUtils.fromArgb(4294964438L)
            ColorUtils.fromArgb(4294896046L)
            ColorUtils.fromArgb(4294494543L)
            ColorUtils.fromArgb(4294890338L)
            ColorUtils.fromArgb(4293963310L)
            ColorUtils.fromArgb(4286540081L)
            ColorUtils.fromArgb(4283252765L)
            ColorUtils.fromArgb(4287661567L)
            ColorUtils.fromArgb(4294339824L)
            ColorUtils.fromArgb(4291922164L)
            ColorUtils.fromArgb(4292467161L)
            ColorUtils.fromArgb(4293388287L)
            ColorUtils.fromArgb(4280163870L)
            ColorUtils.fromArgb(4294278464L)
            ColorUtils.fromArgb(4294788152L)
            ColorUtils.fromArgb(4294788152L)
            ColorUtils.fromArgb(4278601810L)
            BrushKt.mixColors(4279551579L, 4290891865L, 1295793219)
            BrushKt.blendColors(440846560, 441636984, 4278414265L)
            ColorUtils.fromArgb(4278240639L)
            IconKt.Icon(icon, null, null, tint, composer, 56, 4)
        }
    }, 1789549804, false)

    internal var lambda_4: (Composer, Int) -> Unit = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Draws the full screen with TabState.MAIN where the fragment passes its collected
            // cards state. The four empty lambdas fill the slots where the fragment passes
            // loadCards(true), onBackPressed, loadCards(false) and deleteCard, so no interaction
            // here reaches a view model.
            SavedCardsScreen(TabState.MAIN, {}, {}, {}, {}, composer, 28080)
        }
    }, 930487923, false)
}
