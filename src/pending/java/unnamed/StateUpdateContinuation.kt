/*
 * Waits for sessionStarter to finish, then stores an identity that keeps the current user id and
 * carries newValue.
 */
package unnamed

class StateUpdateContinuation(
    val sessionState: SessionState,
    val newValue: String,
) {
    public suspend operator fun invoke() {
        val sessionStarter = sessionState.sessionStarter
        sessionStarter.await()
        val stateHolder = sessionState.stateStore().holder
        val userId = stateHolder.current().userId
        val identity = Identity(userId, newValue)
        stateHolder.update(identity, StateEvent.Updated)
    }
}
