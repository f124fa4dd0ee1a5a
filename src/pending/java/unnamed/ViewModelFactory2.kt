/*
 * Builds view models that share application, parentViewModel and metrica. The two-argument create
 * overloads hand off to FactoryDefaults helpers. The one-argument create chooses by kind: 0 builds
 * a SheetErrorReporter and any other value builds a CardsListViewModel, in each case only when
 * modelClass is exactly that class.
 */
package unnamed

import android.app.Application

class ViewModelFactory2(
    val application: Application,
    val parentViewModel: SessionViewModel,
    val metrica: MetricaTracker,
    val kind: Int
) : ViewModelFactory3 {

    override fun create(modelClassRef: ModelClassRef, options: CreationOptions): BaseViewModel {
        return FactoryDefaults.createFromRef(this, modelClassRef, options)
    }

    override fun create(modelClass: Class<*>, options: CreationOptions): BaseViewModel {
        return FactoryDefaults.createWithOptions(this, modelClass, options)
    }

    override fun create(modelClass: Class<*>): BaseViewModel {
        when (kind) {
            0 -> {
                var result: SheetErrorReporter? = null
                // This is an exact class match, so a subclass or any other class leaves result
                // null.
                if (modelClass == SheetErrorReporter::class.java) {
                    result = SheetErrorReporter(application, parentViewModel, metrica)
                }
                // A mismatch throws NullPointerException instead of returning null, for example
                // kind 0 with CardsListViewModel.
                if (result == null) {
                    throw NullPointerException("null cannot be cast to non-null type T of com.yandex.pay.core.viewmodels.BindCardViewModel.Factory.create")
                }
                return result
            }
            else -> {
                // Any kind other than 0, such as 1, takes this branch.
                var result2: CardsListViewModel? = null
                if (modelClass == CardsListViewModel::class.java) {
                    result2 = CardsListViewModel(application, parentViewModel, metrica)
                }
                if (result2 == null) {
                    throw NullPointerException("null cannot be cast to non-null type T of com.yandex.pay.core.viewmodels.CardsListViewModel.Factory.create")
                }
                return result2
            }
        }
    }
}
