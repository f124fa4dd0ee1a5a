/*
 * Gathers many small callback implementations behind one class, and each interface method is a
 * self-contained rule. They cover retry policy for media loading, preference summaries, copying
 * bytes out of a GIF decoder buffer, offset mapping for text with two inserted positions, reading
 * auth intent extras and task continuations. The companion holds shared instances of kinds 1 to 7,
 * a nullable instance slot, and static helpers for HTTP fallback, retry delay, modality choice and
 * not-null errors. Only equals, hashCode and toString read kind; every other method behaves the
 * same for any kind.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.fentavio.storyly.exoplayer2.common.ParserException
import com.fentavio.storyly.exoplayer2.core.upstream.Loader.UnexpectedLoaderException
import com.fentavio.storyly.exoplayer2.datasource.upstream.DataSourceException
import com.fentavio.storyly.exoplayer2.datasource.upstream.HttpDataSource.CleartextNotPermittedException
import com.fentavio.storyly.exoplayer2.datasource.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.authsdk.YandexAuthException

import io.reactivex.functions.BiPredicate

import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.min

import kz.zenleria.arbuzkz.R

class CallbackHub(@JvmField val kind: Int) : FunctionAvailabilityFilter, SummarySource, InstanceFactory, kotlin.coroutines.h, SpecFactory, HolderFactory, SuccessContinuation<Void?, Boolean>, NeighborSource, Continuation<Any?, Any?>, BytesTranscoder, OutlineShape, DependencyFactory, BiPredicate<Any?, Any?>, AuthResultReader, OffsetTranslator {
    companion object {
        @JvmField val kindOne = CallbackHub(1)
        @JvmField var instance: CallbackHub? = null
        @JvmField val kindTwo = CallbackHub(2)
        @JvmField val kindThree = CallbackHub(3)
        @JvmField val kindFour = CallbackHub(4)
        @JvmField val kindFive = CallbackHub(5)
        @JvmField val kindSix = CallbackHub(6)
        @JvmField val kindSeven = CallbackHub(7)
        /**
         * Always throws; i picks the parameter and method named in the message: 1 to 4 name
         * parameters of resolvePropagatedSignature, 5 and 6 name parameters of
         * reportSignatureErrors, and any other value, including 0, names the parameter method of
         * resolvePropagatedSignature.
         */
        @JvmStatic
        fun throwNotNullViolation(i:Int)
        {
            val format:String

            when (i) {
                1 -> format=String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    *arrayOf("owner" ,
                        "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1",
                    "resolvePropagatedSignature"
                    )
            )
                2 -> format=String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    *arrayOf("returnType",
                        "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1",
                        "resolvePropagatedSignature"
                    )
                )
                3 -> format=String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    *arrayOf("valueParameters",
                        "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1",
                        "resolvePropagatedSignature"
                    )
                )
                4 -> format=String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    *arrayOf("typeParameters",
                        "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1",
                        "resolvePropagatedSignature"
                    )
                )
                5 -> format=String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    *arrayOf("descriptor",
                        "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1",
                        "reportSignatureErrors"
                    )
                )
                6 -> format=String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null", *arrayOf(
                        "signatureErrors", "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1", "reportSignatureErrors"
                    )
                )
                else -> format=String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null", *arrayOf(
                        "method", "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$1", "resolvePropagatedSignature"
                    )
                )
            }
            throw  IllegalArgumentException(format)
        }
        /**
         * Returns true for any name that does not end in .class, compared ignoring case, so
         * Foo.CLASS and Foo.class both give false while Foo.txt gives true.
         */
        @JvmStatic
        fun adjustResourceLevel(name: FilePath): Boolean {
            val root = ClasspathFileSystem.root
            return !name.name.endsWith(".class", true)
        }
        /**
         * Checks the flags in the order sealed, abstract, open, and the first true one wins:
         * abstract and open both set yield ABSTRACT, and all three false yield FINAL.
         */
        @JvmStatic
        fun chooseModality(
            sealed: Boolean,
            abstract: Boolean,
            open: Boolean
        ): DeclarationModality = if (sealed) DeclarationModality.SEALED else if (abstract) DeclarationModality.ABSTRACT else if (open) DeclarationModality.OPEN else DeclarationModality.FINAL
        /**
         * Returns a fallback only for an InvalidResponseCodeException whose status is 403, 404,
         * 410, 416, 500 or 503; every other error, and these codes when one track or fewer remain,
         * yields null.
         */
        @JvmStatic
        fun getHttpRetryAction(ah:TrackFallbackOptions, w:LoadErrorDetails):RetryFallback?{
            val exception: IOException? = w.exception
            if(exception is InvalidResponseCodeException)
            {
                when(exception.responseCode)
                {
                    403,404,410,416,500,503-> {
                        // Falls back only while more than one track is still available.
                        if (ah.trackCount - ah.excludedTrackCount > 1) {
                            // For example, 4 tracks with 2 excluded leaves 2, which passes the
                            // check.
                            return RetryFallback(2,1,60000L)
                        }
                        return null
                    }
                }
            }
            return null
        }
        /**
         * Parser, missing-file, cleartext-blocked and unexpected-loader errors return the fixed
         * value -9223372036854775807 at once; other errors have their cause chain searched before
         * a delay is computed.
         */
        @JvmStatic
        fun getRetryDelayMs(w:LoadErrorDetails):Long{
            var exception: Throwable? = w.exception
            if (exception is ParserException || exception is FileNotFoundException || exception is CleartextNotPermittedException ||
                exception is UnexpectedLoaderException) {
                return -9223372036854775807L
            }
            val classMarker: Int = DataSourceException.b
            // Walks every cause and not just the top exception, so a DataSourceException with
            // reason 2008 wrapped inside another error still returns the same fixed value.
            while (exception != null) {
                if (exception is DataSourceException &&
                    exception.reason == 2008
                ) {
                    return -9223372036854775807L
                }
                exception = exception.cause
            }
            val errorCount: Int = w.errorCount
            // The delay grows by 1000 per error after the first and is capped at 5000: errorCount
            // 1 gives 0, 3 gives 2000 and 8 gives 5000.
            return min((errorCount - 1) * 1000, 5000).toLong()
        }
    }

    /**
     * Keeps every function except those annotated with PlatformAnnotations.platformDependent; the
     * class descriptor is not consulted.
     */
    override fun shouldIncludeFunction(classDescriptor: ClassDeclaration, functionDescriptor: FunctionDeclaration): Boolean {
        return !functionDescriptor.getAnnotations().hasAnnotation(PlatformAnnotations.platformDependent)
    }

    override fun test(p0: Any?, p1: Any?): Boolean {
        return ObjectComparison.isEqual(p0, p1)
    }

    /**
     * Throws ClassCastException for any preference that is not an EditTextPreference; null or
     * empty text shows the not_set string instead.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
    }

    /**
     * Returns a new instance on every call.
     */
    override fun create(): Any {
        return FactoryProduct()
    }

    /**
     * Ignores the context, and every call yields a PlacementSpec at START with 4.
     */
    override fun createState(ee: SpecContext): LayoutSpec = PlacementSpec(Placement.START, 4)

    override fun createHolder(): ValueHolder {
        return ValueHolder()
    }

    /**
     * Only kind 0 compares by class, so all kind-0 instances are equal to each other; every other
     * kind, including the companion's 1 to 7, falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        when (this.kind) {
            0 -> return this === other || javaClass === other?.javaClass
        }
        return super.equals(other)
    }

    /**
     * Casts p0 to OverridableNode, which throws ClassCastException for other types, and returns
     * original() of each overridden member in the order overridden() gives them.
     */
    override fun collectChildIds(p0: Any?): Iterable<Any?> {
        val xw = p0 as OverridableNode
        val level = OverrideDefaults.level
        val list = xw.overridden()
        return list.map { it.original() }
    }

    /**
     * Produces a byte array holding the GIF decoder's data from index 0 up to its limit, wrapped
     * in a BytesResource.
     */
    override fun copyBufferToBytes(p0: TranscodeResource, p1: TranscodeOptions): TranscodeResource {
        var buffer: ByteBuffer = ((p0.get() as GifImage).state.frameLoader as GifFrameSource).decoder.data.asReadOnlyBuffer()
        val bufferRef: AtomicReference<*> = ByteBufferHelper.bufferRef

        // Reuses the backing array only when the buffer is writable, array-backed, starts at array
        // offset 0 and has a limit equal to the array length.
        val arrayAndOffset: ArrayWindow? =
            if (!buffer.isReadOnly && buffer.hasArray()) {
                val array = ArrayWindow()
                array.data = buffer.array()
                array.offset = buffer.arrayOffset()
                array.limit = buffer.limit()
                array
            } else {
                null
            }
        val bytes: ByteArray =
            if ((arrayAndOffset == null) ||
                (arrayAndOffset.offset != 0) ||
                (arrayAndOffset.limit != arrayAndOffset.data.size)
            ) {
                // The backing array isn't exactly the array we need (due to limit/position
                // modifications or .slice() usage). Copy content to the new byte array.
                buffer = buffer.asReadOnlyBuffer()
                // Takes its size from limit and resets position to 0 on this read-only view, so
                // the bulk get copies bytes 0 to limit-1 without moving the decoder buffer's own
                // position; a limit of 100 gives a 100-byte copy.
                val result = ByteArray(buffer.limit())
                (buffer as Buffer).position(0)
                buffer[result]
                result
            } else {
                buffer.array()
            }
        return BytesResource(bytes)
    }

    /**
     * Matches equals: kind 0 hashes by class so equal instances share a code, and other kinds use
     * the identity hash.
     */
    override fun hashCode(): Int {
        when (this.kind) {
            0 -> return javaClass.hashCode()
        }
        return super.hashCode()
    }

    /**
     * Widens the rectangle by the horizontal inset, converted to pixels, on both sides and keeps
     * the full height: an 8px inset on a 100px-wide size spans -8 to 108.
     */
    override fun createShape(l: Long, zt: LayoutDirection, m: Density): ShapeOutline {
        val radius = m.toPx(ShapeDimens.horizontalInset)
        return RectangleOutline(
            RectInput(
                -radius,
                0f,
                PackedSize.width(l) + radius,
                PackedSize.height(l)
            )
        )

    }

    /**
     * Returns true when the method has no EnabledFlag annotation or has one whose value is false.
     */
    fun findPlatformName(method:Method):Boolean{
        val annotation=method.getAnnotation<EnabledFlag>(EnabledFlag::class.java)
        return annotation==null||!annotation.value
    }
    /**
     * Fetches the Executor registered under BackgroundQualifier and wraps it; a result that is not
     * an Executor throws ClassCastException.
     */
    override fun provideExecutor(i: ComponentLookup): Any {
        val result = i.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java))
        return ExecutorHolder(result as Executor)
    }

    /**
     * Returns null when the intent carries no token extra.
     */
    override fun getToken(intent: Intent):AuthToken?{
        return intent.getParcelableExtra("com.yandex.authsdk.EXTRA_TOKEN")
    }

    /**
     * Shifts offsets past two inserted positions: 0 to 3 stay unchanged, 4 to 6 move by one and 7
     * and above move by two, so 5 maps to 6 and 7 maps to 9.
     */
    override fun originalToTransformed(index: Int): Int = when {
        index > 6 -> index + 2
        index > 3 -> index + 1
        else -> index
    }
    /**
     * Maps code 7 to 6 and every other value, including 0 and negatives, to 3.
     */
    fun mapCode(code:Int):Int
    {
        return when(code)
        {
            7->6
            else->3
        }
    }
    /**
     * Returns null when the error extra is absent.
     */
    override fun getError(intent: Intent): YandexAuthException? {
        return intent.getSerializableExtra("com.yandex.authsdk.EXTRA_ERROR") as YandexAuthException?
    }

    /**
     * Logs the exception only when the task failed, and returns null in both cases.
     */
    override fun then(p0: Task<Any?>): Any? {
        if (!p0.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", p0.exception)
        }
        return null
    }

    /**
     * Only kind 26 has a custom name, and none of the companion's kinds reach that branch.
     */
    override fun toString(): String {
        when (this.kind) {
            26 -> return "SharingStarted.Eagerly"
        }
        return super.toString()
    }

    /**
     * Inverts originalToTransformed, so 9 maps back to 7 and 6 to 5. The inserted positions 4 and
     * 8, which have no original, map to the following original offsets 4 and 7.
     */
    override fun transformedToOriginal(index: Int): Int = when {
        index > 8 -> index - 2
        index > 4 -> index - 1
        else -> index
    }

    /**
     * Ignores the input and completes at once with true.
     */
    override fun then(p0: Void?): Task<Boolean> {
        return Tasks.forResult<Boolean>(true)
    }
}
