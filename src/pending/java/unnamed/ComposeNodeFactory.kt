/*
 * Provides one zero-argument supplier per kind number. Each supplier is a shared companion
 * instance, and its invoke picks a result with a single when on kind. A kind is fixed at
 * construction, so a given constant always yields the same sort of result: a constant such as
 * true, false, Unit or null, a new object built on each call, an existing shared instance, or an
 * exception. Kinds 23 and 24 need a started Koin application, and kind 17 depends on reflection
 * into InputMethodManager's private fields.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import okhttp3.OkHttpClient
import kotlin.jvm.internal.Lambda

/**
 * One class backs many no-argument suppliers. `kind` picks which value `invoke` returns, and the
 * companion holds one shared instance per kind.
 */
class ComposeNodeFactory(
    arity: Int,
    @JvmField val kind: Int
) : Lambda(arity), Function0<Any?> {

    /**
     * Any kind without its own branch, such as 29, yields null.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 throws when no WorkManager instance exists instead of returning null.
        0 -> WorkManagerInstance.instanceOrNull() ?: throw IllegalStateException(
            "WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider."
        )
        // Kinds 1, 10 and 13 all return Unit, 4, 9 and 21 all return true, 12 and 19 return false,
        // and 11, 16, 20, 26 and 27 return null, so the constants in each group behave the same
        // despite their different names.
        1 -> Unit
        // A new ValueBuilder is created and built on every call, so each call gets its own built
        // result.
        2 -> ValueBuilder().build()
        // Each call creates a new empty map, so callers never share mutable state through this
        // supplier.
        3 -> LinkedHashMap<Any, Any>()
        4 -> true
        // Kinds 5, 6 and 14 each build a new main-looper Handler on every call; nothing is cached.
        5 -> Handler(Looper.getMainLooper())
        6 -> Handler(Looper.getMainLooper())
        // A new ZeroFlowHolder is built on every call, always with 0.
        7 -> ZeroFlowHolder(0)
        // Kinds 8, 18 and 22 return an existing shared instance rather than building a new one.
        8 -> ConfigHolder3.instance
        9 -> true
        10 -> Unit
        11 -> null
        12 -> false
        13 -> Unit
        14 -> Handler(Looper.getMainLooper())
        // A new OkHttpClient is created on every call.
        15 -> OkHttpClient()
        16 -> null
        17 -> try {
            // The three fields are private to InputMethodManager. Only NoSuchFieldException falls
            // back to NoInputFields; any other reflection exception propagates.
            val mServedViewF = InputMethodManager::class.java.getDeclaredField("mServedView").apply {
                // isAccessible is set on each field so that later reads through these Field
                // objects are not refused because the fields are private.
                isAccessible = true
            }
            val mNextServedViewF = InputMethodManager::class.java.getDeclaredField("mNextServedView").apply {
                isAccessible = true
            }
            val mHHandlerF = InputMethodManager::class.java.getDeclaredField("mH").apply {
                isAccessible = true
            }
            // The handler field goes first here, unlike the lookup order above.
            InputMethodReflection(mHHandlerF, mServedViewF, mNextServedViewF)
        } catch (e: NoSuchFieldException) {
            // This fallback replaces the whole result when any one of the three lookups fails, so
            // a partial set of fields is never returned.
            NoInputFields.instance
        }
        18 -> SafeDefault.instance
        19 -> false
        20 -> null
        21 -> true
        22 -> ReflectionDefault.instance
        23 -> {
            val defaultContext = KoinDefaults.context
            // Throws if Koin was never started. Otherwise it logs the fallback warning on every
            // call before returning.
            val koin = KoinLogger.koin ?: throw IllegalStateException("KoinApplication has not been started")
            // The logger is cast without a check, so a logger of another type throws
            // ClassCastException before anything is logged.
            val logger = koin.logger as KoinLogger
            logger.log(
                LogLevel.INFO,
                "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\nUse KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message."
            )
            // The same Koin instance found above is returned, not a new application.
            koin
        }
        24 -> {
            // Same lookup and warning as kind 23, but this returns the root scope instead of the
            // Koin instance.
            val defaultContext = KoinDefaults.context
            val koin = KoinLogger.koin ?: throw IllegalStateException("KoinApplication has not been started")
            val logger = koin.logger as KoinLogger
            logger.log(
                LogLevel.INFO,
                "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\nUse KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message."
            )
            (koin.scopeRegistry as ScopeHolder).rootScope
        }
        // A new ContextHolder2 is built on every call, always with the arguments 3, 0 and false.
        25 -> ContextHolder2(3, 0, false)
        26 -> null
        27 -> null
        // Kind 28 never returns; every call throws.
        28 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        else -> null
    }

    /**
     * The second constructor argument is the kind. Arity is 0 throughout to match Function0.
     */
    companion object {
        /**
         * Each constant is created once when the companion initializes, so every caller shares
         * these instances. The number after 0 is the kind that selects the branch in invoke.
         */
        @JvmField val WORK_MANAGER: ComposeNodeFactory = ComposeNodeFactory(0, 0)
        @JvmField val UNIT_RESULT: ComposeNodeFactory = ComposeNodeFactory(0, 1)
        @JvmField val BUILT_VALUE: ComposeNodeFactory = ComposeNodeFactory(0, 2)
        @JvmField val EMPTY_MAP: ComposeNodeFactory = ComposeNodeFactory(0, 3)
        @JvmField val TRUE_VALUE: ComposeNodeFactory = ComposeNodeFactory(0, 4)
        @JvmField val MAIN_HANDLER: ComposeNodeFactory = ComposeNodeFactory(0, 5)
        @JvmField val MAIN_HANDLER_ALT: ComposeNodeFactory = ComposeNodeFactory(0, 6)
        @JvmField val ZERO_FLOW_HOLDER: ComposeNodeFactory = ComposeNodeFactory(0, 7)
        @JvmField val CONFIG_HOLDER: ComposeNodeFactory = ComposeNodeFactory(0, 8)
        @JvmField val TRUE_FLAG: ComposeNodeFactory = ComposeNodeFactory(0, 9)
        @JvmField val UNIT_VALUE_ALT: ComposeNodeFactory = ComposeNodeFactory(0, 10)
        @JvmField val NULL_VALUE: ComposeNodeFactory = ComposeNodeFactory(0, 11)
        @JvmField val FALSE_VALUE: ComposeNodeFactory = ComposeNodeFactory(0, 12)
        @JvmField val UNIT_VALUE_TWO: ComposeNodeFactory = ComposeNodeFactory(0, 13)
        @JvmField val MAIN_HANDLER_TWO: ComposeNodeFactory = ComposeNodeFactory(0, 14)
        @JvmField val OK_HTTP_CLIENT: ComposeNodeFactory = ComposeNodeFactory(0, 15)
        @JvmField val NULL_VALUE_TWO: ComposeNodeFactory = ComposeNodeFactory(0, 16)
        @JvmField val INPUT_METHOD_FIELDS: ComposeNodeFactory = ComposeNodeFactory(0, 17)
        @JvmField val SAFE_DEFAULT: ComposeNodeFactory = ComposeNodeFactory(0, 18)
        @JvmField val FALSE_FLAG: ComposeNodeFactory = ComposeNodeFactory(0, 19)
        @JvmField val NULL_VALUE_THREE: ComposeNodeFactory = ComposeNodeFactory(0, 20)
        @JvmField val TRUE_FLAG_TWO: ComposeNodeFactory = ComposeNodeFactory(0, 21)
        @JvmField val REFLECTION_DEFAULT: ComposeNodeFactory = ComposeNodeFactory(0, 22)
        @JvmField val KOIN_DEFAULT: ComposeNodeFactory = ComposeNodeFactory(0, 23)
        @JvmField val KOIN_DEFAULT_OWNER: ComposeNodeFactory = ComposeNodeFactory(0, 24)
        @JvmField val CONTEXT_HOLDER: ComposeNodeFactory = ComposeNodeFactory(0, 25)
        @JvmField val NULL_VALUE_FOUR: ComposeNodeFactory = ComposeNodeFactory(0, 26)
        @JvmField val NULL_VALUE_FIVE: ComposeNodeFactory = ComposeNodeFactory(0, 27)
        /**
         * Invoking this constant always throws the missing LocalLifecycleOwner error.
         */
        @JvmField val LIFECYCLE_OWNER_ERROR: ComposeNodeFactory = ComposeNodeFactory(0, 28)
        /**
         * Kind 29 has no branch of its own, so it reaches else and yields null, like the other
         * null kinds.
         */
        @JvmField val NULL_VALUE_SIX: ComposeNodeFactory = ComposeNodeFactory(0, 29)
    }
}
