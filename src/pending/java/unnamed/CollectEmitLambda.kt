/*
 * Emits null first, then collects the flow through an EmitCollector that shares a fresh
 * last-emission holder.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend inline fun FlowCollector2.collectEmit(flow: SourceFlow, source: EmissionHandler) {
    val lastEmission = Ref.ObjectRef<Any?>()
    lastEmission.element = null

    // Initial value
    emit(null)

    flow.collect(EmitCollector(lastEmission, source, this, 5))
}
