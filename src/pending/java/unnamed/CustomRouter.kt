/*
 * Turns navigation calls into commands for a private CommandDispatcher and keeps screen results in
 * a private listener registry, so one object serves both. push, clearBackStack and setScreen each
 * wrap their argument in a single command and send it through dispatch.
 */
package unnamed

import com.github.terrakok.cicerone.Screen

open class CustomRouter {

    private val dispatcher = CommandDispatcher()

    private val resultStore = ResultListenerRegistry(19)

    fun push(destination: Screen?) {
        dispatch(PushCommand(destination))
    }

    fun clearBackStack() {
        dispatch(ClearBackStackCommand())
    }

    fun setScreen(screen: Screen) {
        dispatch(SetScreenCommand(screen))
    }

    /**
     * Every navigation helper routes through here, so commands reach the dispatcher in call order.
     */
    fun dispatch(vararg commands: Command) {
        dispatcher.dispatch(*commands)
    }

    /**
     * Results are matched to registered listeners by key.
     */
    fun deliverResult(
        data: Any,
        key: String
    ) {
        resultStore.deliverResult(data, key)
    }

    fun registerResultListener(
        key: String,
        listener: ResultListener
    ) {
        resultStore.registerResultListener(key, listener)
    }
}
