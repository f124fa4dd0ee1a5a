/*
 * Supplies content for an animated visibility scope in a promo code field. On each invocation it
 * picks the Cancel or Apply label from the activation state, then reuses or builds a click
 * handler. It passes the label, a ButtonVariant(false) and the handler to AppStartupHelper.i. The
 * handler hides the keyboard when one was supplied, then sends the current field text to the
 * cancel or submit callback.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.ui.unit.dp

import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.AppStartupHelper
import unnamed.ButtonVariant
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import unnamed.KeyboardController
import unnamed.KeyboardHider
import unnamed.RateTextKeys
import unnamed.StringResources

internal class PromoCodeFieldPromoCodeFieldClosure1x1x4(
    private val keyboard: KeyboardController?,
    private val isActivatedDelegate: MutableState<Boolean>,
    private val onPromoCodeCancel: (String) -> Unit,
    private val textFieldValueDelegate: MutableState<String>,
    private val onPromoCodeSubmit: (String) -> Unit
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // The label follows the state as it is read now: Cancel when activated, Apply otherwise.
        val buttonText = if (promoCodeFieldIsActivated(isActivatedDelegate))
            StringResources.b(RateTextKeys.Cancel, emptyArray(), composer)
        else
            StringResources.b(RateTextKeys.Apply, emptyArray(), composer)

        val buttonStyle = ButtonVariant(false)
        // The Composer parameter is nullable, but this cast throws on null, so callers must always
        // pass one.
        val compsr = composer as Composer
        compsr.S(872820351)

        // The non-short-circuit or makes g run for all five captured values on every call, rather
        // than stopping at the first true result.
        val invalid = composer.g(keyboard) or
                composer.g(isActivatedDelegate) or
                composer.g(onPromoCodeCancel) or
                composer.g(textFieldValueDelegate) or
                composer.g(onPromoCodeSubmit)

        val cached: Any? = composer.I()

        // The click handler is remembered until one of the captured values changes.
        val onClick: () -> Unit = if (invalid || cached === ComposerEmpty.a) {
            {
                if (keyboard != null) {
                    (keyboard as KeyboardHider).a()
                }
                // Activation and text are read when the click happens, not when the handler was
                // built, so a reused handler still acts on the current state.
                if (promoCodeFieldIsActivated(isActivatedDelegate)) {
                    onPromoCodeCancel(promoCodeFieldTextValue(textFieldValueDelegate))
                } else {
                    onPromoCodeSubmit(promoCodeFieldTextValue(textFieldValueDelegate))
                }
            }.also {
                composer.c0(it)
            }
        } else cached as () -> Unit

        composer.r(false)

        AppStartupHelper.i(
            null,
            null,
            buttonStyle,
            null,
            null,
            null,
            buttonText,
            false,
            null,
            0.dp,
            onClick,
            composer,
            0,
            0,
            955
        )
    }
}
