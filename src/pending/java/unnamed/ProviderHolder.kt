package unnamed

import android.content.ContentResolver
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.yandex.xplat.common.NetworkError
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import `j$`.util.Objects
import java.io.IOException
import java.lang.reflect.Constructor
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import kz.zenleria.arbuzkz.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONException
import org.json.JSONObject
import org.objenesis.ObjenesisException

// kind selects which of the implemented roles this instance plays; target holds that role's state
class ProviderHolder(var target: Any?, val kind: Int) : CryptoInstanceFactory, EntropyFactory, ThumbnailLookup, AnalyticsEventSink, BreadcrumbRegistry, InstanceCreator, SuspendSource, InsetsListener, Callback, ValueMapper, ByteReader, Function<Any?, Any?>, Consumer<Any?>, NetworkHandlerFactory {

    constructor(kind: Int) : this(initialTarget(kind), kind)

    constructor(kind: Int, isIdentity50Fix: Boolean) : this(null, kind)

    constructor(builder: RequestBuilder) : this(Collections.unmodifiableMap(HashMap(builder.values)), 27)

    constructor(handler: Handler) : this(HandlerExecutor(handler, 1), 21)

    constructor(str: String, str2: String, resources: Resources, environment: NetworkEnvironment) : this(buildTarget(str, str2, resources, environment), 16)

    constructor(textView: TextView) : this(TextViewWrapper(textView), 19)

    constructor(owner: EnclosingComponent) : this(owner, 9)

    constructor(byteBuffer: ByteBuffer) : this(byteBuffer, 13) {
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyFactory(str: String): KeyFactory {
        return KeyFactory.getInstance(str, target as BouncyCastleProvider)
    }

    override fun createHandler(network: EndpointNetwork): NetworkHandler {
        return DefaultNetworkHandler(target as HandlerSettings)
    }

    @Throws(EndOfFileException::class)
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun apply(obj: Any?): Any? {
        when (kind) {
            22 -> return target as PresetResult
            24 -> {
                val objArr = obj as Array<*>
                if (objArr.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + objArr.size)
                }
                val item0 = objArr[0]
                val item1 = objArr[1]
                val item2 = objArr[2]
                val item3 = objArr[3]
                val item4 = objArr[4]
                @Suppress("UNCHECKED_CAST")
                return (target as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).apply(item0, item1, item2, item3, item4)
            }
            else -> return (target as Class<*>).cast(obj)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createMessageDigest(str: String): MessageDigest {
        return MessageDigest.getInstance(str, target as BouncyCastleProvider)
    }

    override fun accept(obj: Any?) {
        EffectRunner.requireNonNull(obj, "value is null")
        (target as Consumer<Any?>).accept(ValueNotification(obj))
    }

    override fun createSignature(str: String): Signature {
        return Signature.getInstance(str, target as BouncyCastleProvider)
    }

    override fun collectTo(collector: StreamCollector): Any? {
        val stream = (target as StreamHolder).stream
        return FlowCollectors.runWith(StreamAdapter(stream, 0), collector)
    }

    override fun createCipher(str: String): Cipher {
        return Cipher.getInstance(str, target as BouncyCastleProvider)
    }

    override fun queryThumbnail(uri: Uri): Cursor? {
        return (target as ContentResolver).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, "kind = 1 AND image_id = ?", arrayOf(uri.lastPathSegment), null)
    }

    override fun onEvent(bundle: Bundle, interactorType: String?) {
        val handler = target as CrashBreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + serializeEvent(bundle, interactorType)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                controller.backgroundWorker.submit(LogWriteTask(controller, elapsed, breadcrumb))
            } catch (unused: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun registerBreadcrumbHandler(yandexPayKitDependencyProvider: CrashBreadcrumbHandler?) {
        this.target = yandexPayKitDependencyProvider
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    fun transformScale(f: Float, f2: Float, f3: Float, f4: Float, operation: Int) {
        (target as DrawScopeContext).canvas().clipRect(f, f2, f3, f4, operation)
    }

    override fun createEntropy(): EntropyBundle {
        val entropySourceProvider = RandomEntropyProvider(target as SecureRandom)
        val source = entropySourceProvider.createSource()
        return EntropyBundle(4, source, entropySourceProvider)
    }

    fun setViewportOffset(viewportHeight: Float, viewportWidth: Float, viewportX: Float, viewportY: Float) {
        val context = target as DrawScopeContext
        val canvas = context.canvas()
        val newSize = SizeFactory.of(SizeUtils.width(context.size()) - (viewportX + viewportHeight), SizeUtils.height(context.size()) - (viewportY + viewportWidth))
        if (!((SizeUtils.width(newSize) >= 0.0f) && SizeUtils.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        context.setSize(newSize)
        canvas.translate(viewportHeight, viewportWidth)
    }

    fun handleUncaughtException(settingsDataProvider: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val task: Task<*> = controller.backgroundWorker.submitTask(UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settingsDataProvider))
            try {
                TaskAwaiter.await(task)
            } catch (unused: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    fun enqueueRequest(on: QueuedRequest, response: RequestResponse, deliverError: DeliveryCallback?) {
        synchronized(on.lock) {
            on.responseDelivered = true
        }
        on.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(on, response, deliverError, 1))
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createMac(str: String): Mac {
        return Mac.getInstance(str, target as BouncyCastleProvider)
    }

    override fun newInstance(): Any? {
        try {
            return (target as Constructor<*>).newInstance()
        } catch (e: Exception) {
            throw ObjenesisException(e)
        }
    }

    fun rotateBy(angle: Float, pivot: Long) {
        val canvas = (target as DrawScopeContext).canvas()
        canvas.translate(OffsetUtils.x(pivot), OffsetUtils.y(pivot))
        canvas.rotate(angle)
        canvas.translate(-OffsetUtils.x(pivot), -OffsetUtils.y(pivot))
    }

    override fun onApplyWindowInsets(view: View, newInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val appBarLayout = target as AppBarLayout
        val viewMap: WeakHashMap<*, *> = ViewSupport.viewMap
        val lastInsets: WindowInsetsWrapper? = if (appBarLayout.fitsSystemWindows) newInsets else null
        if (!Objects.equals(appBarLayout.lastInsets, lastInsets)) {
            appBarLayout.lastInsets = lastInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return newInsets
    }

    override fun onFailure(call: Call, e: IOException) {
        val error = NetworkError.NetworkErrorTransportFailure("Error communicating with the server: $e")
        (target as NetworkResultListener).onError(error)
    }

    override fun onResponse(call: Call, response: Response) {
        val listener = target as NetworkResultListener
        val charset: Charset
        val bytes: ByteArray?
        try {
            val body: ResponseBody? = response.body
            val type: MediaType? = body?.contentType()
            charset = type?.charset(CharsetDefaults.defaultCharset) ?: CharsetDefaults.defaultCharset
            val body1: ResponseBody? = response.body
            bytes = body1?.bytes()
        } catch (unused: IOException) {
            listener.onError(NetworkError.NetworkErrorTransportFailure("Error obtaining response body string"))
            return
        }
        val multimap: Map<String, List<String>> = response.headers.toMultimap()
        val headerMap = LinkedHashMap<Any?, Any?>(MapSizing.capacityFor(multimap.size))
        for (entry in multimap.entries) {
            headerMap[entry.key] = IterableJoins.joinToString(entry.value, ", ", null, null, null, 62)
        }
        val code = response.code
        val headers = MapBuilder.toLinkedMap(headerMap)
        val isSuccessful = response.isSuccessful
        var bodyData: ResponseBodyData? = null
        if (bytes != null) {
            val shared = ResponseBodyData.shared
            val wrapped = LocaleFormatter(bytes)
            val created = ResponseBodyData()
            created.charset = charset
            created.bytes = wrapped
            bodyData = created
        }
        listener.onSuccess(HttpResult(code, headers, isSuccessful, bodyData))
    }

    fun scaleBy(scaleX: Float, scaleY: Float, relativeTo: Long) {
        val canvas = (target as DrawScopeContext).canvas()
        canvas.translate(OffsetUtils.x(relativeTo), OffsetUtils.y(relativeTo))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-OffsetUtils.x(relativeTo), -OffsetUtils.y(relativeTo))
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createSecureRandom(): SecureRandom {
        return SecureRandom.getInstance("DEFAULT", target as BouncyCastleProvider)
    }

    override fun createCertificateFactory(str: String): CertificateFactory {
        return CertificateFactory.getInstance(str, target as BouncyCastleProvider)
    }

    override fun skip(l: Long): Long {
        val buffer = target as ByteBuffer
        val count = Math.min(buffer.remaining().toLong(), l).toInt()
        (buffer as Buffer).position(buffer.position() + count)
        return count.toLong()
    }

    fun translateBy(x: Float, y: Float) {
        (target as DrawScopeContext).canvas().translate(x, y)
    }

    @Throws(EndOfFileException::class)
    override fun readUInt8(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfFileException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    override fun read(i: Int, bs: ByteArray): Int {
        val buffer = target as ByteBuffer
        val min = Math.min(i, buffer.remaining())
        if (min == 0) {
            return -1
        }
        buffer.get(bs, 0, min)
        return min
    }

    override fun createAlgorithmParameters(str: String): AlgorithmParameters {
        return AlgorithmParameters.getInstance(str, target as BouncyCastleProvider)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createSecretKeyFactory(str: String): SecretKeyFactory {
        return SecretKeyFactory.getInstance(str, target as BouncyCastleProvider)
    }

    companion object {
        @JvmField
        val dataProjection = arrayOf("_data")

        @Volatile
        @JvmField
        var bouncyCastleProvider: BouncyCastleProvider? = null

        private fun initialTarget(kind: Int): Any {
            if (kind != 23) {
                if (kind != 28) {
                    if (kind != 29) {
                        var provider: Provider?
                        synchronized(ProviderHolder::class.java) {
                            provider = Security.getProvider("BC")
                            if (provider !is BouncyCastleProvider) {
                                if (bouncyCastleProvider == null) {
                                    bouncyCastleProvider = BouncyCastleProvider()
                                }
                                provider = bouncyCastleProvider
                            }
                        }
                        return provider as BouncyCastleProvider
                    }
                    return SparseArray<Any>(10)
                }
                return HandlerSettings(1)
            }
            return LruPolicy(5, 1.0f, false, 0)
        }

        private fun buildTarget(str: String, str2: String, resources: Resources, environment: NetworkEnvironment): PaymentSdkBackend {
            val string = resources.getString(R.string.yandexpay_diehard_prod_service_token)
            val serializer = JsonSerializer(16)
            val diehardNetwork = EndpointNetwork(URL(resources.getString(R.string.yandexpay_diehard_prod_url_string)), environment, serializer)
            val mobileApiNetwork = EndpointNetwork(URL(resources.getString(R.string.yandexpay_mobileapi_prod_url_string)), environment, serializer)
            val diehardIntercepting = InterceptingNetwork(diehardNetwork, ArrayFactory.toList(arrayOf<RequestInterceptor>(HeaderInterceptor(str, 1))))
            val diehardService = KoinInstance(diehardIntercepting, serializer, LocaleFormatter(21))
            val wrapper = MultiTypeWrapper()
            wrapper.networkService = diehardService
            val authorization = AuthorizationSource(19, str, str2)
            val platform = ClientPlatform.ANDROID
            val version = resources.getString(R.string.yandexpay_mobileapi_version)
            val forceCvv = resources.getBoolean(R.bool.yandexpay_mobileapi_force_cvv)
            val mobileApiIntercepting = InterceptingNetwork(mobileApiNetwork, ArrayFactory.toList(arrayOf<RequestInterceptor>(AuthorizationInterceptor(authorization, string), HeaderInterceptor(version, 0), CvvPolicyInterceptor(forceCvv), HeaderInterceptor(str, 1))))
            val mobileApi = MobileApiClient(KoinInstance(mobileApiIntercepting, serializer, ResponseValidator()))
            return PaymentSdkBackend(MerchantOptions(str, 2, false), string, serializer, RawKeyResource(R.raw.yandexpay_bindings_key_release, resources), mobileApi, wrapper, resources.getInteger(R.integer.yandexpay_diehard_region_id))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(params: Bundle, interactorType: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            event.put("name", interactorType)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
