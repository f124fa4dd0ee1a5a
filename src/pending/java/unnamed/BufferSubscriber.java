/*
 * Relays signals from a boundary source to one of two parent observers, picked by kind: kind 0
 * drives an exact buffer observer and any other kind a window observer. For buffers, each boundary
 * signal swaps in a freshly supplied collection and emits the filled one. For windows, each signal
 * is queued as a window operation and drained through the parent's drainLoop. Completion and
 * errors go to the parent, and window errors first dispose the boundary and upstream
 * subscriptions.
 */
package unnamed;

import java.util.Collection;

public final class BufferSubscriber extends BoundaryObserverBase {
    /**
     * Chosen by the creator; it decides which parent type downstream is cast to in every callback.
     */
    public final int kind;
    public final DrainingObserver downstream;

    public BufferSubscriber(DrainingObserver parent, int kind) {
        super();
        this.kind = kind;
        this.downstream = parent;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                ((ExactBufferObserver) this.downstream).onComplete();
                return;
            default:
                ((WindowObserver) this.downstream).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                ((ExactBufferObserver) this.downstream).onError(error);
                return;
            default:
                {
                    WindowObserver windowObserver = (WindowObserver) this.downstream;
                    // Both subscriptions are disposed before the error is forwarded, so no further
                    // boundary or upstream signals arrive after the error.
                    windowObserver.boundaryDisposable.dispose();
                    windowObserver.upstream.dispose();
                    windowObserver.onError(error);
                    return;
                }
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (this.kind) {
            case 0:
                {
                    ExactBufferObserver bufferObserver = (ExactBufferObserver) this.downstream;
                    bufferObserver.getClass();
                    Collection next;
                    try {
                        // A null buffer is handled like a thrown error. After throwIfFatal, the
                        // parent is disposed and the error is sent downstream, so no buffer is
                        // emitted.
                        Object supplied = bufferObserver.bufferSupplier.call();
                        Preconditions.requireNonNull(supplied, "The buffer supplied is null");
                        next = (Collection) supplied;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        bufferObserver.dispose();
                        bufferObserver.downstream.onError(e);
                        return;
                    }
                    // Swap in the fresh buffer and emit the filled one
                    Collection current;
                    // The read-and-swap happens under the parent's lock so it cannot interleave
                    // with other code synchronized on the parent. A null buffer ends handling here
                    // without any emission.
                    synchronized (bufferObserver) {
                        current = bufferObserver.buffer;
                        if (current == null) {
                            return;
                        }
                        bufferObserver.buffer = next;
                    }
                    // The filled buffer is emitted outside the lock, after the new buffer is
                    // already in place.
                    bufferObserver.emitValue(current, bufferObserver);
                    return;
                }
            default:
                {
                    WindowObserver windowObserver = (WindowObserver) this.downstream;
                    windowObserver.getClass();
                    // An operation with a null window and the boundary value marks this boundary
                    // in the parent's queue.
                    WindowOperation operation = new WindowOperation(null, value);
                    windowObserver.queue.offer(operation);
                    // drainLoop runs only when enter() returns true; otherwise the operation just
                    // stays in the queue.
                    if (windowObserver.enter()) {
                        windowObserver.drainLoop();
                    }
                    return;
                }
        }
    }
}
