/*
 * Draws the checkout address label inside an animated content transition. It resolves the selected
 * address name through the current string provider and falls back to the add-address title when
 * that name is null or blank. The result is rendered as text in the theme's text style, with
 * textColor as its color. Unlike the other bodies here it has no skip check, so it runs in full on
 * each invocation.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import androidx.compose.animation.AnimatedContentScope
import unnamed.AppTheme
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.PaletteColors
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.StringResources
import unnamed.TextComposable

internal object ComposableSingletonsCheckoutAddressComponent1 :
    Function4<AnimatedContentScope, FormModel.CheckoutAddressModel, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        model: FormModel.CheckoutAddressModel,
        composer: Composer,
        changed: Int
    ) {
        // A null selectedAddress and a blank name both give null; a name of "  " is dropped, so
        // the fallback title is used.
        val addressName =
            model.selectedAddress
                ?.getName((composer as Composer).consume(StringResources.LocalStringProvider) as StringProvider)
                .takeIf { !it.isNullOrBlank() }
        val composerImpl = composer as Composer
        // The fallback stringResource call runs only when addressName is null, so it sits in its
        // own replaceable group that is closed by end(false).
        composerImpl.startReplaceableGroup(-2090604305)
        val text = addressName
            ?: StringResources.stringResource(StringKey.AddressesAddAddressTitle, arrayOf<Any>(), composerImpl)
        composerImpl.end(false)
        val typography = AppTheme.typography()
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        // textColor is the one value from this run of color calls that is passed on to the text.
        val textColor = ColorUtils.color(4281545523L)
        ColorUtils.color(4294967295L)
        ColorUtils.color(4278190080L)
        ColorUtils.color(4294376695L)
        ColorUtils.color(4293851887L)
        ColorUtils.color(4292145878L)
        ColorUtils.color(4289324204L)
        ColorUtils.color(4285058158L)
        ColorUtils.color(4283681114L)
        ColorUtils.color(4282292035L)
        ColorUtils.color(4280902957L)
        ColorUtils.color(4279843867L)
        ColorUtils.color(4294966255L)
        ColorUtils.color(4294966255L)
        ColorUtils.color(4294964438L)
        ColorUtils.color(4294896046L)
        ColorUtils.color(4294494543L)
        ColorUtils.color(4294890338L)
        ColorUtils.color(4293963310L)
        ColorUtils.color(4286540081L)
        ColorUtils.color(4283252765L)
        ColorUtils.color(4287661567L)
        ColorUtils.color(4294339824L)
        ColorUtils.color(4291922164L)
        ColorUtils.color(4292467161L)
        ColorUtils.color(4293388287L)
        ColorUtils.color(4280163870L)
        ColorUtils.color(4294278464L)
        ColorUtils.color(4294788152L)
        ColorUtils.color(4294788152L)
        ColorUtils.color(4278601810L)
        PaletteColors.createColors(4279551579L, 4290891865L, 1295793219)
        PaletteColors.createMoreColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // The text receives the resolved string, textColor and typography.textStyle; every other
        // argument is the literal shown.
        TextComposable.text(
            text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
            typography.textStyle, composerImpl, 0, 3120, 55290
        )
    }
}
