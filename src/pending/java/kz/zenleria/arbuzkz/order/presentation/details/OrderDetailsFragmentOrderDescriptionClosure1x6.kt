/*
 * Draws up to two label-over-value rows for an order inside a flow row: the replacement option and
 * the customer comment. Each row goes through fragment.TopBottomText with a localized title. The
 * replacement row is emitted inside a replace group, and the comment row after that group closes.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FoundationLayoutA as a
import kz.zenleria.arbuzkz.order.domain.entity.Order
import androidx.compose.runtime.Composer
import unnamed.FlowRowScope
import androidx.compose.ui.Modifier
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.StringUtils

/**
 * Replacement option and comment rows of the order description. Each row is shown only when
 * its text is not blank.
 */
internal class OrderDetailsFragmentOrderDescriptionClosure1x6(
    private val order: Order,
    private val fragment: OrderDetailsFragment,
) : Function3<FlowRowScope, Composer?, Int, Unit> {
    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer?,
        changed: Int,
    ) {
        // When the changed flags match this mask and the composer reports skipping, the whole body
        // is skipped and no row is redrawn.
        if (changed and 81 == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(2082453337)
        // The replacement row is gated only on StringUtils.isBlank, while the comment row below
        // also checks for null first.
        val replacementLabelBlank = StringUtils.isBlank(order.replacementOptionLabel)
        val modifier = Modifier
        if (!replacementLabelBlank) {
            fragment.TopBottomText(
                StringResources.stringResource(RateTextKeys.CheckoutProductReplacementScreenTitle, emptyArray<Any?>(), composerImpl),
                order.replacementOptionLabel,
                a.n(modifier, 0.0f, 0.0f, 0.0f, 18.0f, 7),
                composerImpl,
                4480,
                0,
            )
        }
        // Closes the group opened above whether or not the replacement row was emitted, so start
        // and end stay paired.
        composerImpl.end(false)
        val comment = order.comment
        if (comment != null && !StringUtils.isBlank(comment)) {
            fragment.TopBottomText(
                StringResources.stringResource(RateTextKeys.OrderDetailsCommentsTitle, emptyArray<Any?>(), composerImpl),
                order.comment,
                a.n(modifier, 0.0f, 0.0f, 0.0f, 18.0f, 7),
                composerImpl,
                4480,
                0,
            )
        }
    }
}
