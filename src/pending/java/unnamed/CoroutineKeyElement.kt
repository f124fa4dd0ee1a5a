/*
 * A singleton coroutine context element that is its own key, so a context holds it at most once,
 * and lookup, fold and removal only ever see this one element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineKeyElement : CoroutineContext.Element, CoroutineContext.Key<CoroutineKeyElement>  {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key != this) return null
        // The unchecked cast holds because only this object's own key passes the check above.
        return this as E
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key == this) EmptyCoroutineContext else this
    }

    override val key: CoroutineContext.Key<*>
        get() = this
}
