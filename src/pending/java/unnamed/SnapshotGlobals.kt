/*
 * Keeps process-wide state: a concurrent cache, a flag, an observer and an atomic reference to the
 * active kS1 context. applyContextIf replaces that context only when its predicate accepts the
 * current one. It then calls drainList on four lists, which throws if any of them holds an
 * element.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

val contextCache: ConcurrentHashMap<Any, Any> = ConcurrentHashMap<Any, Any>()
val applyPending: AtomicBoolean = AtomicBoolean(false)
var contextObserver: sS1 = li1()

@JvmField
val activeContext: AtomicReference<kS1> = AtomicReference(
    kS1(null, 255)
)

fun getActiveContext(): kS1 {
    return activeContext.get()
}

// Fails as soon as the list holds any element.
fun drainList(list: ArrayList<*>) {
    val iterator = list.iterator()
    if (iterator.hasNext()) {
        throw ZN0.w(iterator)
    }
}

fun applyContextIf(newContext: kS1, applyOnlyIf: (kS1) -> Boolean) {
    val currentContext: kS1 = activeContext.get()
    if (applyOnlyIf(currentContext)) {
        activeContext.set(newContext)
        drainList(qS1.f.e as ArrayList<*>)
        drainList(nS.f.e as ArrayList<*>)
        drainList(r31.f.e as ArrayList<*>)
        drainList(vp2.f.e as ArrayList<*>)
    }
}
