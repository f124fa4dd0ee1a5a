package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.a
import kotlin.coroutines.j
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.OrderDetailsProductCardViewKt
import unnamed.BM
import unnamed.Gh
import unnamed.Gx
import unnamed.HR
import unnamed.IL
import unnamed.IS
import unnamed.JR0
import unnamed.ML
import unnamed.NL
import unnamed.Nc
import unnamed.SL
import unnamed.YR1
import unnamed.aS1
import unnamed.ax0
import unnamed.ca1
import unnamed.dS1
import unnamed.dl2
import unnamed.hR1
import unnamed.iI1
import unnamed.kg
import unnamed.nJ
import unnamed.nJ1
import unnamed.nu0
import unnamed.ok0
import unnamed.td1
import unnamed.ti
import unnamed.yi2
import unnamed.zq

class OrderDetailsFragment : zq() {

    private fun ProductSectionList(
        title: String, products: List<OrderProduct>,
        orderAgainState: OrderAgainState,
        onClick: (Product) -> Unit,
        composer: NL,
        changed: Int
    ) {
        // The group key passed to U must stay unique and stable for this function; the matching
        // group end is the restart scope taken by t() at the bottom, so every node opened inside
        // has to be closed before that point.
        val composerImpl = composer as SL; composerImpl.U(-1850617499)
        val rememberedScope = composerImpl.I()
        // coroutine scope remembered for this composition
        val coroutineScope = ((if (rememberedScope === ML.a) YR1.h(
            IS.E(
                j.a, composerImpl
            ), composerImpl
        ) else rememberedScope) as BM).a
        // An empty list emits nothing at all, not even the title, but the restart lambda below is
        // still registered so the section can recompose once products arrive.
        if (!products.isEmpty()) {
            // Only the entries bound to a name are used below; the bare kg.d, ti.x and ti.v calls
            // have no effect on the layout, so dropping one changes nothing, but moving a named
            // value to another position changes which colour is used.
            val textStyles = HR.f(4294967295L, 4294769916L)
            kg.d(4294309365L)
            kg.d(4293322470L)
            kg.d(4290624957L)
            kg.d(4286743170L)
            kg.d(4287731353L)
            kg.d(4283387727L)
            val titleColor = kg.d(4281545523L)
            kg.d(4294967295L)
            kg.d(4278190080L)
            kg.d(4294376695L)
            kg.d(4293851887L)
            kg.d(4292145878L)
            kg.d(4289324204L)
            kg.d(4285058158L)
            kg.d(4283681114L)
            kg.d(4282292035L)
            kg.d(4280902957L)
            kg.d(4279843867L)
            kg.d(4294966255L)
            kg.d(4294966255L)
            kg.d(4294964438L)
            kg.d(4294896046L)
            kg.d(4294494543L)
            kg.d(4294890338L)
            kg.d(4293963310L)
            kg.d(4286540081L)
            kg.d(4283252765L)
            kg.d(4287661567L)
            kg.d(4294339824L)
            kg.d(4291922164L)
            kg.d(4292467161L)
            kg.d(4293388287L)
            kg.d(4280163870L)
            kg.d(4294278464L)
            kg.d(4294788152L)
            kg.d(4294788152L)
            kg.d(4278601810L)
            ti.x(
                4279551579L, 4290891865L, 1295793219
            )
            ti.v(
                440846560, 441636984, 4278414265L
            )
            kg.d(4278240639L)
            val baseModifier = td1.a
            dl2.b(
                title, androidx.compose.foundation.layout.a.n(baseModifier, 0.0f, 20f, 0.0f, 0.0f, 13),
                titleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyles.l,
                composerImpl,
                changed and 0xe or 0x30,
                0,
                65528
            )
            // Each product emits its own row; a click launches onClick on the remembered coroutine
            // scope instead of calling it directly during composition.
            for (product in products) {
                val clickableModifier = a.c(
                    baseModifier,
                    ca1.A(composerImpl),
                    hR1.b(0.0f, 7, 0L),
                    false,
                    null,
                    {
                        JR0.t0(
                            coroutineScope, null, null,
                            OrderDetailsFragmentProductSectionListClosure1x1x1(onClick, product), 3
                        )
                    },
                    28
                )
                val verticalAlignment = ok0.q
                val rowMeasurePolicy = aS1.b(
                    Gh.a,
                    verticalAlignment,
                    composerImpl,
                    48
                )
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowModifier = ax0.S(composerImpl, clickableModifier)
                val nodeFactory = IL.b
                // Node emission order is fixed: W() starts the node, then either a new node is
                // created (O is true while inserting) or the existing one is reused, and the
                // measure policy, locals, key hash and modifier are set in that order.
                composerImpl.W()
                if (composerImpl.O) composerImpl.m(nodeFactory) else composerImpl.f0()
                val setMeasurePolicy = IL.g
                yi2.h(composerImpl, rowMeasurePolicy, setMeasurePolicy)
                val setLocals = IL.f
                yi2.h(composerImpl, rowLocals, setLocals)
                val setKeyHash = IL.i
                // The key hash is written only on insertion or when it differs from the stored
                // value, so reused nodes skip the write.
                if (composerImpl.O || composerImpl.I() != rowKeyHash) HR.y(
                    rowKeyHash,
                    composerImpl, rowKeyHash, setKeyHash
                )
                val setModifier = IL.d
                yi2.h(composerImpl, rowModifier, setModifier)
                val checkboxModifier =
                    dS1.a.b(baseModifier, verticalAlignment)
                // Enabled is the only state that shows the checkbox; every other OrderAgainState
                // hides it through the animated visibility wrapper.
                val isEnabled = orderAgainState is OrderAgainState.Enabled
                // selection checkbox shown while ordering again is enabled
                val checkboxContent = ca1.Q(
                    -373222076, object : nu0 {
                        override fun invoke(scope: Any?, innerComposer: Any?, flags: Any?): Any? {
                            invoke(scope as Nc, innerComposer as NL, (flags as Number).toInt())
                            return Unit
                        }

                        fun invoke(animatedScope: Nc, rowComposer: NL, rowChanged: Int) {
                            val innerAlignment = ok0.q
                            val innerModifier = td1.a
                            val innerMeasurePolicy = aS1.b(
                                Gh.a, innerAlignment, rowComposer, 48
                            )
                            val rowComposerImpl = rowComposer as SL
                            val innerKeyHash = rowComposerImpl.P
                            val innerLocals = rowComposerImpl.n()
                            val materializedModifier = ax0.S(rowComposer, innerModifier)
                            val innerFactory = IL.b
                            val applier = rowComposerImpl.a
                            rowComposerImpl.W()
                            // The checkbox sits in its own row node, so this r(true) closes only
                            // that inner node and leaves the outer row open.
                            if (rowComposerImpl.O) rowComposerImpl.m(innerFactory) else rowComposerImpl.f0()
                            yi2.h(rowComposer, innerMeasurePolicy, IL.g)
                            yi2.h(rowComposer, innerLocals, IL.f)
                            val innerSetKeyHash = IL.i
                            if (rowComposerImpl.O || rowComposerImpl.I() != innerKeyHash) HR.y(
                                innerKeyHash, rowComposerImpl, innerKeyHash, innerSetKeyHash
                            )
                            yi2.h(rowComposer, materializedModifier, IL.d)
                            nJ1.b(
                                isCheckedProduct(product.product, orderAgainState),
                                null,
                                rowComposer,
                                0,
                                2
                            )
                            // Fixed spacer after the checkbox, so the card does not shift sideways
                            // except by the animated checkbox width.
                            Gx.d(
                                rowComposer,
                                androidx.compose.foundation.layout.c.m(
                                    innerModifier,
                                    23f
                                )
                            )
                            rowComposerImpl.r(true)
                        }
                    }, composerImpl
                )
                // The flag 1572870 and mask 28 tell the callee which arguments are passed
                // explicitly; changing the argument list requires recomputing both.
                androidx.compose.animation.a.c(
                    isEnabled, checkboxModifier, null, null, null, checkboxContent, composerImpl, 1572870, 28
                )
                val columnMeasurePolicy = nJ.a(
                    Gh.g(10f),
                    ok0.s,
                    composerImpl,
                    6
                )
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnModifier = ax0.S(composerImpl, baseModifier)
                composerImpl.W()
                if (composerImpl.O) composerImpl.m(nodeFactory) else composerImpl.f0()
                yi2.h(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                yi2.h(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.I() != columnKeyHash) HR.y(
                    columnKeyHash,
                    composerImpl, columnKeyHash, setKeyHash
                )
                yi2.h(composerImpl, columnModifier, setModifier)
                // The card's own click ignores the Product it reports and passes the loop's
                // product, so the card and the row both route to the same item.
                val onCardClick = { _: Product ->
                    JR0.t0(
                        coroutineScope, null, null,
                        OrderDetailsFragmentProductSectionListClosure1x2x2x1x1(onClick, product), 3
                    )
                    Unit
                }
                OrderDetailsProductCardViewKt.OrderDetailsProductCardView(
                    false,
                    orderAgainState,
                    product,
                    onCardClick,
                    composerImpl,
                    changed shr 3 and 0x70 or 6,
                    0
                )
                kg.d(4294967295L)
                kg.d(4294769916L)
                val dividerColor = kg.d(4294309365L)
                kg.d(4293322470L)
                kg.d(4290624957L)
                kg.d(4286743170L)
                kg.d(4287731353L)
                kg.d(4283387727L)
                kg.d(4281545523L)
                kg.d(4294967295L)
                kg.d(4278190080L)
                kg.d(4294376695L)
                kg.d(4293851887L)
                kg.d(4292145878L)
                kg.d(4289324204L)
                kg.d(4285058158L)
                kg.d(4283681114L)
                kg.d(4282292035L)
                kg.d(4280902957L)
                kg.d(4279843867L)
                kg.d(4294966255L)
                kg.d(4294966255L)
                kg.d(4294964438L)
                kg.d(4294896046L)
                kg.d(4294494543L)
                kg.d(4294890338L)
                kg.d(4293963310L)
                kg.d(4286540081L)
                kg.d(4283252765L)
                kg.d(4287661567L)
                kg.d(4294339824L)
                kg.d(4291922164L)
                kg.d(4292467161L)
                kg.d(4293388287L)
                kg.d(4280163870L)
                kg.d(4294278464L)
                kg.d(4294788152L)
                kg.d(4294788152L)
                kg.d(4278601810L)
                ti.x(
                    4279551579L, 4290891865L, 1295793219
                )
                ti.v(
                    440846560, 441636984, 4278414265L
                )
                kg.d(4278240639L)
                iI1.b(
                    null,
                    dividerColor,
                    0.0f,
                    0.0f,
                    composerImpl,
                    0,
                    13
                )
                // Two closes are needed per product: one for the inner column holding the card and
                // divider, one for the row opened at the start of the loop.
                composerImpl.r(true)
                composerImpl.r(true)
            }
        }
        val scope = composerImpl.t()
        // recomposes this section with the same arguments
        if (scope != null) scope.d = { restartComposer: NL, _: Int ->
            ProductSectionList(
                title, products,
                orderAgainState,
                onClick,
                restartComposer,
                nJ1.U(changed or 1)
            )
        }
    }

    private fun ProductSectionListNew(
        orderedProduct: OrderProduct,
        orderAgainState: OrderAgainState,
        onClick: (OrderProduct) -> Unit,
        composer: NL,
        changed: Int
    ) {
        // Same group contract as ProductSectionList: this key opens the group that t() closes at
        // the end, and the three r(true) calls before it must balance the three nodes opened here
        // (column, row, inner column).
        val composerImpl = composer as SL; composerImpl.U(-389574899)
        val rememberedScope = composerImpl.I()
        // coroutine scope remembered for this composition
        val coroutineScope = ((if (rememberedScope === ML.a) YR1.h(
            IS.E(
                j.a, composerImpl
            ), composerImpl
        ) else rememberedScope) as BM).a
        val baseModifier = td1.a
        // The test tag "products_list" lets UI tests find this column; renaming it breaks those
        // lookups.
        val listModifier = androidx.compose.ui.platform.a.a(
            baseModifier,
            "products_list"
        )
        val verticalArrangement = Gh.c
        val horizontalAlignment = ok0.s
        val columnMeasurePolicy = nJ.a(
            verticalArrangement, horizontalAlignment,
            composerImpl,
            0
        )
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnModifier = ax0.S(composerImpl, listModifier)
        val nodeFactory = IL.b
        composerImpl.W()
        if (composerImpl.O) composerImpl.m(nodeFactory) else composerImpl.f0()
        val setMeasurePolicy = IL.g
        yi2.h(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setLocals = IL.f
        yi2.h(composerImpl, columnLocals, setLocals)
        val setKeyHash = IL.i
        if (composerImpl.O || composerImpl.I() != columnKeyHash) HR.y(
            columnKeyHash, composerImpl, columnKeyHash,
            setKeyHash
        )
        val setModifier = IL.d
        yi2.h(composerImpl, columnModifier, setModifier)
        // Unlike ProductSectionList this renders one OrderProduct, and onClick receives the
        // OrderProduct rather than the inner Product.
        val clickableModifier = a.c(
            baseModifier, ca1.A(composerImpl), hR1.b(0.0f, 7, 0L), false, null,
            {
                JR0.t0(
                    coroutineScope, null, null,
                    OrderDetailsFragmentProductSectionListNewClosure1x1x1(onClick, orderedProduct), 3
                )
            },
            28
        )
        val verticalAlignment = ok0.q
        val rowMeasurePolicy = aS1.b(
            Gh.a, verticalAlignment, composerImpl,
            48
        )
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.n()
        val rowModifier = ax0.S(composerImpl, clickableModifier)
        composerImpl.W()
        if (composerImpl.O) composerImpl.m(nodeFactory) else composerImpl.f0()
        yi2.h(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        yi2.h(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.I() != rowKeyHash) HR.y(
            rowKeyHash,
            composerImpl, rowKeyHash, setKeyHash
        )
        yi2.h(composerImpl, rowModifier, setModifier)
        val checkboxModifier =
            dS1.a.b(baseModifier, verticalAlignment)
        androidx.compose.animation.a.c(
            orderAgainState is OrderAgainState.Enabled,
            checkboxModifier,
            null,
            null,
            null,
            ca1.Q(1760985279, OrderDetailsFragmentProductSectionListNewClosure1x2x1(orderAgainState, orderedProduct), composerImpl),
            composerImpl,
            1572870,
            28
        )
        val cardMeasurePolicy = nJ.a(
            Gh.g(10f),
            horizontalAlignment, composerImpl, 6
        )
        val cardKeyHash = composerImpl.P
        val cardLocals = composerImpl.n()
        val cardModifier = ax0.S(composerImpl, baseModifier)
        composerImpl.W()
        if (composerImpl.O) composerImpl.m(nodeFactory) else composerImpl.f0()
        yi2.h(composerImpl, cardMeasurePolicy, setMeasurePolicy)
        yi2.h(composerImpl, cardLocals, setLocals)
        if (composerImpl.O || composerImpl.I() != cardKeyHash) HR.y(
            cardKeyHash,
            composerImpl, cardKeyHash, setKeyHash
        )
        yi2.h(composerImpl, cardModifier, setModifier)
        OrderDetailsProductCardViewKt.OrderDetailsProductCardView(
            true, orderAgainState, orderedProduct,
            { _: Product ->
                JR0.t0(
                    coroutineScope, null, null,
                    OrderDetailsFragmentProductSectionListNewClosure1x2x2x1x1(onClick, orderedProduct), 3
                )
                Unit
            },
            composerImpl, (changed and 0x70) or 6 or ((changed shl 6) and 0x380), 0
        )
        // A replaced product that was ordered gets the dedicated divider with 4 of bottom padding;
        // any other product gets the plain divider.
        if (orderedProduct is OrderProduct.Replaced.Ordered) {
            // Each branch opens a replaceable group with its own key and closes it with r(false),
            // so switching branches replaces the content instead of patching it.
            composerImpl.S(-28484239)
            ReplacedProductDivider(
                androidx.compose.foundation.layout.a.n(
                    baseModifier, 0.0f, 0.0f, 0.0f, 4f, 7
                ), composerImpl,
                70, 0
            )
            composerImpl.r(false)
        } else {
            composerImpl.S(-28365974)
            kg.d(4294967295L)
            kg.d(4294769916L)
            val dividerColor = kg.d(4294309365L)
            kg.d(4293322470L)
            kg.d(4290624957L)
            kg.d(4286743170L)
            kg.d(4287731353L)
            kg.d(4283387727L)
            kg.d(4281545523L)
            kg.d(4294967295L)
            kg.d(4278190080L)
            kg.d(4294376695L)
            kg.d(4293851887L)
            kg.d(4292145878L)
            kg.d(4289324204L)
            kg.d(4285058158L)
            kg.d(4283681114L)
            kg.d(4282292035L)
            kg.d(4280902957L)
            kg.d(4279843867L)
            kg.d(4294966255L)
            kg.d(4294966255L)
            kg.d(4294964438L)
            kg.d(4294896046L)
            kg.d(4294494543L)
            kg.d(4294890338L)
            kg.d(4293963310L)
            kg.d(4286540081L)
            kg.d(4283252765L)
            kg.d(4287661567L)
            kg.d(4294339824L)
            kg.d(4291922164L)
            kg.d(4292467161L)
            kg.d(4293388287L)
            kg.d(4280163870L)
            kg.d(4294278464L)
            kg.d(4294788152L)
            kg.d(4294788152L)
            kg.d(4278601810L)
            ti.x(
                4279551579L, 4290891865L, 1295793219
            )
            ti.v(
                440846560, 441636984, 4278414265L
            )
            kg.d(4278240639L)
            iI1.b(
                null, dividerColor, 0.0f, 0.0f, composerImpl,
                0, 13
            )
            composerImpl.r(false)
        }
        composerImpl.r(true)
        composerImpl.r(true)
        composerImpl.r(true)
        val scope = composerImpl.t()
        // recomposes this item with the same arguments
        if (scope != null) scope.d = { restartComposer: NL, _: Int ->
            ProductSectionListNew(
                orderedProduct, orderAgainState, onClick,
                restartComposer, nJ1.U(changed or 1)
            )
        }
    }
}
