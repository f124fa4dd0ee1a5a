/*
 * Walks through everything set describes and hands each value to scope.a, suspending after every
 * hand-off. It first yields each int in d, then c+i for each set bit i of b, then 64+c+i for each
 * set bit i of a. Before each suspension the index, size and array are saved into fields. On
 * resume, label picks the phase to continue, and the index moves on past the value already
 * yielded.
 */
package unnamed

import kotlin.coroutines.Continuation

class BitmaskIterationCoroutine(val set: B72, continuation: Continuation<*>?) : MP1(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * These fields are the saved locals. They are written just before each suspension and read
     * back on resume, because invokeSuspend keeps no frame between calls.
     */
    var values: IntArray? = null
    var index: Int = 0
    var size: Int = 0
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val coroutine = BitmaskIterationCoroutine(set, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as M02, continuation as Continuation<*>) as BitmaskIterationCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = XR.COROUTINE_SUSPENDED
        val state = label
        val scope: M02
        var values: IntArray? = null
        var size = 0
        var index: Int
        // 1: values of set.d, 2: bits of set.b, 3: bits of set.a
        var step: Int
        when (state) {
            0 -> {
                TP1.b(result)
                scope = this.scope as M02
                values = set.d
                // A null d leaves size at 0, so phase 1 ends at once.
                if (values != null) {
                    size = values.size
                }
                index = 0
                step = 1
            }
            1 -> {
                size = this.size
                index = this.index
                values = this.values
                scope = this.scope as M02
                TP1.b(result)
                // The index steps past the element already yielded before the scan goes on.
                index++
                step = 1
            }
            2 -> {
                index = this.index
                scope = this.scope as M02
                TP1.b(result)
                index++
                step = 2
            }
            3 -> {
                index = this.index
                scope = this.scope as M02
                TP1.b(result)
                index++
                step = 3
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (step == 1) {
            if (index < size) {
                this.scope = scope
                this.values = values
                this.index = index
                this.size = size
                label = 1
                scope.a(values!![index], this)
                return suspended
            }
            // Phase 2 starts only when b has a set bit. Otherwise step stays 1 and control falls
            // through to the check on a.
            if (set.b != 0L) {
                step = 2
                index = 0
            }
        }
        if (step == 2) {
            while (index < 64) {
                // For example, b = 0b101 with c = 10 yields 10 and then 12.
                if ((set.b and (1L shl index)) != 0L) {
                    this.scope = scope
                    this.values = null
                    this.index = index
                    label = 2
                    scope.a(set.c + index, this)
                    return suspended
                }
                index++
            }
        }
        // Control arrives here once phase 1 or phase 2 is used up. If a is zero, the coroutine
        // ends without scanning. On a state-3 resume, the incremented index is kept instead of
        // being reset.
        if (step != 3) {
            if (set.a == 0L) {
                return Unit
            }
            index = 0
        }
        while (index < 64) {
            if ((set.a and (1L shl index)) != 0L) {
                this.scope = scope
                this.values = null
                this.index = index
                label = 3
                // Bit i of a maps past the 64 values covered by b. For example, bit 3 with c = 10
                // yields 77.
                scope.a(64 + index + set.c, this)
                return suspended
            }
            index++
        }
        return Unit
    }
}
