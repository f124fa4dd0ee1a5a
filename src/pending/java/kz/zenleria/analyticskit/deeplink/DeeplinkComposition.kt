package kz.zenleria.analyticskit.deeplink

import kz.zenleria.analyticskit.deeplink.engine.DeeplinkEngine
import unnamed.BaseActivity
import unnamed.Flow
import unnamed.LifecycleEvent
import unnamed.LifecycleSource
import unnamed.LifecycleStateObserver
import unnamed.MutableStateFactory
import unnamed.MutableStateFlow
import unnamed.ReadOnlyStateFlow
import unnamed.ReadableStateFlow

/**
 * Gathers deeplinks from several engines into one state flow; the last engine to report wins.
 */
class DeeplinkComposition(var activity: BaseActivity?) :
    LifecycleStateObserver {

    private val engines: MutableList<DeeplinkEngine> = mutableListOf()

    fun addEngine(engine: DeeplinkEngine): DeeplinkComposition {
        engines.add(engine)
        return this
    }

    /**
     * Starts at DeeplinkData.empty, so collectors see that value until an engine reports.
     */
    private val _deeplinkSharedFlow: MutableStateFlow<DeeplinkData> =
        MutableStateFactory.create(DeeplinkData.empty)
    val deeplinkDataFlow: ReadableStateFlow<DeeplinkData> = ReadOnlyStateFlow(_deeplinkSharedFlow)

    fun fetch() {
        subscribe()
    }

    /**
     * Resetting to empty keeps a handled link from being delivered again to new collectors.
     */
    fun onDeeplinkHandled() {
        _deeplinkSharedFlow.update(DeeplinkData.empty)
    }

    /**
     * With no activity (never set or already destroyed) nothing is registered, but the flow is
     * still returned.
     */
    fun subscribe(): Flow<DeeplinkData> {
        val activity = activity ?: return deeplinkDataFlow
        // Each call registers every engine again, so repeated calls may add duplicate listeners.
        engines.forEach { engine ->
            engine.register(activity) { data ->
                _deeplinkSharedFlow.update(data)
            }
        }
        return deeplinkDataFlow
    }

    /**
     * Dropping the reference on destroy keeps later subscribe calls from registering against a
     * dead activity.
     */
    override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_DESTROY) {
            activity = null
        }
    }
}
