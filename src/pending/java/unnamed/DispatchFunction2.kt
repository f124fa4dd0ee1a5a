/*
 * Adapts four composable calls to a two-argument function that takes a Composer and an Int. Each
 * public constructor fixes a kind and stores its arguments in the shared fields, and invoke
 * unpacks them by kind. The fields are reused across kinds, so target, expanded and content hold
 * different parameters depending on which constructor ran.
 */
package unnamed

import androidx.compose.runtime.Composer
import kz.zenleria.arbuzkz.catalog.presentation.products.components.invokeCategoryFloatingActionButton
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment

/**
 * Функция-диспетчер для composable-вызовов: [kind] выбирает вызываемую функцию.
 */
class DispatchFunction2 private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val expanded: Boolean,
    @JvmField val content: Any?,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {

    /** CategoryFloatingActionButton */
    constructor(
        offsetY: CategoryFabState,
        scrollToUp: Boolean,
        content: () -> Unit,
        changed: Int,
    ) : this(0, offsetY, scrollToUp, content, changed)

    /** Блок с модификатором и содержимым */
    constructor(
        expanded: Boolean,
        modifier: ContentModifier?,
        content: ComposableContent,
        changed: Int,
    ) : this(1, modifier, expanded, content, changed)

    /** Раскрываемая секция */
    constructor(
        expanded: Boolean,
        onExpandClick: () -> Unit,
        content: ComposableContent,
        changed: Int,
    ) : this(2, content, expanded, onExpandClick, changed)

    /** OrderDetailsFragment.sumBreakdown */
    constructor(
        target: OrderDetailsFragment,
        order: Order,
        showAdditionalInfo: Boolean,
        changed: Int,
    ) : this(3, target, showAdditionalInfo, order, changed)

    /**
     * Kind 2 reads the click callback from content and the body from target, and kind 3 reads the
     * order from content, matching the swapped order in their constructors. Changing one side
     * alone breaks the casts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> invokeCategoryFloatingActionButton(target as CategoryFabState, expanded, content as () -> Unit, changed, p1 as Composer, p2 as Int)
        // Kinds 1 and 2 ignore p2 and pass changed with its lowest bit set through
        // ComposeUtils.updateChangedFlags; for example, changed 6 becomes 7 before the update.
        1 -> { invokeComposableBlock(expanded, target as ContentModifier?, content as ComposableContent, p1 as Composer, ComposeUtils.updateChangedFlags(changed or 1)) }
        2 -> { invokeExpandableSection(expanded, content as () -> Unit, target as ComposableContent, p1 as Composer, ComposeUtils.updateChangedFlags(changed or 1)) }
        else -> OrderDetailsFragment.sumBreakdown(target as OrderDetailsFragment, content as Order, expanded, changed, p1 as Composer, p2 as Int)
    }
}
