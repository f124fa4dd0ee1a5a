package unnamed

/**
 * Emits one snapshot of the repository cache per collection, taking the guarded mutex only while
 * reading it.
 */
class SuspendEmitLambda(private val owner: GuardedRepositoryOwner) : suspend (FlowCollector2) -> Unit {
    override suspend fun invoke(collector: FlowCollector2) {
        val guarded = owner.guarded
        val mutex = guarded.mutex
        mutex.lock(null)
        // Only the read runs under the lock; the emit happens after it is released.
        val snapshot = try {
            guarded.repository.cache.snapshot()
        } finally {
            mutex.unlock(null)
        }
        collector.emit(SnapshotLoaded(snapshot, null))
    }

}
