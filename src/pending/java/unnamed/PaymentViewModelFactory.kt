/*
 * Builds the disclosure view model for the lifecycle framework, passing it the application,
 * locale, parent session model, user info repository, router and metrics tracker held in the
 * constructor fields. The two overloads that take extras hand off to Formatter together with this
 * factory.
 */
package unnamed

import android.app.Application
import java.util.Locale
import androidx.lifecycle.ViewModel

/**
 * PaymentViewModel Factory.
 *
 */
class PaymentViewModelFactory constructor(
  val application: Application,
  val locale: Locale,
  val parentViewModel: SessionViewModel,
  val userInfoRepository: UserInfoRepository,
  val router: KoinInstance,
  val metrica: MetricaTracker
) : ViewModelFactoryParameterValue {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Any requested class other than DisclosureViewModel leaves viewModel null and ends in the
    // NullPointerException below, so this factory can only produce that one type.
    val factory: Any? = if (modelClass == DisclosureViewModel::class.java) this else null
    var viewModel: DisclosureViewModel? = null
    if (factory != null) {
      viewModel = DisclosureViewModel(application, locale, parentViewModel, userInfoRepository, router, metrica)
    }
    if (viewModel == null) throw NullPointerException("null cannot be cast to non-null type T of com.yandex.pay.core.viewmodels.PaymentViewModel.Factory.create")
    return viewModel as T
  }

  override fun create(modelClass: KClassRef, extras: CreationOptions): ViewModel {
    return Formatter.createForKClass(this, modelClass, extras)
  }

  override fun create(modelClass: Class<*>, extras: CreationOptions): ViewModel {
    return Formatter.createForClass(this, modelClass, extras)
  }
}
