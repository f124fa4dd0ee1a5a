/*
 * Emits the result of block, then runs it again whenever a state object it read is changed by an
 * applied snapshot. The nested snapshot's observer records each read into readSet. Change sets
 * reach the updates channel through the forwarder appended to the global apply observers. Each
 * wake-up drains every queued change set before deciding, so a burst of changes causes at most one
 * re-run.
 */
package unnamed

class RetryingFlowCollector(
    private val block: () -> Any?,
) : suspend (ValueCollector) -> Unit {

    override suspend fun invoke(collector: ValueCollector) {
        val readSet = PackedObjectSet()
        val readObserver = SetAddAction(readSet, 1)
        val updates = ChannelFactory.create(Int.MAX_VALUE, 6, null)
        val forwarder = ChangeForwarder(updates, 15)
        SnapshotGlobals.advanceGlobal(SharedLambdas.noOp)
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = CollectionOps.withAppended(forwarder, SnapshotGlobals.applyObservers)
        }
        val handle = ObserverHandle(forwarder)
        try {
            val firstSnapshot = SnapshotGlobals.current().takeNested(readObserver)
            // The snapshot is entered, restored and disposed in nested finally blocks, so a block
            // that throws leaves no snapshot active.
            var lastValue = try {
                val previous = firstSnapshot.enter()
                try {
                    block()
                } finally {
                    StateSnapshot.restore(previous)
                }
            } finally {
                firstSnapshot.dispose()
            }
            collector.emit(lastValue)
            while (true) {
                @Suppress("UNCHECKED_CAST")
                var changed = updates.receive() as Set<Any?>
                var found = false
                do {
                    if (!found) {
                        // looks for an object read by the block among the changed ones
                        val elements = readSet.elements
                        val metadata = readSet.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            scan@ while (true) {
                                var slot = metadata[i]
                                // groups holding only empty or deleted slots are skipped
                                if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // The last group has one slot fewer: with lastIndex 3, groups
                                    // 0 to 2 scan 8 slots, and group 3, where (i -
                                    // lastIndex).inv() ushr 31 is 1, scans 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A control byte below 128 marks an occupied slot, whose
                                        // element sits at index i * 8 + j.
                                        if (slot and 0xffL < 128L && changed.contains(elements[(i shl 3) + j])) {
                                            found = true
                                            break@scan
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last group has a count below 8, so this ends the
                                    // scan.
                                    if (count != 8) break
                                }
                                if (i == lastIndex) break
                                i++
                            }
                        }
                    }
                    // Each queued set is scanned until one match is found; any sets after that are
                    // drained without scanning.
                    @Suppress("UNCHECKED_CAST")
                    val next = ChannelResultOps.valueOrNull(updates.tryReceive()) as Set<Any?>?
                    if (next != null) changed = next
                } while (next != null)
                if (found) {
                    // Clearing first makes the set hold only what the new run reads.
                    readSet.clear()
                    val snapshot = SnapshotGlobals.current().takeNested(readObserver)
                    val newValue = try {
                        val previous = snapshot.enter()
                        try {
                            block()
                        } finally {
                            StateSnapshot.restore(previous)
                        }
                    } finally {
                        snapshot.dispose()
                    }
                    // Results that are equal to the last one are not emitted again.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            // Runs when collection is cancelled or throws, since the loop above never ends on its
            // own.
            handle.dispose()
        }
    }
}
