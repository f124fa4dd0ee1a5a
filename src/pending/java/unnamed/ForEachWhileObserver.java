/*
 * An RxJava Observer that feeds each item to a predicate and stops the stream once the predicate
 * returns false or throws. The object itself is the AtomicReference holding the upstream
 * Disposable, which onSubscribe sets once and dispose clears. The done flag makes sure at most one
 * of the completion or error callbacks runs.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ForEachWhileObserver extends AtomicReference implements Observer, Disposable {

    /**
     * Set by whichever terminal path runs first. Later onNext and onComplete calls are ignored,
     * and later errors go only to MutableStateFactory.onError.
     */
    public boolean done;

    public final Predicate onNextPredicate;

    public final Consumer onErrorConsumer;

    public final Action onCompleteAction;

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                // A failure in the completion action is passed to throwIfFatal and then reported
                // via MutableStateFactory.onError, because the stream has already ended.
                ComposeRuntimeUtils.throwIfFatal(th);
                MutableStateFactory.onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A second terminal error after done cannot reach onErrorConsumer, so it is routed to
        // MutableStateFactory.onError.
        if (this.done) {
            MutableStateFactory.onError(th);
            return;
        }
        this.done = true;
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            ComposeRuntimeUtils.throwIfFatal(th2);
            // If the error consumer itself throws, both the original error and the new one are
            // wrapped together so neither is lost.
            MutableStateFactory.onError(new CompositeException(th, th2));
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            boolean test;
            try {
                test = this.onNextPredicate.test(obj);
            } catch (Throwable th) {
                ComposeRuntimeUtils.throwIfFatal(th);
                // Upstream is disposed before calling onError, so no further items arrive while
                // the error is handled.
                DisposableHelper.dispose(this);
                onError(th);
                return;
            }
            // stop once the predicate rejects a value
            if (!test) {
                // Upstream is disposed before onComplete, so a false predicate ends the stream as
                // a normal completion.
                DisposableHelper.dispose(this);
                onComplete();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    public ForEachWhileObserver(Predicate onNextPredicate, Consumer onErrorConsumer, Action onCompleteAction) {
        this.onNextPredicate = onNextPredicate;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }
}
