/*
 * A coroutine that owns a ChannelImpl and acts both as a producer job and as a message channel,
 * passing send, receive, select and iteration straight to that channel. The job and channel
 * lifecycles are tied together. Normal completion closes the channel with no cause, cancellation
 * cancels it with the cause, and failure closes it so that receivers see the error. invokeOnClose
 * installs a single close handler on the channel through an atomic field. If the channel has
 * already closed, the handler runs at once.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobCancellationException;

public final class ChannelCoroutine extends CoroutineBase implements Producer, MessageChannel {
    public final ChannelImpl channel;

    public ChannelCoroutine(CoroutineContext coroutineContext, ChannelImpl channel) {
        super(coroutineContext, true);
        this.channel = channel;
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // Passing true cancels the channel rather than just closing it, as close does with false.
        // The job itself is then cancelled with the same cause.
        this.channel.closeOrCancel(cause, true);
        cancelCoroutine(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // an already cancelled coroutine needs no new exception
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancellationException that refers to this job, so
        // cancelInternal always receives a non-null exception.
        cancelInternal(cause == null ? new JobCancellationException(cancellationExceptionMessage(), null, this) : cause);
    }

    @Override
    public final SelectClause getSelectClause() {
        return this.channel.getSelectClause();
    }

    @Override
    public final Object tryReceive() {
        return this.channel.tryReceive();
    }

    @Override
    public final Object receive(ReceiveCall call) {
        return this.channel.receive(call);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // When closeOrCancel reports false and no parent handled the failure, the cause goes to
        // the context's exception handler instead of being dropped.
        if (!this.channel.closeOrCancel(cause, false) && !handled) {
            ExceptionHandling.handleException(context, cause);
        }
    }

    @Override
    public final ChannelIteratorImpl iterator() {
        ChannelImpl channel = this.channel;
        // getClass() throws a NullPointerException if the channel field is null, before an
        // iterator is built around it.
        channel.getClass();
        return new ChannelIteratorImpl(channel);
    }

    @Override
    public final void onCompleted(Object obj) {
        this.channel.close(null);
    }

    @Override
    public final Object trySend(Object obj) {
        return this.channel.trySend(obj);
    }

    @Override
    public final Object send(Object obj, Continuation continuation) {
        return this.channel.send(obj, continuation);
    }

    public final boolean close(Throwable cause) {
        return this.channel.closeOrCancel(cause, false);
    }

    @Override
    public final Object receiveCatching(ReceiveCatchingCall call) {
        Object result = ChannelImpl.receiveCatchingImpl(this.channel, call);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }

    public final void invokeOnClose(CloseHandler handler) {
        ChannelImpl channel = this.channel;
        AtomicReferenceFieldUpdater updater;
        // install the handler if none is set yet
        do {
            updater = ChannelImpl.closeHandlerUpdater;
            if (updater.compareAndSet(channel, null, handler)) {
                return;
            }
        } while (updater.get(channel) == null);
        Object current;
        // the channel is already closed: run the handler right away
        while (true) {
            current = updater.get(channel);
            MarkerSymbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            MarkerSymbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            do {
                if (updater.compareAndSet(channel, closed, invoked)) {
                    handler.invoke(channel.getCloseCause());
                    return;
                }
            } while (updater.get(channel) == closed);
        }
        // Any other value means a handler is already installed or has already run, so a second
        // registration fails with an exception that names that state.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + current).toString());
    }
}
