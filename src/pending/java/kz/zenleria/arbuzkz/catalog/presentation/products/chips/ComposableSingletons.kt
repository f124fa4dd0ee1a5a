/*
 * Provides two shared composable lambdas for the subcategory chips: one draws an ExpandableIcon
 * with a fixed label and the dropdown drawable, the other fills a FlowRowScope with eleven
 * identical text buttons.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.chips

import kz.zenleria.arbuzkz.R
import unnamed.ButtonVariant
import unnamed.ColoredTextButton
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.FlowRowScope
import androidx.compose.ui.Modifier
import unnamed.StringKey
import unnamed.StringResources

internal object ComposableSingletons {
    /**
     * The changed-flag check skips the body when Compose reports nothing changed and the composer
     * allows skipping.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambda(
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                // The composer is passed straight through, so this call joins the lambda's own
                // composition group.
                ExpandableIcon(
                    "E\u0449\u0435 8",
                    R.drawable.icons_system_dropdown,
                    null,
                    composer,
                    6,
                    4
                )
            }
        },
        187774996,
        false
    )

    /**
     * The FlowRowScope receiver is accepted but never used inside the body.
     */
    internal val lambda_2: Function3 = ComposableLambda(
        { _: FlowRowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                // Each button shows the StringKey.AppName string and has an empty click handler,
                // so tapping it does nothing.
                repeat(11) {
                    // The corner modifier is rebuilt on every iteration with the same arguments,
                    // so all eleven buttons get the same modifier.
                    val modifier = ButtonVariant.cornerModifier(Modifier, 10, 0L, composer, 2)
                    ColoredTextButton(
                        StringResources.stringResource(StringKey.AppName, emptyArray(), composer),
                        false,
                        {},
                        false,
                        null,
                        false,
                        false,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        null,
                        modifier,
                        composer,
                        432,
                        0,
                        8184
                    )
                }
            }
        },
        176529679,
        false
    )
}
