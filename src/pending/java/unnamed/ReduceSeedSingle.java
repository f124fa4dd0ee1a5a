/*
 * A Single that folds an Observable into one value through a SeedScanObserver, starting from a
 * seed. In mode 0 the seed object is used directly. In any other mode the seed is a Callable,
 * called once per subscription so each subscriber gets its own starting value.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.Callable;

public final class ReduceSeedSingle extends Single {
    public final int mode;
    public final Observable source;
    public final Object seed;
    public final BiFunction reducer;

    @Override
    public final void subscribeActual(SingleResultObserver observer) {
        switch (this.mode) {
            case 0: {
                Object seed = this.seed;
                // The same seed instance is shared by every subscription in this mode.
                SeedScanObserver scanObserver = new SeedScanObserver(observer, this.reducer, seed, 2);
                this.source.subscribe(scanObserver);
                return;
            }
            default: {
                Object seedValue;
                try {
                    // in this mode the seed is a supplier of the initial value
                    seedValue = ((Callable) this.seed).call();
                    // A null seed is turned into an exception here, so it is reported through the
                    // catch block.
                    EffectRunner.requireNonNull(seedValue, "The seedSupplier returned a null value");
                } catch (Throwable th) {
                    ComposeRuntimeUtils.throwIfFatal(th);
                    // The observer gets onSubscribe with NoDisposable before onError, because an
                    // observer must be subscribed before a terminal event. The source is then
                    // never subscribed.
                    observer.onSubscribe(NoDisposable.INSTANCE);
                    observer.onError(th);
                    return;
                }
                SeedScanObserver scanObserver = new SeedScanObserver(observer, this.reducer, seedValue, 2);
                this.source.subscribe(scanObserver);
                return;
            }
        }
    }

    public ReduceSeedSingle(Observable source, Object seed, BiFunction reducer, int mode) {
        this.mode = mode;
        this.source = source;
        this.seed = seed;
        this.reducer = reducer;
    }
}
