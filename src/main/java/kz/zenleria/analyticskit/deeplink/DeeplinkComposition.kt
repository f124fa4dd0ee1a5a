/*
 * Collects deeplink engines and publishes whatever link they report through one StateFlow.
 * subscribe() registers every engine against the current activity, and each engine callback
 * overwrites the flow's value. Consumers read deeplinkDataFlow and call onDeeplinkHandled() to
 * reset it. As a lifecycle observer it drops the activity on destroy, after which subscribing
 * registers nothing.
 */
package kz.zenleria.analyticskit.deeplink

import kz.zenleria.analyticskit.deeplink.engine.DeeplinkEngine
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.BaseActivity

class DeeplinkComposition(var activity: BaseActivity?) :
    LifecycleEventObserver {

    private val engines: MutableList<DeeplinkEngine> = mutableListOf()

    fun addEngine(engine: DeeplinkEngine): DeeplinkComposition {
        engines.add(engine)
        return this
    }

    private val _deeplinkSharedFlow: MutableStateFlow<DeeplinkData> =
        MutableStateFlow(DeeplinkData.empty)
    val deeplinkDataFlow: StateFlow<DeeplinkData> = _deeplinkSharedFlow.asStateFlow()

    fun fetch() {
        subscribe()
    }

    /**
     * StateFlow skips values equal to the current one, so without this reset the same link
     * arriving twice would not be emitted again.
     */
    fun onDeeplinkHandled() {
        _deeplinkSharedFlow.value = DeeplinkData.empty
    }

    /**
     * Calling this again registers every engine a second time. With no activity the flow is
     * returned unchanged.
     */
    fun subscribe(): Flow<DeeplinkData> {
        val activity = activity ?: return deeplinkDataFlow
        engines.forEach { engine ->
            engine.register(activity) { data ->
                _deeplinkSharedFlow.value = data
            }
        }
        return deeplinkDataFlow
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity = null
        }
    }
}
