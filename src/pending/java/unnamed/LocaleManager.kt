package unnamed

import kotlin.coroutines.EmptyCoroutineContext

object LocaleManager {
    val localeKey = Delegate<LocaleState>("locale.key")
    val localeFlow: MutableStateFlowImpl<LocaleState>
    val localeStateFlow: ReadOnlyStateFlow<LocaleState>
    var currentSession: RequestSession? = null
    init {
        val currentLocale = JR0.B0(EmptyCoroutineContext, LocaleFunction(2, null)) as String
        // The first state carries false; only setLocale ever publishes true.
        localeFlow = MutableStateFactory.create(LocaleState(currentLocale, false))
        localeStateFlow = ReadOnlyStateFlow(localeFlow)
    }
    /**
     * Updates the active session only when one exists, but always publishes the new locale with
     * the flag set to true.
     */
    suspend fun setLocale(locale: String) {
        val session = currentSession
        if (session != null) {
            SessionEdits.edit(session, SetLocaleAction(locale, null))
        }
        localeFlow.updateState(null, LocaleState(locale, true))
    }
}
