package kz.zenleria.arbuzkz.catalog.presentation.products.header

import kz.zenleria.arbuzkz.R

import unnamed.ColorFactory
import unnamed.Icons
import unnamed.PainterResources
import unnamed.PaletteColors
import unnamed.UiComposer
import unnamed.UiComposerImpl

/**
 * Content for the header's back button: the system back icon tinted with the same text tone as the
 * title.
 */
internal object BackIconLambda : Function2<UiComposer, Int, Unit> {
    override fun invoke(composable: UiComposer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composable as UiComposerImpl
            if (impl.isSkipping()) {
                impl.skipGroup()
                return
            }
        }
        // The palette below is built in full, but only tint is used.
        val painter = PainterResources.painterResource(R.drawable.icons_system_back, composable, 0)
        // Theme palette; only one tone is used here.
        ColorFactory.fromArgb(4294967295L)
        ColorFactory.fromArgb(4294769916L)
        ColorFactory.fromArgb(4294309365L)
        ColorFactory.fromArgb(4293322470L)
        ColorFactory.fromArgb(4290624957L)
        ColorFactory.fromArgb(4286743170L)
        ColorFactory.fromArgb(4287731353L)
        ColorFactory.fromArgb(4283387727L)
        val tint = ColorFactory.fromArgb(4281545523L)
        ColorFactory.fromArgb(4294967295L)
        ColorFactory.fromArgb(4278190080L)
        ColorFactory.fromArgb(4294376695L)
        ColorFactory.fromArgb(4293851887L)
        ColorFactory.fromArgb(4292145878L)
        ColorFactory.fromArgb(4289324204L)
        ColorFactory.fromArgb(4285058158L)
        ColorFactory.fromArgb(4283681114L)
        ColorFactory.fromArgb(4282292035L)
        ColorFactory.fromArgb(4280902957L)
        ColorFactory.fromArgb(4279843867L)
        ColorFactory.fromArgb(4294966255L)
        ColorFactory.fromArgb(4294966255L)
        ColorFactory.fromArgb(4294964438L)
        ColorFactory.fromArgb(4294896046L)
        ColorFactory.fromArgb(4294494543L)
        ColorFactory.fromArgb(4294890338L)
        ColorFactory.fromArgb(4293963310L)
        ColorFactory.fromArgb(4286540081L)
        ColorFactory.fromArgb(4283252765L)
        ColorFactory.fromArgb(4287661567L)
        ColorFactory.fromArgb(4294339824L)
        ColorFactory.fromArgb(4291922164L)
        ColorFactory.fromArgb(4292467161L)
        ColorFactory.fromArgb(4293388287L)
        ColorFactory.fromArgb(4280163870L)
        ColorFactory.fromArgb(4294278464L)
        ColorFactory.fromArgb(4294788152L)
        ColorFactory.fromArgb(4294788152L)
        ColorFactory.fromArgb(4278601810L)
        PaletteColors.colorTriple(4279551579L, 4290891865L, 1295793219)
        PaletteColors.colorTripleReversed(440846560, 441636984, 4278414265L)
        ColorFactory.fromArgb(4278240639L)
        // Null content description, so screen readers do not announce the icon itself.
        Icons.icon(painter, null, null, tint, composable, 56, 4)
    }
}
