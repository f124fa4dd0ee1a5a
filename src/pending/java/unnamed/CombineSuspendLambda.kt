/*
 * Coroutine body that combines flow values. invoke takes a FlowCollector and an array of values
 * and makes a fresh instance carrying both. invokeSuspend passes the leading values to the stored
 * transform (four in variant 0, two in variant 1) and emits the transform's result to the
 * collector. Label 0 calls the transform, label 1 resumes after the transform suspended and then
 * emits, and label 2 resumes after emit and ends with Unit. Which constructor is used fixes the
 * variant.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class CombineSuspendLambda : Wf2, Function3 {
    var label = 0
    var collector: FlowCollector? = null
    var args: Array<Any?>? = null

    // 0: four combined values go through a pu0 transform, 1: two go through a Function3 transform
    val variant: Int
    /**
     * Stored as Any and cast on each use; a variant 0 instance must hold a pu0 and a variant 1
     * instance a Function3, or the casts throw ClassCastException.
     */
    val transform: Any

    constructor(transform: Function3, continuation: Continuation<Any?>?) : super(3, continuation) {
        variant = 1
        this.transform = transform
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val variant = this.variant
        val collector = p1 as FlowCollector
        @Suppress("UNCHECKED_CAST")
        val values = p2 as Array<Any?>
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as Continuation<Any?>
        when (variant) {
            0 -> {
                // The order of constructor arguments picks the variant: passing the continuation
                // first gives variant 0, passing the transform first gives variant 1.
                val lambda = CombineSuspendLambda(continuation, transform as pu0)
                lambda.collector = collector
                lambda.args = values
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = CombineSuspendLambda(transform as Function3, continuation)
                lambda.collector = collector
                lambda.args = values
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        when (this.variant) {
            0 -> {
                val suspended = XR.COROUTINE_SUSPENDED
                val label = this.label
                val collector: FlowCollector?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        TP1.b(value)
                        return Unit
                    }
                    collector = this.collector
                    TP1.b(value)
                } else {
                    TP1.b(value)
                    collector = this.collector
                    // args must already be set by invoke and hold at least four entries, or this
                    // throws a null or index error.
                    val args = this.args!!
                    val first = args[0]
                    val second = args[1]
                    val third = args[2]
                    val fourth = args[3]
                    // The collector is saved and the label advanced before the call. A transform
                    // that suspends then resumes in the label 1 branch with the collector still
                    // reachable.
                    this.collector = collector
                    this.label = 1
                    value = (transform as pu0).invoke(first, second, third, fourth, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The field is cleared before emitting while the local keeps the collector; once
                // emit suspends, label 2 makes the resume finish at once.
                this.collector = null
                this.label = 2
                if (collector!!.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val suspended = XR.COROUTINE_SUSPENDED
                val label = this.label
                val collector: FlowCollector?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        TP1.b(value)
                        return Unit
                    }
                    collector = this.collector
                    TP1.b(value)
                } else {
                    TP1.b(value)
                    collector = this.collector
                    // Only the first two entries are read; any further entries are ignored.
                    val args = this.args!!
                    val first = args[0]
                    val second = args[1]
                    this.collector = collector
                    this.label = 1
                    value = (transform as Function3).invoke(first, second, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                this.collector = null
                this.label = 2
                if (collector!!.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }

    constructor(continuation: Continuation<Any?>?, transform: pu0) : super(3, continuation) {
        variant = 0
        this.transform = transform
    }
}
