package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** Collects the flow in [owner]'s scope while it is at least [state]. */
fun <T> Flow<T>.launchWithLifecycle(owner: LifecycleOwner, state: Lifecycle.State = Lifecycle.State.STARTED): Job =
    flowWithLifecycle(owner.lifecycle, state).launchIn(owner.lifecycleScope)
