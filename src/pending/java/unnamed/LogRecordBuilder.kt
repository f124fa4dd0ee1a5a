package unnamed

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import `j$`.util.DesugarTimeZone
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.Lazy
import kotlin.Pair

class LogRecordBuilder : RootProvider {

    // Each constructor variant keeps its own values in these shared slots.
    var serviceName: Any? = null
    var loggerName: Any? = null
    var networkInfoProvider: Any? = null
    var userInfoProvider: Any? = null
    var timeProvider: Any? = null
    var sdkVersion: Any? = null
    var appVersionProvider: Any? = null
    var dateFormat: Any? = null
    var envTag: Any? = null
    var variantTag: Any? = null
    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
        if (kind == 4) {
            appVersionProvider = LazyFactory.create(HandlerInitializers.press)
            dateFormat = LazyFactory.create(HandlerInitializers.click)
        }
    }

    constructor(
        root: RelativeLayout,
        firstFrame: FrameLayout,
        secondFrame: FrameLayout,
        thirdFrame: FrameLayout,
        innerLayout: RelativeLayout,
        fourthFrame: FrameLayout,
        extraFrame: FrameLayout,
        fifthFrame: FrameLayout,
        firstButton: ImageButton,
        secondButton: ImageButton,
        extraLayout: RelativeLayout,
        sixthFrame: FrameLayout
    ) : super() {
        this.kind = 3
        this.serviceName = root
        this.loggerName = firstFrame
        this.networkInfoProvider = secondFrame
        this.userInfoProvider = thirdFrame
        this.timeProvider = innerLayout
        this.sdkVersion = fourthFrame
        this.appVersionProvider = fifthFrame
        this.dateFormat = firstButton
        this.envTag = secondButton
        this.variantTag = sixthFrame
    }

    constructor(
        root: RelativeLayout,
        firstImage: ImageView,
        firstRow: LinearLayout,
        secondRow: LinearLayout,
        frame: FrameLayout,
        innerLayout: RelativeLayout,
        secondImage: ImageView,
        firstText: TextView,
        thirdRow: LinearLayout,
        secondText: TextView
    ) : super() {
        this.kind = 2
        this.serviceName = root
        this.loggerName = firstImage
        this.networkInfoProvider = firstRow
        this.userInfoProvider = secondRow
        this.timeProvider = frame
        this.sdkVersion = innerLayout
        this.appVersionProvider = secondImage
        this.dateFormat = firstText
        this.envTag = thirdRow
        this.variantTag = secondText
    }

    constructor(
        serviceName: String,
        loggerName: String,
        networkInfoProvider: NetworkInfoProvider?,
        userInfoProvider: UserInfoProvider,
        timeProvider: TimeProvider,
        sdkVersion: String,
        envName: String,
        variant: String,
        appVersionProvider: AppVersionProvider
    ) : super() {
        this.kind = 1
        this.serviceName = serviceName
        this.loggerName = loggerName
        this.networkInfoProvider = networkInfoProvider
        this.userInfoProvider = userInfoProvider
        this.timeProvider = timeProvider
        this.sdkVersion = sdkVersion
        this.appVersionProvider = appVersionProvider
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = DesugarTimeZone.getTimeZone("UTC")
        }
        this.dateFormat = format
        this.envTag = if (envName.length > 0) "env:" + envName else null
        this.variantTag = if (variant.length > 0) "variant:" + variant else null
    }

    override fun getRoot(): View? {
        return when (kind) {
            2 -> serviceName as RelativeLayout?
            else -> serviceName as RelativeLayout?
        }
    }

    fun onTouchEvent(event: MotionEvent?) {
        if (event == null) return
        val x = event.rawX
        val y = event.rawY
        val current = Pair(x, y)
        @Suppress("UNCHECKED_CAST")
        val pressHandler = appVersionProvider as Lazy<Handler>
        when (event.action) {
            0 -> {
                sdkVersion = Pair(event.rawX, event.rawY)
                pressHandler.value.postDelayed(GestureTimeoutRunnable(this, 1), 200L)
            }
            2 -> {
                if (sdkVersion == null) {
                    sdkVersion = Pair(event.rawX, event.rawY)
                }
                val down = sdkVersion as Pair<*, *>? ?: return
                val rawX = event.rawX
                val rawY = event.rawY
                val startX = down.first as Number
                val startY = down.second as Number
                val exponent = 2.0
                val distance = Math.sqrt(
                    (Math.pow((rawX - startX.toFloat()).toDouble(), exponent).toFloat() +
                            Math.pow((rawY - startY.toFloat()).toDouble(), exponent).toFloat()).toDouble()
                ).toFloat()

                if (envTag == TouchType.SwipeDown && y > startY.toFloat()) {
                    (timeProvider as SwipeCallback?)?.invoke(TouchType.SwipeDown, down, current, distance)
                }

                if (envTag != null) return

                if (distance > 30f) {
                    pressHandler.value.removeCallbacksAndMessages(null)
                    val angle = Math.abs(
                        Math.toDegrees(
                            Math.atan2(
                                (y - startY.toFloat()).toDouble(),
                                (x - startX.toFloat()).toDouble()
                            ).toFloat().toDouble()
                        )
                    ).toInt()

                    if (angle in 0..45 || angle in 135..180) {
                        if (x > startX.toFloat()) {
                            envTag = TouchType.SwipeRight
                            (timeProvider as SwipeCallback?)?.invoke(TouchType.SwipeRight, down, current, distance)
                        } else if (x < startX.toFloat()) {
                            envTag = TouchType.SwipeLeft
                            (timeProvider as SwipeCallback?)?.invoke(TouchType.SwipeLeft, down, current, distance)
                        }
                    } else if (y > startY.toFloat()) {
                        envTag = TouchType.SwipeDown
                        (timeProvider as SwipeCallback?)?.invoke(TouchType.SwipeDown, down, current, distance)
                    } else if (y < startY.toFloat()) {
                        envTag = TouchType.SwipeUp
                        (timeProvider as SwipeCallback?)?.invoke(TouchType.SwipeUp, down, current, distance)
                    }
                }
            }
            1 -> {
                pressHandler.value.removeCallbacksAndMessages(null)
                val down = sdkVersion as Pair<*, *>? ?: return
                val gesture = envTag as TouchType?

                if (gesture == null) {
                    @Suppress("UNCHECKED_CAST")
                    val clickHandler = dateFormat as Lazy<Handler>
                    clickHandler.value.removeCallbacksAndMessages(null)
                    clickHandler.value.postDelayed(GestureTimeoutRunnable(this, 0), 350L)

                    val last = variantTag as TouchType?
                    var cType = TouchType.Click
                    if (last != TouchType.Click && last != TouchType.DoubleClick) {
                        (serviceName as PointCallback?)?.invoke(down)
                    } else {
                        (loggerName as PointCallback?)?.invoke(down)
                        cType = TouchType.DoubleClick
                    }
                    envTag = cType
                } else if (gesture == TouchType.SwipeDown) {
                    (timeProvider as SwipeCallback?)?.invoke(TouchType.SwipeDown, down, current, Float.NaN)
                } else if (gesture != TouchType.SwipeUp) {
                    (userInfoProvider as ActionCallback?)?.invoke()
                }

                variantTag = envTag as TouchType?
                envTag = null
                sdkVersion = null
            }
            3 -> {
                pressHandler.value.removeCallbacksAndMessages(null)
                envTag = null
                sdkVersion = null
            }
        }
    }

    fun putMetadata(key: String?, value: String?) {
        @Suppress("UNCHECKED_CAST")
        val map = dateFormat as HashMap<String?, String?>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        map[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): EventBuilderResult {
        var str = ""
        if (serviceName == null) str += " transportName"
        if (timeProvider == null) str += " encodedPayload"
        if (sdkVersion == null) str += " eventMillis"
        if (appVersionProvider == null) str += " uptimeMillis"
        if (dateFormat == null) str += " autoMetadata"

        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }

        return EventBuilderResult(
            serviceName as String?,
            networkInfoProvider as Int?,
            timeProvider as EncodedPayload?,
            sdkVersion as Long?,
            appVersionProvider as Long?,
            dateFormat as HashMap<String, String>?,
            userInfoProvider as Int?,
            loggerName as String?,
            envTag as ByteArray?,
            variantTag as ByteArray?
        )
    }

    companion object {
        @JvmStatic
        fun createLogRecord(
            logRecordBuilder: LogRecordBuilder,
            level: Int,
            message: String,
            throwable: Throwable?,
            attributes: Map<String, Any?>,
            tags: Set<String>,
            time: Long,
            threadName: String?,
            bundleWithTraces: Boolean,
            bundleWithRum: Boolean,
            userInfo: UserInfo?,
            networkInfo: NetworkInfo?,
            mask: Int
        ): LogEvent {
            val threadNameLocal = if ((mask and 0x40) != 0) null else threadName
            val withTraces = if ((mask and 0x80) != 0) true else bundleWithTraces
            val withRum = if ((mask and 0x100) != 0) true else bundleWithRum
            val userInfoLocal = if ((mask and 0x200) != 0) null else userInfo
            var networkInfoLocal = if ((mask and 0x400) != 0) null else networkInfo

            val timestamp = (logRecordBuilder.timeProvider as TimeProvider).getServerOffsetMillis() + time
            val attrs: MutableMap<String, Any?> = LinkedHashMap()
            attrs.putAll(attributes)

            if (withTraces && TracerRegistry.registered) {
                val span = TracerRegistry.tracer.activeSpan()
                val context = if (span == null) null else span.context()
                if (context != null) {
                    attrs["dd.trace_id"] = context.traceId()
                    attrs["dd.span_id"] = context.spanId()
                }
            }
            if (withRum && RumContextHolder.registered.get()) {
                val rumContext = RumContextHolder.getRumContext()
                attrs["application_id"] = rumContext.applicationId
                attrs["session_id"] = rumContext.sessionId
                attrs["view.id"] = rumContext.viewId
                attrs["user_action.id"] = rumContext.actionId
            }

            val formattedDate: String = synchronized(logRecordBuilder.dateFormat as SimpleDateFormat) {
                (logRecordBuilder.dateFormat as SimpleDateFormat).format(Date(timestamp))
            }
            val tagsSet: MutableSet<String> = LinkedHashSet()
            tagsSet.addAll(tags)
            val envTag = logRecordBuilder.envTag as String?
            if (envTag != null) tagsSet.add(envTag)

            val version = (logRecordBuilder.appVersionProvider as AppVersionProvider).version
            val versionTag = if (version.length > 0) "version:" + version else null
            if (versionTag != null) tagsSet.add(versionTag)

            val variantTag = logRecordBuilder.variantTag as String?
            if (variantTag != null) tagsSet.add(variantTag)

            val logError = if (throwable == null) {
                null
            } else {
                val canonicalName = throwable.javaClass.canonicalName
                val errorKind = canonicalName ?: throwable.javaClass.simpleName
                val errorStack = ThrowableFormatter.stackTraceToString(throwable)
                val errorMessage = throwable.message
                LogError().apply {
                    this.kind = errorKind
                    this.message = errorMessage
                    this.stack = errorStack
                }
            }

            val user = userInfoLocal ?: (logRecordBuilder.userInfoProvider as UserInfoProvider).getUserInfo()
            val logUser = LogUser(
                user.id,
                user.name,
                user.email,
                user.additionalProperties
            )

            if (networkInfoLocal == null) {
                val provider = logRecordBuilder.networkInfoProvider as NetworkInfoProvider?
                networkInfoLocal = if (provider == null) null else provider.getLatestNetworkInfo()
            }

            val logNetwork = if (networkInfoLocal == null) {
                null
            } else {
                val carrierId = networkInfoLocal.carrierId
                val carrierName = networkInfoLocal.carrierName
                val simCarrier = if (carrierId == null && carrierName == null) {
                    null
                } else {
                    SimCarrier(carrierId?.toString(), carrierName)
                }
                LogNetwork(
                    NetworkClientInfo(
                        simCarrier,
                        networkInfoLocal.strength?.toString(),
                        networkInfoLocal.downKbps?.toString(),
                        networkInfoLocal.upKbps?.toString(),
                        networkInfoLocal.connectivity.toString()
                    )
                )
            }

            val loggerInfo = LoggerInfo(
                logRecordBuilder.loggerName as String?,
                threadNameLocal ?: Thread.currentThread().name,
                logRecordBuilder.sdkVersion as String?
            )

            val status = when (level) {
                2 -> LogStatus.TRACE
                9 -> LogStatus.EMERGENCY
                4 -> LogStatus.INFO
                5 -> LogStatus.WARN
                6 -> LogStatus.ERROR
                7 -> LogStatus.CRITICAL
                else -> LogStatus.DEBUG
            }

            return LogEvent(
                status,
                logRecordBuilder.serviceName as String?,
                message,
                formattedDate,
                loggerInfo,
                logUser,
                logNetwork,
                logError,
                tagsSet.joinToString(","),
                attrs
            )
        }
    }
}
