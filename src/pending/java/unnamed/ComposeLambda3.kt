/*
 * Packs the arguments of one composable call into a single object so the call can be repeated
 * later as a two-argument function of a Composer and an Int. Each secondary constructor fixes a
 * hint value and decides which field holds which argument. invoke then casts the fields back by
 * that same mapping and calls the matching composable.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.common.presentation.view.compose.ProductPrice
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperBottomBarCompactContent
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperBottomBarSlot
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.profile.details.presentation.renderProfileDataField

// Re-invokes one of several composables with its captured arguments; [hint] selects which one.
class ComposeLambda3 private constructor(
    @JvmField val hint: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val flag: Boolean,
    @JvmField val callback: Any?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val owner: Any?,
    @JvmField val modifier: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Hint 2 stores the description in primary and the second Function0 in owner, matching the
     * casts in the hint 2 branch of invoke.
     */
    constructor(modifier: Modifier, description: String, flag: Boolean, secondary: String, callback: Function0<*>, owner: Function0<*>, changed: Int, defaults: Int) :
        this(2, description, secondary, flag, callback, changed, defaults, owner, modifier)

    /**
     * Hint 4 stores the product in primary and the stepper state in owner, and secondary holds a
     * Function1 rather than a price.
     */
    constructor(modifier: Modifier, state: StepperView.State, product: Product, flag: Boolean, secondary: Function1<*, *>, callback: Function1<*, *>, changed: Int, defaults: Int) :
        this(4, product, secondary, flag, callback, changed, defaults, state, modifier)

    /**
     * Hint 3 uses the same slots as hint 4, except that secondary holds the ProductPrice that
     * invoke passes on as the price.
     */
    constructor(modifier: Modifier, flag: Boolean, state: StepperView.State, product: Product, price: ProductPrice, callback: Function1<*, *>, changed: Int, defaults: Int) :
        this(3, product, price, flag, callback, changed, defaults, state, modifier)

    /**
     * Hint 1 puts the field style in owner and the icon in the modifier slot, so for this case the
     * field names do not describe what the fields hold.
     */
    constructor(primary: String, secondary: String, flag: Boolean, style: ProfileFieldStyle, icon: ProfileFieldIcon, callback: Function0<*>, changed: Int, defaults: Int) :
        this(1, primary, secondary, flag, callback, changed, defaults, style, icon)

    /**
     * Hint 0 puts the fragment in owner, and invoke calls the fragment's own
     * ClickableTopBottomText member on it.
     */
    constructor(fragment: OrderDetailsFragment, primary: String, secondary: String, flag: Boolean, modifier: Modifier, callback: Function0<*>, changed: Int, defaults: Int) :
        this(0, primary, secondary, flag, callback, changed, defaults, fragment, modifier)

    /**
     * p1 must be the Composer. Except in the hint 2 branch, p2 must be the Int passed last. Any
     * hint outside 0 to 3 falls through to the stepper slot branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (hint) {
        0 -> (owner as OrderDetailsFragment).ClickableTopBottomText(primary as String, secondary as String, flag, modifier as Modifier, callback as () -> Unit, changed, defaults, p1 as Composer, p2 as Int)
        1 -> renderProfileDataField(primary as String, secondary as String, flag, owner as ProfileFieldStyle, modifier as ProfileFieldIcon, callback as () -> Unit, changed, defaults, p1 as Composer, p2 as Int)
        2 -> {
            // Unlike the other branches, this one ignores p2. It sets the lowest bit of changed,
            // runs the result through updateChangedFlags, passes defaults after the Composer, and
            // returns Unit itself.
            descriptionContent(modifier as Modifier, primary as String, flag, secondary as String, callback as () -> Unit, owner as () -> Unit, p1 as Composer, updateChangedFlags(changed or 1), defaults)
            Unit
        }
        3 -> stepperBottomBarCompactContent(modifier as Modifier, flag, owner as StepperView.State, primary as Product, secondary as ProductPrice, callback as Function1<Any?, Unit>, changed, defaults, p1 as Composer, p2 as Int)
        else -> stepperBottomBarSlot(modifier as Modifier, owner as StepperView.State, primary as Product, flag, secondary as Function1<Any?, Unit>, callback as Function1<Any?, Unit>, changed, defaults, p1 as Composer, p2 as Int)
    }
}
