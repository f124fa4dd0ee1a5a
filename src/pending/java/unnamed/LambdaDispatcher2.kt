/*
 * A zero-argument function object whose work is chosen by kind: each branch casts receiver to the
 * type that branch expects and does one job, such as building a dialog, delivering invalidations,
 * placing a layer or hashing extras. A receiver of the wrong type throws ClassCastException, and
 * every kind outside 0 to 28 takes the final branch. Depending on the branch, the result is Unit,
 * true, null or a new object, so callers must know which kind they built.
 */
package unnamed

import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Element
import android.renderscript.ScriptIntrinsicBlur
import android.view.inputmethod.BaseInputConnection

import com.yandex.pay.core.ui.YandexPayButton

import java.io.File
import java.security.MessageDigest
import java.util.TreeMap

import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.runtime.State

class LambdaDispatcher2(val receiver: Any?, val kind: Int) : BaseLambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val trackingLink = (receiver as TaggedValue).value as Uri

                return TrackingDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("url", trackingLink)
                        putBoolean("is_debug", false)
                    }
                }
            }

            1 -> {
                val node = receiver as DensityAwareNode

                // The density read now is wrapped in a ValueHolder and installed as the node
                // holder's provider, replacing the previous provider.
                val defaultDensity = currentValueOf(node, localDensity) as ScreenDensity
                val rateLimit = ValueHolder(defaultDensity)

                node.holder.densityProvider = DensityProvider(rateLimit)
                return Unit
            }

            2 -> {
                elapsedTimeConverter

                return ElapsedTime(((receiver as State<*>).value as ElapsedTime).packedValue)
            }

            3 -> {
                val source = receiver as DerivedSource

                return derive(source, source.source)
            }

            4 -> {
                // Unspecified or empty sizes give null, so the factory only receives real sizes.
                val cache = receiver as SizeDependentCache

                // 9205357640488583168L is the packed "unspecified" size
                return if (((cache.sizeState.value as PackedSize).packedValue == 9205357640488583168L) ||
                    PackedSize.isEmpty((cache.sizeState.value as PackedSize).packedValue)
                ) {
                    null
                } else {
                    cache.factory.create((cache.sizeState.value as PackedSize).packedValue)
                }
            }

            5 -> {
                return (receiver as SharedStatement).createNewStatement()
            }

            6 -> {
                // The pass runs under the lock on observedScopeMaps, and sendingNotifications
                // stops a nested call from starting a second pass; the outer loop repeats while
                // drainChanges reports more work.
                do {
                    val observer = receiver as StateObserver
                    synchronized(observer.observedScopeMaps) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val maps = observer.observedScopeMaps
                                val mappingSize = maps.size
                                if (mappingSize > 0) {
                                    val objects = maps.content
                                    var i = 0
                                    do {
                                        val scopeMap = objects[i] as ScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val keys = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // metadata holds 64-bit words of eight one-byte markers,
                                        // and metadataSize is the index of the last word walked,
                                        // so an array shorter than 2 skips the walk.
                                        val metadataSize = metadata.size - 2
                                        // walk the occupied slots of the invalidated set
                                        if (metadataSize >= 0) {
                                            var slotIndex = 0
                                            while (true) {
                                                var slot = metadata[slotIndex]
                                                if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
                                                    // For earlier words the shifted value is 0 and
                                                    // bitCount is 8; at slotIndex == metadataSize the
                                                    // difference is 0, its inverse is -1, the shift
                                                    // gives 1 and bitCount is 7, and the break below
                                                    // then ends the walk.
                                                    val bitCount: Int = 8 - ((slotIndex - metadataSize).inv() ushr 31)
                                                    for (m in 0 until bitCount) {
                                                        // A low byte under 128 marks an entry whose key sits
                                                        // at word index times 8 plus the byte position; for
                                                        // example, word 2, byte 3 gives keys[19].
                                                        if ((slot and 255L) < 128L) {
                                                            val slotOffset: Int = (slotIndex shl 3) + m
                                                            scopeMap.onChanged.invoke(keys[slotOffset])
                                                        }
                                                        slot = slot shr 8
                                                    }
                                                    if (bitCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (slotIndex == metadataSize) {
                                                    break
                                                }
                                                slotIndex++
                                            }
                                        }
                                        invalidated.clear()
                                    } while (++i < mappingSize)
                                }
                            } finally {
                                // Resetting in finally means a throwing callback cannot leave
                                // later passes permanently skipped.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(receiver as StateObserver))

                return Unit
            }

            7 -> {
                return (receiver as SubcomposeHost).state().let {
                    // When the tracked count differs from the root's real child count, every node
                    // state is forced to recompose and, unless a layout is already pending, the
                    // root is asked to remeasure.
                    if (it.trackedChildCount != (it.root.children() as NodeVector).vector.size) {
                        it.nodeStates.values.forEach { measurePassDelegate ->
                            (measurePassDelegate as NodeState).forceRecompose = true
                        }
                        if (!it.root.layoutState.isPending) {
                            UiNode.requestRemeasure(it.root, false, 7)
                        }
                    }
                    Unit
                }
            }

            8 -> {
                val node = receiver as AnnotatedTextNode
                // Clearing the substitution needs new semantics, measurement and drawing; kind 11
                // runs the same steps for a plain text node.
                node.textSubstitution = null
                invalidateSemantics(node)
                invalidateMeasurement(node)
                invalidateDraw(node)

                return true
            }

            9 -> return BaseInputConnection((receiver as InputHost).view, false)

            10 -> return (receiver as IntPairSource).let {
                IntPair(
                    packedValue = packInts(
                        it.first,
                        it.second
                    )
                )
            }

            11 -> {
                val node = receiver as PlainTextNode
                node.textSubstitution = null
                invalidateSemantics(node)
                invalidateMeasurement(node)
                invalidateDraw(node)

                return true
            }

            12 -> return (receiver as ToggleNode).let {
                // Reports the negated value through the callback; the node's own value is not set
                // here.
                it.onValueChange(!it.value)
                Unit
            }

            13 -> return (receiver as PageTracker).let {
                // For example, with targetPage 3, a counter at 3 becomes 4, while a counter at 4
                // stays at 4.
                if (it.targetPage == it.counter.currentValue()) {
                    it.counter.updateValue(it.counter.currentValue() + 1)
                }
            }

            14 -> return (receiver as DeferredCall).let {
                it.target.resolve(it.argument)
            }

            15 -> {
                return arrayOfNulls<ElementSlot<Any?>>((receiver as Array<ElementSource>).size)
            }

            16 -> {
                (receiver as SwitchLambda).invoke(Result.success(CallStatus.OK))
                return Unit
            }

            17 -> return YandexPayButton.k(receiver as YandexPayButton).p

            18 -> {
                return BlurRenderer((receiver as BlurViewHost).view.context)
            }

            19 -> return (receiver as LayerLayout).let {
                val centerX = it.centerX
                // For example, a 1000-pixel-wide screen with centerX 50 and width 20 gives
                // horOffset 1000 × 40 = 40000, and x is 400.
                if (centerX != null && it.centerY != null) {
                    // With both center coordinates set, the center-based position is returned
                    // and the rotated position below is not used.
                    val horOffset = screenBounds().width() * (centerX - it.width / 2)
                    val verPosition = (screenBounds().height() * (it.centerY!! - it.height / 2) / 100).toInt()
                    return@let Point((horOffset / 100).toInt(), verPosition)
                }

                // vertScale keeps its factor of 100 until verHalf divides it out, whereas horScale
                // is divided at once.
                val vertScale = screenBounds().height() * it.height
                val horScale = screenBounds().width() * it.width / 100

                val horTransition = screenBounds().width() * it.x / 100
                val verTransition = screenBounds().height() * it.y / 100

                val horHalf = horScale / 2
                val verHalf = vertScale / 100 / 2

                val angle = it.rotation * Math.PI / 180

                // The translation cancels, so horMove and verMove equal the half sizes.
                val horMove = (horTransition + horHalf - horTransition).toDouble()
                val verMove = (verTransition + verHalf - verTransition).toDouble()

                // rotate the layer's center around its top-left corner
                val newCenterX = cos(angle) * horMove - sin(angle) * verMove + horTransition
                val newCenterY = cos(angle) * verMove + sin(angle) * horMove + verTransition

                // Example: on a 1000 by 2000 screen with x 10, y 20, width 40, height 10 and
                // rotation 180, the halves are 200 and 100, the rotated center is (-100, 300), and
                // the result is (-300, 200).
                val x = (newCenterX - horHalf).toInt()
                val y = (newCenterY - verHalf).toInt()

                Point(x, y)
            }

            20 -> {
                (receiver as TimerLayer).onTimeCompleted()
                return Unit
            }

            21 -> {
                // The runnable built from the receiver runs on the main thread 600 ms later, not
                // on the caller's thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    com.appsflyer.internal.j(receiver as DelayedActionView, 3),
                    600L
                )
                return Unit
            }

            22 -> {
                val renderer = receiver as BlurRenderer
                // The intrinsic uses the renderer's RenderScript, with four unsigned 8-bit
                // channels per element.
                return ScriptIntrinsicBlur.create(
                    renderer.renderScript(),
                    Element.U8_4(
                        renderer.renderScript()
                    )
                )
            }

            23 -> {
                (receiver as LambdaDispatcher2).invoke()
                return Unit
            }

            24 -> {
                // Creates the folder under the app cache dir when it is absent; a failed mkdir is
                // not reported.
                return File((receiver as FontCache).context.cacheDir, "stry-fonts").apply {
                    if (!this@apply.exists()) {
                        this@apply.mkdir()
                    }
                }
            }

            25 -> {
                (receiver as LayerView).onLayerLoad()
                return Unit
            }

            26 -> {
                (receiver as PlaybackController).updateState(false)
                return true
            }

            27 -> {
                return with(receiver as ContextOwner) {
                    CallbackHandler(this, context.mainLooper, 5)
                }
            }

            28 -> return (receiver as ListenerOwner).let {
                ListenerLambda(it, 1)
            }

            else -> {
                // Copying the extras into a TreeMap orders the entries by key, so the digest does
                // not depend on the map's own order; the UTF-8 text of the sorted pairs is hashed
                // with MD5, and each byte is turned into text by ByteTextFormat.transform. Null
                // extras give null.
                val argumentMap = (receiver as StoryGroupItem).extras
                if (argumentMap != null) {
                    val treeMap = TreeMap(argumentMap)
                    val entryList = ArrayList<Pair<Any?, Any?>>(treeMap.size).apply {
                        treeMap.entries.forEach { p ->
                            add(p.key to p.value)
                        }
                    }

                    return MessageDigest.getInstance("MD5")
                        .digest(entryList.toString().toByteArray(Charsets.UTF_8))
                        .joinToString(separator = "", transform = ByteTextFormat.transform)
                }

                return null
            }
        }
    }
}
