/*
 * Lets one class act as many different one-argument functions, with the id given at construction
 * picking which call invoke makes. Each branch casts the untyped argument to the type its callee
 * takes and returns that call's result. An argument of the wrong type for the id, or null, makes
 * the cast throw. Ids 0 to 28 have their own branches, and every other id reaches the final
 * branch, which takes a LazyGridItemScope.
 */
package unnamed

import kz.zenleria.arbuzkz.catalog.presentation.catalog.productsListLoadingItems
import kz.zenleria.arbuzkz.common.presentation.paging.createFullLineSpan
import kz.zenleria.arbuzkz.common.presentation.paging.createFullLineSpanAlt
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.identity
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.invokePlusButtonSemantics
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.negate
import kz.zenleria.arbuzkz.di.configureNetwork
import kz.zenleria.arbuzkz.di.configureServices
import kz.zenleria.arbuzkz.di.declareMessagesDataModule
import kz.zenleria.arbuzkz.di.declareMessagesDomainModule
import kz.zenleria.arbuzkz.di.declareMessagesPresentationModule
import kz.zenleria.arbuzkz.di.declareOnboardingModule
import kz.zenleria.arbuzkz.di.defineChangeOrderDeliveryDateModule
import kz.zenleria.arbuzkz.di.defineMapModule
import kz.zenleria.arbuzkz.di.defineOrderDetailsModule
import kz.zenleria.arbuzkz.di.defineOrderListModule
import kz.zenleria.arbuzkz.di.defineOrderOperationSuccessModule
import kz.zenleria.arbuzkz.di.defineOrderRateModule
import kz.zenleria.arbuzkz.di.defineOrdersRepoModule
import kz.zenleria.arbuzkz.map.presentation.ignoreMoveSource
import kz.zenleria.arbuzkz.messages.presentation.message.addLoadingListItems
import kz.zenleria.arbuzkz.order.list.OrdersFragment
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateCommentsFragment
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateFragment
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ignoreTextFieldChange
import kz.zenleria.arbuzkz.product.view.ignoreProductClick
import kz.zenleria.arbuzkz.product.view.regularProductCardNew.onStepperAction
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.map.presentation.utils.MapMoveSource
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData
import kz.zenleria.arbuzkz.product.entity.Product
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import org.koin.core.module.Module

/**
 * The id is not checked, so any Int is accepted and it only decides the branch at call time.
 */
class ComposableFunctionAdapter(
    val id: Int,
) : Function1<Any?, Any?> {
    /**
     * Branches match the exact id; for example, an adapter built with id 21 casts its argument to
     * Order and returns OrdersFragment.orderKey of it.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> identity(p1 as Int)
        1 -> negate(p1 as Int)
        // Ids 2 and 3 take the same argument type, LazyGridItemSpanScope, but call different
        // functions.
        2 -> createFullLineSpan(p1 as LazyGridItemSpanScope)
        3 -> createFullLineSpanAlt(p1 as LazyGridItemSpanScope)
        4 -> ignoreMoveSource(p1 as MapMoveSource)
        // Ids 5, 7 to 11, 15 and 22 to 27 all take a Module, and each passes it to a different
        // declaring function.
        5 -> defineMapModule(p1 as Module)
        6 -> addLoadingListItems(p1 as LazyListScope)
        7 -> declareMessagesDataModule(p1 as Module)
        8 -> declareMessagesDomainModule(p1 as Module)
        9 -> declareMessagesPresentationModule(p1 as Module)
        10 -> configureNetwork(p1 as Module)
        11 -> configureServices(p1 as Module)
        12 -> onStepperAction(p1 as SimpleStepperViewAction)
        13 -> invokePlusButtonSemantics(p1 as ProductCardScope)
        // This is the one branch computed here: it returns the string without leading and trailing
        // whitespace, so "  a b " gives "a b".
        14 -> (p1 as String).trim()
        15 -> declareOnboardingModule(p1 as Module)
        // Ids 16 and 17 both take an Int and call separate OrderDetailsFragment functions.
        16 -> OrderDetailsFragment.enterOffset(p1 as Int)
        17 -> OrderDetailsFragment.exitOffset(p1 as Int)
        18 -> ignoreProductClick(p1 as Product)
        19 -> OrderRateCommentsFragment.acceptUserRateData(p1 as UserRateData)
        20 -> OrderRateFragment.createContentTransform(p1 as AnimatedContentScope2)
        21 -> OrdersFragment.orderKey(p1 as Order)
        22 -> defineOrderListModule(p1 as Module)
        23 -> defineOrderDetailsModule(p1 as Module)
        24 -> defineOrderOperationSuccessModule(p1 as Module)
        25 -> defineChangeOrderDeliveryDateModule(p1 as Module)
        26 -> defineOrdersRepoModule(p1 as Module)
        27 -> defineOrderRateModule(p1 as Module)
        // Id 28 is the last explicit branch; the fallback after it also runs for id 29, negative
        // ids and any larger id.
        28 -> ignoreTextFieldChange(p1 as Boolean)
        else -> productsListLoadingItems(p1 as LazyGridItemScope)
    }
}
