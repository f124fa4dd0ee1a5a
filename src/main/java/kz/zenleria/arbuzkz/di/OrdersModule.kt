/*
 * Assembles the orders feature from six definition functions, each applied to its own module in
 * ordersModule. They cover the repository, rating preferences and use cases, rating, the order
 * list, details and payment, the delivery-date change, and the success screen. The repository and
 * the preferences are singles, so every use case built from them per request sees the same order
 * data and the same rated-orders file. Screen view models take their Args or rate ID as the first
 * parametersOf value and the rest by explicit type.
 */
package kz.zenleria.arbuzkz.di

import android.content.Context
import android.os.Environment
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderCountUseCase
import kz.zenleria.arbuzkz.core.network.OrderService
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.order.OrdersViewModel
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsViewModel
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateCommentsViewModel
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateViewModel
import kz.zenleria.arbuzkz.main.processing.ProcessingRepository
import kz.zenleria.arbuzkz.order.data.OrdersRepositoryImpl
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository
import kz.zenleria.arbuzkz.order.domain.usecase.CancelOrderUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.ChangeDeliveryDateUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.ChangeOrderPaymentTypeUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.DownloadOrderDetailDocsUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetDeliveryDatesUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetEditableOrdersFlowUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetEditableOrdersUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderByRateIDUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderDetailsOldUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderDetailsUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrdersFlowUseCase
import kz.zenleria.arbuzkz.order.presentation.details.ChangeDeliveryDateFragment
import kz.zenleria.arbuzkz.order.presentation.details.ChangeDeliveryDateViewModel
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.domain.GetFreedomPaymentDeeplinkUseCase
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation.OrderDetailsPaymentBottomSheet
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation.OrderDetailsPaymentViewModel
import kz.zenleria.arbuzkz.order.rate.domain.usecase.CanRateOrderUseCase
import kz.zenleria.arbuzkz.order.rate.domain.usecase.DisableRateUseCase
import kz.zenleria.arbuzkz.order.rate.domain.usecase.RateOrderUseCase
import kz.zenleria.arbuzkz.order.rate.domain.usecase.ShowRateUseCase
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessViewModel
import kz.zenleria.arbuzkz.payment.GetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.payment.SavedCardPaymentUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.Router

/**
 * Preferences that remember which orders were rated or asked about ("don't ask again"); the same
 * "rated_orders" file the tab bar's NPS prompt (GetOrderRateIDForNPSUseCase) reads.
 */
private val ORDER_RATE_PREFERENCES = named("orderRatePreferences")

/** Orders: the order API repository, its use cases and the rating preferences. */
fun defineOrdersRepoModule(module: Module) = with(module) {
    single<OrdersRepository> { OrdersRepositoryImpl(get<OrderService>()) }
    // Qualified, so only get(ORDER_RATE_PREFERENCES) returns this instance; an unqualified request
    // for SharedPreferences does not match it. MODE_PRIVATE keeps the file to this app, and
    // androidContext() needs Koin started with an Android context.
    single(ORDER_RATE_PREFERENCES) {
        androidContext().getSharedPreferences("rated_orders", Context.MODE_PRIVATE)
    }
    factory { CancelOrderUseCase(get<OrdersRepository>()) }
    factory { ChangeDeliveryDateUseCase(get<OrdersRepository>()) }
    factory { ChangeOrderPaymentTypeUseCase(get<OrdersRepository>()) }
    // getExternalFilesDir runs each time the factory runs, so the use case gets the app's external
    // Downloads folder as it stands when the use case is created, not when it downloads.
    factory {
        DownloadOrderDetailDocsUseCase(
            get<OrdersRepository>(),
            androidContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        )
    }
    factory { GetDeliveryDatesUseCase(get<OrdersRepository>()) }
    factory { GetEditableOrdersFlowUseCase(get<OrdersRepository>()) }
    factory { GetEditableOrdersUseCase(get<OrdersRepository>()) }
    factory { GetOrderByRateIDUseCase(get<OrdersRepository>()) }
    factory { GetOrderDetailsOldUseCase(get<OrdersRepository>()) }
    factory { GetOrderDetailsUseCase(get<OrdersRepository>()) }
    factory { GetOrdersFlowUseCase(get<OrdersRepository>()) }
    factory { GetFreedomPaymentDeeplinkUseCase(get<OrdersRepository>()) }
}

/** Rating a delivered order. */
fun defineOrderRateModule(module: Module) = with(module) {
    // Checking and submitting a rating go through ProcessingRepository rather than
    // OrdersRepository. Only ShowRateUseCase and DisableRateUseCase get the qualified preferences,
    // and both get the same single instance.
    factory { CanRateOrderUseCase(get<ProcessingRepository>()) }
    factory { RateOrderUseCase(get<ProcessingRepository>()) }
    factory { ShowRateUseCase(get(ORDER_RATE_PREFERENCES)) }
    factory { DisableRateUseCase(get(ORDER_RATE_PREFERENCES)) }
    // The rate ID is the first parametersOf value, cast to String by destructuring; passing
    // anything else first fails the cast.
    viewModel { (rateId: String) ->
        OrderRateViewModel(rateId, get<GetOrderByRateIDUseCase>(), get<RateOrderUseCase>(), get<DisableRateUseCase>())
    }
    viewModel { OrderRateCommentsViewModel() }
}

/** The order history list. */
fun defineOrderListModule(module: Module) = with(module) {
    viewModel { OrdersViewModel(get<Router>(), get<GetOrdersFlowUseCase>()) }
}

/** Paying an unpaid order or changing its payment method. */
fun defineOrderDetailsModule(module: Module) = with(module) {
    // Twelve constructor arguments in fixed order, all but the Args resolved by explicit type. The
    // Args must be the first parametersOf value.
    viewModel { (args: OrderDetailsFragment.Args) ->
        OrderDetailsViewModel(
            args,
            get<Router>(),
            get<AddToBasketUseCase>(),
            get<CancelOrderUseCase>(),
            get<GetEditableOrdersUseCase>(),
            get<DownloadOrderDetailDocsUseCase>(),
            get<ShowRateUseCase>(),
            get<ChangeDeliveryDateUseCase>(),
            get<GetOrderDetailsUseCase>(),
            get<GetFriendsDiscountUseCase>(),
            get<GetOrderCountUseCase>(),
            get<GetUserUseCase>(),
        )
    }
    // Receives new instances of the same GetOrderDetailsUseCase and ChangeOrderPaymentTypeUseCase
    // definitions used by the details screen. The deeplink use case reads from the same single
    // OrdersRepository.
    viewModel { (args: OrderDetailsPaymentBottomSheet.Args) ->
        OrderDetailsPaymentViewModel(
            args,
            get<Router>(),
            get<SavedCardPaymentUseCase>(),
            get<GetSavedCardsPaymentMethodsUseCase>(),
            get<ChangeOrderPaymentTypeUseCase>(),
            get<GetOrderDetailsUseCase>(),
            get<GetFreedomPaymentDeeplinkUseCase>(),
        )
    }
}

/** Moving an order's delivery to another date and slot. */
fun defineChangeOrderDeliveryDateModule(module: Module) = with(module) {
    viewModel { (args: ChangeDeliveryDateFragment.Args) ->
        ChangeDeliveryDateViewModel(get<Router>(), args, get<GetDeliveryDatesUseCase>())
    }
}

/** The "order placed / paid" screen. */
fun defineOrderOperationSuccessModule(module: Module) = with(module) {
    // The screen's Args goes first in parametersOf; GetUserUseCase is built fresh for each view
    // model.
    viewModel { (args: OrderOperationSuccessFragment.Args) ->
        OrderOperationSuccessViewModel(args, get<Router>(), get<GetUserUseCase>())
    }
}

/**
 * Each definition function runs inside its own module. Koin resolves at get time, so the rate
 * module's use cases still find ORDER_RATE_PREFERENCES, which the first module defines.
 */
val ordersModule: List<Module> = listOf(
    module { defineOrdersRepoModule(this) },
    module { defineOrderRateModule(this) },
    module { defineOrderListModule(this) },
    module { defineOrderDetailsModule(this) },
    module { defineChangeOrderDeliveryDateModule(this) },
    module { defineOrderOperationSuccessModule(this) },
)
