/*
 * Wraps an optional list used either as rules ordered by specificity weight, as a target for
 * spread-style appends, or as path transforms applied to a Path. The field items can stay null,
 * and most methods dereference it with !!, so a list must exist before they run. Only addRule and
 * addAll create one when it is missing.
 */
package unnamed

import android.graphics.Path
import java.util.Collections

class ModuleListBuilder {

    @JvmField
    val kind: Int
    @JvmField
    var items: ArrayList<Any?>? = null

    /**
     * Only kind 1 starts with an empty list; other kinds leave items null until addRule or addAll
     * runs.
     */
    constructor(markShiftsOnly: Byte, kind: Int) {
        this.kind = kind
        if (kind == 1) {
            items = arrayListOf<Any?>()
        }
    }

    constructor(capacity: Int) {
        kind = 2
        items = ArrayList(capacity)
    }

    fun addAll(other: ModuleListBuilder?) {
        // other must be non-null; if it has no list, nothing changes.
        val otherList = other!!.items ?: return
        if (items == null) {
            items = ArrayList<Any?>(otherList.size)
        }
        for (rule in otherList) {
            addRule(rule as Rule)
        }
    }

    fun addRule(rule: Rule) {
        var list = items
        if (list == null) {
            list = arrayListOf<Any?>()
            items = list
        }
        val size = list.size
        // Inserts before the first rule with a strictly greater weight, so equal weights keep
        // arrival order. For example, adding weight 2 to [1, 3] gives [1, 2, 3], and adding
        // another 1 places it after the existing 1.
        for (i in 0 until size) {
            if ((list[i] as Rule).specificity!!.weight > rule.specificity!!.weight) {
                list.add(i, rule)
                return
            }
        }
        list.add(rule)
    }

    fun add(value: Any?) {
        items!!.add(value)
    }

    fun addSpread(value: Any?) {
        if (value == null) return
        val destination = items
        when {
            value is Array<*> -> {
                if (value.isNotEmpty()) {
                    destination!!.ensureCapacity(destination.size + value.size)
                    Collections.addAll(destination, *value)
                }
            }
            value is Collection<*> -> destination!!.addAll(value)
            value is Iterable<*> -> {
                val iterator = value.iterator()
                while (iterator.hasNext()) {
                    destination!!.add(iterator.next())
                }
            }
            value is Iterator<*> -> {
                val iterator = value
                while (iterator.hasNext()) {
                    destination!!.add(iterator.next())
                }
            }
            else -> throw UnsupportedOperationException("Don't know how to spread ${value.javaClass}")
        }
    }

    fun draw(canvas: Path) {
        val list = items!!
        // Walks from last to first and skips null or disabled entries. scaleX and scaleY are
        // divided by 100 and rotation by 360, so 50 becomes 0.5 and 180 becomes 0.5.
        for (i in list.size - 1 downTo 0) {
            val storage = list[i] as PathTransform?
            if (storage != null && !storage.isDisabled) {
                PathTransforms.applyTrimPath(
                    canvas,
                    storage.scaleX.floatValue() / 100f,
                    storage.scaleY.floatValue() / 100f,
                    storage.rotation.floatValue() / 360f
                )
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                // For kind 0 with no list the text is empty; every other kind uses the default
                // object text.
                val list = items ?: return ""

                buildString {
                    for (rule in list) {
                        append((rule as Rule).toString())
                        append('\n')
                    }
                }
            }
            else -> super.toString()
        }
    }
}
