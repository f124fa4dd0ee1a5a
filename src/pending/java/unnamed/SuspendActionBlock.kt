/*
 * A suspend lambda that ignores its coroutine scope and runs the owner's action runner when
 * invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend-блок: запускает runner действия владельца.
 */
class SuspendActionBlock(
    @JvmField val owner: ActionOwner,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.action.runner.runAction()
    }
}
