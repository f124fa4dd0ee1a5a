package unnamed

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoinScope as koinScopeOf

/** Koin's `ComponentCallbacks.getKoinScope()` (the Android component's scope, else the root scope). */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope = koinScopeOf()
