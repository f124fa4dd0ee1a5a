/*
 * Wires callbacks and actions on the source into a gesture configuration, then runs the gesture
 * loop in the input scope.
 */
package unnamed

/**
 * Nothing runs until the returned block is invoked with a coroutine scope handle.
 */
internal fun loadData(inputScope: InputScope, source: GestureTarget): suspend (CoroutineScopeHandle) -> Unit = {
    val startCallback = StateCallback(source, 0)
    val firstAction = StateAction(source, 0)
    val secondAction = StateAction(source, 1)
    val callback = CallbackLambda(source, 8)
    // reads the gesture defaults before the configuration is built
    GestureDefaults.threshold
    val wrappedStart = WrappedCallback(startCallback, 3)
    val dispatch = DispatchLambda(firstAction, 20)
    val axisMode = AxisMode.PRIMARY
    val ref = LongRef()
    val config = GestureConfig(axisMode, ref, null, wrappedStart, callback, secondAction, dispatch, null)
    runGestureLoop(inputScope, config)
}
