/*
 * Builds view models from one shared set of dependencies. SessionViewModel receives the
 * application, store, router, postpone runner and tracker.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

class MainViewModelFactory(
    private val application: Application,
    private val store: SessionStore,
    private val router: Router,
    private val postponeRunner: PostponeRunner,
    private val metrica: YandexPayMetricaTracker
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            SessionViewModel::class.java -> SessionViewModel(
                application,
                store,
                router,
                postponeRunner,
                metrica
            )
            else -> null
        } as T

}
