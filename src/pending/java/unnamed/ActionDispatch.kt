/*
 * Maps an integer kind to one single-argument callback, so that a fixed set of shared function
 * objects can live in one class. Each instance stores its kind at construction, and invoke
 * switches on it. Each branch casts the input to the type it expects, then does one of four
 * things: runs a side effect, returns a constant or the input itself, builds a content transition,
 * or converts between a byte array and a JSON payload holding "ev_size". Kinds 25 and 26 form a
 * pair, where one encodes that payload and the other decodes it.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import com.google.gson.JsonParseException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** Single-argument callbacks; [kind] selects which one runs. */
class ActionDispatch(arity: Int, @JvmField val kind: Int) : Lambda(arity), Function1<Any?, Any?> {

    /**
     * Holds thirty shared instances with kinds 0 through 29, all with arity 1. Kind 29 has no
     * branch of its own, so it runs the else branch.
     */
    companion object {
        @JvmField
        val CALLBACK_0 = ActionDispatch(1, 0)

        @JvmField
        val CALLBACK_1 = ActionDispatch(1, 1)

        @JvmField
        val CALLBACK_2 = ActionDispatch(1, 2)

        @JvmField
        val CALLBACK_3 = ActionDispatch(1, 3)

        @JvmField
        val CALLBACK_4 = ActionDispatch(1, 4)

        @JvmField
        val CALLBACK_5 = ActionDispatch(1, 5)

        @JvmField
        val CALLBACK_6 = ActionDispatch(1, 6)

        @JvmField
        val CALLBACK_7 = ActionDispatch(1, 7)

        @JvmField
        val CALLBACK_8 = ActionDispatch(1, 8)

        @JvmField
        val CALLBACK_9 = ActionDispatch(1, 9)

        @JvmField
        val CALLBACK_10 = ActionDispatch(1, 10)

        @JvmField
        val CALLBACK_11 = ActionDispatch(1, 11)

        @JvmField
        val CALLBACK_12 = ActionDispatch(1, 12)

        @JvmField
        val CALLBACK_13 = ActionDispatch(1, 13)

        @JvmField
        val CALLBACK_14 = ActionDispatch(1, 14)

        @JvmField
        val CALLBACK_15 = ActionDispatch(1, 15)

        @JvmField
        val CALLBACK_16 = ActionDispatch(1, 16)

        @JvmField
        val CALLBACK_17 = ActionDispatch(1, 17)

        @JvmField
        val CALLBACK_18 = ActionDispatch(1, 18)

        @JvmField
        val CALLBACK_19 = ActionDispatch(1, 19)

        @JvmField
        val CALLBACK_20 = ActionDispatch(1, 20)

        @JvmField
        val CALLBACK_21 = ActionDispatch(1, 21)

        @JvmField
        val CALLBACK_22 = ActionDispatch(1, 22)

        @JvmField
        val CALLBACK_23 = ActionDispatch(1, 23)

        @JvmField
        val CALLBACK_24 = ActionDispatch(1, 24)

        @JvmField
        val CALLBACK_25 = ActionDispatch(1, 25)

        @JvmField
        val CALLBACK_26 = ActionDispatch(1, 26)

        @JvmField
        val CALLBACK_27 = ActionDispatch(1, 27)

        @JvmField
        val CALLBACK_28 = ActionDispatch(1, 28)

        @JvmField
        val CALLBACK_29 = ActionDispatch(1, 29)
    }

    /**
     * Each branch casts input with `as`, so an input of the wrong type throws ClassCastException.
     * Kinds 1 and 17 do not cast: kind 1 always returns true, and kind 17 returns the input
     * unchanged.
     */
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val event = input as BaseEvent
                // Events that are not ActionEvent return Unit with no effect. For an ActionEvent,
                // the coroutine is launched on the host's scope and context, and this call returns
                // without waiting for it.
                if (event !is ActionEvent) return Unit
                event.coroutineHost().scope.launch(event.coroutineHost().context, block = ActionCoroutine(event, null))
                return Unit
            }
            1 -> return true
            2 -> {
                val configuration = input as Configuration
                return Unit
            }
            3 -> {
                input as ItemSource
                return true
            }
            4 -> {
                val holder = input as BaseHolder
                return false
            }
            5 -> {
                val holder = input as ContextHolder2
                val config = holder.config()
                // Returns false when config is null. Otherwise it needs both mergeDescendants and
                // a presenceKey entry in props.
                return config != null && config.mergeDescendants && config.props.containsKey(MetadataKeys.presenceKey)
            }
            6 -> {
                ((input as ProductCardScope) as PropertyConfig).put(MetadataKeys.primaryFlag, Unit)
                return Unit
            }
            7 -> {
                (input as Number).toLong()
                return Unit
            }
            8 -> {
                (input as Number).toLong()
                return Unit
            }
            9 -> {
                val marker = input as Marker4
                return Unit
            }
            10 -> {
                ((input as ProductCardScope) as PropertyConfig).put(MetadataKeys.secondaryFlag, Unit)
                return Unit
            }
            11 -> {
                val marker = input as Marker4
                return Unit
            }
            12 -> {
                val host = input as ViewHost
                // The task runs later on the handler's thread, not inside this call.
                host.handler.post(PostTask(host.target, 6))
                return Unit
            }
            13 -> {
                val marker = input as Marker4
                return Unit
            }
            14 -> {
                input as ProductCardScope
                return Unit
            }
            15 -> {
                input as View
                return Unit
            }
            16 -> {
                val receiver = input as AnimatedContentScope2
                // The enter transition combines two parts that each use a spec built from (220,
                // 90), and the scaled part also gets 0.92f. The exit transition uses a spec built
                // from 90 alone.
                val enter = AnimationSpecs.enterTransition(ColorUtils.timedSpec(220, 90))
                    .combinedWith(AnimationSpecs.scaledEnterTransition(ColorUtils.timedSpec(220, 90), 0.92f))
                val exit = AnimationSpecs.exitTransition(ColorUtils.timedSpec(90))
                return ContentTransition(enter, exit)
            }
            17 -> {
                return input
            }
            18 -> {
                // Kinds 18 to 20 return the Boolean unchanged. A null input throws, because the
                // cast is to the non-null type.
                return input as Boolean
            }
            19 -> {
                return input as Boolean
            }
            20 -> {
                return input as Boolean
            }
            21 -> {
                return input as Ui
            }
            22 -> {
                (input as Np).w0()
                return Unit
            }
            23 -> {
                input as Dispatchable
                return Unit
            }
            24 -> {
                input as Dispatchable
                return Unit
            }
            25 -> {
                val bytes = input as ByteArray
                val length = bytes.size
                val json = JsonBuilder()
                // Only the array's length is stored, never its contents. For example, a 5-byte
                // input yields JSON whose ev_size is 5, encoded with NE.b.
                json.put(length, "ev_size")
                val text = json.toString()
                return text.toByteArray(NE.b)
            }
            26 -> {
                val bytes = input as ByteArray
                try {
                    // This reverses kind 25: it decodes the bytes with NE.b, parses them and reads
                    // ev_size. Four kinds of failure can occur, such as a missing key or the wrong
                    // JSON shape, and all of them are rethrown as JsonParseException, so callers
                    // handle a single type.
                    val json = CardBrandParser.parse(String(bytes, NE.b)).asObject()
                    return EventSize(json.get("ev_size").numberValue())
                } catch (e: IllegalStateException) {
                    throw JsonParseException(e)
                } catch (e: ClassCastException) {
                    throw JsonParseException(e)
                } catch (e: NumberFormatException) {
                    throw JsonParseException(e)
                } catch (e: NullPointerException) {
                    throw JsonParseException(e)
                }
            }
            27 -> {
                return PayloadCodec.forType(input as KClassRef)
            }
            28 -> {
                (input as pU0).b()
                return Unit
            }
            else -> {
                // Reached by kind 29 and by any kind outside 0 to 28.
                val marker = input as Marker4
                return Unit
            }
        }
    }
}
