/*
 * Runnable that, for kind 0, clears the controller's camera state; any other kind dispatches a
 * recenter-user side effect.
 */
package unnamed

class ActionRunnable(
    val owner: YandexMapCameraController,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> owner._cameraState.value = null
            else -> owner.cameraDispatcher.sideEffects.dispatch(CameraSideEffect.RecenterUser)
        }
    }
}
