package unnamed

/**
 * Suspend block that passes its TimeoutScope to TimeoutUtils.runOn with the Main target.
 */
val timeoutBlockCoroutine: suspend TimeoutScope<*>.() -> Any? = {
    TimeoutUtils.runOn(this, DispatchTarget.Main)
}
