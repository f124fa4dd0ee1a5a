/*
 * Wires the checkout feature into Koin: data sources, one shared repository, and use cases and
 * view models for the checkout form, order processing and payment waiting screens. Every use case
 * and view model is a factory, so each injection gets a new object, but all of them reach the same
 * CheckoutRepository single. Provider functions declare typed parameters, so each bare get() is
 * resolved by the type of the parameter in its position. The provider then passes the values on in
 * the constructor's own order. Screen inputs such as fragment args, the confirmation form and the
 * order id arrive as Koin parameters, not as container lookups, and the four modules are exported
 * together because some definitions depend on a sibling module.
 */
package kz.zenleria.arbuzkz.di

import android.app.Activity
import android.content.Context

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.RemoveFromBasketUseCase
import kz.zenleria.arbuzkz.checkout.data.datasource.CheckoutLocalDataSource
import kz.zenleria.arbuzkz.checkout.data.datasource.CheckoutRemoteDataSource
import kz.zenleria.arbuzkz.checkout.data.datasource.OrderInputsStorage
import kz.zenleria.arbuzkz.checkout.data.repository.CheckoutRepositoryImpl
import kz.zenleria.arbuzkz.checkout.data.service.CheckoutService
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.checkout.domain.usecase.CheckExpressUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.ConfirmCheckoutUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.ConfirmOrderSupplementCheckoutUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetCheckoutFormUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetCheckoutReviewUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderCountUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderEmailUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderPhoneUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderSupplementCheckoutUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetPaymentMethodsUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetWithdrawalMinAmountUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.SaveOrderCommentUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.SaveOrderEmailUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.SaveOrderPhoneUseCase
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutViewModel
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutPaymentMethodsFragment
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutPaymentMethodsViewModel
import kz.zenleria.arbuzkz.checkout.presentation.processing.CheckoutProcessingViewModel
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicViewModel
import kz.zenleria.arbuzkz.checkout.presentation.supplement.OrderSupplementCheckoutViewModel
import kz.zenleria.arbuzkz.checkout.presentation.waiting.domain.CheckPaymentStatusPollingUseCase
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.CheckoutWaitingViewModel
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputViewModel
import kz.zenleria.arbuzkz.home.domain.usecase.DeleteDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonRemoteUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetScooterPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.SaveDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateDiscountUseCase
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository
import kz.zenleria.arbuzkz.payment.SavedCardPaymentUseCase
import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

import androidx.lifecycle.SavedStateHandle
import unnamed.Router

/**
 * Data layer. The repository is a single, so its three data sources are built once when it is
 * first resolved and are then held by it, even though they are declared as factories. Any other
 * injection of a data source gets a new instance.
 */
private val checkoutCommonModule = module {
    factory { provideCheckoutRemoteDataSource(get()) }
    factory { provideCheckoutLocalDataSource() }
    // androidContext() only works if Koin was started with an Android context; otherwise resolving
    // this definition throws.
    factory { provideOrderInputsStorage(androidContext()) }
    single { provideCheckoutRepository(get(), get(), get()) }
}

private fun provideCheckoutRemoteDataSource(
    service: CheckoutService,
) = CheckoutRemoteDataSource(service)

private fun provideCheckoutLocalDataSource() = CheckoutLocalDataSource()

/**
 * Backs order input storage with the SharedPreferences file named order_inputs, opened in private
 * mode so only this app can read it.
 */
private fun provideOrderInputsStorage(context: Context): OrderInputsStorage {
    return OrderInputsStorage(
        context.getSharedPreferences("order_inputs", Activity.MODE_PRIVATE)
    )
}

private fun provideCheckoutRepository(
    remote: CheckoutRemoteDataSource,
    local: CheckoutLocalDataSource,
    orderInputsStorage: OrderInputsStorage,
): CheckoutRepository = CheckoutRepositoryImpl(remote, local, orderInputsStorage)

private val checkoutFormModule = module {
    // The six get() calls map by position onto the provider's six parameters, so each is resolved
    // by that parameter's type. Adding a dependency means adding both a provider parameter and a
    // get().
    factory { provideGetCheckoutFormUseCase(get(), get(), get(), get(), get(), get()) }
    factory { provideGetCheckoutReviewUseCase(get(), get()) }
    factory { provideCheckExpressUseCase(get()) }
    factory { provideGetPaymentMethodsUseCase(get()) }
    factory { provideGetWithdrawalMinAmountUseCase(get()) }
    factory { provideGetOrderSupplementCheckoutUseCase(get(), get()) }
    factory { provideSaveOrderCommentUseCase(get()) }
    factory { provideSaveOrderEmailUseCase(get()) }
    factory { provideSaveOrderPhoneUseCase(get()) }
    factory { provideGetOrderEmailUseCase(get()) }
    factory { provideGetOrderPhoneUseCase(get()) }
    factory { provideGetOrderCountUseCase(get()) }
    // Sixteen get() calls feed sixteen provider parameters; provideCheckoutViewModel then reorders
    // them for the constructor.
    factory { provideCheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // ConfirmOrderSupplementCheckoutUseCase is defined in checkoutProcessingModule, so this
    // factory resolves only when that module is loaded as well.
    factory { provideOrderSupplementCheckoutViewModel(get(), get(), get()) }
    // The caller must pass the Args as the first injection parameter, for example
    // parametersOf(args). Router and both use cases still come from the container.
    factory { (args: CheckoutPaymentMethodsFragment.Args) ->
        provideCheckoutPaymentMethodsViewModel(get(), args, get(), get())
    }
    factory { provideCommonInputViewModel(get()) }
    // OrderInfo is fetched with get() like a container dependency, so an OrderInfo must be
    // resolvable when this view model is requested, or resolution throws.
    factory { provideMCSonicViewModel(get(), get()) }
}

private fun provideGetCheckoutFormUseCase(
    savedCardsRepository: SavedCardsRepository,
    checkoutRepository: CheckoutRepository,
    addressRepository: AddressRepository,
    basketRepository: BasketRepository,
    userRepository: UserRepository,
    getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase,
) = GetCheckoutFormUseCase(savedCardsRepository, checkoutRepository, addressRepository, basketRepository, userRepository, getHybridPolygonRemoteUseCase)

private fun provideGetCheckoutReviewUseCase(
    checkoutRepository: CheckoutRepository,
    getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase,
) = GetCheckoutReviewUseCase(checkoutRepository, getHybridPolygonRemoteUseCase)

private fun provideCheckExpressUseCase(checkoutRepository: CheckoutRepository) = CheckExpressUseCase(checkoutRepository)

private fun provideGetPaymentMethodsUseCase(
    checkoutRepository: CheckoutRepository,
) = GetPaymentMethodsUseCase(checkoutRepository)

private fun provideGetWithdrawalMinAmountUseCase(
    checkoutRepository: CheckoutRepository,
) = GetWithdrawalMinAmountUseCase(checkoutRepository)

private fun provideGetOrderSupplementCheckoutUseCase(
    basketRepository: BasketRepository,
    ordersRepository: OrdersRepository,
) = GetOrderSupplementCheckoutUseCase(basketRepository, ordersRepository)

private fun provideSaveOrderCommentUseCase(
    checkoutRepository: CheckoutRepository,
) = SaveOrderCommentUseCase(checkoutRepository)

private fun provideSaveOrderEmailUseCase(checkoutRepository: CheckoutRepository) = SaveOrderEmailUseCase(checkoutRepository)
private fun provideSaveOrderPhoneUseCase(checkoutRepository: CheckoutRepository) = SaveOrderPhoneUseCase(checkoutRepository)
private fun provideGetOrderEmailUseCase(checkoutRepository: CheckoutRepository) = GetOrderEmailUseCase(checkoutRepository)
private fun provideGetOrderPhoneUseCase(checkoutRepository: CheckoutRepository) = GetOrderPhoneUseCase(checkoutRepository)
private fun provideGetOrderCountUseCase(ordersRepository: OrdersRepository) = GetOrderCountUseCase(ordersRepository)

/**
 * The parameter list and the constructor call name the same sixteen dependencies in different
 * orders. Router is first here but fourteenth in the call, saveDiscountUseCase sits just before
 * it, getOrderPhoneUseCase precedes getOrderEmailUseCase, and getUserUseCase comes last. The call
 * is positional, so swapping two arguments of different types fails to compile, while swapping two
 * of the same type would not.
 */
private fun provideCheckoutViewModel(
    router: Router,
    addToBasketUseCase: AddToBasketUseCase,
    getCheckoutFormUseCase: GetCheckoutFormUseCase,
    getCheckoutReviewUseCase: GetCheckoutReviewUseCase,
    getDiscountUseCase: GetDiscountUseCase,
    saveDiscountUseCase: SaveDiscountUseCase,
    getOrderEmailUseCase: GetOrderEmailUseCase,
    getOrderCountUseCase: GetOrderCountUseCase,
    getOrderPhoneUseCase: GetOrderPhoneUseCase,
    removeFromBasketUseCase: RemoveFromBasketUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    getUserUseCase: GetUserUseCase,
    getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
    getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase,
    checkExpressUseCase: CheckExpressUseCase,
    getScooterPolygonFlowUseCase: GetScooterPolygonFlowUseCase,
) = CheckoutViewModel(
    addToBasketUseCase,
    getCheckoutFormUseCase,
    getCheckoutReviewUseCase,
    getDiscountUseCase,
    getOrderPhoneUseCase,
    getOrderEmailUseCase,
    getOrderCountUseCase,
    removeFromBasketUseCase,
    getBasketFlowUseCase,
    getFriendsDiscountUseCase,
    getHybridPolygonRemoteUseCase,
    checkExpressUseCase,
    saveDiscountUseCase,
    router,
    getScooterPolygonFlowUseCase,
    getUserUseCase,
)

private fun provideOrderSupplementCheckoutViewModel(
    router: Router,
    getOrderSupplementCheckoutUseCase: GetOrderSupplementCheckoutUseCase,
    confirmOrderSupplementCheckoutUseCase: ConfirmOrderSupplementCheckoutUseCase,
) = OrderSupplementCheckoutViewModel(router, getOrderSupplementCheckoutUseCase, confirmOrderSupplementCheckoutUseCase)

/**
 * The last two dependencies reach the constructor swapped: the withdrawal minimum use case goes
 * before the payment methods use case.
 */
private fun provideCheckoutPaymentMethodsViewModel(
    router: Router,
    args: CheckoutPaymentMethodsFragment.Args,
    getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    getWithdrawalMinAmountUseCase: GetWithdrawalMinAmountUseCase) =
    CheckoutPaymentMethodsViewModel(router, args, getWithdrawalMinAmountUseCase, getPaymentMethodsUseCase)

private fun provideCommonInputViewModel(router: Router) = CommonInputViewModel(router)

private fun provideMCSonicViewModel(router: Router, orderInfo: OrderInfo) = MCSonicViewModel(router, orderInfo)

/**
 * Order confirmation wiring. The processing view model gets the confirmation form as a Koin
 * parameter, and Router plus eight use cases from the container.
 */
private val checkoutProcessingModule = module {
    factory { provideCheckoutProcessingConfirmUseCase(get(), get()) }
    factory { provideConfirmOrderSupplementCheckoutUseCase(get(), get(), get()) }
    // The first injection parameter must be a CheckoutForm.Confirmation. It becomes the view
    // model's first constructor argument.
    factory { (confirmation: CheckoutForm.Confirmation) ->
        provideCheckoutProcessingViewModel(confirmation, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}

private fun provideCheckoutProcessingConfirmUseCase(checkoutRepository: CheckoutRepository, basketRepository: BasketRepository) =
    ConfirmCheckoutUseCase(checkoutRepository, basketRepository)
/**
 * Needs basket, checkout and orders repositories, so the basket and orders modules must be loaded
 * for this to resolve.
 */
private fun provideConfirmOrderSupplementCheckoutUseCase(
    basketRepository: BasketRepository,
    checkoutRepository: CheckoutRepository,
    ordersRepository: OrdersRepository) = ConfirmOrderSupplementCheckoutUseCase(basketRepository, checkoutRepository, ordersRepository)
private fun provideCheckoutProcessingViewModel(
    confirmation: CheckoutForm.Confirmation,
    confirmCheckoutUseCase: ConfirmCheckoutUseCase,
    saveOrderCommentUseCase: SaveOrderCommentUseCase,
    saveOrderPhoneUseCase: SaveOrderPhoneUseCase,
    savedCardPaymentUseCase: SavedCardPaymentUseCase,
    deleteDiscountUseCase: DeleteDiscountUseCase,
    getDiscountUseCase: GetDiscountUseCase,
    validateDiscountUseCase: ValidateDiscountUseCase,
    getUserUseCase: GetUserUseCase,
    router: Router,
) =
    CheckoutProcessingViewModel(confirmation, confirmCheckoutUseCase, saveOrderCommentUseCase, saveOrderPhoneUseCase, savedCardPaymentUseCase, deleteDiscountUseCase, getDiscountUseCase, validateDiscountUseCase, getUserUseCase, router)

/**
 * Payment waiting screen. The polling use case is not looked up plainly: get { ... } builds its
 * parameters from the same args, so each waiting view model gets a polling use case bound to
 * args.orderInfo.orderId.
 */
private val checkoutWaitingModule = module {
    // SavedStateHandle is resolved with get(), so one must be resolvable in the context where this
    // view model is requested.
    factory { (args: CheckoutWaitingFragment.Args) ->
        provideCheckoutWaitingViewModel(args, get(), get(), get { provideWaitingParameters(args) })
    }
    // Reads the order id by position as a String, which provideWaitingParameters supplies.
    // Resolving this without that parameter fails.
    factory { (orderId: String) ->
        provideCheckPaymentStatusPollingUseCase(orderId, get())
    }
}

/**
 * Public entry point. Loading the whole list lets the lookups between these four modules resolve,
 * such as the supplement view model needing the supplement confirm use case.
 */
val checkoutModule = listOf(
    checkoutCommonModule,
    checkoutFormModule,
    checkoutProcessingModule,
    checkoutWaitingModule,
)

/**
 * Args are the first provider parameter but go third to the constructor, after SavedStateHandle
 * and Router.
 */
private fun provideCheckoutWaitingViewModel(
    args: CheckoutWaitingFragment.Args,
    waitingDependency: SavedStateHandle,
    router: Router,
    checkPaymentStatusPollingUseCase: CheckPaymentStatusPollingUseCase,
) = CheckoutWaitingViewModel(waitingDependency, router, args, checkPaymentStatusPollingUseCase)

/**
 * The order id is fixed at construction, so one polling use case serves exactly one order. A
 * different order needs a new resolution.
 */
private fun provideCheckPaymentStatusPollingUseCase(
    orderId: String,
    checkoutRepository: CheckoutRepository,
) = CheckPaymentStatusPollingUseCase(orderId, checkoutRepository)

// Hands the order id to the payment status polling use case.
private fun provideWaitingParameters(args: CheckoutWaitingFragment.Args): ParametersHolder {
    // The holder carries a single value, which the (orderId: String) destructuring in
    // checkoutWaitingModule reads by position, so the id must stay first.
    return parametersOf(args.orderInfo.orderId)
}
