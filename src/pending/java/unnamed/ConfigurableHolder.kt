/*
 * Holds one class that implements many unrelated single-method interfaces, plus a companion of
 * static helpers. The integer kind only changes behaviour in createLoader and toString. The
 * helpers cover header binding, purchase tracking, app event logging, install referrer reads,
 * daily scheduling, JVM type descriptors, and the DER encoding of two-integer signatures. Many of
 * them first ask ExceptionGuard whether a class is blocked, then send any Throwable back to the
 * guard instead of throwing it. substituteType and substituteFlexibleType call each other over a
 * type tree, and each returned count moves a shared depth-first index forward.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import com.android.installreferrer.api.InstallReferrerClient
import com.yandex.pay.core.ui.views.HeaderView
import java.math.BigInteger
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.koin.core.qualifier.Qualifier

/**
 * kind is fixed at construction and read only by createLoader and toString, so instances that
 * differ only in kind behave the same everywhere else.
 */
class ConfigurableHolder(
    @JvmField val kind: Int,
) : ReferencePolicy, LoaderFactory, ClearAction, ModelSerializer, BitmapProvider, SettingsParser, ContentEquality,
    FeatureFlag, SignatureCodec, EventMapper, ViewportObserver, ScaledValueParser, ServiceLifecycle {

    /**
     * This constructor takes a callback that it never stores and gives the instance kind 13.
     */
    constructor(onDone: DoneCallback) : this(13)

    /**
     * The cast throws ClassCastException unless storageManager is a LockingStorage, so that type
     * is a precondition of this constructor, which yields kind 26.
     */
    constructor(storageManager: StorageManagerNode, samWithReceiverResolvers: ReceiverResolvers) : this(26) {
        storageManager as LockingStorage
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * These are shared instances for kinds 0 to 7. KIND_SIX is the only one whose toString
     * differs, and none of them has kind 11, so all of them get the delegating loader.
     */
    companion object {
        @JvmField
        val KIND_ZERO = ConfigurableHolder(0)
        @JvmField
        val KIND_ONE = ConfigurableHolder(1)
        @JvmField
        val KIND_TWO = ConfigurableHolder(2)
        @JvmField
        val KIND_THREE = ConfigurableHolder(3)
        @JvmField
        val KIND_FOUR = ConfigurableHolder(4)
        @JvmField
        val KIND_FIVE = ConfigurableHolder(5)
        @JvmField
        val KIND_SIX = ConfigurableHolder(6)
        @JvmField
        val KIND_SEVEN = ConfigurableHolder(7)

        /**
         * A root state clears the back click handler and a nested state installs its backAction.
         * Both branches then call b(). Any other HeaderState leaves the view unchanged.
         */
        @JvmStatic
        fun bindHeader(data: HeaderState, view: HeaderView) {
            if (data is RootHeaderState) {
                view.setRoot(true)
                view.setOnBackButtonClick(null)
                view.b()
            } else if (data is NestedHeaderState) {
                view.setRoot(false)
                view.setOnBackButtonClick(data.backAction as () -> Unit)
                view.b()
            }
        }

        @JvmStatic
        fun initPurchaseTracking(context: Context) {
            // If the guard has blocked this class, tracking is skipped. Inside the try, every
            // failure goes to the guard and is not rethrown.
            if (ExceptionGuard.isBlocked(ConfigurableHolder::class.java)) {
                return
            }
            try {
                // When the billing library's Purchase class cannot be found on the classpath,
                // there is nothing to track, so the method returns quietly.
                if (ReflectionHelper.findClass("com.android.billingclient.api.Purchase") == null) {
                    return
                }

                // The flag check, the initialization and the flag set all run under
                // PurchaseClient.support. Threads that use this lock therefore cannot both see the
                // flag unset and initialize BillingSupport twice.
                val client = synchronized(PurchaseClient.support) {
                    val initialized = if (!ExceptionGuard.isBlocked(PurchaseClient::class.java)) {
                        try {
                            PurchaseClient.initialized
                        } catch (e: Throwable) {
                            ExceptionGuard.handle(PurchaseClient::class.java, e)
                            null
                        }
                    } else {
                        null
                    }
                    // If the flag is already set, the existing client is reused. Otherwise
                    // BillingSupport is initialized first and the flag is raised only afterwards,
                    // so later calls skip initialization.
                    if (initialized!!.get()) {
                        PurchaseClient.getInstance()
                    } else {
                        BillingSupport.initialize(context)
                        val flag = if (!ExceptionGuard.isBlocked(PurchaseClient::class.java)) {
                            try {
                                PurchaseClient.initialized
                            } catch (e: Throwable) {
                                ExceptionGuard.handle(PurchaseClient::class.java, e)
                                null
                            }
                        } else {
                            null
                        }
                        flag!!.set(true)
                        PurchaseClient.getInstance()
                    }
                } ?: return

                // Queries run only while the billing enabled flag is set. PurchaseLogger then
                // chooses between querying history and querying current purchases, each through
                // its own SdkTask.
                if (BillingSupport.enabledFlag().get()) {
                    if (PurchaseLogger.shouldQueryHistory()) {
                        client.queryHistory(SdkTask(10))
                    } else {
                        client.queryPurchases(SdkTask(11))
                    }
                }
            } catch (e: Throwable) {
                ExceptionGuard.handle(ConfigurableHolder::class.java, e)
            }
        }

        @JvmStatic
        fun typeToDescriptor(type: JvmTypeDescriptor): String {
            return when (type) {
                is ArrayJvmType -> "[" + typeToDescriptor(type.elementType)
                is PrimitiveJvmType -> type.primitive?.descriptor() ?: "V"
                is ObjectJvmType -> "L" + type.internalName + ';'
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun logAppEvent(event: LoggedEvent, tokenAppPair: TokenAppPair) {
            if (!ExceptionGuard.isBlocked(EventQueue::class.java)) {
                try {
                    // The queued task carries both the token/app pair and the event onto the event
                    // queue executor.
                    EventQueue.executor.execute(QueueTask(2, tokenAppPair, event))
                } catch (e: Throwable) {
                    ExceptionGuard.handle(EventQueue::class.java, e)
                }
            }

            val onDeviceEnabled = FeatureToggles.isEnabled(FeatureKind.OnDevicePostInstallEventProcessing)
            val eventName = event.eventName
            val implicit = event.implicit
            // Forwarding needs both the feature toggle and runtime availability, and explicit
            // events pass without the name check.
            if (onDeviceEnabled && OnDeviceProcessing.isAvailable()) {
                val applicationId = tokenAppPair.applicationId
                if (!ExceptionGuard.isBlocked(OnDeviceProcessing::class.java)) {
                    try {
                        val processing = OnDeviceProcessing.INSTANCE
                        if (!ExceptionGuard.isBlocked(processing)) {
                            var allowed = false
                            // failed blocks forwarding when the allowed-name lookup threw, so an
                            // event is never forwarded when its membership is unknown.
                            var failed = false
                            if (implicit) {
                                try {
                                    allowed = OnDeviceProcessing.allowedEventNames.contains(eventName)
                                } catch (e: Throwable) {
                                    ExceptionGuard.handle(processing, e)
                                    failed = true
                                }
                            }
                            // Implicit events are only forwarded when they are on the allowed list
                            if (!failed && (!implicit || allowed)) {
                                SdkContext.getExecutor().execute(EventTask(10, applicationId, event))
                            }
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(OnDeviceProcessing::class.java, e)
                    }
                }
            }

            // Only explicit events take part in the activate-app check.
            if (!implicit) {
                var activated = false
                if (!ExceptionGuard.isBlocked(AppEventsState::class.java)) {
                    try {
                        activated = AppEventsState.activateAppCalled
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(AppEventsState::class.java, e)
                    }
                }
                // Until activation is recorded, the activate event itself sets the flag. Any other
                // explicit event logs a warning instead, yet it has already been queued above.
                if (!activated) {
                    if (eventName == "fb_mobile_activate_app") {
                        if (!ExceptionGuard.isBlocked(AppEventsState::class.java)) {
                            try {
                                AppEventsState.activateAppCalled = true
                            } catch (e: Throwable) {
                                ExceptionGuard.handle(AppEventsState::class.java, e)
                            }
                        }
                    } else {
                        CommonUtils.log(
                            LogCategory.APP_EVENTS,
                            "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events.",
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun buildSequence(holder: ConfigurableHolder, parts: Array<ChainElement>, support: BillingSupport): ChainWrapper {
            val elements = parts + arrayOf(ChainElement())
            val chain = ElementChain(elements, support)
            return if (Build.VERSION.SDK_INT >= 29) ModernChainWrapper(chain) else LegacyChainWrapper(chain)
        }

        @JvmStatic
        fun parseTypeDescriptor(representation: String): JvmTypeDescriptor {
            val first = representation[0]
            var primitive: PrimitiveKind? = null
            // Each PrimitiveKind is checked, and the first one whose descriptor starts with the
            // same character wins.
            for (candidate in PrimitiveKind.values()) {
                if (candidate.descriptor()[0] == first) {
                    primitive = candidate
                    break
                }
            }

            // A matched primitive returns at once, so 'V' reaches the when below only if no
            // PrimitiveKind descriptor starts with it.
            if (primitive != null) {
                return PrimitiveJvmType(primitive)
            }
            return when (first) {
                'V' -> PrimitiveJvmType(null)
                '[' -> ArrayJvmType(parseTypeDescriptor(representation.substring(1)))
                else -> {
                    if (first == 'L') {
                        representation.endsWith(';')
                    }
                    ObjectJvmType(representation.substring(1, representation.length - 1))
                }
            }
        }

        @JvmStatic
        fun createObjectType(internalName: String): ObjectJvmType {
            return ObjectJvmType(internalName)
        }

        @JvmStatic
        fun createDefaultConfig(source: SettingsSource): SettingsData {
            val limits = SessionLimits(8)
            val flags = FeatureFlagSet(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return SettingsData(expiresAt, limits, flags, 10.0, 1.2, 60)
        }

        /**
         * Enhances a simple type and its arguments; qualifiers are looked up by the
         * depth-first index of each type in the tree.
         */
        @JvmStatic
        fun substituteType(
            type: SimpleTypeNode,
            qualifiers: QualifierLookup,
            index: Int,
            position: TypePosition,
            isRaw: Boolean,
            isBoundsOfRaw: Boolean,
        ): CompositeHolder {
            // An inflexible position never changes the classifier or the nullability; only
            // arguments can still change. Arguments of raw type bounds are not enhanced.
            val shouldEnhance = position != TypePosition.INFLEXIBLE
            val enhanceArguments = !(isBoundsOfRaw && isRaw)
            // An inflexible type with no arguments has nothing to enhance, so it is reported
            // unchanged as a subtree of one node.
            if (!shouldEnhance && type.arguments().isEmpty()) {
                return CompositeHolder(null, 1, false)
            }

            // Without a classifier declaration the type is left alone and still counts as one
            // node.
            val classifier = type.constructorNode().declaration() ?: return CompositeHolder(null, 1, false)
            // The qualifiers for this node are looked up by its own depth-first index.
            val effective = qualifiers.invoke(index) as TypeQualifiers

            // A read-only qualifier on a flexible lower bound maps a mutable collection to its
            // read-only built-in. A mutable qualifier on an upper bound maps read-only to mutable.
            // Every other case keeps the classifier, shown as null.
            val enhancedClassifier: ClassifierNode? = if (shouldEnhance && classifier is ClassNode) {
                if (effective.mutability == MutabilityKind.READ_ONLY && position == TypePosition.FLEXIBLE_LOWER &&
                    CollectionClassMap.mutableToReadOnly.containsKey(DescriptorNames.fqName(classifier))
                ) {
                    val readOnlyName = CollectionClassMap.mutableToReadOnly[DescriptorNames.fqName(classifier)] as SafeFqName?
                        ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
                    BuiltInsLookup.builtInsOf(classifier).getBuiltInClassByFqName(readOnlyName)
                } else if (effective.mutability == MutabilityKind.MUTABLE && position == TypePosition.FLEXIBLE_UPPER) {
                    if (CollectionClassMap.readOnlyToMutable.containsKey(DescriptorNames.fqName(classifier))) {
                        CommonUtils.convertReadOnlyToMutable(classifier)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }

            // NULLABLE gives true and NOT_NULL gives false. Any other value, or an inflexible
            // position, gives null, which means the nullability is kept.
            val enhancedNullability: Boolean? = if (shouldEnhance) {
                when (effective.nullability) {
                    NullabilityKind.NULLABLE -> true
                    NullabilityKind.NOT_NULL -> false
                    else -> null
                }
            } else {
                null
            }

            // When the classifier was swapped, its new constructor supplies the parameters, so the
            // rebuilt projections refer to the matching parameters.
            val constructor = enhancedClassifier?.typeConstructor() ?: type.constructorNode()

            // globalIndex walks the tree depth-first. Each argument's subtree uses result.count
            // indices, and zip stops at the shorter of arguments and parameters. For Map<K,
            // List<V>> at index 0, K is at 1, List at 2 and V at 3, so the subtree size is 4.
            var globalIndex = index + 1
            val enhancedArguments = type.arguments().zip(constructor.getParameters()) { argument: TypeArgument, parameter: TypeParameterNode ->
                val result = if (!enhanceArguments) {
                    TypeResult(null, 0, 8)
                } else if (!argument.isStar()) {
                    substituteFlexibleType(argument.getType().unwrap(), qualifiers, globalIndex, isBoundsOfRaw)
                } else if ((qualifiers.invoke(globalIndex) as TypeQualifiers).nullability == NullabilityKind.FORCE_FLEXIBILITY) {
                    val unwrapped = argument.getType().unwrap()
                    TypeResult(
                        TypeBuilders.flexibleType(
                            FlexibleTypes.lowerBound(unwrapped).withNullability(false),
                            FlexibleTypes.upperBound(unwrapped).withNullability(true),
                        ),
                        1,
                        8,
                    )
                } else {
                    TypeResult(null, 1, 8)
                }

                globalIndex += result.count
                val enhancedType = result.type as UnwrappedTypeNode?
                when {
                    enhancedType != null -> Projections.create(enhancedType, argument.getProjectionKind(), parameter)
                    enhancedClassifier != null && !argument.isStar() ->
                        Projections.create(argument.getType(), argument.getProjectionKind(), parameter)
                    enhancedClassifier != null -> StarProjections.of(parameter)
                    else -> null
                }
            }

            val subtreeSize = globalIndex - index
            // If nothing changed at all, no type is built. The subtree size is still returned so
            // the caller can skip past this node's arguments.
            if (enhancedClassifier == null && enhancedNullability == null && enhancedArguments.all { it == null }) {
                return CompositeHolder(null, subtreeSize, false)
            }

            // Enhancement annotation sets are added only for the aspects that actually changed,
            // next to the type's own annotations.
            val annotations = listOfNotNull<AnnotationSet>(
                type.getAnnotations(),
                if (enhancedClassifier != null) EnhancementAnnotations.mutabilityAnnotations else null,
                if (enhancedNullability != null) EnhancementAnnotations.nullabilityAnnotations else null,
            )
            val attributes = TypeAttributesBridge.fromAnnotations(
                when (annotations.size) {
                    0 -> throw IllegalStateException("At least one Annotations object expected")
                    1 -> annotations.single()
                    else -> AnnotationsBundle(annotations.toList(), 1)
                },
            )

            // Any argument left as null falls back to the original argument at the same position.
            val mergedArguments = enhancedArguments.zip(type.arguments()) { enhanced, argument -> enhanced ?: argument }
            val enhancedType = TypeBuilders.simpleType(
                attributes,
                constructor,
                mergedArguments,
                enhancedNullability ?: type.isMarkedNullable(),
            )
            // definitelyNotNull wraps the result. The returned flag is true only when nullability
            // was changed here and the qualifier marks it as enhanced.
            val result = if (effective.definitelyNotNull) DefinitelyNotNullWrapper(enhancedType) else enhancedType
            val nullabilityChanged = enhancedNullability != null && effective.nullabilityEnhanced
            return CompositeHolder(result, subtreeSize, nullabilityChanged)
        }

        @JvmStatic
        fun substituteFlexibleType(
            type: UnwrappedTypeNode,
            qualifiers: QualifierLookup,
            index: Int,
            isBoundsOfRaw: Boolean,
        ): TypeResult {
            // Error types are never enhanced and take one index.
            if (TypeChecks.isErrorType(type)) {
                return TypeResult(null, 1, 8)
            }

            return when (type) {
                is FlexibleTypeNode -> {
                    val isRaw = type is RawTypeNode
                    // Both bounds share one index because they describe a single node of the
                    // qualifier tree, and the returned count comes from the lower bound.
                    val lower = substituteType(type.lowerBound, qualifiers, index, TypePosition.FLEXIBLE_LOWER, isRaw, isBoundsOfRaw)
                    val upper = substituteType(type.upperBound, qualifiers, index, TypePosition.FLEXIBLE_UPPER, isRaw, isBoundsOfRaw)
                    val lowerType = lower.value as SimpleTypeNode?
                    val upperType = upper.value as SimpleTypeNode?

                    val enhanced: UnwrappedTypeNode? = if (lowerType == null && upperType == null) {
                        null
                    } else if (lower.flag || upper.flag) {
                        val enhancement = if (upperType != null) {
                            TypeBuilders.flexibleType(lowerType ?: upperType, upperType)
                        } else {
                            lowerType!!
                        }
                        Enhancements.wrap(type, enhancement)
                    } else if (isRaw) {
                        RawTypeNode(lowerType ?: type.lowerBound, upperType ?: type.upperBound)
                    } else {
                        TypeBuilders.flexibleType(lowerType ?: type.lowerBound, upperType ?: type.upperBound)
                    }

                    TypeResult(enhanced, lower.count, 8)
                }
                is SimpleTypeNode -> {
                    // A simple type outside a flexible pair is treated as inflexible, so only its
                    // arguments can change.
                    val result = substituteType(type, qualifiers, index, TypePosition.INFLEXIBLE, false, isBoundsOfRaw)
                    val resultType = result.value as SimpleTypeNode?
                    val enhanced = if (result.flag) Enhancements.wrap(type, resultType) else resultType
                    TypeResult(enhanced, result.count, 8)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun getDefaultMode(): FlushMode? {
            // Under the app events lock this returns AUTO, or null when the guard has blocked
            // AppEventsState.
            return synchronized(AppEventsState.lock()) {
                var mode: FlushMode? = null
                if (!ExceptionGuard.isBlocked(AppEventsState::class.java)) {
                    try {
                        mode = FlushMode.AUTO
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(AppEventsState::class.java, e)
                    }
                }
                mode
            }
        }

        @JvmStatic
        fun fetchInstallReferrer(): String? {
            val callback = ReferrerCallback()
            val preferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
            if (!preferences.getBoolean("is_referrer_updated", false)) {
                val client = InstallReferrerClient.newBuilder(SdkContext.getApplicationContext()).build()
                val listener = ReferrerStateListener(client, callback)
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                }
            }

            return SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        @JvmStatic
        fun scheduleDailyTask() {
            // Creating the executor under the lock makes later calls return early once an executor
            // exists. Only a call that passes this check goes on to schedule the task.
            synchronized(AppEventsState.lock()) {
                if (AppEventsState.currentExecutor() != null) {
                    return
                }

                val executor = ScheduledThreadPoolExecutor(1)
                if (!ExceptionGuard.isBlocked(AppEventsState::class.java)) {
                    try {
                        AppEventsState.scheduledExecutor = executor
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(AppEventsState::class.java, e)
                    }
                }
            }

            val task = SdkTask(6)
            val executor = AppEventsState.currentExecutor() ?: throw IllegalStateException("Required value was null.")
            // The task runs at once and then every 86,400 seconds, which is every 24 hours.
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }
    }

    override fun isSameReference(a: Any?, b: Any?): Boolean {
        // Identity comparison, so two equal but distinct objects count as different.
        return a === b
    }

    override fun createLoader(registry: LoaderRegistry): LoaderNode {
        // Kind 11 gets NoopLoader. Every other kind gets the registry's
        // Uri-to-ParcelFileDescriptor loader wrapped in DelegatingLoader.
        return when (this.kind) {
            11 -> NoopLoader(1)
            else -> DelegatingLoader(registry.loaderFor(Uri::class.java, ParcelFileDescriptor::class.java), 0)
        }
    }

    override fun onLoadingChanged(isLoading: Int) {
    }

    override fun apply(record: Any?): Any? {
        // Throws ClassCastException for anything that is not a KeyValueRecord.
        return (record as KeyValueRecord).value
    }

    override fun clearCollection(collection: ClearableStore) {
        collection.clear()
    }

    override fun toJsonString(model: Any?): String {
        // connectivity is always written. Each other field is added only when non-null, so a
        // missing value produces no key at all rather than a JSON null.
        val info = model as ConnectivityModel
        val json = JsonTree()
        json.add("connectivity", JsonScalar(info.connectivity.jsonValue))
        val carrierName = info.carrierName
        if (carrierName != null) {
            json.addProperty("carrier_name", carrierName)
        }
        val carrierId = info.carrierId
        if (carrierId != null) {
            JsonHelpers.putNumber(carrierId, json, "carrier_id")
        }
        val upKbps = info.upKbps
        if (upKbps != null) {
            JsonHelpers.putNumber(upKbps, json, "up_kbps")
        }
        val downKbps = info.downKbps
        if (downKbps != null) {
            JsonHelpers.putNumber(downKbps, json, "down_kbps")
        }
        val strength = info.strength
        if (strength != null) {
            JsonHelpers.putNumber(strength, json, "strength")
        }
        val cellularTechnology = info.cellularTechnology
        if (cellularTechnology != null) {
            json.addProperty("cellular_technology", cellularTechnology)
        }
        return json.asJsonObject.toString()
    }

    override fun createBitmap2(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Hardware configs are rejected, since a bitmap with such a config cannot be created
        // mutable. Every other config gets a newly allocated bitmap.
        if (BitmapConfigs.isHardware(config)) {
            throw IllegalArgumentException("Cannot create a mutable hardware bitmap.")
        } else {
            val bitmap = Bitmap.createBitmap(width, height, config)
            return bitmap
        }
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun parseConfig(source: SettingsSource, value: JSONObject): SettingsData {
        return createDefaultConfig(source)
    }

    override fun createBitmapCopy(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Uses the same rules as createBitmap2, including throwing for hardware configs.
        return createBitmap2(width, height, config)
    }

    override fun isEqualContent(a: Any?, b: Any?): Boolean {
        // Always returns false, so two values never compare as equal in content, even when they
        // are the same object.
        return false
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun decodeSignature(order: BigInteger?, encoding: ByteArray): Array<BigInteger?> {
        // Reads an ASN.1 sequence that must hold exactly two integers, r and s. When order is
        // given, each must lie in [0, order); for example, with order 7 the value r = 7 is
        // rejected.
        val sequence = AsnObject.fromByteArray(encoding) as AsnSequence
        if (sequence.size() == 2) {
            val r = (sequence.elementAt(0) as AsnInteger).value()
            if (r.signum() < 0 || order != null && r.compareTo(order) >= 0) {
                throw IllegalArgumentException("Value out of range")
            }
            val s = (sequence.elementAt(1) as AsnInteger).value()
            if (s.signum() < 0 || order != null && s.compareTo(order) >= 0) {
                throw IllegalArgumentException("Value out of range")
            }
            // Only the canonical DER form is accepted
            if (Arrays.equals(encodeSignature(order, r, s), encoding)) {
                return arrayOf(r, s)
            }
        }
        // Any sequence length other than two, or any byte mismatch, ends here.
        throw IllegalArgumentException("Malformed signature")
    }

    override fun unsupportedOperation() {
        throw UnsupportedOperationException()
    }

    override fun map(event: Any?): Any? {
        // Only a cast, which throws ClassCastException unless the event is a TrackedEvent.
        return event as TrackedEvent
    }

    override fun onViewportHint(viewportHint: ViewportHintData) {
    }

    override fun shutdown() {
    }

    override fun toString(): String {
        // Kind 6 reports a fixed name, and every other kind uses the default Object string.
        return when (this.kind) {
            6 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    @Synchronized
    fun getInstance(): ProfileStore {
        if (ProfileStore.instance == null) {
            val broadcastManager = BroadcastHub.getInstance(SdkContext.getApplicationContext())
            val cache = PreferenceCache(6)
            val store = ProfileStore()
            store.broadcastManager = broadcastManager
            store.cache = cache
            ProfileStore.instance = store
        }
        return ProfileStore.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    override fun createSpec(first: Int, second: Int): SpecNode {
        throw UnsupportedOperationException()
    }

    override fun bindTo(target: BindingTarget) {
        throw UnsupportedOperationException()
    }

    override fun encodeSignature(order: BigInteger?, r: BigInteger, s: BigInteger): ByteArray {
        // r is checked and added before s, so an out-of-range r fails before s is looked at.
        val vector = CompositeHolder(0.toByte(), 0)
        if (r.signum() < 0 || order != null && r.compareTo(order) >= 0) {
            throw IllegalArgumentException("Value out of range")
        }
        vector.add(AsnInteger(r))
        if (s.signum() < 0 || order != null && s.compareTo(order) >= 0) {
            throw IllegalArgumentException("Value out of range")
        }
        vector.add(AsnInteger(s))
        val sequence = EncodedSequence(vector)
        sequence.cachedLength = -1
        // DER gives one canonical byte form for a given (r, s), which is what decodeSignature's
        // byte comparison needs.
        return sequence.encode("DER")
    }

    override fun scaleValue(reader: JsonStreamReader, scale: Float): Any {
        // The next JSON number is multiplied by scale; for example, 2.5 with scale 2 returns 5.0f.
        return JsonReaderUtils.nextFloat(reader) * scale
    }

    fun clearCaches() {
        if (ExceptionGuard.isBlocked(this)) {
            return
        }
        try {
            // Pending purchases are logged together with the cached ones, and only then cleared.
            // If logging throws, the clear is skipped and the pending entries stay for a later
            // call.
            val pending = BillingSupport.pendingPurchases()
            val cached = if (!ExceptionGuard.isBlocked(PurchaseClient::class.java)) {
                try {
                    PurchaseClient.cachedPurchases
                } catch (e: Throwable) {
                    ExceptionGuard.handle(PurchaseClient::class.java, e)
                    null
                }
            } else {
                null
            }
            PurchaseLogger.logPurchases(pending, cached)
            BillingSupport.pendingPurchases().clear()
        } catch (e: Throwable) {
            ExceptionGuard.handle(this, e)
        }
    }
}
