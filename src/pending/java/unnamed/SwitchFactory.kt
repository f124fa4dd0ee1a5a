/*
 * Bundles many unrelated zero-argument callbacks into one function class: each instance pairs a
 * target object with a case index, and invoking it runs the branch for that index against the
 * target. Branches range from small actions, such as toggling a flag, clearing a field or
 * cancelling a scope, to factories that build an API service, a database open helper, a
 * disk-cached HTTP client or a focus action. The largest branch decodes an image from a source in
 * several passes: bounds, optional EXIF orientation, then a sampled and density-scaled decode,
 * followed by an optional flip and rotation. Callers must pair each index with a target of the
 * matching type, because every branch casts it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.StatFs
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.net.URL
import okhttp3.Cache
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * Holds the target and case index fixed at construction. The target must be of the type the chosen
 * branch casts to, or invoke throws ClassCastException. Extending Lambda(0) and Function0 lets an
 * instance be passed wherever a no-argument Kotlin function is expected.
 */
class SwitchFactory(
    val target: Any,
    val caseIndex: Int,
) : Lambda(0), Function0<Any?> {
    /**
     * Returns whatever the selected branch yields: true, Unit, a newly built object or a looked-up
     * value. Indices outside 0 to 28 fall into the last branch, which treats the target as a
     * MenuDelegate.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (target as FlowCollector3).action.invoke()

            // Returns true after running the action, so callers that expect a handled flag always
            // get one.
            true
        }
        1 -> {
            // Cancels the owner's scope without passing a cause.
            CoroutineScopeFactory.cancel((target as ResourceOwner).scope, null)
            Unit
        }
        2 -> {
            val holder = target as ToggleHolder

            // Flips the stored Boolean. The unchecked cast throws if the value is not a Boolean.
            holder.toggled.value = !(holder.toggled.value as Boolean)
            Unit
        }
        3 -> {
            BundleBuilder.update(target as AndroidViewLayerNode)
            Unit
        }
        4 -> {
            (target as HeaderHolder).headers = null

            Unit
        }
        5 -> {
            (target as AsyncImagePainter).scope.value as CoroutineScope3
        }
        6 -> {
            val factory = target as ClientFactory

            // The transport and interceptor come from the components, and the Gson instance comes
            // from its provider, each time this runs, so every call builds a new ApiService.
            val transport = factory.components.transport()
            val gson = factory.gsonProvider.get()
            val interceptor = factory.components.interceptor()
            val listener = factory.listener

            ApiService(transport, gson, listener, interceptor)
        }
        7 -> {
            (target as StoreOwnerProvider).owner.viewModelStore
        }
        8 -> {
            target as AnnotatedText
        }
        9 -> {
            (target as OwnerProvider).owner.viewModelStore
        }
        10 -> {
            // The same Options object serves both decode passes. The bounds pass fills outWidth,
            // outHeight, outMimeType and outConfig, and later steps read these to choose config,
            // sampling and scaling.
            val options = BitmapFactory.Options()

            val guard = target as SemaphoreGuard

            val imageSource = guard.imageSource

            // The wrapper records a read failure in its exception field. Each pass checks that
            // field and rethrows it, so an I/O error surfaces as itself rather than as a missing
            // or partial decode.
            val exceptionSource = ExceptionCapturingSource(imageSource.source(), 1)

            val bufferedSource = ColorUtils.buffer(exceptionSource)

            // First pass reads only the bounds.
            options.inJustDecodeBounds = true

            // Reads through peek(), as the EXIF pass does. Only the final decode consumes
            // bufferedSource itself.
            BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)

            val boundsException = exceptionSource.exception

            if (boundsException != null) {
                throw boundsException
            }

            options.inJustDecodeBounds = false

            val paint = PaintHolder.paint

            val outMimeType = options.outMimeType

            val mimeTypes = MimeTypes.supportedMimeTypes

            // Orientation mode ordinal 0 ignores EXIF. Ordinal 1 reads it only for MIME types in
            // the supported set, and ordinal 2 always reads it.
            val ordinal = guard.orientationMode.ordinal

            val exifData = when (ordinal) {
                0 -> ExifData.NONE
                1, 2 -> if (ordinal == 1 && (outMimeType == null || !mimeTypes.contains(outMimeType))) {
                    ExifData.NONE
                } else {
                    val readerAvailable = ExifReader.isAvailable

                    val exifStream = SourceInputStream(bufferedSource.peek(), 1)

                    val reader = ExifReader(ExifInputStream(exifStream))

                    val orientation = reader.orientation()

                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so they set the flip
                    // flag. The rotation angle comes separately from rotationDegrees.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5

                    ExifData(flipped, reader.rotationDegrees())
                }
                else -> throw NoWhenBranchMatchedException()
            }

            val exifException = exceptionSource.exception

            if (exifException != null) {
                throw exifException
            }

            options.inMutable = false

            val sdkInt = Build.VERSION.SDK_INT

            val decodeOptions = guard.options

            // A preferred color space is set only on API 26 and above, and only when one was
            // requested.
            if (sdkInt >= Build.VERSION_CODES.O) {
                val colorSpace = decodeOptions.colorSpace

                if (colorSpace != null) {
                    ColorSpaceCompat.setPreferredColorSpace(options, colorSpace)
                }
            }

            options.inPremultiplied = decodeOptions.premultiplied

            val rotation = exifData.rotationDegrees

            var config = decodeOptions.config

            val flipped = exifData.isFlipped

            // A flip or rotation is applied below by drawing the decoded bitmap through a Canvas
            // into a new bitmap with the same config. For that reason a missing or hardware config
            // is replaced with ARGB_8888 first.
            if ((flipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888
            }

            // JPEG carries no alpha channel, so when allowed an ARGB_8888 request is narrowed to
            // RGB_565, which halves the bytes per pixel.
            if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }

            // If the bounds pass reported an RGBA_F16 source on API 26 or above, the wide format
            // is kept unless a hardware bitmap was requested.
            options.inPreferredConfig = if (sdkInt >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            val metadata = imageSource.metadata()

            val isResource = metadata is ResourceMetadata

            val context = decodeOptions.context

            val size = decodeOptions.size

            // A resource decoded at original size is scaled from its own density to the display
            // density, with no subsampling.
            if (isResource && size == ImageSize.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = (metadata as ResourceMetadata).density
                options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi
            } else {
                val outWidth = options.outWidth

                // If the bounds pass gave no positive width or height, the image is decoded at
                // full size with no scaling.
                if (outWidth > 0) {
                    val outHeight = options.outHeight

                    if (outHeight > 0) {
                        // For 90 or 270 degree rotations, width and height are swapped, so the
                        // target size is compared against the image as it will appear after
                        // rotation.
                        val srcWidth = if (rotation != 90 && rotation != 270) {
                            outWidth
                        } else {
                            outHeight
                        }

                        val srcHeight = if (rotation != 90 && rotation != 270) {
                            outHeight
                        } else {
                            outWidth
                        }

                        val original = ImageSize.ORIGINAL

                        val scale = decodeOptions.scale

                        val dstWidth = if (size == original) {
                            srcWidth
                        } else {
                            ImageUtils.toPixels(size.width, scale)
                        }

                        val dstHeight = if (size == original) {
                            srcHeight
                        } else {
                            ImageUtils.toPixels(size.height, scale)
                        }

                        // Integer division followed by highestOneBit gives the largest power of
                        // two not above the ratio, since inSampleSize works in powers of two.
                        // Example: a 4000x3000 source and a 1000x1000 target give 4 for width and
                        // 2 for height.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)

                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)

                        // Scale ordinal 0 takes the smaller sample so the result still covers the
                        // target, and ordinal 1 takes the larger so the result fits inside it.
                        // With 4 and 2 from above, ordinal 0 samples by 2 and ordinal 1 by 4.
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // A source smaller than the target can give an integer ratio of 0 and so a
                        // sample of 0, which is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }

                        options.inSampleSize = sampleSize

                        val sample = sampleSize.toDouble()

                        // Computes the scale still needed after subsampling. For ordinal 0 with
                        // sample 2, 1000/2000 is 0.5 and 1000/1500 is about 0.667; the larger,
                        // 0.667, is used, giving roughly 1333x1000. For ordinal 1 with sample 4,
                        // the values are 1.0 and about 1.333; the smaller, 1.0, is used, leaving
                        // 1000x750 with no further scaling.
                        val widthScale = dstWidth / (srcWidth / sample)

                        val heightScale = dstHeight / (srcHeight / sample)

                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // With noUpscale set, a factor above 1.0 is capped at 1.0, which also
                        // turns scaling off below.
                        if (decodeOptions.noUpscale) {
                            scaleFactor = scaleFactor.coerceAtMost(1.0)
                        }

                        val unscaled = scaleFactor == 1.0

                        options.inScaled = !unscaled

                        // BitmapFactory scales by inTargetDensity divided by inDensity. Anchoring
                        // one side at Integer.MAX_VALUE keeps the rounded ratio close to
                        // scaleFactor. For 0.667, inDensity is MAX_VALUE and inTargetDensity is
                        // about two thirds of it.
                        if (!unscaled) {
                            if (scaleFactor > 1.0) {
                                options.inDensity = MathUtil.round(Integer.MAX_VALUE / scaleFactor)
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = MathUtil.round(Integer.MAX_VALUE * scaleFactor)
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // If the decode fails, the buffered source is closed with that failure passed along,
            // and then the failure is rethrown. If it succeeds, the source is closed before the
            // captured read exception is checked.
            val decoded = try {
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource, 1), null, options)
            } catch (e: Throwable) {
                Closeables.closeFinally(bufferedSource, e)
                throw e
            }

            Closeables.closeFinally(bufferedSource, null)

            val readException = exceptionSource.exception

            if (readException != null) {
                throw readException
            }

            // A null result with no captured read error means the bytes could not be decoded as an
            // image.
            var bitmap: Bitmap = decoded
                ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")

            // Marks the bitmap with the display density so that drawing does not rescale it again.
            bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi)

            if (flipped || rotation > 0) {
                // The flip and then the rotation are built around the bitmap's centre. Mapping the
                // original rectangle shows where the result lands, and the translation moves its
                // top-left corner back to the origin so nothing is cut off in the new bitmap.
                val matrix = Matrix()

                val centerX = bitmap.getWidth() / 2.0f

                val centerY = bitmap.getHeight() / 2.0f

                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }

                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }

                val bounds = RectF(0.0f, 0.0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())

                matrix.mapRect(bounds)

                val left = bounds.left

                if (left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-left, -bounds.top)
                }

                // A 90 or 270 degree rotation needs a bitmap with width and height swapped. Other
                // angles keep the original dimensions.
                val rotated = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), bitmap.getConfig() ?: Bitmap.Config.ARGB_8888)
                }

                Canvas(rotated).drawBitmap(bitmap, matrix, paint)

                // The decoded bitmap is recycled once it has been drawn into the new one, so only
                // the transformed bitmap remains.
                bitmap.recycle()

                bitmap = rotated
            }

            val resources = context.getResources()

            val drawable = BitmapDrawable(resources, bitmap)

            // Marks the result as sampled when any subsampling or density scaling was requested.
            // The flag comes from the options, not from the final bitmap size.
            val isSampled = options.inSampleSize > 1 || options.inScaled

            DecodedImage(drawable, isSampled)
        }
        11 -> {
            val node = target as LayerDrawNode

            var cache = node.layerCache

            // Creates and stores the cache on first use, so later calls on the same node return
            // the same instance.
            if (cache == null) {
                cache = LayerCache()

                node.layerCache = cache
            }

            // When the cache has no graphics context yet, it is released first and then given the
            // owner's context. Later calls skip this step.
            if (cache.graphicsContext == null) {
                val graphicsContext = (ScopeExtensions.requireOwner(node) as ViewModelOwner).graphicsContext

                cache.release()
                cache.graphicsContext = graphicsContext
            }

            cache
        }
        12 -> {
            (target as ParentOwnerProvider).owner.viewModelStore
        }
        13 -> {
            val node = target as ClickableNode

            val callback = node.callback

            // The callback is optional, and true is returned whether or not one was set.
            if (callback != null) {
                callback.invoke()
            }

            true
        }
        14 -> {
            (target as ActivityOwnerProvider).owner.viewModelStore
        }
        15 -> {
            (target as StateHolder).state.value = IdleState.DEFAULT
            Unit
        }
        16 -> {
            (target as LazyValue).compute()
        }
        17 -> {
            val defaultState = ProgressState.DEFAULT

            ProgressState(target as PlaybackScope, 0.0f)
        }
        18 -> {
            (target as LoadLifecycleObserver).pending = null

            Unit
        }
        19 -> {
            // Uses the system http.agent property when its cleaned value is not blank. Otherwise
            // it builds an agent from a fixed product prefix, the cleaned SDK version, the OS
            // version, the device model and the build id.
            val property = System.getProperty("http.agent")

            val resolver = target as UserAgentResolver

            var userAgent = UserAgentResolver.clean(property)

            if (StringUtils.isBlank(userAgent)) {
                val version = UserAgentResolver.clean(resolver.sdkVersion)

                val deviceInfo = resolver.deviceInfo

                val osVersion = deviceInfo.osVersion()

                val model = deviceInfo.model()

                val buildId = deviceInfo.buildId()

                userAgent = Formatter.appendAll(StringFormatter.builderOf("Datadog/", version, " (Linux; U; Android ", osVersion, "; "), model, " Build/", buildId, ")")
            }

            userAgent
        }
        20 -> {
            target as URL
        }
        21 -> {
            // Cases 21 and 22 wrap the same host type and differ only in the integer passed to
            // HostCallback.
            HostCallback(target as CallbackHost, 2)
        }
        22 -> {
            HostCallback(target as CallbackHost, 3)
        }
        // Looks for the first ItemSource reachable from the host node and acts on it. The result
        // is false if none is found, an activation if it is enabled, and otherwise a focus search
        // starting from it.
        23 -> {
            val host = target as LayoutHost

            // Search the node's own delegates first, then its children, for the first ItemSource.
            var node: NodeBase? = host.node

            var stack: NodeVector? = null

            var itemSource: ItemSource? = null

            while (node != null) {
                if (node is ItemSource) {
                    itemSource = node
                    break
                }

                // The walk only enters nodes with the 0x400 kind bit. When exactly one delegate
                // has that bit, the walk moves to it directly without using the stack. When two or
                // more do, all of them are pushed and the loop continues from the top of the
                // stack.
                if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                    var delegate = node.delegate

                    var count = 0

                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            if (++count == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = NodeVector(arrayOfNulls<NodeBase>(16))
                                }

                                if (node != null) {
                                    stack.add(node)
                                    node = null
                                }

                                stack.add(delegate)
                            }
                        }

                        delegate = delegate.child
                    }

                    if (count == 1) {
                        continue
                    }
                }

                // Reached when the node had no matching delegate or had several. Popping an empty
                // or absent stack ends the walk.
                node = ScopeExtensions.pop(stack)
            }

            // If neither the node nor its delegates hold an ItemSource, the node's descendants are
            // searched, which requires the node to be attached.
            if (itemSource == null) {
                val self = host.node

                if (!self.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }

                val children = NodeVector(arrayOfNulls<NodeBase>(16))

                val child = self.child

                // When there is no direct child, the layout children are queued instead.
                if (child == null) {
                    ScopeExtensions.addLayoutChildren(children, self)
                } else {
                    children.add(child)
                }

                search@ while (children.isNotEmpty()) {
                    val removed = children.removeAt(children.size - 1) as NodeBase

                    // A subtree whose childKindSet lacks the 0x400 bit cannot contain a match, so
                    // only its layout children are queued and its own chain is skipped.
                    if ((removed.childKindSet and 0x400) == 0) {
                        ScopeExtensions.addLayoutChildren(children, removed)
                        continue
                    }

                    var next: NodeBase? = removed

                    // Walks the child chain to the first node that has the bit and runs the same
                    // delegate search on it as above. The chain stops there whether or not that
                    // search matched, and a match ends the whole search.
                    while (next != null) {
                        if ((next.kindSet and 0x400) != 0) {
                            var branch: NodeVector? = null

                            var current: NodeBase? = next

                            while (current != null) {
                                if (current is ItemSource) {
                                    itemSource = current
                                    break@search
                                }

                                if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate

                                    var count = 0

                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (branch == null) {
                                                    branch = NodeVector(arrayOfNulls<NodeBase>(16))
                                                }

                                                if (current != null) {
                                                    branch.add(current)
                                                    current = null
                                                }

                                                branch.add(delegate)
                                            }
                                        }

                                        delegate = delegate.child
                                    }

                                    if (count == 1) {
                                        continue
                                    }
                                }

                                current = ScopeExtensions.pop(branch)
                            }

                            break
                        }

                        next = next.child
                    }
                }
            }

            // Returns false when nothing was found. FocusSearch.search is given the literal 7 and
            // the default mode.
            if (itemSource == null) {
                false
            } else if (itemSource.properties().enabled) {
                FocusActions.activate(itemSource)
            } else {
                FocusSearch.search(itemSource, 7, SearchMode.DEFAULT)
            }
        }
        24 -> {
            val config = target as DatabaseConfig

            val name = config.name

            // When a name is given and the no-backup flag is set, the database file goes by
            // absolute path into the context's no-backup files directory. Otherwise the name, null
            // included, is passed through unchanged.
            val helper = if (name != null && config.useNoBackupDirectory) {
                OpenHelper(config.context, File(config.context.getNoBackupFilesDir(), config.name).getAbsolutePath(), DatabaseHolder(false, 0), config.callback, config.allowDataLoss)
            } else {
                OpenHelper(config.context, name, DatabaseHolder(false, 0), config.callback, config.allowDataLoss)
            }

            // Write-ahead logging is set on the helper before it is returned.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)

            helper
        }
        25 -> {
            (target as ComposeNodeFactory).invoke()
        }
        26 -> {
            val builder = OkHttpClient.Builder()

            val module = target as HttpClientModule

            val cacheDir = module.context.getCacheDir()

            // Creates the image_cache subdirectory of the cache directory if it is missing, so
            // StatFs below has a path to inspect.
            val cacheDirectory = File(cacheDir, "image_cache")

            cacheDirectory.mkdirs()

            var cacheSize = 10485760L

            // If StatFs throws, the 10 MiB default stays.
            try {
                val statFs = StatFs(cacheDirectory.getAbsolutePath())

                // The budget is 2% of the volume's total bytes, clamped to between 10 MiB and 250
                // MiB. Example: a 64 GB volume gives 1.28 GB, which is clamped to 250 MiB, while a
                // 4 GB volume gives 80 MB, which is kept.
                cacheSize = (0.02 * statFs.getBlockCountLong() * statFs.getBlockSizeLong()).toLong().coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
                // keep the default size
            }

            builder.cache(Cache(cacheDirectory, cacheSize)).build()
        }
        27 -> {
            FlowCollectors.wrap((target as CoroutineScope).state())
        }
        28 -> {
            // This case and the default branch both fetch the input method service from the
            // context of a view and differ only in the holder type.
            val service = ((target as DisclosureTextFormatter).view as View).getContext().getSystemService("input_method")
            service as InputMethodManager
        }
        else -> {
            val service = ((target as MenuDelegate).view as View).getContext().getSystemService("input_method")
            service as InputMethodManager
        }
    }
}
