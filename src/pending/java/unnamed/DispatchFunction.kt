/*
 * A one-argument function whose invoke branches on mode: it passes index to a callback, resolves
 * and records a boolean flag, emits draw commands over a run of offsets, or inserts a collection
 * into a list. Each branch casts p0 and target to the types that branch expects, so a mode paired
 * with the wrong argument types fails with a ClassCastException. Any mode other than 0 to 3
 * inserts target into p0 at index, shifting later elements right, and returns the Boolean from
 * addAll.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Lambda

// `mode` selects which of the behaviours below invoke performs.
class DispatchFunction : Lambda, Function1<Any, Any> {
    val mode: Int
    val index: Int
    val target: Any

    /**
     * With no mode argument, mode is fixed at 4, which reaches the insertion branch.
     */
    constructor(index: Int, target: Collection<*>) : super(1) {
        this.mode = 4
        this.index = index
        this.target = target
    }

    constructor(target: Any, index: Int, mode: Int) : super(1) {
        this.mode = mode
        this.index = index
        this.target = target
    }

    override fun invoke(p0: Any): Any {
        return when (mode) {
            0 -> {
                val value = p0 as ViewEvent
                val callback = (target as CallbackWrapper).callback as ConsumerCallback
                // The callback receives index; the event itself is only cast.
                callback.invoke(index)
                Unit
            }
            1 -> {
                val vm = p0 as ItemSource
                val result = EffectRunner.resolveFlag(vm, index)
                val ref = target as Ref.ObjectRef<Boolean?>
                // The resolved flag is written into the shared ref even when it is null; only the
                // returned value turns null into false.
                ref.element = result
                result ?: false
            }
            2 -> {
                val scope = p0 as DrawScope
                val bounds = (target as ListHolder).bounds
                val builder = ModuleDsl.current()
                val shape = builder?.readObserver()
                ModuleDsl.restore(builder, ModuleDsl.makeCurrent(builder), shape)
                // One command per entry in bounds, at consecutive offsets from index; for example,
                // index 3 with two bounds gives offsets 3 and 4.
                for (i in 0 until bounds.size) {
                    val offset = index + i
                    val color = DefaultColor.value
                    val point = scope.paintState
                    val instance = point.instance
                    // An entry adds no command when the paint state has no instance.
                    if (instance != null) {
                        scope.commands.add(DrawCommand(instance, offset, color, point.flags))
                    }
                }
                Unit
            }
            3 -> {
                val scope = p0 as DrawScope
                // Same as mode 2, except bounds come from a LazyListState target.
                val bounds = (target as LazyListState).bounds
                val builder = ModuleDsl.current()
                val shape = builder?.readObserver()
                ModuleDsl.restore(builder, ModuleDsl.makeCurrent(builder), shape)
                for (i in 0 until bounds.size) {
                    val offset = index + i
                    val color = DefaultColor.value
                    val point = scope.paintState
                    val instance = point.instance
                    if (instance != null) {
                        scope.commands.add(DrawCommand(instance, offset, color, point.flags))
                    }
                }
                Unit
            }
            else -> {
                (p0 as MutableList<Any>).addAll(index, target as Collection<Any>)
            }
        }
    }
}
