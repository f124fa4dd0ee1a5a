/*
 * Emulates compare-and-set on a queue's tail, value and head fields by locking the QueueState
 * object, comparing by reference identity and writing only on a match. Setting a waiter node's
 * next and thread links are plain writes without the lock.
 */
package unnamed;

public final class SyncCasHelper extends CasHelper {
    @Override
    public final boolean casTail(QueueState queueState, QueueNode queueNode, QueueNode queueNode2) {
        synchronized (queueState) {
            // Returns false without writing when the field no longer holds the expected reference,
            // just as a failed atomic CAS would.
            if (queueState.tail != queueNode) {
                return false;
            }
            queueState.tail = queueNode2;
            return true;
        }
    }

    @Override
    public final boolean casValue(QueueState queueState, Object obj, Object obj2) {
        synchronized (queueState) {
            if (queueState.value != obj) {
                return false;
            }
            queueState.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casHead(QueueState queueState, WaiterNode waiterNode, WaiterNode waiterNode2) {
        synchronized (queueState) {
            if (queueState.head != waiterNode) {
                return false;
            }
            queueState.head = waiterNode2;
            return true;
        }
    }

    @Override
    public final void putNext(WaiterNode waiterNode, WaiterNode next) {
        waiterNode.next = next;
    }

    @Override
    public final void putThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }

    public SyncCasHelper(int kind) {
        super(kind);
    }
}
