/*
 * Observable that applies a mapper to another Observable in one of two ways, chosen by mode. Each
 * subscription first tries a Joins shortcut for the source. When that returns true, the source is
 * not subscribed at all. Otherwise the source is subscribed with a mapping observer that wraps the
 * downstream observer.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class MappingObservable extends Observable {

    public final int mode;

    public final Observable source;

    public final Function mapper;

    /**
     * Passed unchanged to whichever mapping observer mode selects.
     */
    public final boolean delayErrors;

    public MappingObservable(Observable source, Function mapper, boolean delayErrors, int mode) {
        this.mode = mode;
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.mode) {
            // Mode 0 pairs tryScalarMaybe with DelayErrorMapObserver; any other mode pairs
            // tryScalarSingle with MapObserver.
            case 0:
                Observable source = this.source;
                Function mapper = this.mapper;
                if (!Joins.tryScalarMaybe(source, mapper, observer)) {
                    source.subscribe(new DelayErrorMapObserver(observer, mapper, this.delayErrors));
                    return;
                }
                return;
            default:
                Observable source2 = this.source;
                Function mapper2 = this.mapper;
                if (!Joins.tryScalarSingle(source2, mapper2, observer)) {
                    source2.subscribe(new MapObserver(observer, mapper2, this.delayErrors));
                    return;
                }
                return;
        }
    }
}
