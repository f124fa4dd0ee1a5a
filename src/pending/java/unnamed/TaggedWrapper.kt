package unnamed

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStore
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.work.impl.WorkDatabase

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function8

import `j$`.util.concurrent.ConcurrentHashMap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock

import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.EmptyCoroutineContext

import org.bouncycastle.crypto.InvalidCipherTextException
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject
import com.amplitude.android.Amplitude

/**
 * Multi-purpose adapter: [kind] selects which wrapped [value] is used and how each method behaves.
 */
class TaggedWrapper : DrawableTarget, ProgressListener, ContentInfoAccess, FontQueryClient, PayloadSource,
  KeyPairSource, ModelSerializer, ResultCallback, Function<Any, Any>, OffsetClock, MacAlgorithm, LockAccess {
  @JvmField
  val kind: Int

  @JvmField
  var value: Any? = null

  constructor(kind: Int, flag: Boolean) {
    this.kind = kind
  }

  constructor(value: Any?, kind: Int) {
    this.kind = kind
    this.value = value
  }

  constructor(amplitude: Amplitude) {
    kind = 3
    this.value = amplitude
  }

  constructor(clock: KronosClockAdapter) {
    kind = 27
    this.value = clock
  }

  constructor(configuration: AmplitudeConfig) {
    kind = 25
    this.value = configuration
  }

  constructor(workDatabase: WorkDatabase) {
    kind = 26
    this.value = workDatabase
  }

  constructor(fileStore: CrashlyticsFileStore) {
    kind = 8
    this.value = File(fileStore.filesDir as File, "com.crashlytics.settings.json")
  }

  constructor(attributes: AudioAttrs) {
    this.kind = 6
    val builder = AudioAttributes.Builder()
    val configured = builder.setContentType(0).setFlags(0).setUsage(1)
    val sdkInt = PlatformInfo.sdkInt
    if (sdkInt >= 29) {
      AudioAttrsApi29.setCapturePolicy(configured, 1)
    }
    if (sdkInt >= 32) {
      AudioAttrsApi32.setSpatialization(configured, 0)
    }
    this.value = configured.build()
  }

  constructor(lock: Lock) {
    kind = 16
    this.value = lock
  }

  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      10 -> {
        value = ProviderContext()
        return
      }
      12 -> {
        value = Collections.emptySet<Any>()
        return
      }
      17 -> {
        value = ConcurrentHashMap<Any, Any>(1)
        return
      }
      29 -> {
        val constraints = DefaultDataConstraints()
        value = constraints
        return
      }
      else -> {
        var secondary: InfoFactory
        try {
          secondary = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
            .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
        } catch (e: Exception) {
          secondary = FALLBACK_INFO_FACTORY
        }
        val factories = arrayOf<InfoFactory>(BasicInfoFactory.DEFAULT, secondary)
        val composite = CompositeInfoFactory()
        composite.factories = factories
        val charset: Charset = ProtoInternal.charset
        value = composite
        return
      }
    }
  }

  constructor(context: Context, uri: Uri) {
    kind = 19
    value = context.contentResolver.acquireUnstableContentProviderClient(uri)
  }

  constructor(info: ContentInfo) {
    kind = 11
    value = info
  }

  companion object {
    @JvmField
    val FALLBACK_INFO_FACTORY = BasicInfoFactory(1)

    @JvmStatic
    fun lengthPrefixed(data: ByteArray?): ByteArray {
      var bytes = data
      if (bytes == null) {
        bytes = ByteArray(0)
      }
      return ByteUtils.concat(SharedUtils.intToBytes(bytes.size), bytes)
    }

    @JvmStatic
    fun cacheFileName(url: String, extension: CacheFileExtension, temp: Boolean): String {
      var suffix = extension.extension
      if (temp) {
        suffix = ".temp" + suffix
      }
      var name = url.replace(Regex("\\W+"), "")
      val maxLength = 242 - suffix.length
      if (name.length > maxLength) {
        val md5: MessageDigest
        try {
          md5 = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
          name = name.substring(0, maxLength)
          return "lottie_cache_" + name + suffix
        }
        val hash = md5.digest(name.toByteArray(Charset.defaultCharset()))
        val builder = StringBuilder()
        for (i in hash.indices) {
          builder.append(String.format("%02x", hash[i]))
        }
        name = builder.toString()
      }
      return "lottie_cache_" + name + suffix
    }

    @JvmStatic
    fun responseStream(connection: HttpURLConnection): InputStream {
      val inputStream: InputStream = try {
        connection.inputStream
      } catch (e: IOException) {
        connection.errorStream
      }
      return inputStream
    }
  }

  fun getSchemeUuid(): UUID {
    return DrmIds.NIL
  }

  fun getState(): Int {
    return 1
  }

  fun headerPasses(header: JoseHeader): Boolean {
    val critical: Set<*> = header.criticalParams ?: return true
    for (param in critical as Set<String>) {
      if (Collections.singleton("b64").contains(param) ||
        Collections.unmodifiableSet(value as Set<String>).contains(param)
      ) {
        continue
      }
      return false
    }
    return true
  }

  fun cacheDir(): File {
    val provider = value as NetworkCacheProvider
    val dir = File(provider.context.cacheDir, "lottie_network_cache")
    if (dir.isFile) {
      dir.delete()
    }
    if (!dir.exists()) {
      dir.mkdirs()
    }
    return dir
  }

  fun readCachedSettings(): JSONObject? {
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
    }
    var settings: JSONObject? = null
    var stream: FileInputStream? = null
    try {
      val file = value as File
      if (!file.exists()) {
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
          Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
        }
        return null
      }
      stream = FileInputStream(file)
      val text = StreamUtils.streamToString(stream)
      settings = JSONObject(text)
    } catch (e: Exception) {
      Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
    } finally {
      StreamUtils.closeOrLog(stream, "Error while closing settings cache file.")
    }
    return settings
  }

  fun acquire(dispatcher: DrmEventDispatcher?) {}

  fun requiresSecureDecoder(mimeType: String): Boolean {
    return false
  }

  fun getConnection(): AmplitudeConnection {
    val config = value as AmplitudeConfig
    val configuredUrl = config.serverUrl
    val endpoint: String
    if (configuredUrl != null && configuredUrl.length != 0) {
      endpoint = config.serverUrl!!
    } else if (config.serverZone == ServerZone.EU) {
      if (config.useBatch) {
        endpoint = "https://api.eu.amplitude.com/batch"
      } else {
        endpoint = "https://api.eu.amplitude.com/2/httpapi"
      }
    } else if (config.useBatch) {
      endpoint = "https://api2.amplitude.com/batch"
    } else {
      endpoint = "https://api2.amplitude.com/2/httpapi"
    }
    val url: URL
    try {
      url = URL(endpoint)
    } catch (e: MalformedURLException) {
      throw IOException("Attempted to use malformed url: " + endpoint, e)
    }
    val connection = url.openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
    connection.setRequestProperty("Accept", "application/json")
    connection.doOutput = true
    connection.doInput = true
    connection.connectTimeout = 15000
    connection.readTimeout = 201000
    val outputStream: OutputStream = connection.outputStream
    return AmplitudeConnection(this, connection, outputStream)
  }

  @Throws(IOException::class)
  fun writeTempCacheFile(url: String, stream: InputStream, extension: CacheFileExtension): File {
    val fileName = cacheFileName(url, extension, true)
    val file = File(cacheDir(), fileName)
    try {
      val output: OutputStream = FileOutputStream(file)
      try {
        val buffer = ByteArray(1024)
        while (true) {
          val read = stream.read(buffer)
          if (read == -1) {
            break
          }
          output.write(buffer, 0, read)
        }
        output.flush()
      } finally {
        output.close()
      }
    } finally {
      stream.close()
    }
    return file
  }

  override fun onStart(drawable: Drawable?) {
    when (kind) {
      5 -> {
        val painter = value as ImagePainter
        val placeholder: PainterHandle? = if (drawable != null) painter.toPainter(drawable) else null
        painter.updateState(LoadingState(placeholder))
        return
      }
      else -> {
        val event = RedrawEvent.INSTANCE
        val producer = value as EventProducer
        val result = (producer as EventProducerImpl).channel.trySend(event)
        if (result is FailedSend) {
          // the channel is full: fall back to a blocking send
          SharedUtils.runBlocking(EmptyCoroutineContext, BlockingSend(producer, null))
        }
        return
      }
    }
  }

  override fun apply(input: Any): Any {
    when (kind) {
      21 -> {
        val args = input as Array<*>
        if (args.size != 2) {
          throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
        }
        val first = args[0]
        val second = args[1]
        return (value as BiFunction<Any?, Any?, Any>).apply(first, second)
      }
      22 -> {
        val args = input as Array<*>
        if (args.size != 8) {
          throw IllegalArgumentException("Array of size 8 expected but got " + args.size)
        }
        val arg1 = args[0]
        val arg2 = args[1]
        val arg3 = args[2]
        val arg4 = args[3]
        val arg5 = args[4]
        val arg6 = args[5]
        val arg7 = args[6]
        val arg8 = args[7]
        return (value as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>)
          .apply(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)
      }
      else -> {
        val list = input as MutableList<Any?>
        Collections.sort(list, value as Comparator<Any?>)
        return list
      }
    }
  }

  override fun onStateChanged(state: Int) {}

  override fun serialize(model: Any): String {
    val log = model as LogEventModel
    val tags = log.ddtags.split(",")
    val constraints = value as DefaultDataConstraints
    val validTags = ArrayList<String>()
    var usr: LogUser? = null
    for (tag in tags) {
      var converted: String? = tag
      for (transform in constraints.tagTransforms) {
        if (converted == null) {
          converted = null
          continue
        }
        converted = transform(converted)
      }
      if (converted == null) {
        InternalLoggers.devLogger.logError("\"" + tag + "\" is an invalid tag, and was ignored.")
      } else if (converted != tag) {
        InternalLoggers.devLogger.logWarning(
          "tag \"" + tag + "\" was modified to \"" + converted + "\" to match our constraints."
        )
      }
      if (converted == null) {
        continue
      }
      validTags.add(converted)
    }
    val discarded = validTags.size - 100
    if (discarded > 0) {
      InternalLoggers.devLogger.logWarning("too many tags were added, " + discarded + " had to be discarded.")
    }
    val ddtags = validTags.take(100).joinToString(",")
    val validated = (value as DataConstraints).validateAttributes(log.additionalProperties)
    val attributes = LinkedHashMap<String, Any?>()
    for (entry in validated.entries) {
      if (!entry.key.isBlank()) {
        attributes[entry.key] = entry.value
      }
    }
    val originalUsr = log.usr
    if (originalUsr != null) {
      val usrProperties = (value as DataConstraints).validateAttributes(
        originalUsr.additionalProperties,
        "usr",
        "user extra information"
      )
      usr = LogUser(originalUsr.id, originalUsr.name, originalUsr.email, usrProperties)
    }
    val properties = LinkedHashMap(attributes)
    val status = log.status
    val service = log.service
    val message = log.message
    val date = log.date
    val logger = log.logger
    val json = JsonObj()
    json.add("status", JsonPrim(status.jsonValue))
    json.addProperty("service", service)
    json.addProperty("message", message)
    json.addProperty("date", date)
    val loggerJson = JsonObj()
    loggerJson.addProperty("name", logger.name)
    val threadName = logger.threadName
    if (threadName != null) {
      loggerJson.addProperty("thread_name", threadName)
    }
    loggerJson.addProperty("version", logger.version)
    json.add("logger", loggerJson)
    if (usr != null) {
      val usrJson = JsonObj()
      val id = usr.id
      if (id != null) {
        usrJson.addProperty("id", id)
      }
      val name = usr.name
      if (name != null) {
        usrJson.addProperty("name", name)
      }
      val email = usr.email
      if (email != null) {
        usrJson.addProperty("email", email)
      }
      for (entry in usr.additionalProperties.entries) {
        val key = entry.key
        val propertyValue = entry.value
        if (key !in LogUser.RESERVED_PROPERTIES) {
          usrJson.add(key, propertyValue.toJsonElement())
        }
      }
      json.add("usr", usrJson)
    }
    val network = log.network
    if (network != null) {
      val networkJson = JsonObj()
      val client = network.client
      val clientJson = JsonObj()
      val simCarrier = client.simCarrier
      if (simCarrier != null) {
        val carrierJson = JsonObj()
        val carrierId = simCarrier.id
        if (carrierId != null) {
          carrierJson.addProperty("id", carrierId)
        }
        val carrierName = simCarrier.name
        if (carrierName != null) {
          carrierJson.addProperty("name", carrierName)
        }
        clientJson.add("sim_carrier", carrierJson)
      }
      val signalStrength = client.signalStrength
      if (signalStrength != null) {
        clientJson.addProperty("signal_strength", signalStrength)
      }
      val downlinkKbps = client.downlinkKbps
      if (downlinkKbps != null) {
        clientJson.addProperty("downlink_kbps", downlinkKbps)
      }
      val uplinkKbps = client.uplinkKbps
      if (uplinkKbps != null) {
        clientJson.addProperty("uplink_kbps", uplinkKbps)
      }
      clientJson.addProperty("connectivity", client.connectivity)
      networkJson.add("client", clientJson)
      json.add("network", networkJson)
    }
    val error = log.error
    if (error != null) {
      val errorJson = JsonObj()
      errorJson.addProperty("kind", error.kind)
      val errorMessage = error.message
      if (errorMessage != null) {
        errorJson.addProperty("message", errorMessage)
      }
      val stack = error.stack
      if (stack != null) {
        errorJson.addProperty("stack", stack)
      }
      json.add("error", errorJson)
    }
    json.addProperty("ddtags", ddtags)
    for (entry in properties.entries) {
      val key = entry.key
      val propertyValue = entry.value
      if (key !in LogEventModel.RESERVED_PROPERTIES) {
        json.add(key, propertyValue.toJsonElement())
      }
    }
    return json.toString()
  }

  override fun getClip(): ClipData {
    return (value as ContentInfo).clip
  }

  override fun close() {
    val client = value as ContentProviderClient?
    if (client != null) {
      client.release()
    }
  }

  override fun getSource(): Int {
    return (value as ContentInfo).source
  }

  override fun doFinal(out: ByteArray, outOff: Int): Int {
    try {
      return (value as GcmCipher).doFinal(out, outOff)
    } catch (e: InvalidCipherTextException) {
      throw IllegalStateException(e.toString())
    }
  }

  override fun getPayload(): Payload {
    return value as Payload
  }

  override fun query(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
    val client = value as ContentProviderClient? ?: return null
    try {
      return client.query(uri, projection, "query = ?", selectionArgs, null, null)
    } catch (e: RemoteException) {
      Log.w("FontsProvider", "Unable to query the content provider", e)
      return null
    }
  }

  override fun getFlags(): Int {
    return (value as ContentInfo).flags
  }

  override fun getAlgorithmName(): String {
    return (value as GcmCipher).underlyingCipher.algorithmName + "-GMAC"
  }

  override fun getMacSize(): Int {
    return 16
  }

  override fun getWrapped(): ContentInfo {
    return value as ContentInfo
  }

  override fun onIndexChanged(index: Int) {}

  override fun init(params: CipherParams) {
    if (params !is IvParams) {
      throw IllegalArgumentException("GMAC requires ParametersWithIV")
    }
    val iv = params.iv
    val key = params.parameters as KeyParams
    val aeadParams = AeadParams(key, 128, iv, null)
    (value as GcmCipher).init(true, aeadParams)
  }

  override fun generateKeyPair(): KeyPairHolder {
    val limit: BigInteger = DhKeyHelper.LIMIT
    val genParams = value as DhKeyGenParams
    val params = genParams.parameters
    val x = DhKeyHelper.calculatePrivate(params, genParams.random as SecureRandom)
    val p = params.p
    val y = params.g.modPow(x, p)
    return KeyPairHolder(4, DhPublicKey(y, params), DhPrivateKey(x, params))
  }

  override fun onResult(result: Any?) {
    val activityResult = result as ActivityResultData
    val fragmentManager = value as FragmentManager
    val info = fragmentManager.G.pollFirst() as PendingFragmentLaunch?
    if (info == null) {
      Log.w("FragmentManager", "No IntentSenders were started for " + this)
    } else {
      val store: FragmentStore = fragmentManager.c
      val who = info.who
      val fragment: Fragment? = store.c(who)
      if (fragment == null) {
        TextJoin.logJoined("Intent Sender result delivered for unknown Fragment ", who, "FragmentManager")
      } else {
        val resultCode = activityResult.resultCode
        fragment.onActivityResult(info.requestCode, resultCode, activityResult.data)
      }
    }
  }

  override fun onProgress(index: Int, fraction: Float) {}

  override fun lock() {
    (value as Lock).lock()
  }

  fun release(dispatcher: DrmEventDispatcher?) {}

  override fun getOffsetMs(): Long {
    val service = (value as KronosClockAdapter).service
    service.ensureInitialized()
    val responseCache = service.responseCache
    val syncCache = responseCache.syncCache as SharedPrefsSyncCache
    val currentTime = syncCache.prefs.getLong("com.lyft.kronos.cached_current_time", 0L)
    val elapsedTime = syncCache.prefs.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
    val offset = syncCache.prefs.getLong("com.lyft.kronos.cached_offset", 0L)
    var response: SntpResponse?
    if (elapsedTime == 0L) {
      response = null
    } else {
      val clock = responseCache.deviceClock as DeviceClock
      response = SntpResponse(currentTime, elapsedTime, offset, clock)
    }
    // a cached response no longer matches the device clock (e.g. after a reboot or clock change)
    if (service.state.get() as SyncState == SyncState.IDLE && response != null &&
      Math.abs(
        response.deviceCurrentTimeMs - response.deviceElapsedTimeMs -
          (System.currentTimeMillis() - SystemClock.elapsedRealtime())
      ) >= 1000L
    ) {
      val cache = service.responseCache
      synchronized(cache) {
        (cache.syncCache as SharedPrefsSyncCache).prefs.edit().clear().apply()
        response = null
      }
    }
    val cached = response
    var time: KronosTime?
    if (cached == null) {
      if (SystemClock.elapsedRealtime() - service.lastSyncRequestMs.get() >= service.minWaitTimeMs) {
        service.syncInBackground()
      }
      time = null
    } else {
      val sinceSync = SystemClock.elapsedRealtime() - cached.deviceElapsedTimeMs
      if (sinceSync >= service.cacheExpirationMs &&
        SystemClock.elapsedRealtime() - service.lastSyncRequestMs.get() >= service.minWaitTimeMs
      ) {
        service.syncInBackground()
      }
      val ntpTime = cached.deviceCurrentTimeMs + cached.offsetMs
      val now = SystemClock.elapsedRealtime() - cached.deviceElapsedTimeMs + ntpTime
      time = KronosTime(now, sinceSync)
    }
    if (time == null) {
      val currentTimeMillis = System.currentTimeMillis()
      time = KronosTime(currentTimeMillis, null)
    }
    return time.posixTimeMs - System.currentTimeMillis()
  }

  @Throws(JOSEException::class)
  fun deriveKey(
    sharedSecret: SecretKeySpec,
    algId: ByteArray?,
    partyUInfo: ByteArray?,
    partyVInfo: ByteArray?,
    suppPubInfo: ByteArray?,
    suppPrivInfo: ByteArray?
  ): SecretKeySpec {
    val otherInfo: ByteArray? = ByteUtils.concat(algId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo)
    val baos = ByteArrayOutputStream()
    val provider: BouncyCastleProvider? = (value as ProviderContext).provider
    val digest: MessageDigest
    try {
      if (provider == null) {
        digest = MessageDigest.getInstance("SHA-256")
      } else {
        digest = MessageDigest.getInstance("SHA-256", provider)
      }
    } catch (e: NoSuchAlgorithmException) {
      throw JOSEException("Couldn't get message digest for KDF: " + e.message, e)
    }
    var round = 1
    while (true) {
      val digestBits = digest.digestLength * 8L
      val digestBitsInt = digestBits.toInt()
      if (digestBitsInt.toLong() != digestBits) {
        throw IntegerOverflowException()
      }
      if (round > (digestBitsInt + 255) / digestBitsInt) {
        break
      }
      digest.update(SharedUtils.intToBytes(round))
      digest.update(sharedSecret.encoded)
      if (otherInfo != null) {
        digest.update(otherInfo)
      }
      try {
        baos.write(digest.digest())
        round++
      } catch (e: IOException) {
        throw JOSEException("Couldn't write derived key: " + e.message, e)
      }
    }
    val derived = baos.toByteArray()
    val key: SecretKeySpec
    if (derived.size == 32) {
      key = SecretKeySpec(derived, "AES")
    } else {
      val copy = ByteArray(32)
      System.arraycopy(derived, 0, copy, 0, 32)
      key = SecretKeySpec(copy, "AES")
    }
    return key
  }

  suspend fun migrateStorage() {
    val amplitude = value as Amplitude
    val eventsStorage = amplitude.getStorage()
    val configuration = amplitude.configuration
    val application = configuration.context
    val instanceName = configuration.instanceName
    val eventsPrefix = eventsStorage.prefix
    val logger = amplitude.logger
    val legacyEvents = LocalStorage(application, instanceName, logger, eventsPrefix)
    StorageMigration(legacyEvents, eventsStorage, logger).execute()
    val identifyStorage = (value as Amplitude).identifyInterceptStorage
    val identifyPrefix = identifyStorage.prefix
    val legacyIdentify = LocalStorage(application, instanceName, logger, identifyPrefix)
    StorageMigration(legacyIdentify, identifyStorage, logger).execute()
  }

  override fun reset() {
    (value as GcmCipher).resetState(true)
  }

  fun getCached(descriptor: Descriptor): Any? {
    val key = SchemaKeys.KEY
    val map = (value as ConcurrentHashMap<*, *>).get(descriptor) as Map<*, *>?
    val fallback: Any? = null
    val cached: Any?
    if (map == null) {
      cached = null
    } else {
      cached = map.get(key)
    }
    return cached ?: fallback
  }

  fun getCachedFile(url: String): File? {
    val jsonFile = File(cacheDir(), cacheFileName(url, CacheFileExtension.JSON, false))
    if (jsonFile.exists()) {
      return jsonFile
    }
    val zipFile = File(cacheDir(), cacheFileName(url, CacheFileExtension.ZIP, false))
    if (zipFile.exists()) {
      return zipFile
    }
    val gzipFile = File(cacheDir(), cacheFileName(url, CacheFileExtension.GZIP, false))
    if (gzipFile.exists()) {
      return gzipFile
    }
    return null
  }

  override fun toString(): String {
    when (kind) {
      11 -> return "ContentInfoCompat{" + (value as ContentInfo) + "}"
      else -> return super.toString()
    }
  }

  fun getCryptoConfig(): DrmCryptoConfig? {
    return null
  }

  override fun unlock() {
    (value as Lock).unlock()
  }

  override fun update(input: Byte) {
    val cipher = value as GcmCipher
    cipher.initCipher()
    val block = cipher.aadBlock
    val pos = cipher.aadBlockPos
    block[pos] = input
    val next = pos + 1
    cipher.aadBlockPos = next
    if (next == 16) {
      val hash = cipher.aadHash
      GcmMath.xor(hash, block)
      cipher.multiplier.multiplyH(hash)
      cipher.aadBlockPos = 0
      cipher.aadLength += 16L
    }
  }

  fun getError(): DrmSessionException {
    return value as DrmSessionException
  }

  fun getFontLoadState(): BooleanState {
    val emoji = EmojiLoader.get()
    val state: BooleanState
    if (emoji.getLoadState() == 1) {
      state = ImmutableBooleanState(true)
    } else {
      val mutableState = SnapshotStates.mutableStateOf(false, StatePolicies.loadStatePolicy)
      emoji.registerInitCallback(EmojiInitCallback(mutableState, this))
      state = mutableState
    }
    return state
  }

  fun getOrPut(descriptor: Descriptor, defaultValue: () -> Any): Any {
    val key = SchemaKeys.KEY
    val cached = getCached(descriptor)
    if (cached == null) {
      val computed = defaultValue()
      val cache = value as ConcurrentHashMap<Any, Any>
      var entries: Any? = cache.get(descriptor)
      if (entries == null) {
        entries = ConcurrentHashMap<Any, Any>(1)
        cache.put(descriptor, entries)
      }
      (entries as MutableMap<Any, Any>).put(key, computed)
      return computed
    }
    return cached
  }

  override fun getOffsetNanos(): Long {
    return TimeUnit.MILLISECONDS.toNanos(getOffsetMs())
  }

  override fun update(input: ByteArray, inOff: Int, len: Int) {
    (value as GcmCipher).processAadBytes(inOff, len, input)
  }
}
