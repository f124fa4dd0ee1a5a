/*
 * Registers the payment layer with Koin. One shared PaymentAPIRepository is built over
 * PaymentService, and the thin use cases wrapping it are created anew on every injection. The
 * payment screens' view models receive those use cases and the Router. Two of the view models need
 * a runtime argument from the caller through parametersOf; the web payment one needs none. Loading
 * paymentModules is enough for every payment screen to resolve.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.core.network.PaymentService
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentAPIRepository
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentRepository
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardViewModel
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxCardViewModel
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentMode
import kz.zenleria.arbuzkz.order.payment.web.WebPaymentViewModel
import kz.zenleria.arbuzkz.payment.CardPaymentUseCase
import kz.zenleria.arbuzkz.payment.Confirm3DSUseCase
import kz.zenleria.arbuzkz.payment.GetPayBoxOrderUrlUseCase
import kz.zenleria.arbuzkz.payment.GetPayBoxSubscriptionUrlUseCase
import kz.zenleria.arbuzkz.payment.GetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.payment.PayViaCloudPaymentUseCase
import kz.zenleria.arbuzkz.payment.SavedCardPaymentUseCase
import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.Router

/** Payment data: the payment API (QuasaVia card, 3-D Secure, PayBox) and its use cases. */
val paymentDataModule: Module = module {
    // A single, so every use case below receives the same repository instance; resolution fails
    // when PaymentService is not declared in a loaded module.
    single<PaymentRepository> { PaymentAPIRepository(get<PaymentService>()) }
    factory { CardPaymentUseCase(get<PaymentRepository>()) }
    factory { Confirm3DSUseCase(get<PaymentRepository>()) }
    factory { GetPayBoxOrderUrlUseCase(get<PaymentRepository>()) }
    factory { GetPayBoxSubscriptionUrlUseCase(get<PaymentRepository>()) }
    factory { PayViaCloudPaymentUseCase(get<PaymentRepository>()) }
    factory { SavedCardPaymentUseCase(get<PaymentRepository>()) }
    // Unlike its neighbours, this one depends on SavedCardsRepository, so the module declaring
    // that repository must also be loaded.
    factory { GetSavedCardsPaymentMethodsUseCase(get<SavedCardsRepository>()) }
}

/** Payment screens: the in-app card form, the PayBox widget and the web payment page. */
val paymentPresentationModule: Module = module {
    // The OrderInfo is the first value the screen passes with parametersOf, and the destructuring
    // reads it by position.
    viewModel { (orderInfo: OrderInfo) ->
        CloudPaymentCardViewModel(get<Router>(), orderInfo, get<Confirm3DSUseCase>(), get<PayViaCloudPaymentUseCase>())
    }
    viewModel { (mode: PayBoxPaymentMode) ->
        PayBoxCardViewModel(get<Router>(), get<GetPayBoxSubscriptionUrlUseCase>(), get<GetPayBoxOrderUrlUseCase>(), mode)
    }
    viewModel { WebPaymentViewModel(get<Router>()) }
}

val paymentModules: List<Module> = listOf(paymentDataModule, paymentPresentationModule)
