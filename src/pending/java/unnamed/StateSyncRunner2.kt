/*
 * Suspending task that ignores its scope and refreshes the syncTask of the source's owner.
 */
package unnamed

internal class StateSyncRunner2(
    private val source: SyncHost
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val viewModelOwner = source.owner

        viewModelOwner.syncTask.refresh()
    }
}
