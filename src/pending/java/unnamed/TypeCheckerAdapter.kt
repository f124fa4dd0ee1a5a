/*
 * Adapts one object to many type-system interfaces, with most type queries handed to
 * TypeSystemHelpers, and adds unrelated helpers for view-text bundles, media load retries, JSON
 * escaping, point parsing, GIF writing and digit grouping. Flexible types are read through
 * getLowerBoundType and getUpperBoundType, which many queries call before comparing constructors
 * or nullability. Instances differ only in kind, which only toString reads. The one piece of
 * shared state is the process-wide MatcherRegistry.instance, which getCodelessMatcher creates
 * lazily.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.math.min
import androidx.compose.ui.text.AnnotatedString

class TypeCheckerAdapter(@JvmField val kind: Int) :
    TypeSystemCore,
    TypeSystemQueries,
    TypeSystemTypes,
    TypeSystemChecks,
    TypeSystemBounds,
    TypeSystemFlags,
    TypeSystemAccess,
    TypeSystemConversions,
    TypeSystemSubtyping,
    TypeSystemCapture,
    TypeSystemArguments,
    TypeSystemDenotable,
    TypeSystemMisc {

    /**
     * Discards every argument and builds an adapter whose kind is 9.
     */
    constructor(
        application: Application,
        applicationContext: Context,
        store: AppStateStore,
        router: AppRouter,
        metrica: MetricsClient,
        oAuthTokenStorage: OAuthTokenStorage,
    ) : this(9)

    // region Companion TypeCheckerAdapters
    companion object {
        // Each preset differs only in kind; for example, variantFour.toString() returns
        // "NeverEqualPolicy" because its kind is 4.
        @JvmField
        val variantOne = TypeCheckerAdapter(1)

        @JvmField
        val variantTwo = TypeCheckerAdapter(2)

        @JvmField
        val variantThree = TypeCheckerAdapter(3)

        @JvmField
        val variantFour = TypeCheckerAdapter(4)

        @JvmField
        val variantFive = TypeCheckerAdapter(5)

        @JvmField
        val variantSix = TypeCheckerAdapter(6)

        @JvmField
        val variantSeven = TypeCheckerAdapter(7)

        private const val ROOT_LEVEL = 0
        private const val NO_INDEX = -1

        /**
         *  Build the bundle of the feature parameters.
         */
        @JvmStatic
        fun buildParameterBundle(tg: ViewEventMapping, rootView: View, hostView: View): Bundle {
            // A literal value always wins over a view lookup. A mapping with neither a value nor a
            // path adds no key. If two mappings share a name, the later one overwrites the
            // earlier.
            val bundle = Bundle()
            val mappingList: List<ParameterMapping> = Collections.unmodifiableList(tg.parameters)

            for (mapping in mappingList) {
                val key = mapping.name
                val value = mapping.value
                val inputTarget = mapping.path

                if (!value.isNullOrEmpty()) {
                    bundle.putString(key, mapping.value)
                } else if (inputTarget.size > 0) {
                    // Any pathType other than "relative", including none, searches from rootView.
                    val views: List<MatchedViewRef> = if (mapping.pathType == "relative") {
                        // Relative paths start at the host view
                        ViewPathMatcher.findViewsByPath(
                            hostView,
                            inputTarget,
                            ROOT_LEVEL,
                            NO_INDEX,
                            hostView.javaClass.simpleName,
                        )
                    } else {
                        // Find the view in the root view, the view may not be in the content view
                        ViewPathMatcher.findViewsByPath(
                            rootView,
                            inputTarget,
                            ROOT_LEVEL,
                            NO_INDEX,
                            rootView.javaClass.simpleName,
                        )
                    }

                    // Only the first non-empty text goes into the bundle.
                    for (viewTarget in views) {
                        // Matches whose view has gone are skipped, and the next match is tried.
                        if (viewTarget.getView() == null) {
                            continue
                        }
                        val text = ViewTextReader.textOf(viewTarget.getView())
                        if (text.length > 0) {
                            bundle.putString(key, text)
                            break
                        }
                    }
                }
            }

            return bundle
        }

        /**
         * Returns how many milliseconds to wait before retrying a failed load, or [C.TIME_UNSET]
         * when the error should not be retried.
         */
        @JvmStatic
        fun getRetryDelayMs(w: LoadErrorDetails): Long {
            // The four exception types listed next are checked on the top-level exception only.
            // For every other exception the whole cause chain is walked.
            var cause: Throwable? = w.exception
            if (!(cause is ParserException ||
                    cause is FileNotFoundException ||
                    cause is CleartextNotPermittedException ||
                    cause is UnexpectedLoaderException)) {
                while (true) {
                    if (cause == null) {
                        // Reached when the cause chain ends without a match, including when there
                        // is no exception at all. The delay grows by a second per error and is
                        // capped at five seconds: errorCount 1 gives 0, 3 gives 2000, and 7 gives
                        // 5000.
                        return min((w.errorCount - 1) * 1000, 5000).toLong()
                    }
                    // 2008: read position out of range
                    if (cause is DataSourceException && cause.reason == 2008) {
                        // Leaving the loop falls through to C.TIME_UNSET, so a matching cause
                        // anywhere in the chain stops retries.
                        break
                    }
                    cause = cause.cause
                }
            }
            return C.TIME_UNSET
        }

        /**
         * Excludes the current location for a minute on typical HTTP failure codes, as long as
         * more than one location remains.
         */
        @JvmStatic
        fun getRetryFallback(
            ah: FallbackCounts,
            w: LoadErrorDetails
        ): FallbackDecision? {
            val cause = w.exception
            if (cause is InvalidResponseCodeException) {
                val code = cause.responseCode
                if (code == 403 ||
                    code == 404 ||
                    code == 410 ||
                    code == 416 ||
                    code == 500 ||
                    code == 503
                ) {
                    // Requires at least two locations still usable. For example, total 3 with 1
                    // excluded leaves 2 and returns a decision, while total 2 with 1 excluded
                    // leaves 1 and returns null.
                    if (ah.totalCount - ah.excludedCount > 1) {
                        return FallbackDecision(2, 2, 60000L)
                    }
                    return null
                }
            }
            return null
        }
    }
    // endregion

    @Synchronized
    fun getCodelessMatcher(): MatcherRegistry {
        // Reads the shared instance, creates and stores one if it is missing, then reads it again.
        // The second read is what gets returned, so the value returned is whatever the registry
        // holds after the store.
        var current: MatcherRegistry? = null
        if (!CrashGuard.isBlocked(MatcherRegistry::class.java)) {
            try {
                current = MatcherRegistry.instance
            } catch (e: Throwable) {
                CrashGuard.report(MatcherRegistry::class.java, e)
            }
        }
        if (current == null) {
            val created = MatcherRegistry(0)
            if (!CrashGuard.isBlocked(MatcherRegistry::class.java)) {
                try {
                    MatcherRegistry.instance = created
                } catch (e: Throwable) {
                    CrashGuard.report(MatcherRegistry::class.java, e)
                }
            }
        }
        var result: MatcherRegistry? = null
        if (!CrashGuard.isBlocked(MatcherRegistry::class.java)) {
            try {
                result = MatcherRegistry.instance
            } catch (e: Throwable) {
                CrashGuard.report(MatcherRegistry::class.java, e)
            }
        }
        // When CrashGuard blocks MatcherRegistry, or every read throws, result stays null and this
        // throws a NullPointerException instead of returning.
        if (result == null) {
            throw NullPointerException("null cannot be cast to non-null type com.facebook.appevents.codeless.CodelessMatcher")
        }
        return result
    }

    /**
     * Only level 7 maps to 6; every other level, including 0 and negative values, maps to 3.
     */
    fun toPriority(level: Int): Int = if (level == 7) 6 else 3

    fun isBufferSequence(sequence: CharSequence): Boolean =
        sequence is BufferedCharSequence

    /**
     * A type that asSimpleType accepts is returned as its nullable form; any other type is
     * returned unchanged.
     */
    fun unwrapFlexible(ts: KotlinTypeRef): KotlinTypeRef {
        val upperBound = TypeSystemHelpers.asSimpleType(ts)
        return upperBound?.let { TypeSystemHelpers.withNullability(it, true) } ?: ts
    }

    override fun call(): OptionValue = IntOption(16)

    override fun getTypeCapture(ts: TypeParameterRef): VarianceKind? = TypeSystemHelpers.parameterVariance(ts)

    override fun getFlexibleBounds(ts: KotlinTypeRef): FlexibleTypeRef? = TypeSystemHelpers.asFlexible(ts)

    override fun getTypeArgumentList(e: RigidTypeRef): TypeArgumentListRef = TypeSystemHelpers.argumentList(e)

    override fun hasSpecialFlags(`as`: TypeConstructorRef): Boolean = TypeSystemHelpers.hasSpecialFlags(`as`)

    /**
     * True only when ts is a simple type and asDefinitelyNotNull also accepts that simple type.
     */
    override fun hasSimpleType(ts: KotlinTypeRef): Boolean {
        val upperBounds = TypeSystemHelpers.asSimpleType(ts)
        return upperBounds?.let { TypeSystemHelpers.asDefinitelyNotNull(it) } != null
    }

    override fun prepareLowerBound(ts: KotlinTypeRef) {
        TypeSystemHelpers.asFlexible(ts)?.let { TypeSystemHelpers.prepareBounds(it) }
    }

    override fun getArgumentCount(`as`: TypeConstructorRef): Int = TypeSystemHelpers.parameterCount(`as`)

    override fun getBoundsOf(ts: KotlinTypeRef): SimpleTypeRef? = TypeSystemHelpers.asSimpleType(ts)

    override fun isEqualTypes(e: RigidTypeRef, e1: RigidTypeRef): Boolean = TypeSystemHelpers.areEqualTypes(e, e1)

    override fun isTypeAliasType(`as`: TypeConstructorRef): Boolean = TypeSystemHelpers.isTypeAlias(`as`)

    override fun isSubtypeOf(classifier: TypeParameterRef, `as`: TypeConstructorRef): Boolean =
        TypeSystemHelpers.isSubtypeOf(classifier, `as`)

    override fun getCaptureStatus(b: CapturedTypeRef): CaptureStatusKind = TypeSystemHelpers.captureStatus(b)

    override fun ensureInitialized(e: RigidTypeRef) {
        TypeSystemHelpers.ensureInitialized(e)
    }

    override fun ensureResolved(e: RigidTypeRef) {
        TypeSystemHelpers.ensureResolved(e)
    }

    override fun supertypesPolicyFor(e: RigidTypeRef): SupertypesPolicyRef =
        TypeSystemHelpers.supertypesPolicy(this, e)

    override fun withNullability(e: RigidTypeRef, nullable: Boolean): SimpleTypeRef =
        TypeSystemHelpers.withNullability(e, nullable)

    override fun getArgumentVariance(zs: TypeArgumentRef): VarianceKind = TypeSystemHelpers.argumentVariance(zs)

    override fun getTypeOfArgument(zs: TypeArgumentRef): UnwrappedTypeRef = TypeSystemHelpers.argumentType(zs)

    override fun rigidTypeConstructor(e: RigidTypeRef): ConcreteTypeConstructor = TypeSystemHelpers.typeConstructor(e)

    /**
     * Falls back to the upper bound for non-simple types. That path throws if ts is neither simple
     * nor flexible.
     */
    override fun typeConstructorOf(ts: KotlinTypeRef): ConcreteTypeConstructor {
        val simpleType = TypeSystemHelpers.asSimpleType(ts)
        return TypeSystemHelpers.typeConstructor(simpleType ?: getUpperBoundType(ts))
    }

    override fun asDynamicType(ts: KotlinTypeRef): DynamicTypeRef = TypeSystemHelpers.asDynamic(ts)

    override fun asDefinitelyNotNull(e: RigidTypeRef): DefinitelyNotNullRef? = TypeSystemHelpers.asDefinitelyNotNull(e)

    override fun isCapturedNotNull(b: CapturedTypeRef): Boolean = TypeSystemHelpers.isCapturedNotNull(b)

    override fun isDenotableConstructor(`as`: TypeConstructorRef): Boolean = TypeSystemHelpers.isDenotable(`as`)

    override fun hasFlexibleNullability(ru: UnwrappedTypeRef): Boolean {
        // For a simple type both bounds are the same type, so this is false. It is true only for a
        // flexible type whose bounds disagree on nullability, such as String..String?.
        return TypeSystemHelpers.isMarkedNullable(getUpperBoundType(ru)) !=
            TypeSystemHelpers.isMarkedNullable(getLowerBoundType(ru))
    }

    override fun getArgumentType(ts: KotlinTypeRef, index: Int): TypeArgumentRef? =
        TypeSystemHelpers.argumentAt(ts, index)

    override fun getArgumentTotal(ts: KotlinTypeRef): Int = TypeSystemHelpers.argumentCount(ts)

    override fun getSupertypesOf(`as`: TypeConstructorRef): Collection<*> = TypeSystemHelpers.constructorSupertypes(`as`)

    override fun getArgumentListSize(ss: TypeArgumentListRef): Int {
        // Only the two list shapes below are supported. Any other shape raises
        // IllegalStateException through error().
        return when (ss) {
            is RigidTypeRef -> TypeSystemHelpers.argumentCount(ss)
            is ArgumentList -> ss.size
            else -> error("unknown type argument list type: $ss, ${ss::class}")
        }
    }

    override fun getTypeKind(b: CapturedTypeRef): TypeKind = TypeSystemHelpers.typeKind(b)

    override fun getParameterizedTypeArgs(to: TypeConstructorRef, from: Int): TypeParameterRef? =
        TypeSystemHelpers.parameterAt(to, from)

    override fun getUnsafeName(): String? = null

    override fun isTypeVariableType(`as`: TypeConstructorRef): Boolean = TypeSystemHelpers.isTypeVariable(`as`)

    override fun isNothingType(e: RigidTypeRef): Boolean = TypeSystemHelpers.isNothing(e)

    override fun isDenotable(e: RigidTypeRef): Boolean =
        TypeSystemHelpers.isDenotable(TypeSystemHelpers.typeConstructor(e))

    override fun toString(): String {
        // Kinds 4 and 26 have fixed names; any other kind uses the default Object text.
        return when (kind) {
            4 -> "NeverEqualPolicy"
            26 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    override fun isNullableType(e: RigidTypeRef): Boolean =
        TypeSystemHelpers.isInlineClass(TypeSystemHelpers.typeConstructor(e))

    /**
     * Does nothing: the timestamp and text are ignored.
     */
    override fun recordEvent(l: Long, s: String) {
    }

    /**
     * Reports false for any pair, even the same object passed twice.
     */
    override fun isSameCaptured(o: Any, o1: Any): Boolean = false

    override fun unwrapDefinitelyNotNull(e: RigidTypeRef): RigidTypeRef {
        // Definitely-not-null types are replaced by their original type; every other type comes
        // back as it was given.
        return TypeSystemHelpers.asDefinitelyNotNull(e)?.let { TypeSystemHelpers.originalType(it) } ?: e
    }

    override fun getSupertypes(e: RigidTypeRef): Collection<*>? = TypeSystemHelpers.possibleSupertypes(this, e)

    /**
     * Performs no checks, so it never throws for any argument.
     */
    override fun validateTypeArgument(e: RigidTypeRef, constructor: TypeConstructorRef) {
    }

    override fun createDecoder(ee: DecoderConfig): DataFlow {
        // A new decoder block is built per call, so flows never share one.
        val block = DecoderBlock(ee, null)
        return BlockFlow(block)
    }

    override fun getArgumentOrNull(e: RigidTypeRef, i: Int): TypeArgumentRef? {
        // Out-of-range indexes give null rather than throwing: with two arguments, index 2 or -1
        // returns null.
        return if (i >= 0 && i < TypeSystemHelpers.argumentCount(e)) {
            TypeSystemHelpers.argumentAt(e, i)
        } else null
    }

    /**
     * Unlike getArgumentOrNull, this does no bounds check, so a bad index fails inside the chosen
     * list.
     */
    override fun getArgumentAt(ss: TypeArgumentListRef, i: Int): TypeArgumentRef {
        return when (ss) {
            is RigidTypeRef -> TypeSystemHelpers.argumentAt(ss, i)
            is ArgumentList -> ss[i] as TypeArgumentRef
            else -> error("unknown type argument list type: $ss, ${ss::class}")
        }
    }

    /**
     * Returns 1 whatever the options hold.
     */
    override fun getElementSize(pq: EncodeOptions): Int = 1

    override fun isUnderlyingType(`as`: TypeConstructorRef): Boolean = TypeSystemHelpers.isUnderlying(`as`)

    override fun isDynamicType(receiver: CapturedTypeRef): Boolean = receiver is DynamicCapturedType

    override fun isInlineClassType(`as`: TypeConstructorRef): Boolean = TypeSystemHelpers.isInlineClass(`as`)

    override fun isDifferentlyTyped(ts: KotlinTypeRef): Boolean {
        // True when the lower and upper bounds of a flexible type have different constructors. A
        // simple type is compared with itself and gives false.
        return TypeSystemHelpers.typeConstructor(getUpperBoundType(ts)) !=
            TypeSystemHelpers.typeConstructor(getLowerBoundType(ts))
    }

    override fun isNothingLike(e: RigidTypeRef): Boolean = TypeSystemHelpers.isMarkedNullable(e)

    override fun getLowerBoundType(ts: KotlinTypeRef): SimpleTypeRef {
        // Flexible types give their lower bound. Otherwise the type must be simple, or the !!
        // throws a NullPointerException. getUpperBoundType follows the same rule.
        return TypeSystemHelpers.asFlexible(ts)?.let { TypeSystemHelpers.lowerBound(it) }
            ?: TypeSystemHelpers.asSimpleType(ts)!!
    }

    override fun getUpperBoundType(ts: KotlinTypeRef): SimpleTypeRef {
        return TypeSystemHelpers.asFlexible(ts)?.let { TypeSystemHelpers.upperBound(it) }
            ?: TypeSystemHelpers.asSimpleType(ts)!!
    }

    override fun isRawType(receiver: KotlinTypeRef): Boolean = receiver is RawTypeRef

    override fun asFlexibleType(r: DefinitelyNotNullRef): SimpleTypeRef? = TypeSystemHelpers.originalType(r)

    override fun isTypeCapturedStarProjection(`as`: TypeConstructorRef): Boolean =
        TypeSystemHelpers.isCapturedStarProjection(`as`)

    override fun wrapBytes(bs: ByteArray): Any {
        // ByteBuffer.wrap shares the array rather than copying it, so later writes to bs show
        // through the buffer.
        return ByteBuffer.wrap(bs)
    }

    override fun getBufferClass(): Class<*> = ByteBuffer::class.java

    override fun intersectTypes(types: ArrayList<UnwrappedTypeRef>): UnwrappedTypeRef {
        // An empty list raises IllegalStateException, and a single type is returned as it is. Only
        // two or more types are intersected.
        return when (types.size) {
            0 -> error("Expected some types")
            1 -> types.single()
            else -> {
                var hasErrorType = false
                var hasFlexibleType = false

                // map visits every type, so all flexible types are validated and flagged. Once an
                // error type is seen, the || skips isError for the types after it.
                val lowerTypes = types.map { type ->
                    hasErrorType = hasErrorType || TypeErrors.isError(type)
                    when (type) {
                        is SimpleTypeRef -> type
                        is FlexibleTypeRef -> {
                            type.ensureValid()
                            hasFlexibleType = true
                            // Flexible types take part through their lower bound. Any type that is
                            // neither simple nor flexible stops the whole call with
                            // NoWhenBranchMatchedException.
                            type.lowerBound
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                when {
                    // An error anywhere wins over flexibility, and the error type's description is
                    // the list's toString.
                    hasErrorType -> ErrorTypeFactory.createErrorType(ErrorCategory.INTERSECTION_OF_ERROR_TYPES, types.toString())
                    !hasFlexibleType -> SimpleTypeIntersection.intersect(lowerTypes)
                    else -> {
                        // With at least one flexible member, the result is flexible: lower bounds
                        // intersected below and upperIfFlexible results intersected above.
                        val upperTypes = types.map { TypeSystemHelpers.upperIfFlexible(it) }
                        FlexibleTypes.create(
                            SimpleTypeIntersection.intersect(lowerTypes),
                            SimpleTypeIntersection.intersect(upperTypes)
                        )
                    }
                }
            }
        }
    }

    override fun getTypeFromKind(b: CapturedTypeRef): UnwrappedTypeRef? = TypeSystemHelpers.capturedLowerType(b)

    override fun areEqualTypeConstructors(c1: TypeConstructorRef, c2: TypeConstructorRef): Boolean =
        TypeSystemHelpers.areEqualConstructors(c1, c2)

    override fun provideExecutor(container: MatcherRegistry): Any {
        // Looks up the Executor registered under the BackgroundQualifier key. The cast throws if
        // that key holds something other than an Executor.
        val executor = container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
        return ExecutorHolder(executor)
    }

    override fun readPoint(o: JsonTokenReader, f: Float): Any {
        val token = o.peek()
        // Token codes 1 and 3 go to PointParser. Code 7 reads two numbers directly, and any other
        // code raises IllegalArgumentException naming the token.
        return when (token) {
            1 -> PointParser.jsonToPoint(o, f)
            3 -> PointParser.jsonToPoint(o, f)
            // Both coordinates are scaled by f: with f = 2 and values 3.0 and 4.5 the point is
            // (6.0, 9.0). Any extra values after the first two are skipped, so the reader ends
            // after the last value at this level.
            7 -> PointF(o.nextDouble().toFloat() * f, o.nextDouble().toFloat() * f).also {
                while (o.hasNext()) {
                    o.skipValue()
                }
            }
            else -> throw IllegalArgumentException(
                "Cannot convert json to point. Next token is " + JsonTokenNames.nameOf(token)
            )
        }
    }

    /**
     * True when the constructor is a type variable and isStub rejects the type itself.
     */
    override fun isStubType(e: RigidTypeRef): Boolean =
        TypeSystemHelpers.isTypeVariable(typeConstructorOf(e)) && !TypeSystemHelpers.isStub(e)

    /**
     * Needs both steps to succeed: the type must be simple, and asRigidType must then return
     * non-null.
     */
    override fun isDefinitelyNotNull(e: RigidTypeRef): Boolean {
        return TypeSystemHelpers.asSimpleType(e)
            ?.let { TypeSystemHelpers.asRigidType(this, it) } != null
    }

    override fun asRigidType(e: RigidTypeRef): CapturedTypeRef? =
        TypeSystemHelpers.asRigidType(this, e)

    override fun isStarProjection(zs: TypeArgumentRef): Boolean = TypeSystemHelpers.isStarProjection(zs)

    override fun encodeGifToFile(
        o: Any,
        file: File,
        pq: EncodeOptions
    ): Boolean {
        // Both casts sit outside the try, so a wrong holder or drawable throws ClassCastException
        // instead of returning false.
        val drawable = (o as ResourceHolder).get() as GifImageDrawable
        return try {
            // A read-only view of the decoder's raw bytes is written, so the encoded file is those
            // bytes unchanged.
            val data = (drawable.state.frameLoader as GifFrameSource).decoder.rawData.asReadOnlyBuffer()
            ByteBufferFiles.writeToFile(data, file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN. The failure is logged only when that level is enabled for the
            // tag, and false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun getUpperFlexibleType(gn: FlexibleTypeRef): SimpleTypeRef? = TypeSystemHelpers.upperBound(gn)

    override fun createCommonSupertype(e: RigidTypeRef, e1: RigidTypeRef): UnwrappedTypeRef? =
        TypeSystemHelpers.commonSupertype(this, e, e1)

    override fun getLowerFlexibleType(gn: FlexibleTypeRef): SimpleTypeRef? = TypeSystemHelpers.lowerBound(gn)

    override fun makeNullable(ts: KotlinTypeRef): KotlinTypeRef {
        return TypeSystemHelpers.makeNullable(this, ts)
    }

    override fun approximateType(e: RigidTypeRef): SimpleTypeRef? {
        // status is not passed on; the result comes from TypeSystemHelpers.approximate alone.
        val status = CaptureStatusKind.FOR_SUBTYPING
        return TypeSystemHelpers.approximate(e)
    }

    override fun appendEscapedString(builder: StringBuilder, s: String) {
        try {
            for (i in s.indices) {
                val c: Char = s[i]
                // Quote, both slashes and the five common control characters get short escapes.
                // Every other character goes on to the range test below.
                when (c) {
                    '\u000c' -> builder.append("\\f")
                    '\r' -> builder.append("\\r")
                    '"' -> builder.append("\\\"")
                    '/' -> builder.append("\\/")
                    '\\' -> builder.append("\\\\")
                    '\b' -> builder.append("\\b")
                    '\t' -> builder.append("\\t")
                    '\n' -> builder.append("\\n")
                    else -> {
                        if ((c >= '\u0000') && (c <= '\u001F') || ((c >= '\u007F') && (c <= '\u009F')) || (c >= '\u2000') && (c <= '\u20FF')) {
                            builder.append("\\u")
                                .append("0123456789ABCDEF"[c.code shr 12 and 0x0f])
                                .append("0123456789ABCDEF"[c.code shr 8 and 0x0f])
                                .append("0123456789ABCDEF"[c.code shr 4 and 0x0f])
                                .append("0123456789ABCDEF"[c.code and 0x0f])
                        } else {
                            builder.append(c)
                        }
                    }
                }
            }
        } catch (ioe: IOException) {
            throw RuntimeException("Impossible Error")
        }
    }

    override fun filter(text: AnnotatedString): TransformedTextResult {
        val builder = StyledTextBuilder()
        val length = text.text.length
        // Inserts grouping spaces depending on the input length
        for (charIndex in 0 until length) {
            val value = text.text
            builder.buffer.append(value[charIndex])
            // Spaces depend on the total length, and lengths 4 to 9 end in groups of three. For
            // example, 4 gives "1 234", 7 gives "1 234 567" and 8 gives "12 345 678". Lengths up
            // to 3 or from 10 on get no spaces.
            when (value.length) {
                4 -> if (charIndex == 0) builder.append(" ")
                5 -> if (charIndex == 1) builder.append(" ")
                6 -> if (charIndex == 2) builder.append(" ")
                7 -> {
                    if (charIndex == 0) builder.append(" ")
                    if (charIndex == 3) builder.append(" ")
                }
                8 -> {
                    if (charIndex == 1) builder.append(" ")
                    if (charIndex == 4) builder.append(" ")
                }
                9 -> {
                    if (charIndex == 2) builder.append(" ")
                    if (charIndex == 5) builder.append(" ")
                }
                else -> {}
            }
        }
        return TransformedTextResult(builder.build(), OffsetTranslator(24))
    }

    override fun getTypeParameterBound(b: TypeVariableRef): TypeArgumentRef = TypeSystemHelpers.parameterBound(b)

    /**
     * Does nothing: neither writer is stored.
     */
    override fun setLogWriters(logWriter: EventWriter, rumWriter: EventWriter) {
    }

    override fun getSubtypeDefinition(ts: KotlinTypeRef): UnwrappedTypeRef = TypeSystemHelpers.subtypeDefinition(ts)

    /**
     * Does nothing; there is no cache field in this class to clear.
     */
    override fun clearCache() {
    }
}
