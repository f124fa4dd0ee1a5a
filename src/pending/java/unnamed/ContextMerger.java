/*
 * Merges one coroutine context element into a context by returning context.plus(element), so an
 * element whose key is already present replaces the old one.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one element to a coroutine context and returns the merged context.
 */
public final class ContextMerger extends Lambda implements Function2 {
    public static final ContextMerger INSTANCE = new ContextMerger(2);

    public ContextMerger(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object coroutineContext, Object element) {
        // Both casts throw ClassCastException if the arguments are not a context and an element.
        CoroutineContext context = (CoroutineContext) coroutineContext;
        var merged = context.plus((CoroutineContext.Element) element);
        return merged;
    }
}
