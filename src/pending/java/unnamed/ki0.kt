/*
 * Dispatches many unrelated callback interfaces through one object, where the integer type picks
 * the branch and decides what target is cast to. Each overridden method casts target and its
 * argument to the types its case expects and forwards the call, so a wrong pairing fails with
 * ClassCastException. The same number can mean different cases in different methods: 18 selects
 * filter scoring in score, and 7 selects a clamp helper in getPosition. The file-ready path loads
 * a weights file into float tensors, renames them, builds a RuleModel and passes each rule spec's
 * file to a FileCallbackDispatcher with code 18, downloading missing files first. Other methods
 * ignore type: they turn a Task result bundle into a registration string, register a rollouts
 * subscriber, map a time to a clamped sample index and commit content from an input method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import com.fentavio.storyly.exoplayer2.core.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.view.AddPaymentMethodActivityStarter
import com.stripe.android.view.PaymentMethodsActivity

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executor

import kotlin.jvm.functions.Function2

import kz.zenleria.arbuzkz.address.presentation.utils.LocationHelper
import kz.zenleria.arbuzkz.address.presentation.utils.LocationPermissionRequester
import kz.zenleria.arbuzkz.main.dialog.NotificationBottomSheet

import org.json.JSONArray
import org.json.JSONObject

class CallbackDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : ValueTransformer, ListenerEvent,
    ResultTransformer, TimePositionMapper, SeekPositionMapper, BundleWriter, MappingFunction,
    Continuation<Any?, Any?>, ActivityResultHandler, OnSuccessListener<Any?>, DeferredHandler,
    FeatureCheckCallback, FileReadyCallback, ResultConsumer, CodecScorer {

    // Returns 1 when the candidate fits, 0 when it does not, -1 when the decoder query failed.
    override fun score(o: Any?): Int {
        // Case 18 treats target as a flags source and o as a decoder filter; any other code treats
        // target as the stream format and o as a codec candidate.
        when (type) {
            18 -> {
                val flagsSource = target as FlagsSource
                val filter = o as DecoderFilter
                // Starting at -1 means a DecoderQueryException thrown by accepts leaves the
                // failure score in place instead of 0 or 1.
                var i = -1
                try {
                    i = if (filter.accepts(flagsSource)) 1 else 0
                } catch (unused: DecoderQueryException) {
                }
                return i
            }
            else -> {
                val candidate = o as CodecCandidate
                val streamFormat = target as StreamFormat
                val mimeType = streamFormat.sampleMimeType
                val candidateMimeType = candidate.mimeType
                // A candidate matches when its MIME type equals the format's sample MIME type or
                // the alternative one from CodecSelector, and it must also support the format. For
                // example, a candidate with the same MIME type that rejects the format still
                // scores 0.
                return if ((candidateMimeType == mimeType ||
                            candidateMimeType == CodecSelector.alternativeMimeType(streamFormat)) &&
                    candidate.supportsFormat(streamFormat, false)
                ) 1 else 0
            }
        }
    }

    override fun apply(o: Any?): Any? {
        // Codes 10 and 11 only cast o and return it unchanged. Every other code wraps o together
        // with the owner reached through target's component state.
        when (type) {
            10 -> {
                val payload = o as PrimaryPayload
                return payload
            }
            11 -> {
                val payload = o as SecondaryPayload
                return payload
            }
            else -> {
                val owner = ((target as ComponentHolder).component as ComponentState).owner as OwnerNode
                return OwnedValue(owner, o)
            }
        }
    }

    override fun onFileReady(file: File) {
        // target must be the list of rule specs whose files are opened once the model loads; the
        // cast is unchecked.
        val slaves = target as ArrayList<RuleSpec>
        // File layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
        val weights: HashMap<String, FloatTensor>? = run l1@{
            // When ExceptionGuard blocks PlatformDefaults, loading is skipped and weights stays
            // null, so nothing else in this method runs.
            if (!ExceptionGuard.isBlocked(PlatformDefaults::class.java)) {
                try {
                    try {
                        val stream: InputStream = FileInputStream(file)
                        // The buffer is sized from available(), and readFully then fills exactly
                        // that many bytes.
                        val available = stream.available()
                        val dataStream = DataInputStream(stream)
                        val bytes = ByteArray(available)
                        dataStream.readFully(bytes)
                        dataStream.close()
                        // With fewer than 4 bytes no header length can be read, and the block
                        // falls through to null.
                        if (available >= 4) {
                            val buffer = ByteBuffer.wrap(bytes, 0, 4)
                            buffer.order(ByteOrder.LITTLE_ENDIAN)
                            val headerLength = buffer.getInt()
                            // offset now points just past the header, at the first tensor's
                            // floats; for example, a header length of 30 puts the data at byte 34.
                            var offset = headerLength + 4
                            if (available >= offset) {
                                val header = String(bytes, 4, headerLength, TextEncoding.charset)
                                val json = JSONObject(header)
                                // Each header key is a tensor name, and its value is a JSON array
                                // of dimensions.
                                val names: JSONArray = json.names()
                                val length = names.length()
                                val keys = arrayOfNulls<String>(length)
                                val last = length - 1
                                if (last >= 0) {
                                    var index = 0
                                    while (true) {
                                        val next = index + 1
                                        // Copies the names into an array so they can be sorted.
                                        keys[index] = names.getString(index)
                                        if (next > last) {
                                            break
                                        }
                                        index = next
                                    }
                                }
                                // Sorting fixes the order in which data is read, so the float
                                // blocks in the file must follow sorted-name order.
                                ArrayHelper.sortInPlace(keys)
                                val map = HashMap<String, FloatTensor>()
                                var keyIndex = 0
                                while (true) {
                                    if (keyIndex >= length) {
                                        // Every name has been read, so the filled map is the
                                        // result.
                                        return@l1 map
                                    }
                                    val key = keys[keyIndex]
                                    keyIndex++
                                    if (key == null) {
                                        continue
                                    }
                                    val dims: JSONArray = json.getJSONArray(key)
                                    val dimCount = dims.length()
                                    val shape = IntArray(dimCount)
                                    val lastDim = dimCount - 1
                                    var size: Int
                                    // The element count is the product of the dimensions, and an
                                    // empty shape counts as one element. For example, shape [2,3]
                                    // gives 6 floats, or 24 bytes.
                                    if (lastDim >= 0) {
                                        size = 1
                                        var dim = 0
                                        while (true) {
                                            val nextDim = dim + 1
                                            shape[dim] = dims.getInt(dim)
                                            size *= shape[dim]
                                            if (nextDim > lastDim) {
                                                break
                                            }
                                            dim = nextDim
                                        }
                                    } else {
                                        size = 1
                                    }
                                    val byteCount = size * 4
                                    val end = offset + byteCount
                                    // If a tensor's bytes run past the end of the file, the loop
                                    // stops and the block returns null rather than a partial map.
                                    if (end > available) {
                                        break
                                    }
                                    val floatBytes = ByteBuffer.wrap(bytes, offset, byteCount)
                                    floatBytes.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = FloatTensor(shape)
                                    // Floats are copied little-endian into the tensor's data
                                    // array, and offset then moves on to the next block.
                                    floatBytes.asFloatBuffer().get(tensor.data, 0, size)
                                    map[key] = tensor
                                    offset = end
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    ExceptionGuard.report(PlatformDefaults::class.java, e)
                }
            }
            null
        }
        // Renames tensors through RuleModel.nameMapping. Names absent from the mapping keep their
        // own name, and a name mapped to null makes the whole rename yield null.
        val renamed: HashMap<String, FloatTensor>? = run l5@{
            if (weights != null) {
                val result = HashMap<String, FloatTensor>()
                val mapping: Map<String, String?>?
                if (!ExceptionGuard.isBlocked(RuleModel::class.java)) {
                    mapping = try {
                        RuleModel.nameMapping
                    } catch (e: Throwable) {
                        ExceptionGuard.report(RuleModel::class.java, e)
                        null
                    }
                } else {
                    mapping = null
                }
                for ((name, tensor) in weights) {
                    var key: String = name
                    if (mapping!!.containsKey(name)) {
                        key = mapping[name] ?: return@l5 null
                    }
                    result[key] = tensor
                }
                return@l5 result
            }
            null
        }
        // If the constructor throws, model stays null and no rule spec is processed.
        val model: RuleModel? = if (renamed != null) {
            try {
                RuleModel(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (spec in slaves) {
                // The rule file name is built from the spec name, an underscore, the version and
                // the "_rule" suffix.
                val builder = StringBuilder().append(spec.name).append('_')
                val fileName = ComposerUpdate.appendValueAndSuffix(spec.version, "_rule", builder)
                val callback = FileCallbackDispatcher(18, spec, model)
                val ruleFile = File(PlatformDefaults.getRulesDir(), fileName)
                val url = spec.url
                // A spec with a URL whose file is not yet in the rules directory hands the
                // callback to a download task instead of calling it here. Otherwise the callback
                // runs at once, including when there is no URL and the file is absent.
                if (url != null && !ruleFile.exists()) {
                    FileDownloadTask(url, ruleFile, callback).execute()
                    continue
                }
                callback.onFileReady(ruleFile)
            }
        }
    }

    override fun getPosition(timeUs: Long): Long {
        return when (type) {
            // Converts microseconds to a sample index as timeUs × sampleRate / 1,000,000, clamped
            // to 0..totalSamples−1. For example, 500000 µs at 44100 Hz gives 22050. Code 7 and the
            // other codes differ only in which clamp helper they use.
            7 -> {
                val info = target as AudioStreamInfo
                ClampUtils.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
            }
            else -> {
                val info = target as AudioStreamInfo
                ClampUtilsAlt.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
            }
        }
    }

    /**
     * Passes the key first and the bundle second to the target function.
     */
    override fun write(bundle: Bundle?, key: String?) {
        (target as Function2<String?, Bundle?, Any?>).invoke(key, bundle)
    }

    override fun onCompleted(enabled: Boolean) {
        // target is the tag given to ErrorReport. When enabled, a report is written only if it has
        // both a cause and a stack trace, and any exception is dropped.
        val eventTag = target as String
        if (enabled) {
            try {
                val report = ErrorReport(eventTag)
                if (report.cause != null && report.stackTrace != null) {
                    JsonParser.writeReport(report.fileName, report.toString())
                }
            } catch (unused: Exception) {
            }
        }
    }

    override fun handle(provider: ComponentProvider) {
        // Reaches the rollouts registrar through the provider and adds target as a subscriber. It
        // then fetches the active config and attaches a success listener on the registrar's
        // executor.
        val registrar = ((provider.get() as RolloutsComponent) as RolloutsComponentImpl).getInstance().registrar
        val subscribers = registrar.subscribers as MutableSet<Any?>
        val subscriber = target as RolloutsSubscriber
        subscribers.add(subscriber)
        val task = (registrar.fetchSource as ConfigFetcher).fetchActive()
        val listener = TaskCallbackDispatcher(registrar, task, subscriber, 7)
        task.addOnSuccessListener(registrar.executor as Executor, listener)
        // The debug line is logged only when the tag allows level 3 (DEBUG).
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    // Commits content supplied by an input method to the target; returns false if the read permission was refused.
    fun onCommitContent(holder: InputContentHolder, flags: Int, extras: Bundle?): Boolean {
        var bundle = extras
        val sdk = Build.VERSION.SDK_INT
        var committed = false
        // On API 25 and up with flag bit 1 set, permission is requested first; if that throws, a
        // warning is logged and false is returned.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (holder.content as InputContentSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val parcelable = (holder.content as InputContentSource).unwrap() as Parcelable
            // The caller's extras are copied rather than modified before the unwrapped content
            // info is added under the androidx extra key.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val source = holder.content as InputContentSource
        val data = ClipData(source.getDescription(), ClipData.Item(source.getContentUri()))
        val builder: ContentInfoBuilder
        // API 31 and up uses the platform builder and older versions use the compat builder; both
        // get the clip and source code 2.
        if (sdk >= 31) {
            builder = PlatformContentInfoBuilder(data, 2)
        } else {
            val compatBuilder = CompatContentInfoBuilder()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        builder.setLinkUri(source.getLinkUri())
        builder.setExtras(bundle)
        val payload = builder.build()
        // The result is true only when receiveContent returns null.
        if (ContentReceiverHelper.receiveContent(target as ContentTarget, payload) == null) {
            committed = true
        }
        return committed
    }

    override fun invoke(o: Any?) {
        // Codes 0 and 1 notify a PlayerListener, while 2, 3 and any other code notify a
        // PlaybackListener. Codes 0 and 3 read the player's state at call time, and the others
        // pass target itself.
        when (type) {
            0 -> (o as PlayerListener).onMediaMetadataChanged((target as MetadataEventSource).player.mediaMetadata)
            1 -> (o as PlayerListener).onMetadata(target as MetadataEvent)
            2 -> (o as PlaybackListener).onEventGroup(target as EventGroup)
            3 -> (o as PlaybackListener).onStateChanged((target as PlaylistEventSource).player.currentState)
            else -> (o as PlaybackListener).onStateEvent(target as StateEvent)
        }
    }

    override fun onActivityResult(o: Any?) {
        // Each code casts target to its receiver and o to the matching result type; any code not
        // listed goes to PaymentMethodsActivity's add-payment-method result.
        when (type) {
            13 -> GooglePayPaymentMethodLauncher.a(
                target as GooglePayPaymentMethodLauncher.ResultCallback,
                o as GooglePayPaymentMethodLauncher.Result
            )
            17 -> LocationPermissionRequester.handlePermissionResult(
                target as LocationPermissionRequester,
                o as Map<String, Boolean>
            )
            22 -> NotificationBottomSheet.onNotificationPermissionResult(target as NotificationBottomSheet, o as Boolean)
            23 -> (target as PaymentLauncher.PaymentResultCallback).onPaymentResult(o as PaymentResult)
            24 -> (target as PaymentLauncherViewModel).onPaymentFlowResult(o as PaymentFlowResult.Unvalidated)
            else -> (target as PaymentMethodsActivity).onAddPaymentMethodResult(o as AddPaymentMethodActivityStarter.Result)
        }
    }

    override fun onSuccess(o: Any?) {
        // Code 15 sends o to handleLocation and any other code to handleSettingsResponse, both
        // with target as the adapter.
        when (type) {
            15 -> LocationHelper.handleLocation(target as LocationCallbackAdapter, o)
            else -> LocationHelper.handleSettingsResponse(target as LocationCallbackAdapter, o)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // An IOException from the task is rethrown by getResult, and a null bundle becomes
        // SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // The value of registration_id is returned if present, otherwise the value of
        // unregistered. If both are missing, error "RST" becomes INSTANCE_ID_RESET and any other
        // error text is thrown as is. With no error at all, the bundle is logged and
        // SERVICE_NOT_AVAILABLE is thrown.
        var string = result.getString("registration_id")
        if (string == null) {
            string = result.getString("unregistered")
            if (string == null) {
                val error = result.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }
}
