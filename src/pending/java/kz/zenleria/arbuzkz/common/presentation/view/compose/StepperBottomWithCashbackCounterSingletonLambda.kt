/*
 * Composable content that stacks two StepperBottomWithCashbackCounter calls inside one box layout
 * node. A MutableState that starts at NotInBasket is created once and kept through composer.I and
 * c0, and both counters read its value. The first counter gets false and full width. The second
 * gets true, full width, 10 dp top padding and its own createTestProduct result. Both change
 * callbacks ignore their argument and return Unit.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.createTestProduct

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import unnamed.Alignment
import unnamed.Alignments
import unnamed.BoxLayout
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeHelper
import unnamed.ComposeRuntimeUtils
import androidx.compose.runtime.MutableState
import unnamed.ComposeNodeSetter
import unnamed.ComposeUiNode
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import androidx.compose.runtime.CompositionLocalMap
import unnamed.EmptyModifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import unnamed.StructuralEqualityPolicy

internal object StepperBottomWithCashbackCounterSingletonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The M branch is taken only when (changed and 0xb) equals 2 and z() returns true. For
        // example, changed = 3 gives 3, so the counters are emitted.
        if (changed and 0xb == 2 && (composer as Composer).z()) {
            composer.M()
        } else {
            composer as Composer
            composer.S(-1752610610)
            var stateValue: Any? = composer.I()
            // A new state is built only when I() returns the ComposerEmpty.a marker, and it is
            // then handed to c0. Later passes skip this block and cast the stored value.
            if (stateValue === ComposerEmpty.a) {
                stateValue = ComposeRuntimeUtils.V(StepperView.State.NotInBasket, StructuralEqualityPolicy.k)
                composer.c0(stateValue)
            }
            // This lambda never writes state, and both callbacks discard their argument, so within
            // this code the value passed stays NotInBasket.
            val state: MutableState<StepperView.State> = stateValue as MutableState<StepperView.State>
            composer.r(false)
            val product: Product = createTestProduct()
            val modifier = EmptyModifier.a
            // Emits the layout node that hosts both counters.
            val measurePolicy: MeasurePolicy =
                BoxLayout.a(Alignments.c, Alignment.s, composer, 0)
            val compositeKeyHash: Int = composer.P
            val localMap: CompositionLocalMap = composer.n()
            val materializedModifier: Modifier = ComposeNodeHelper.S(composer, modifier)
            val factory: ComposeNodeFactory = ComposeUiNode.b
            composer.W()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.f0()
            }
            ComposerSetter.h(composer, measurePolicy, ComposeUiNode.g)
            ComposerSetter.h(composer, localMap, ComposeUiNode.f)
            val setCompositeKeyHash: ComposeNodeSetter = ComposeUiNode.i
            if (composer.O || composer.I() != compositeKeyHash) {
                ComposerUpdate.y(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposerSetter.h(composer, materializedModifier, ComposeUiNode.d)
            StepperBottomWithCashbackCounter(
                modifier.fillMaxWidth(1.0f),
                false,
                state.value,
                product,
                {
                    it ->
                    Unit
                },
                composer,
                28726,
                0,
            )
            // Calls createTestProduct a second time instead of reusing product.
            StepperBottomWithCashbackCounter(
                modifier.fillMaxWidth(1.0f).padding(top = 10.dp),
                true,
                state.value,
                createTestProduct(),
                {
                    it ->
                    Unit
                },
                composer,
                28726,
                0,
            )
            composer.r(true)
        }
    }
}
