/*
 * Holds one stored composable lambda that lays out a full-width, top-aligned column showing two
 * sample collection headers with a divider between them. When it runs, the lambda opens a layout
 * node (creating it on first insertion, reusing it otherwise) and writes the measure policy,
 * composition locals, key hash and modifier into it. It then emits the children and closes the
 * node. Both headers share one header type and differ only in title and action target.
 */
package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent

import androidx.compose.foundation.layout.fillMaxWidth
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ColumnMeasurePolicies
import unnamed.ComposableLambda
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNodeCompanion
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.Dividers
import androidx.compose.ui.Modifier
import unnamed.NodeUpdater

object `ComposableSingletons$HomeProductsHeaderComponentNewKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambda(
        { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // Full-width column layout node, emitted inline
                val modifier = Modifier.fillMaxWidth(1f)
                val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    Arrangements.Top,
                    Alignments.Start,
                    composer,
                    0
                )
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = ComposedModifiers.materializeModifier(composer, modifier)
                val factory = ComposeUiNodeCompanion.Constructor
                // The reusable node opened here must be matched by the endNode call below, or the
                // composer's node stack goes out of step.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                NodeUpdater.set(composer, localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs, so recompositions with an unchanged hash leave the node alone.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeNodeHelper.setCompositeKeyHash(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        setCompositeKeyHash
                    )
                }
                NodeUpdater.set(composer, materializedModifier, ComposeUiNodeCompanion.SetModifier)

                // One header type value feeds both sample headers, so they can differ only in text
                // and action.
                val headerType = Component.CollectionHeaderComponent.HeaderType.TitleWithActionNew

                // The first sample uses a short title and an action mapped from "test", with an
                // empty id and no icon.
                HomeProductsHeaderComponentNew(
                    Component.CollectionHeaderComponent(
                        id = "",
                        title = "Заголовок",
                        actionButton = Component.ActionButton(
                            "Все",
                            ComponentAction.map("test")
                        ),
                        icon = null,
                        headerType = headerType
                    ),
                    { },
                    null,
                    composer,
                    48,
                    4
                )

                // Separates the two header samples inside the same column.
                Dividers.Divider(null, 0L, 0f, 0f, composer, 0, 15)

                // The second sample has a longer title, said to span two lines, and an action
                // mapped from a web address.
                HomeProductsHeaderComponentNew(
                    Component.CollectionHeaderComponent(
                        id = "",
                        title = "Длинный заголовок в две строчки",
                        actionButton = Component.ActionButton(
                            "Все",
                            ComponentAction.map("https://shop.example/")
                        ),
                        icon = null,
                        headerType = headerType
                    ),
                    { },
                    null,
                    composer,
                    48,
                    4
                )

                // Closes the column node, after which both headers and the divider are its
                // children.
                composer.endNode()
            } else {
                // Reached only when the change bits equal 2 and the composer is skipping, leaving
                // the previously emitted content in place.
                composer.skipToGroupEnd()
            }
        },
        1508001749,
        false
    )
}
