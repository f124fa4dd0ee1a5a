/*
 * Packs thirty single-argument functions into one class: the id fixed at construction picks the
 * branch of invoke that runs, and the companion holds one shared instance per id. Many branches
 * only cast the argument and return Unit, null or the argument. Others build JSON text, parsed
 * responses or position states.
 */
package unnamed

import java.io.IOException

import okhttp3.Request
import kotlin.jvm.internal.Lambda

class LambdaSwitch(arity: Int, @JvmField val id: Int) : Lambda(arity), Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it expects before using it, so an argument of the wrong
     * kind for an id throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> EffectRunner.process(p1 as EffectRequest)
        1 -> {
            p1 as PassThroughValue
            p1
        }
        2 -> {
            p1 as LayoutScope
            Unit
        }
        3 -> {
            p1 as FilterItem
            true
        }
        4 -> {
            p1 as CanvasScope
            Unit
        }
        5 -> {
            p1 as CanvasScope
            CanvasDrawing.fill(p1, Palette.fillColor, 0L, 0.0f, null, 126)
            Unit
        }
        6 -> {
            p1 as LayoutScope
            Unit
        }
        7 -> {
            // A cast to Nothing? succeeds only when p1 is null; any other value throws.
            p1 as Nothing?
            Unit
        }
        8 -> {
            p1 as Map.Entry<String, JsonValue>
            // Writes the entry's key through JsonStrings.appendQuoted, then appends ':' and the
            // value's string form, and returns the finished text.
            val builder = StringBuilder()
            JsonStrings.appendQuoted(builder, p1.key)
            builder.append(':').append(p1.value).toString()
        }
        9 -> p1
        10 -> Unit
        11 -> ValueFormatter.format(p1)
        12 -> {
            (p1 as NodeState).dirty = true
            Unit
        }
        13 -> {
            p1 as LayoutScope
            Unit
        }
        14 -> {
            (p1 as Number).toInt()
            null
        }
        15 -> {
            p1 as List<*>
            // Reads the first two list elements as numbers, so [3, 12] gives ListPositionState(3,
            // 12); a list with fewer than two elements throws IndexOutOfBoundsException.
            ListPositionState((p1[0] as Number).toInt(), (p1[1] as Number).toInt())
        }
        16 -> {
            (p1 as Number).toInt()
            DefaultContent.instance
        }
        17 -> {
            (p1 as Number).toInt()
            null
        }
        18 -> {
            p1 as LayoutScope
            Unit
        }
        19 -> {
            (p1 as Number).toInt()
            null
        }
        20 -> {
            p1 as List<*>
            // Same decoding as id 15, but the result is a GridPositionState.
            GridPositionState((p1[0] as Number).toInt(), (p1[1] as Number).toInt())
        }
        21 -> {
            p1 as ReceiverScope
            Unit
        }
        22 -> {
            p1 as List<*>
            Unit
        }
        23 -> {
            (p1 as PackedInt).value
            Unit
        }
        24 -> {
            val handle = (p1 as ObserverNode)
            // Detaches the node from its owner only while it reports being attached, so a node
            // that is already detached is left untouched.
            if (handle.isAttached())
                handle.owner.detach(handle)
            Unit
        }
        25 -> {
            (p1 as Number).toLong()
            Unit
        }
        26 -> {
            p1 as JsonNode
            JsonParser.decode(p1, ResponseDecoders.itemDecoder)
        }
        27 -> {
            val json = (p1 as JsonNode).asObject()
            // Fills the response from status, code and req_id through the plain getters and from
            // message through optString, in constructor order.
            StatusResponse(
                json.getString("status"),
                json.getInt("code"),
                json.getString("req_id"),
                json.optString("message"),
            )
        }
        28 -> {
            p1 as Map.Entry<ParamKey, *>
            // Formats one parameter as two spaces, the key's name, " = " and the value. Byte
            // arrays are joined by ArgumentMapper.join with ", " between brackets; any other value
            // uses its string form.
            StringBuilders.concat(StringBuilder("  "), p1.key.name, " = ", when
            (val v = p1.value) {
                is ByteArray -> ArgumentMapper.join(v, ", ", "[", "]", null, 56)
                else -> "$v"
            })
        }
        else -> {
            // Every id not matched above, including 29, reaches this branch: it expects an okhttp3
            // Request and returns an IOException rather than throwing it.
            p1 as Request
            IOException("NetworkEmulator: no internet connection")
        }
    }

    companion object {
        /**
         * Each instance holds only its id and an arity of 1, matching Function1, so these shared
         * objects can be reused anywhere that id's behaviour is needed.
         */
        @JvmField val instance0 = LambdaSwitch(1, 0)
        @JvmField val instance1 = LambdaSwitch(1, 1)
        @JvmField val instance2 = LambdaSwitch(1, 2)
        @JvmField val instance3 = LambdaSwitch(1, 3)
        @JvmField val instance4 = LambdaSwitch(1, 4)
        @JvmField val instance5 = LambdaSwitch(1, 5)
        @JvmField val instance6 = LambdaSwitch(1, 6)
        @JvmField val instance7 = LambdaSwitch(1, 7)
        @JvmField val instance8 = LambdaSwitch(1, 8)
        @JvmField val instance9 = LambdaSwitch(1, 9)
        @JvmField val instance10 = LambdaSwitch(1, 10)
        @JvmField val instance11 = LambdaSwitch(1, 11)
        @JvmField val instance12 = LambdaSwitch(1, 12)
        @JvmField val instance13 = LambdaSwitch(1, 13)
        @JvmField val instance14 = LambdaSwitch(1, 14)
        @JvmField val instance15 = LambdaSwitch(1, 15)
        @JvmField val instance16 = LambdaSwitch(1, 16)
        @JvmField val instance17 = LambdaSwitch(1, 17)
        @JvmField val instance18 = LambdaSwitch(1, 18)
        @JvmField val instance19 = LambdaSwitch(1, 19)
        @JvmField val instance20 = LambdaSwitch(1, 20)
        @JvmField val instance21 = LambdaSwitch(1, 21)
        @JvmField val instance22 = LambdaSwitch(1, 22)
        @JvmField val instance23 = LambdaSwitch(1, 23)
        @JvmField val instance24 = LambdaSwitch(1, 24)
        @JvmField val instance25 = LambdaSwitch(1, 25)
        @JvmField val instance26 = LambdaSwitch(1, 26)
        @JvmField val instance27 = LambdaSwitch(1, 27)
        @JvmField val instance28 = LambdaSwitch(1, 28)
        @JvmField val instance29 = LambdaSwitch(1, 29)
    }
}
