/*
 * Declares the subscription feature in Koin through functions that add definitions to a given
 * Module. They cover one repository over the subscription and feedback services, the use cases
 * over it, and the view models of the info, card selection, plans, payment and card payment
 * screens. subscriptionModule wraps each function in its own module. The view models also depend
 * on use cases from other features (payment, saved cards, profile, friends discount), so those
 * modules must be loaded as well. Several view models read parametersOf values by index, so
 * callers must pass them in the order noted at each definition.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.core.network.FeedbackService
import kz.zenleria.arbuzkz.core.network.SubscriptionService
import kz.zenleria.arbuzkz.home.domain.usecase.DeleteFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateFriendsDiscountUseCase
import kz.zenleria.arbuzkz.payment.CardPaymentUseCase
import kz.zenleria.arbuzkz.payment.Confirm3DSUseCase
import kz.zenleria.arbuzkz.payment.GetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.profile.card.domain.usecase.GetSavedCardsUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.subscription.data.SubscriptionAPIRepository
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository
import kz.zenleria.arbuzkz.subscription.domain.usecase.AddNewCardUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.ApplyFriendsPromoCodeUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.CancelSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.ChangeCardUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.GetFriendsSubscriptionPlansUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.GetFriendsSubscriptionPlansUseCaseImpl
import kz.zenleria.arbuzkz.subscription.domain.usecase.GetSubscriptionCancelFeedbackOptionsUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.GetUserSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.PurchaseSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.RestoreSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.SelectSubscriptionPlanUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.SubmitSubscriptionCancelFeedbackUseCase
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentViewModel
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.CardSelectionViewModel
import kz.zenleria.arbuzkz.subscription.presentation.info.CancelSubscriptionFeedbackViewModel
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoViewModel
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentViewModel
import kz.zenleria.arbuzkz.subscription.presentation.plans.SubscriptionPlansViewModel
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.Router

/** The "Friends" plan: repository (subscription and cancel-feedback services) and use cases. */
fun declareSubscriptionDataModule(module: Module) = with(module) {
    // A single, so every subscription use case shares one repository instance.
    single<SubscriptionRepository> { SubscriptionAPIRepository(get<SubscriptionService>(), get<FeedbackService>()) }
    factory { AddNewCardUseCase(get<SubscriptionRepository>()) }
    factory { ApplyFriendsPromoCodeUseCase(get<SubscriptionRepository>()) }
    factory { CancelSubscriptionUseCase(get<SubscriptionRepository>()) }
    factory { ChangeCardUseCase(get<SubscriptionRepository>()) }
    // Bound to the interface, so consumers such as the plans view model must ask for
    // GetFriendsSubscriptionPlansUseCase, not the Impl class.
    factory<GetFriendsSubscriptionPlansUseCase> { GetFriendsSubscriptionPlansUseCaseImpl(get<SubscriptionRepository>()) }
    factory { GetSubscriptionCancelFeedbackOptionsUseCase(get<SubscriptionRepository>()) }
    factory { GetUserSubscriptionUseCase(get<SubscriptionRepository>()) }
    factory { PurchaseSubscriptionUseCase(get<SubscriptionRepository>()) }
    factory { RestoreSubscriptionUseCase(get<SubscriptionRepository>()) }
    factory { SelectSubscriptionPlanUseCase(get<SubscriptionRepository>()) }
    factory { SubmitSubscriptionCancelFeedbackUseCase(get<SubscriptionRepository>()) }
}

/** "My subscription", card change and cancel feedback. */
fun declareSubscriptionInfoModule(module: Module) = with(module) {
    // The source is the first parametersOf value and may be null.
    viewModel { (source: Source?) ->
        SubscriptionInfoViewModel(
            source,
            get<Router>(),
            get<GetUserSubscriptionUseCase>(),
            get<RefreshProfileUseCase>(),
            get<CancelSubscriptionUseCase>(),
            get<RestoreSubscriptionUseCase>(),
            get<GetSavedCardsUseCase>(),
            get<ChangeCardUseCase>(),
            get<GetFriendsDiscountUseCase>(),
            get<GetUserUseCase>(),
        )
    }
    // Index 0 must be a SubscriptionInfo and index 1 is an optional String. getOrNull lets the
    // caller pass only the info, which gives null, while parametersOf(info, "x") gives "x". A
    // non-String value at index 1 fails the cast. The constructor takes the string before the
    // info, so the order here differs from the parameter order.
    viewModel { params ->
        CardSelectionViewModel(
            get<Router>(),
            params.values.getOrNull(1) as String?,
            params.get<SubscriptionInfo>(0),
            get<ChangeCardUseCase>(),
            get<AddNewCardUseCase>(),
            get<GetSavedCardsPaymentMethodsUseCase>(),
        )
    }
    // Needs no parameters; both use cases resolve from the data declarations above.
    viewModel {
        CancelSubscriptionFeedbackViewModel(get<GetSubscriptionCancelFeedbackOptionsUseCase>(), get<SubmitSubscriptionCancelFeedbackUseCase>())
    }
}

/** The plan list with the promo code. */
fun declareSubscriptionPlansModule(module: Module) = with(module) {
    // The flow fragment's Args are the first parametersOf value, read by position through
    // destructuring.
    viewModel { (args: SubscriptionFlowFragment.Args) ->
        SubscriptionPlansViewModel(
            get<Router>(),
            args,
            get<GetFriendsSubscriptionPlansUseCase>(),
            get<SelectSubscriptionPlanUseCase>(),
            get<ApplyFriendsPromoCodeUseCase>(),
            get<GetFriendsDiscountUseCase>(),
            get<DeleteFriendsDiscountUseCase>(),
            get<ValidateFriendsDiscountUseCase>(),
            get<GetUserUseCase>(),
        )
    }
}

/** Paying for the plan with a saved card, a new card or PayBox. */
fun declareSubscriptionPaymentModule(module: Module) = with(module) {
    // Values are read by index: 0 is the SubscriptionInfo, 1 the optional Subscription and 2 the
    // Source. Because the Source is fetched at index 2, index 1 must be filled even when there is
    // no plan, for example parametersOf(info, null, source); passing only two values makes the
    // Source lookup fail. The getProfileUseCase argument is satisfied by RefreshProfileUseCase.
    viewModel { params ->
        SubscriptionPaymentViewModel(
            router = get<Router>(),
            source = params.get<Source>(2),
            subscription = params.values.getOrNull(1) as Subscription?,
            subscriptionInfo = params.get<SubscriptionInfo>(0),
            getProfileUseCase = get<RefreshProfileUseCase>(),
            purchaseSubscription = get<PurchaseSubscriptionUseCase>(),
            getSavedCardsPaymentMethodsUseCase = get<GetSavedCardsPaymentMethodsUseCase>(),
        )
    }
}

/** Paying for the plan with a new card in the app form (QuasaVia, 3-D Secure). */
fun declareSubscriptionCardPaymentModule(module: Module) = with(module) {
    // Reuses the payment module's CardPaymentUseCase and Confirm3DSUseCase, so that module must be
    // loaded alongside this one; the SubscriptionInfo is the first parametersOf value.
    viewModel { (subscriptionInfo: SubscriptionInfo) ->
        QuasaViaSubscriptionCardPaymentViewModel(
            get<Router>(),
            subscriptionInfo,
            get<CardPaymentUseCase>(),
            get<Confirm3DSUseCase>(),
            get<RefreshProfileUseCase>(),
        )
    }
}

/**
 * Each declaration function fills its own module, and the five are loaded together as one list
 * covering the whole subscription flow.
 */
val subscriptionModule: List<Module> = listOf(
    module { declareSubscriptionDataModule(this) },
    module { declareSubscriptionInfoModule(this) },
    module { declareSubscriptionPlansModule(this) },
    module { declareSubscriptionPaymentModule(this) },
    module { declareSubscriptionCardPaymentModule(this) },
)
