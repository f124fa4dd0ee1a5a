/*
 * Holds one shared composable lambda that shows HomeNonPolygonAddressComponent twice in a column.
 * The first call uses AddressComponentState.NoAddressPlaceHolder. The second uses an Address state
 * built from an AddressDVO whose only non-empty text is one address line, plus null. Like the
 * banner lambda, it checks for skipping and emits a column node. It then sets the node's measure
 * policy, locals, key hash and modifier, composes both children and closes with end(true). Both
 * callbacks do nothing.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.home.presentation.ui.layout.elements.HomeNonPolygonAddressComponent
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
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
import unnamed.end
import unnamed.getSkipping

object ComposableSingletonsHomeNonPolygonAddressComponentKt {
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as Composer
            // Skipping happens only when changed and 0xb equal 2 and the composer reports
            // skipping.
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd()
                return@ComposableLambda
            }
        }
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Top arrangement with Start alignment stacks the two address components from the top
        // edge, aligned to the start side.
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.getCurrentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, modifierCompanion)
        val factory = ComposeUiSetters.Constructor
        // Emits the column node and applies its measure policy, locals, key hash and modifier
        composerImpl.startReusableNode()
        // The node is created through the factory on first insertion and reused afterwards, so the
        // setters below apply to the same node.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, ComposeUiSetters.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiSetters.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiSetters.SetCompositeKeyHash
        // Writing the hash only for a new node or a changed value avoids resetting it on every
        // recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            CompositeKeyHashUpdater.update(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composer, materializedModifier, ComposeUiSetters.SetModifier)
        // This call shows the no-address case, with mask 54 and an empty callback.
        HomeNonPolygonAddressComponent(AddressComponentState.NoAddressPlaceHolder, { }, composer, 54)
        // GeoLocation.create receives an empty string both for the address and for its City, and
        // both boolean fields are false. Mask 56 is passed here instead of 54.
        HomeNonPolygonAddressComponent(
            AddressComponentState.Address(
                AddressDVO(
                    "",
                    "",
                    "",
                    GeoLocation.create(""),
                    City("", "", GeoLocation.create("")),
                    false,
                    "",
                    "",
                    "Город, Примерная 1а",
                    "",
                    "",
                    "",
                    "",
                    false
                ),
                null
            ),
            { },
            composer,
            56
        )
        // Closes the column node. This must come after both children so that they are attached to
        // it.
        composerImpl.end(true)
    }, -1089781436, false)
}
