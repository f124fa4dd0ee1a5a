package unnamed

import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.database.Cursor
import android.media.AudioAttributes
import android.net.Uri
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.squareup.moshi.Moshi
import com.yandex.pay.core.ui.MainActivity
import com.yandex.xplat.common.JSONSerializerError

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function9

import `j$`.util.Objects
import `j$`.util.concurrent.ConcurrentHashMap

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.charset.Charset
import java.util.LinkedHashSet
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import kz.zenleria.arbuzkz.R
import com.github.terrakok.cicerone.androidx.FragmentScreen

class TypedHolder : MenuCloseCallback, ModelLoaderSource, AssetFetcherSource, DismissListener, ProviderQuery,
    MenuHoverListener, FloatAnimator, SenderKeyDecoder, InsetsListener, InstanceFactory, Function<Any, Any>, Action,
    LoadingCallback {


    companion object {

        @JvmField
        val defaultInstance = GeneratedInfoFactory(1)

        @JvmStatic
        fun ofCollectionInfo(rowCount: Int, columnCount: Int, scope: Int, hierarchical: Boolean): TypedHolder {
            return TypedHolder(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount,columnCount,hierarchical,scope),
                2
            )
        }

        // Builds a codec string such as "dvhe.05.09" from the profile and level bits.
        @JvmStatic
        fun readCodecString(buffer: ByteReader): TypedHolder? {
            buffer.skipBytes(2)
            val firstByte = buffer.readUnsignedByte()
            val profileIdc = firstByte shr 1
            val secondByte = buffer.readUnsignedByte()
            val levelIdc = ((secondByte shr 3) and 0x1F) or ((firstByte and 0x1) shl 5)
    
            val prefix = when (profileIdc) {
                4, 5, 7 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }
    
            val suffix = (if (levelIdc >= 10) "." else ".0") + levelIdc
            return TypedHolder(prefix + ".0" + profileIdc + suffix,18)
        }
    }

    val kind : Int
    var target : Any? = null


    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as ProtoOutput).writeFixed32Field(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as ProtoOutput).writeFixed64Field(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        val output = target as ProtoOutput
        output.writeFixed32Field(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val message = value as ProtoMessage
        val output = target as ProtoOutput
        output.writeTag(fieldNumber, 3)
        schema.writeTo(message, output.writerAdapter)
        output.writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as ProtoOutput).writeInt32Field(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as ProtoOutput).writeVarint64Field(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val output = target as ProtoOutput
        val message = value as ProtoMessage
        output.writeTag(fieldNumber, 2)
        output.writeVarint32(message.getSerializedSize(schema))
        schema.writeTo(message, output.writerAdapter)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as ProtoOutput).writeFixed32Field(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as ProtoOutput).writeFixed64Field(fieldNumber, value)
    }

    // Zigzag encoding.
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (target as ProtoOutput).writeVarint32Field(fieldNumber, (value shr 31) xor (value shl 1))
    }

    // Zigzag encoding.
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (target as ProtoOutput).writeVarint64Field(fieldNumber, (value shr 63) xor (value shl 1))
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, enumValue: Int) {
        (target as ProtoOutput).writeVarint32Field(fieldNumber, enumValue)
    }

    @Throws(IOException::class)
    fun writeInt64Raw(fieldNumber: Int, value: Long) {
        (target as ProtoOutput).writeVarint64Field(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as ProtoOutput).writeBoolField(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteData) {
        (target as ProtoOutput).writeBytesField(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        val output = target as ProtoOutput
        output.writeFixed64Field(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    @Throws(IOException::class)
    fun writeFixed32Raw(fieldNumber: Int, value: Int) {
        (target as ProtoOutput).writeInt32Field(fieldNumber, value)
    }

    override fun createFontLoader(factory: SharedRegistry): UriModelLoader {
        return AssetUriModelLoader(0, target as AssetManager, this)
    }

    override fun createAnimation(
        scope: AnimationScope,
        initialValue: Float,
        initialVelocity: Float,
        onFrame: FrameCallback,
        continuation: AnimationContinuation
    ): Any? {
        return SuspendAnimations.animate(
            scope,
            initialValue,
            AnimationStates.create(0f, initialVelocity, 28),
            target as DecaySpec,
            onFrame,
            continuation
        )
    }

    override fun apply(t: Any): Any {
        when (kind) {
            25 -> {
                val values = t as Array<*>
                if (values.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + values.size)
                }
                @Suppress("UNCHECKED_CAST")
                return (target as Function3<Any?, Any?, Any?, Any>).apply(values[0], values[1], values[2])
            }
            else -> {
                val values = t as Array<*>
                if (values.size != 9) {
                    throw IllegalArgumentException("Array of size 9 expected but got " + values.size)
                }
                @Suppress("UNCHECKED_CAST")
                return (target as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>).apply(
                    values[0], values[1], values[2], values[3], values[4],
                    values[5], values[6], values[7], values[8]
                )
            }
        }
    }

    override fun updatePanelState(menu: MenuModel, allClosing: Boolean) {
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val closedMenu = if (isSubMenu) rootMenu else menu
        val host = target as MenuHostDelegate
        val panels = host.panels
        val count = panels?.size ?: 0
        var panel: PanelRecord? = null
        for (i in 0..<count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === closedMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                host.notifyPanelClosed(panel.featureId, panel, rootMenu)
                host.closePanel(panel, true)
            } else {
                host.closePanel(panel, allClosing)
            }
        }
    }

    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    override fun create(): Any {
        val pair = target as ComponentPair
        return ConfiguredComponent(pair.factory as ComponentFactory, pair.config as ComponentConfig)
    }


    override fun cancelCallbacks(menu: MenuModel, item: MenuEntryItem) {
        (target as CascadingMenu).handler.removeCallbacksAndMessages(menu)
    }

    fun selectCard(items: List<*>): String? {
        val b = target as CardStorage
        if (items.isEmpty()) {
            b.clearCard()
            return null
        }

        val card = items.first() as CardOption
        val lastCard = (b.preferences as CardPreferences).readCard() as SavedCard?
        val lastId = lastCard?.id
        if (lastId == null) {
            updateCard(card)
            return card.id
        }

        return when (val maybeLastUsedCard = items.firstOrNull { (it as CardOption).id == lastId } as CardOption?) {
            null -> {
                updateCard(card)
                card.id
            }
            else -> maybeLastUsedCard.id
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    fun updateCard(value: CardOption?) {
        if (value == null) {
            return
        }
        val selectedCard = SavedCard(value.id, value.kind, value.title)
        val b = target as CardStorage
        val preferences = b.preferences as CardPreferences
        val editor: SharedPreferences.Editor = preferences.sharedPreferences.edit()
        editor.putString(
            "YANDEXPAY_CURRENT_CARD_DATA",
            listOfNotNull(selectedCard.id, selectedCard.kind.name, selectedCard.title).joinToString(" ")
        )
        editor.apply()
        (b.liveCard as CardLiveData).postValue(selectedCard)
    }

    fun showScreen(
        screen: FragmentScreen
    ) {
        val fragment = screen.fragmentFactory().invoke() as Fragment
        (getFragmentManager().findFragmentById(R.id.yandexpay_container)?.view).let { view: View? ->
            getFragmentManager().beginTransaction().apply {
                val sharedTransition = screen.hasSharedTransition()
                val transitionName = view?.transitionName
                if (sharedTransition && view != null && transitionName != null) {
                    addSharedElement(view, transitionName)
                    val enterTransition = SlideTransition(R.animator.yandexpay_slide_in_to_left, R.animator.yandexpay_slide_out_to_left)
                    fragment.sharedElementEnterTransition = enterTransition
                    fragment.sharedElementReturnTransition = SlideTransition(R.animator.yandexpay_slide_in_to_right, R.animator.yandexpay_slide_out_to_right)

                    if (fragment is SharedTransitionFragment) {
                        enterTransition.endAction = TransitionEndAction(fragment, 0)
                    }
                } else {
                    fragment.sharedElementEnterTransition = null
                    fragment.sharedElementReturnTransition = null
                }
                setReorderingAllowed(true)
                addToBackStack(screen.getScreenKey())
                replace(R.id.yandexpay_container, fragment, null)
            }.commitAllowingStateLoss()
        }
    }

    fun parseJson(item: String): JsonResult {
        // A trimmed input starting with "{" is read as a map, anything else as a list.
        val startsWithBrace = try {
            item.trim().startsWith("{")
        } catch (e: Throwable) {
            return JsonResult(null, SerializerErrors.parseFailure(item, e))
        }

        val moshi = target as Moshi
        try {
            val parsed : JsonValue? = if (startsWithBrace) {
                moshi.adapter(Map::class.java).fromJson(item)?.let {
                    JsonValues.wrap(it)
                }
            } else {
                moshi.adapter(List::class.java).fromJson(item)?.let {
                    JsonValues.wrap(it)
                }
            }
            if (parsed == null) {
                return JsonResult(null, SerializerErrors.parseFailure(item, null))
            }
            return JsonResult(parsed, null)
        } catch (e: Throwable) {
            return JsonResult(null, SerializerErrors.parseFailure(item, e))
        }
    }

    override fun postDelayedCallback(menu: MenuModel, item: MenuEntryItem) {
        val b = target as CascadingMenu
        val handler: Handler = b.handler

        handler.removeCallbacksAndMessages(null)
        val index = b.entries.indexOfFirst { entry -> menu === (entry as MenuEntry).menu }
        if (index == -1) return
        val nextEntry = if (index + 1 < b.entries.size) b.entries[index + 1] as MenuEntry else null

        val runnable = HoverRunnable(this, nextEntry, item, menu, 0)
        b.handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun notifyChange(source: MediaPeriodSource) {
        val b = target as MergedPeriod
        b.callback.notifyChange(b)
    }

    fun setResultAndFinish(yandexPayResult: PaymentResult) {
        val intent = Intent()
        intent.putExtra("result_key", yandexPayResult)
        val activity: Activity = target as MainActivity
        activity.setResult(Activity.RESULT_FIRST_USER, intent)
        activity.finish()
    }

    @Throws(IOException::class)
    fun parseAnimationStream(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        val type = contentType ?: "application/json"
        val isZip = type.contains("application/zip")
        val cache = target as AnimationCache
        val fileType: CacheFileType
        val result: CompositionResult
        if (!isZip && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
            && !Pattern.compile("\\?").split(url)[0].endsWith(".lottie")) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip")
                && !Pattern.compile("\\?").split(url)[0].endsWith(".tgs")) {
                AnimationLog.debug()
                fileType = CacheFileType.JSON
                result = if (cacheKey != null) {
                    val file = cache.writeTempFile(url, inputStream, fileType)
                    CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    CompositionFactory.fromJsonStream(inputStream, null)
                }
            } else {
                AnimationLog.debug()
                fileType = CacheFileType.GZIP
                result = if (cacheKey != null) {
                    val file = cache.writeTempFile(url, inputStream, fileType)
                    CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    CompositionFactory.fromJsonStream(GZIPInputStream(inputStream), null)
                }
            }
        } else {
            AnimationLog.debug()
            fileType = CacheFileType.ZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempFile(url, inputStream, fileType)
                CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                CompositionFactory.fromZipStream(context, ZipInputStream(inputStream), null)
            }
        }

        if (cacheKey != null && result.value != null) {
            val fileName = AnimationCache.filenameFor(url, fileType, true)
            val tempFile = File(cache.parentDirectory(), fileName)
            val newFile = File(
                tempFile.absolutePath.replace(
                    ".temp",
                    ""
                )
            )
            val renamed: Boolean = tempFile.renameTo(newFile)
            newFile.toString()
            AnimationLog.debug()
            if (!renamed) {
                AnimationLog.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + newFile.absolutePath + ".")
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun decodePublicKey(inputStream: ByteArrayInputStream): SenderPublicKey {
        val header = inputStream.read()
        if (header == 0) {
            throw IOException("Sender's public key invalid.")
        }
        val b = target as DecodingContext
        val encoded: ByteArray
        when (header) {
            2, 3 -> {
                encoded = ByteArray((b.curve.fieldSizeInBits() + 7) / 8 + 1)
            }
            4, 6, 7 -> {
                encoded = ByteArray((b.curve.fieldSizeInBits() + 7) / 8 * 2 + 1)
            }
            else -> {
                throw IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(
                    header, 16))
            }
        }

        encoded[0] = header.toByte()
        StreamReader.readFully(inputStream, encoded, 1, encoded.size - 1)

        return CurveSenderKey(
            b.curve.decodePoint(encoded),
            b
        )
    }

    fun getFragmentManager(): FragmentManager = (target as MainActivity).supportFragmentManager

    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsSnapshot
    ): InsetsSnapshot {
        when(kind) {
            9-> {
                val dialog = target as SheetDialog
                val previous = dialog.edgeCallback
                if (previous != null) {
                    dialog.behavior.callbacks.remove(previous)
                }
                val callback = EdgeToEdgeCallback(dialog.sheetContainer, insets)
                dialog.edgeCallback = callback
                callback.setWindow(dialog.window)
                dialog.behavior.addCallback(dialog.edgeCallback)
                return insets
            }
            else -> {
                val cl = target as CoordinatorLayout
                var dispatched = insets
                if (!Objects.equals(cl.mLastInsets, insets)) {
                    cl.mLastInsets = insets
                    cl.mDrawStatusBarBackground = insets.getTopInset() > 0
                    cl.setWillNotDraw(!cl.mDrawStatusBarBackground && cl.background == null)
                    val impl = insets.impl

                    // Each child that fits system windows lets its behavior apply the insets,
                    // until one of them consumes them.
                    if (!impl.isConsumed()) {
                        for (i in 0..<cl.childCount) {
                            val child = cl.getChildAt(i)
                            val behavior = (child.layoutParams as CoordinatorChildParams).behavior
                            if (child.fitsSystemWindows && behavior != null) {
                                dispatched = behavior.onApplyWindowInsets(cl, child, dispatched)
                                if (dispatched.impl.isConsumed()) {
                                    break
                                }
                            }
                        }
                    }
                    cl.requestLayout()
                }
                return dispatched
            }
        }
    }

    override fun onDismiss(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as TransientBar).dispatchDismiss(0)
    }

    override fun onDragStateChanged(
        state: Int
    ) {
        val b = target as TransientBar

        when(state) {
            0-> {
                SharedRegistry.getInstance().restoreTimeout(b.managerCallback)
            }
            2,1 -> {
                SharedRegistry.getInstance().pauseTimeout(b.managerCallback)
            }
        }
    }

    fun endUpdate() {
        val b = target as MergedPeriod
        if (--b.pendingChildren > 0) return

        var total = 0
        for (child in b.children) {
            child.assertPrepared()
            total += child.trackGroups.length
        }
        val groups = arrayOfNulls<MediaTrackGroup>(total)
        var copyPos = 0
        for (child in b.children) {
            child.assertPrepared()
            val count = child.trackGroups.length
            for (i in 0..<count) {
                child.assertPrepared()
                groups[copyPos++] = child.trackGroups.get(i)
            }
        }
        b.trackGroups = TrackGroupList(*groups)
        b.callback.onReady(b)
    }

    override fun run() {
        val signal = EmptySignal.instance
        @Suppress("UNCHECKED_CAST")
        (target as Consumer<Any>).accept(signal)
    }

    fun serializeToJson(item: JsonNode): JsonResult {
        val type = item.kind

        return if (type != JsonKind.MAP && type != JsonKind.ARRAY) {
            val error = JSONSerializerError("Unable to JSON-deserialize object: " + type.name, null)
            JsonResult(null, error)
        } else {
            try {
                val result = toJsonString(JsonValues.unwrap(item))
                JsonResult(result, null)
            } catch (e: Throwable) {
                val cause = Throwable(e.message)
                JsonResult(null, JSONSerializerError("Unable to JSON-serialize object", cause))
            }
        }
    }

    fun toJsonString(serializable: Serializable?): String {
        if (serializable == null) {
            return "null"
        }
        val moshi = target as Moshi
        return when (serializable) {
            is Int-> moshi.adapter(Int::class.java).toJson(serializable)
            is Long-> moshi.adapter(Long::class.java).toJson(serializable)
            is Double -> moshi.adapter(Double::class.java).toJson(serializable)
            is String -> moshi.adapter(String::class.java).toJson(serializable)
            is Boolean-> moshi.adapter(Boolean::class.java).toJson(serializable)
            is List<*>-> moshi.adapter(List::class.java).serializeNulls().toJson(serializable)
            is Map<*,*> -> moshi.adapter(Map::class.java).serializeNulls().toJson(serializable)
            else -> throw RuntimeException(
                "Unknown object type to serialize: " + serializable.javaClass.simpleName
            )
        }
    }

    override fun createFromAsset(manager: AssetManager, fileName: String): AssetDataFetcher {
        return AssetPathFetcher(manager, fileName, 1)
    }

    override fun onMenuPrepared(db: MenuModel): Boolean {
        if (db === db.getRootMenu()) {
            val b = target as MenuHostDelegate
            if (b.hasActionBar) {
                val cb: Window.Callback? = b.hostWindow.callback
                if (cb != null && !b.isDestroyed) {
                    cb.onMenuOpened(108, db)
                }
            }
        }
        return true
    }

    constructor(storage: CardStorage) {
        kind = 13
        target = storage
    }

    constructor(activity: MainActivity) {
        kind = 24
        target = activity
    }

    constructor(cache: AnimationCache, options: CacheOptions) {
        kind = 0
        target = cache
    }

    constructor(config: AudioAttributesConfig) {
        kind = 7
        val builder = AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags)
            .setUsage(config.usage)
        val sdkInt = DeviceInfo.sdkInt
        if (sdkInt >= 29) {
            CapturePolicyCompat.apply(builder, config.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            SpatializationCompat.apply(builder, config.spatializationBehavior)
        }
        target = builder.build()
    }

    constructor(output: ProtoOutput) {
        kind = 11
        ProtoChecks.checkNotNull(output, "output")
        target = output
        output.writerAdapter = this
    }

    constructor(
        storageManager: ReflectStorage,
        moduleDescriptor: ReflectModule,
        classDataFinder: ReflectClassDataFinder,
        annotationAndConstantLoader: ReflectAnnotationLoader,
        packageFragmentProvider: ReflectPackageProvider,
        notFoundClasses: ReflectNotFoundClasses,
        kotlinTypeChecker: ReflectTypeChecker,
        typeAttributeTranslators: ReflectTypeTranslators
    ) {
        kind = 17
        val configuration = ReflectConfiguration.instance
        val errorReporter = ReflectErrorReporter.instance
        val lookupTracker = ReflectLookupTracker.instance
        val contractDeserializer: ReflectContractDeserializer = ReflectContracts.deserializer
        val builtIns = moduleDescriptor.builtIns
        val jvmBuiltIns = builtIns as? ReflectJvmBuiltIns
        val flexibleTypes = ReflectFlexibleTypes.instance
        val localClassifierSettings = ReflectLocalClassifierSettings.instance
        val classPartsProvider: ReflectClassPartsProvider =
            jvmBuiltIns?.getCustomizer() ?: ReflectNoClassParts.instance
        val declarationFilter: ReflectDeclarationFilter =
            jvmBuiltIns?.getCustomizer() ?: ReflectAllDeclarations.instance
        val extensionRegistry: ReflectExtensionRegistry = ReflectProtoExtensions.registry
        val samResolver = ReflectSamResolver(storageManager, localClassifierSettings)
        val enumEntriesSupport = ReflectEnumEntriesSupport.instance
        val translators = typeAttributeTranslators.translators
        target = ReflectDeserializationComponents(
            storageManager, moduleDescriptor, classDataFinder, annotationAndConstantLoader,
            packageFragmentProvider, errorReporter, flexibleTypes, localClassifierSettings, notFoundClasses,
            classPartsProvider, declarationFilter, extensionRegistry, kotlinTypeChecker, samResolver,
            translators, enumEntriesSupport
        )
    }

    constructor(editText: EditText) {
        kind = 20
        val helper = EditTextHelper(0)
        helper.editText = editText
        val watcher = EditTextWatcher(editText)
        helper.watcher = watcher
        editText.addTextChangedListener(watcher)
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional.
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
        target = helper
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                val setup = MoshiSetup(0)
                target = Moshi(setup)
            }
            19 -> {
            }
            22 -> target = LinkedHashSet<Any>()
            28 -> target = ConcurrentHashMap<Any, Any>()
            else -> {
                val factory: InfoFactory = try {
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                    defaultInstance
                }
                val factories = arrayOf<InfoFactory>(GeneratedInfoFactory.shared, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset: Charset = ProtoText.charset
                target = composite
            }
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 23
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }
}
