/*
 * Holds one shared composable lambda that lays out two HomeBannerButtonComponent instances in a
 * column, with a spacer between them. The lambda first checks whether it may skip. It then emits a
 * column node and sets the node's measure policy, composition locals, key hash and modifier. It
 * composes the children and closes the node with end(true), in that order. Both banners share a
 * title and an empty image URL, and their action callback ignores every HomeAction. The second
 * banner has a longer description and a button text.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ColumnMeasurePolicies
import unnamed.ComposableLambda
import unnamed.ComposeUiSetters
import androidx.compose.runtime.Composer
import unnamed.CompositeKeyHashUpdater
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.Spacers
import unnamed.end
import unnamed.getSkipping

object ComposableSingletonsHomeBannerButtonComponentKt {
    /**
     * Because it is a field of an object, one lambda instance serves every caller. It receives the
     * composer and a change mask.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as Composer
            // Skipping happens only when changed and 0xb equal 2 and the composer reports
            // skipping. For example, changed = 2 gives 2 and may skip, while changed = 3 gives 3
            // and always recomposes.
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd()
                return@ComposableLambda
            }
        }
        val modifierCompanion = ModifierCompanion.INSTANCE
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.getCurrentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, modifierCompanion)
        val factory = ComposeUiSetters.Constructor
        // Emits the column node and applies its measure policy, locals, key hash and modifier
        composerImpl.startReusableNode()
        // A new node is built through the factory only on first insertion. On recomposition,
        // useNode reuses the existing node, so the setters below update it in place.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, ComposeUiSetters.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiSetters.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiSetters.SetCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, so an
        // unchanged hash is not set again on each recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            CompositeKeyHashUpdater.update(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composer, materializedModifier, ComposeUiSetters.SetModifier)
        // The callback discards every HomeAction, so actions from this banner have no effect. 48
        // is the mask passed along with the composer.
        HomeBannerButtonComponent(
            Component.BannerButtonComponent(
                title = "Не знаете, что приготовить? ",
                description = "AI-бот Кухонный Помощник сгенерирует рецепт c учетом имеющихся продуктов",
                imageUrl = ""
            ),
            { _: HomeAction -> },
            composer,
            48
        )
        // The spacer sits between the two banners, so the column shows them one above the other
        // with a gap.
        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 30f))
        HomeBannerButtonComponent(
            Component.BannerButtonComponent(
                title = "Не знаете, что приготовить? ",
                description = "AI-бот Кухонный Помощник AI-бот Кухонный Помощник сгенерирует рецепт c учетом имеющихся продуктов",
                imageUrl = "",
                buttonText = "HEY"
            ),
            { _: HomeAction -> },
            composer,
            48
        )
        // Closes the node opened by startReusableNode. The early return above happens before the
        // node starts, so start and end always stay paired.
        composerImpl.end(true)
    }, 680971660, false)
}
