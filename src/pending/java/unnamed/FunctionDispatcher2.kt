/*
 * Packs many unrelated one-argument functions into one Function1 whose behaviour is picked by the
 * integer kind fixed at construction. invoke casts its argument to the type that kind expects, so
 * a wrong argument type throws ClassCastException. It then returns a converted result, a Boolean
 * predicate value, or Unit after a side effect. Some kinds throw instead of returning. Every kind
 * outside 0 to 28 falls through to the final branch. The companion holds shared prebuilt instances
 * for some kinds so callers reuse them instead of constructing new ones.
 */
package unnamed

import android.os.IBinder
import com.fentavio.storyly.data.managers.product.STRProductItem
import com.yandex.xplat.common.YSError
import kotlin.jvm.internal.Lambda

class FunctionDispatcher2(
    arity: Int,
    val kind: Int) : Lambda(arity),
    Function1<Any?, Any?> {
    /**
     * The extra argument is ignored; instances built this way always have arity 1.
     */
    constructor(o: Any?, kind: Int) : this(1, kind)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 differ only in the number passed to JsonFieldMapper alongside the same
            // source. Each flatMaps the converted result through that mapper.
            0 -> return ContextExt.toResult(o as JsonSource).flatMap(JsonFieldMapper(o, 1))
            1 -> return ContextExt.toResult(o as JsonSource).flatMap(JsonFieldMapper(o, 2))
            2 -> {
                val dl = o as JsonSource
                val rp = ContextExt.toResult(dl)
                // On success the unwrapped value goes through VALUE_TRANSFORM into a JsonResult
                // with no error. On failure the error is reported first, then carried in a
                // JsonResult with a null value.
                val l = TransformLambda.VALUE_TRANSFORM
                val error: YSError? = rp.error
                if (error == null) {
                    val mapped = l.invoke(rp.unwrap())
                    return JsonResult(mapped, null)
                } else {
                    CoroutineScopeFactory.reportError(error)
                    return JsonResult(null, error)
                }
            }
            3 -> {
                val binder = o as IBinder
                val e = com.yandex.metrica.identifiers.impl.b.e
                return if (binder != null) {
                    // queryLocalInterface yields an object only when the binder lives in this
                    // process and matches the descriptor. Otherwise, or when that object is not of
                    // the expected type, a proxy is built whose remote field holds the binder.
                    binder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface") as? com.yandex.metrica.identifiers.impl.c ?:
                    YandexAdvIdProxy()
                        .also { it.remote = binder }
                } else {
                    null
                }
            }
            4 -> {
                val binder = o as IBinder
                val e = com.yandex.metrica.identifiers.impl.u.e
                return if (binder != null) {
                    // The elvis operator binds looser than also, so only the newly built proxy
                    // gets remote set; a local interface is returned as is.
                    binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService") as? OpenDeviceIdInterface ?: OpenDeviceIdProxy()
                        .also { it.remote = binder }
                } else {
                    null
                }
            }
            5 -> {
                val g = o as TreeTraversalNode
                // A rule that is not attached has its whole subtree skipped. An attached one has
                // its cached value cleared before traversal continues into it.
                return if (!g.rule.isAttached) TraversalResult.SkipSubtreeAndContinueTraversal
                else {
                    g.cachedValue = null
                    TraversalResult.ContinueTraversal
                }
            }
            6 -> {
                val py = o as LayerScope

                val f2: Float = Float.NaN
                if (!java.lang.Float.isNaN(f2) || !java.lang.Float.isNaN(f2)) {
                    (py as LayerScopeImpl).setTransformOrigin(
                        ValueUtils.packFloats(
                            if (java.lang.Float.isNaN(f2)) 0.5f else f2,
                            if (!java.lang.Float.isNaN(f2)) f2 else 0.5f
                        )
                    )
                }

                val f3: Float = Float.NaN
                if (!java.lang.Float.isNaN(f3)) {
                    (py as LayerScopeImpl).setRotationX(f3)
                }

                val f4: Float = Float.NaN
                if (!java.lang.Float.isNaN(f4)) {
                    (py as LayerScopeImpl).setRotationY(f4)
                }

                val f5: Float = Float.NaN
                if (!java.lang.Float.isNaN(f5)) {
                    (py as LayerScopeImpl).setRotationZ(f5)
                }

                val f6: Float = Float.NaN
                if (!java.lang.Float.isNaN(f6)) {
                    (py as LayerScopeImpl).setTranslationX(f6)
                }

                val f7: Float = Float.NaN
                if (!java.lang.Float.isNaN(f7)) {
                    (py as LayerScopeImpl).setTranslationY(f7)
                }

                val f8: Float = Float.NaN
                if (!java.lang.Float.isNaN(f8)) {
                    (py as LayerScopeImpl).setShadowElevation(f8)
                }

                val f9: Float = Float.NaN
                val f10: Float = Float.NaN
                if (!java.lang.Float.isNaN(f9) || !java.lang.Float.isNaN(f10)) {
                    (py as LayerScopeImpl).setScaleX(if (java.lang.Float.isNaN(f9)) 1.0f else f9)
                    py.setScaleY(if (!java.lang.Float.isNaN(f10)) f10 else 1.0f)
                }

                val f11: Float = Float.NaN
                if (!java.lang.Float.isNaN(f11)) {
                    (py as LayerScopeImpl).setAlpha(f11)
                }
                return Unit
            }
            // Kinds 7 to 11 never return; each throws the exception that Formatter.unexpectedValue
            // builds from the argument.
            7 -> throw Formatter.unexpectedValue(o)
            8 -> throw Formatter.unexpectedValue(o)
            9 -> throw Formatter.unexpectedValue(o)
            10 -> throw Formatter.unexpectedValue(o)
            11 -> throw Formatter.unexpectedValue(o)
            12 -> {
                ComposeUiInsertion.checkValue(o)
                throw NullPointerException()
            }
            13 -> {
                // Kinds 13, 17, 18 and 20 only check the argument's type by casting, then return
                // Unit.
                o as DescriptorBuilder

                return Unit
            }
            14 -> return !(o as StoryItem).seen
            // Kinds 15 and 19 have the same effect: both set ignoreUnknownKeys to true on the
            // builder.
            15 -> {
                (o as JsonConfigBuilder).ignoreUnknownKeys = true
                return Unit
            }
            // True only for a task whose state is InQueue.
            16 -> return (o as QueuedTask).state == TaskState.InQueue

            17 -> {
                o as List<*>

                return Unit
            }
            18 -> {
                o as List<*>

                return Unit
            }
            19 -> {
                (o as JsonConfigBuilder).ignoreUnknownKeys = true
                return Unit
            }
            20 -> {
                o as STRProductItem
                return Unit
            }
            21 -> {
                // Kinds 21, 22 and 24 walk the map's values in iteration order and call cancel,
                // close or stop on each. A value that is not a ManagedTask throws partway, after
                // earlier values were already handled.
                for (value in (o as Map<*, *>).values) {
                    (value as ManagedTask).cancel()
                }
                return Unit
            }
            22 -> {
                for (value in (o as Map<*, *>).values) {
                    (value as ManagedTask).close()
                }
                return Unit
            }
            // toByte keeps only the low 8 bits, so 300 is passed as 44 and 255 as -1, together
            // with the pattern "%02x".
            23 -> return Formatter.format(arrayOf((o as Number).toByte()), 1, "%02x", "java.lang.String.format(this, *args)")
            24 -> {
                for (value in (o as Map<*, *>).values) {
                    (value as ManagedTask).stop()
                }
                return Unit
            }
            25 -> return !(o as StoryItem).seen
            // Kind 26 is true for any incomplete item. Kind 27 is true only when the item is also
            // prepared.
            26 -> return !(o as LoadableItem).completed
            27 -> {
                val item = o as LoadableItem
                return !item.completed && item.prepared
            }
            // Kind 28 is true for unpinned groups. Every other kind, including 29, needs the group
            // to be both unpinned and allSeen.
            28 -> return !(o as StoryGroupItem).pinned
            else -> return !(o as StoryGroupItem).pinned && (o as StoryGroupItem).allSeen
        }
    }

    /**
     * Each field is one shared instance with arity 1. Its behaviour is set only by the kind
     * number, so read the matching branch of invoke rather than the field name.
     */
    companion object {
        @JvmField
        val PARSE_WITH_JSON = FunctionDispatcher2(
            1,
            0)

        @JvmField
        val PARSE_WITH_JSON_ALT = FunctionDispatcher2(
            1,
            1)

        @JvmField
        val PARSE_RESULT_UNWRAP = FunctionDispatcher2(
            1,
            2)

        @JvmField
        val PARSE_RESULT_FIELD = FunctionDispatcher2(
            1,
            3)

        @JvmField
        val PARSE_RESULT_FIELD_ALT = FunctionDispatcher2(
            1,
            4)

        @JvmField
        val DESCRIBE_SERIAL_NAME = FunctionDispatcher2(
            1,
            13)

        /**
         * Kind 14 returns true for a StoryItem whose seen flag is false.
         */
        @JvmField
        val JSON_CONFIG_DISABLE_DEFAULTS = FunctionDispatcher2(
            1,
            14)

        /**
         * Kind 15 sets ignoreUnknownKeys to true on the JsonConfigBuilder.
         */
        @JvmField
        val JSON_CONFIG_ENABLE_LENIENT = FunctionDispatcher2(
            1,
            15)

        @JvmField
        val FILTER_IN_QUEUE = FunctionDispatcher2(
            1,
            16)

        @JvmField
        val ACCEPT_LIST_ITEMS = FunctionDispatcher2(
            1,
            17)

        @JvmField
        val ACCEPT_LIST_ITEMS_ALT = FunctionDispatcher2(
            1,
            18)

        /**
         * Kind 19 sets ignoreUnknownKeys to true, exactly as kind 15 does.
         */
        @JvmField
        val JSON_CONFIG_ENABLE_DEFAULTS = FunctionDispatcher2(
            1,
            19)

        @JvmField
        val ACCEPT_PRODUCT_ITEM = FunctionDispatcher2(
            1,
            20)

        @JvmField
        val CANCEL_ALL_JOBS = FunctionDispatcher2(
            1,
            21)

        @JvmField
        val CLOSE_ALL_SESSIONS = FunctionDispatcher2(
            1,
            22)

        @JvmField
        val FORMAT_BYTE_HEX = FunctionDispatcher2(
            1,
            23)

        @JvmField
        val STOP_ALL_TASKS = FunctionDispatcher2(
            1,
            24)

        @JvmField
        val FILTER_UNSEEN_ITEMS = FunctionDispatcher2(
            1,
            25)

        @JvmField
        val FILTER_UNCACHED_ITEMS = FunctionDispatcher2(
            1,
            26)

        @JvmField
        val FILTER_CACHED_ITEMS = FunctionDispatcher2(
            1,
            27)

        /**
         * Kind 28 returns true for any unpinned StoryGroupItem.
         */
        @JvmField
        val FILTER_IDLE_ITEMS = FunctionDispatcher2(
            1,
            28)

        /**
         * Kind 29 has no branch of its own and uses the final else case.
         */
        @JvmField
        val FILTER_ACTIVE_ITEMS = FunctionDispatcher2(
            1,
            29)
    }
}
