/*
 * Bundles many unrelated one-argument callbacks into one function class. The integer kind picks a
 * branch of invoke. That branch casts the argument and the stored receiver to the types it expects
 * and acts on them. Most branches return Unit after a side effect. Some return a computed value,
 * such as a polling decision for a card-binding status response, a draw result for a stroked
 * shape, a filtered file list or a rename outcome. The largest branch builds the bitmap, color
 * filter and paths for stroking a shape, and it reuses cache objects kept on the receiver between
 * calls.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import com.yandex.pay.core.ui.views.CardNumberInput
import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.CardBindingServiceError
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Both fields are fixed at construction. Kind values 0 to 28 each select their own branch, and any
 * other value falls to the last branch. An argument or receiver of the wrong type for the chosen
 * branch fails with ClassCastException at its cast.
 */
class DispatchLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val mutatorsList = value as k7
                // When A() is false nothing is done and Unit is returned.
                if (mutatorsList.A()) {
                    if (mutatorsList.b().b) {
                        // b() is read again after x() has run, so the snapshot below is taken
                        // after that call.
                        mutatorsList.x()
                    }
                    val snapshot = mutatorsList.b()
                    val builder = receiver as oU0

                    // Each entry's value is narrowed to Int and applied together with the current
                    // result of f().
                    for (entry in snapshot.i.entries) {
                        oU0.a(builder, entry.key as kC0, (entry.value as Number).toInt(), mutatorsList.f())
                    }

                    val snapshotChanges = mutatorsList.f()
                    var current = snapshotChanges.n!!
                    // Walks the chain through n, starting after f(), until it reaches the f() of
                    // the k7 held in builder.a. If the chain ends first, n!! throws
                    // NullPointerException.
                    while (current != (builder.a as k7).f()) {
                        val values = builder.b(current)
                        for (key in values.keys) {
                            val line = key as kC0
                            oU0.a(builder, line, builder.c(current, line), current)
                        }
                        current = current.n!!
                    }
                }
                return Unit
            }
            1 -> {
                val event = value as P60
                val store = receiver as V60
                // The returned K5 is built from the receiver alone, with the fixed value 1.
                return K5(store, 1)
            }
            2 -> {
                val unhandledFallbackEvent = value as A02
                val baseEvent = (receiver as So1).a()
                // The container is built from the receiver's a() with mz0.Cursor and passed under
                // f02.c. The argument must also be an n02, or the cast fails.
                val container = e02(mz0.Cursor, baseEvent, 2, true)
                (unhandledFallbackEvent as n02).i(f02.c, container)
                return Unit
            }
            3 -> {
                val mutatorsList2 = value as M30
                (receiver as nU0).X(mutatorsList2)
                return Unit
            }
            4 -> {
                val operationKey = receiver as tc
                val op = operationKey.d
                // When e returns null the result wraps 0L. Otherwise it wraps the a field of the
                // NJ0 held as the state's value.
                val state = op.e(value) as State?
                return NJ0(if (state != null) (state.value as NJ0).a else 0L)
            }
            5 -> {
                val listener = (value as Number).toInt()
                val view = receiver as CardNumberInput
                val params = view.getLayoutParams()
                // The argument is the new width as Int. A view without layout params fails with
                // NullPointerException instead of being resized.
                if (params == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
                    )
                }
                params.width = listener
                // Assigning the params back makes the view request a layout with the new width.
                view.setLayoutParams(params)
                return Unit
            }
            6 -> {
                val scope = value as mz
                val painter = receiver as mv
                val painterPadding = painter.q
                // Stroke width is ceil(scope.a() * q) when q is non-zero, otherwise 1. For
                // scope.a() = 2 and q = 1.5 this gives 3. A negative product, or a non-positive
                // z52.c of the size, skips all drawing setup and returns scope.b(t7.E).
                val sizeLargerThanPadding =
                    if (scope.a() * painterPadding >= 0.0f && z52.c(scope.a.c()) > 0.0f) {
                        val isNotZeroPadding =
                            !A70.a(painter.q, 0.0f)
                        if (isNotZeroPadding) {
                            val padding =
                                scope.a() * painter.q
                            Math.ceil(padding.toDouble()).toFloat()
                        } else {
                            1.0f
                        }
                    } else {
                        return scope.b(t7.E)
                    }
                val canvasSize = scope.a.c()
                val width = z52.c(canvasSize)
                // Half of z52.c of the size, rounded up, caps the stroke. For stroke 3 and a size
                // value of 10, padding is 5 and lesserPadding is 3.
                val padding = Math.ceil((width / 2f).toDouble()).toFloat()
                val lesserPadding = Math.min(sizeLargerThanPadding, padding)
                // Half the capped stroke offsets the shape, so its centre line stays inside the
                // bounds. A stroke of 3 gives 1.5.
                val centerPadding = lesserPadding / 2f
                val position = Vf.g(centerPadding, centerPadding)
                val scaleCanvasSize = scope.a.c()
                // The inset size reduces each dimension by the full capped stroke.
                val scaleWidth = z52.d(scaleCanvasSize) - lesserPadding
                val scaleHeight = z52.b(scaleCanvasSize) - lesserPadding
                val scale = Rs2.b(scaleWidth, scaleHeight)
                val doublePadding = lesserPadding * 2f
                // True when twice the capped stroke exceeds z52.c of the size. For example 6 > 10
                // is false. Each branch below takes its own path for this case.
                val sizeLargerThanCanvas =
                    doublePadding > z52.c(scope.a.c())
                // The shape s, resolved for the current size and layout direction, selects one of
                // three branches. Any other subtype throws NoWhenBranchMatchedException.
                val clipShape =
                    painter.s.j(
                        scope.a.c(),
                        scope.a.layoutDirection,
                        scope,
                    )
                return when (clipShape) {
                    is Pr1 -> {
                        val border = painter.r
                        // A stroke too wide for the size returns a u9 result for the outline, with
                        // no bitmap work.
                        if (sizeLargerThanCanvas) {
                            return scope.b(
                                u9(
                                    12,
                                    clipShape,
                                    border,
                                ),
                            )
                        }
                        var colorFilter: ru_2? = null
                        // 1 when a tinted alpha-only bitmap is enough, 0 otherwise
                        var bitmapConfig = 0
                        if (border is h82) {
                            val color = border.a
                            val filter: ColorFilter =
                                if (Build.VERSION.SDK_INT >= 29) {
                                    su.a.a(color, 5)
                                } else {
                                    PorterDuffColorFilter(
                                        kg.z0(color),
                                        Gq1.i0(5),
                                    )
                                }
                            colorFilter =
                                ru_2(
                                    color,
                                    5,
                                    filter,
                                )
                            bitmapConfig = 1
                        }
                        val clippingOutline = clipShape.a
                        val clippingPath = clippingOutline.a()
                        // The painter's iv cache is created lazily and kept across calls, so its
                        // path, bitmap, canvas and draw scope are reused.
                        if (painter.p == null) {
                            painter.p = iv()
                        }
                        val clippingData =
                            painter.p!!
                        val checkPath =
                            clippingData.d ?: xP2
                                .b()
                                .also { clippingData.d = it }
                        val clip = checkPath as Fa
                        // d() runs on the cached path before the outline is added to it on each
                        // call.
                        clip.d()
                        Pj1.a(checkPath, clippingPath)
                        clip.c(clip, clippingOutline, 0)
                        val transformed = Ref.ObjectRef<ga?>()
                        // The bitmap size is the path bounds' c() and b(), each rounded up. Width
                        // is packed into the high 32 bits and height into the low 32 bits, as
                        // unpacked below.
                        val intSize =
                            OH0.a(
                                Math.ceil(clippingPath.c().toDouble()).toFloat().toInt(),
                                Math.ceil(clippingPath.b().toDouble()).toFloat().toInt(),
                            )
                        val cacheData =
                            painter.p!!
                        var baseImageBitmap = cacheData.a
                        val tintImageScope =
                            if (baseImageBitmap != null) {
                                pF0(baseImageBitmap.a())
                            } else {
                                null
                            }
                        var fallbackImageScope =
                            cacheData.b

                        // True when pF0.a accepts the cached bitmap's config against 0. Otherwise
                        // it is true only when the cached config equals bitmapConfig. With no
                        // cached bitmap it is false.
                        val compatibleConfig =
                            if (tintImageScope == null || !pF0.a(tintImageScope.a, 0)) {
                                val currentConfig =
                                    if (baseImageBitmap != null) {
                                        pF0(baseImageBitmap.a())
                                    } else {
                                        null
                                    }
                                currentConfig is pF0 &&
                                    bitmapConfig == currentConfig.a
                            } else {
                                true
                            }

                        // Reallocate the cached bitmap when it is missing, too small or of another config
                        if (baseImageBitmap != null && fallbackImageScope != null) {
                            // The draw size is compared through z52.d and z52.b with the bitmap's
                            // pixel width and height. A size value of 120 against a 100-pixel-wide
                            // bitmap forces a new bitmap. The bitmap and its canvas are always
                            // replaced together in cacheData.
                            if (z52
                                    .d(scope.a.c()) > baseImageBitmap.a.width ||
                                z52
                                    .b(scope.a.c()) > baseImageBitmap.a.height ||
                                !compatibleConfig
                            ) {
                                val width = (intSize shr 32).toInt()
                                val height = (intSize and 0xffffffffL).toInt()
                                val newCache =
                                    vG2.b(width, height, bitmapConfig)
                                baseImageBitmap = newCache
                                cacheData.a = newCache
                                fallbackImageScope = Of.c(newCache)
                                cacheData.b = fallbackImageScope
                            }
                        } else {
                            // A missing bitmap or canvas allocates both at the packed size.
                            val width = (intSize shr 32).toInt()
                            val height = (intSize and 0xffffffffL).toInt()
                            val newCache =
                                vG2.b(width, height, bitmapConfig)
                            baseImageBitmap = newCache
                            cacheData.a = newCache
                            fallbackImageScope = Of.c(newCache)
                            cacheData.b = fallbackImageScope
                        }

                        val tintDrawScope = cacheData.c ?: lB().also { cacheData.c = it }
                        val unpackIntSize =
                            OH0.N(intSize)
                        val direction = scope.a.layoutDirection
                        val drawAlpha = tintDrawScope.a
                        // The shared draw scope's four fields are saved here and restored after
                        // drawing, so borrowing it for the offscreen canvas leaves it as it was.
                        val prevAlpha = drawAlpha.a
                        val prevDirection = drawAlpha.b
                        val prevCanvas = drawAlpha.c
                        val prevSize = drawAlpha.d

                        drawAlpha.a = scope
                        drawAlpha.b = direction
                        drawAlpha.c = fallbackImageScope
                        drawAlpha.d = unpackIntSize
                        // Drawing on the cached canvas is bracketed by h() here and r() after the
                        // try blocks.
                        fallbackImageScope!!.h()
                        // The full packed size is covered with PI.c before the outline is drawn,
                        // because the bitmap may come from an earlier call.
                        mL.o(
                            tintDrawScope,
                            PI.c,
                            unpackIntSize,
                            0.0f,
                            null,
                            58,
                        )
                        // Shifting by the negated path origin maps the path's bounds to the
                        // bitmap's top-left corner. The outer finally shifts back even if drawing
                        // throws.
                        val translateX = -clippingPath.a
                        val translateY = -clippingPath.b
                        val drawContext = tintDrawScope.b
                        (drawContext.a as Oo).t(
                            translateX,
                            translateY,
                        )

                        try {
                            mL.l(
                                tintDrawScope,
                                clippingOutline,
                                border,
                                0.0f,
                                Md2(
                                    doublePadding,
                                    0.0f,
                                    0,
                                    0,
                                    30,
                                ),
                                52,
                            )

                            // Each scale factor adds one unit to its dimension. A width of 100
                            // gives sx = 1.01.
                            val sx =
                                (z52.d(drawContext.N()) + 1.0f) /
                                    z52.d(drawContext.N())
                            val sy =
                                (z52.b(drawContext.N()) + 1.0f) /
                                    z52.b(drawContext.N())

                            val pivot =
                                tintDrawScope.Y()
                            val tintSize = drawContext.N()
                            // The transform is saved before scaling. The finally block restores it
                            // along with the size read just before.
                            drawContext.H().h()
                            try {
                                (drawContext.a as Oo)
                                    .p(
                                        sx,
                                        sy,
                                        pivot,
                                    )
                                mL.l(
                                    tintDrawScope,
                                    checkPath,
                                    border,
                                    0.0f,
                                    null,
                                    28,
                                )
                            } finally {
                                drawContext.H().r()
                                drawContext.h0(tintSize)
                            }
                        } finally {
                            (drawContext.a as Oo).t(
                                -translateX,
                                -translateY,
                            )
                        }

                        fallbackImageScope.r()
                        val reset = drawAlpha
                        reset.a = prevAlpha
                        reset.b = prevDirection
                        reset.c = prevCanvas
                        reset.d = prevSize
                        // prepareToDraw runs on the finished bitmap before it goes into the kv
                        // result. That result also carries the path, the packed size and the color
                        // filter, which may be null.
                        baseImageBitmap!!.a.prepareToDraw()
                        transformed.element = baseImageBitmap
                        return scope.b(
                            kv(
                                clippingPath,
                                transformed,
                                intSize,
                                colorFilter,
                                0,
                            ),
                        )
                    }
                    is Rr1 -> {
                        val baseBorder = painter.r
                        val rrect = clipShape.a
                        // When Gx.P accepts the rounded rect, the lv result works from the radii,
                        // offsets, scale and insets, with no cached path.
                        if (Gx.P(rrect)) {
                            val innerPadding = Md2(lesserPadding, 0.0f, 0, 0, 30)
                            val radii = rrect.e
                            return scope.b(
                                lv(
                                    sizeLargerThanCanvas,
                                    baseBorder,
                                    radii,
                                    centerPadding,
                                    lesserPadding,
                                    position,
                                    scale,
                                    innerPadding,
                                ),
                            )
                        }

                        if (painter.p == null) {
                            painter.p = iv()
                        }
                        val cacheData =
                            painter.p!!
                        val checkRrect =
                            cacheData.d ?: xP2
                                .b()
                                .also { cacheData.d = it }
                        val clip = checkRrect as Fa
                        clip.d()
                        // The cached path is reset and refilled with the outer rounded rect on
                        // each call.
                        Pj1.b(clip, rrect)
                        // Unless the stroke is too wide, an inner rounded rect inset by the capped
                        // stroke is combined with the outer path through c with mode 0.
                        if (!sizeLargerThanCanvas) {
                            val innerPath = xP2.b()
                            val width =
                                rrect.b() - lesserPadding
                            val height =
                                rrect.a() - lesserPadding
                            // Each corner radius is adjusted by QZ.Q with the capped stroke. Field
                            // g feeds the bottom-right corner and h feeds the bottom-left.
                            val topLeft =
                                QZ.Q(lesserPadding, rrect.e)
                            val topRight =
                                QZ.Q(lesserPadding, rrect.f)
                            val bottomLeft =
                                QZ.Q(lesserPadding, rrect.h)
                            val bottomRight =
                                QZ.Q(lesserPadding, rrect.g)
                            val maskRrect =
                                LR1(
                                    lesserPadding,
                                    lesserPadding,
                                    width,
                                    height,
                                    topLeft,
                                    topRight,
                                    bottomRight,
                                    bottomLeft,
                                )
                            Pj1.b(innerPath, maskRrect)
                            clip.c(clip, innerPath, 0)
                        }
                        return scope.b(
                            u9(
                                13,
                                clip,
                                baseBorder,
                            ),
                        )
                    }
                    is Qr1 -> {
                        val overlayBorder = painter.r
                        val overlayPos =
                            if (sizeLargerThanCanvas) {
                                0L
                            } else {
                                position
                            }
                        val overlaySize =
                            if (sizeLargerThanCanvas) {
                                scope.a.c()
                            } else {
                                scale
                            }
                        val overlayInsets: D80 =
                            if (sizeLargerThanCanvas) {
                                Wl0.a
                            } else {
                                Md2(lesserPadding, 0.0f, 0, 0, 30)
                            }
                        return scope.b(
                            jv(
                                overlayBorder,
                                overlayPos,
                                overlaySize,
                                overlayInsets,
                                0,
                            ),
                        )
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            7 -> {
                val cause = value as Throwable?
                val stateBase = receiver as bI
                // c(null) is called on the receiver's c field whether or not a cause is given.
                val impl =
                    stateBase.c as z32
                impl.c(null)
                return Unit
            }
            8 -> {
                val cause = value as Throwable?
                val recordBuilderBase = receiver as y42
                // j(null, false) is called on the receiver's a field whatever the cause.
                recordBuilderBase.a.j(null, false)
                return Unit
            }
            9 -> {
                val response = value as BindingStatusResponse
                val impl = receiver as ChallengePollState
                val status = response.status
                val actionType = response.challengeStatus
                // The status string maps to a polling decision. "success" ends polling.
                // "wait_for_notification" handles the challenge and then asks to retry. Any other
                // status becomes an undefinedStatus error.
                return when (status) {
                    "success" -> {
                        Results.resultValue(PollingDecision.DONE)
                    }
                    "wait_for_notification" -> {
                        val redirectUrl =
                            response.challengeUrl
                        val bankCaller =
                            impl.challengeHandler as ChallengeHandler
                        try {
                            // The challenge opens at most once per poll state. The flag is set
                            // before parsing, so an unparsable URL returns the error once and
                            // later polls do not try to open it again.
                            if (redirectUrl != null && !impl.challengeOpened) {
                                impl.challengeOpened = true
                                val challengeUri =
                                    try {
                                        // java.net.URI checks the syntax and throws on malformed
                                        // input. The catch turns that into null, which becomes an
                                        // invalid-URL error.
                                        val uri =
                                            URI(
                                                redirectUrl,
                                            ).toString()
                                        val parsed =
                                            Uri.parse(
                                                uri,
                                            )
                                        WrappedUri().apply {
                                            this.uri = parsed
                                        }
                                    } catch (_: Throwable) {
                                        null
                                    }
                                if (challengeUri == null) {
                                    return Results
                                        .resultError(
                                            BindingResponses.invalidChallengeUrlError(
                                                response,
                                            ),
                                        )
                                }
                                bankCaller.openChallenge(challengeUri)
                            }
                            val isSuccess = actionType == "success"
                            // The final challenge outcome is reported once, only for "success" or
                            // "failed", and only while check.a() is false.
                            if (!impl.resultReported && (isSuccess || actionType == "failed")) {
                                impl.resultReported = true
                                val check =
                                    (bankCaller.closeState as Oo).b as CB
                                if (!check.a()) {
                                    val callbacks = bankCaller.resultCallbacks as bI
                                    val resultRef = callbacks.f as Ref.ObjectRef<*>
                                    (callbacks.b as LazyItemScope).z(
                                        tQ(
                                            resultRef,
                                            3,
                                            isSuccess,
                                        ),
                                    )
                                }
                            }
                            Results
                                .resultValue(PollingDecision.RETRY)
                        } catch (err: RuntimeException) {
                            val errMsg =
                                if (err is YSError) {
                                    err.message
                                } else {
                                    err.toString()
                                }
                            Results
                                .resultError(
                                    CardBindingServiceError(
                                        "Failed to handle 3ds challenge for response: " +
                                            BindingResponses
                                                .describe(
                                                    response,
                                                ) +
                                            ", error: \"" +
                                            errMsg +
                                            "\"",
                                        CardBindingErrorKind
                                            .challengeHandlingError,
                                    ),
                                )
                        }
                    }
                    else -> {
                        Results
                            .resultError(
                                CardBindingServiceError(
                                    "Undefined binding payment status: " +
                                        BindingResponses
                                            .describe(
                                                response,
                                            ),
                                    CardBindingErrorKind.undefinedStatus,
                                ),
                            )
                    }
                }
            }
            10 -> {
                val fancyIndicator = (value as Offset).a
                val mediaPlayer = receiver as fH
                // u is invoked only while t is true.
                if (mediaPlayer.t) {
                    mediaPlayer.u.invoke()
                }
                return Unit
            }
            11 -> {
                val baseHsl = value as bd
                val backgroundStroke = receiver as aJ
                // Each component is clamped before conversion: b and a to 0..1, c and d to
                // -0.5..0.5. For example, c = -0.7 becomes -0.5 and b = 1.2 becomes 1.0.
                val lightness = baseHsl.b.coerceIn(0.0f, 1.0f)
                val axisA = baseHsl.c.coerceIn(-0.5f, 0.5f)
                val axisB = baseHsl.d.coerceIn(-0.5f, 0.5f)
                val alpha = baseHsl.a.coerceIn(0.0f, 1.0f)
                return PI(
                    PI.b(
                        kg.a(lightness, axisA, axisB, alpha, hJ.t),
                        backgroundStroke,
                    ),
                )
            }
            12 -> {
                val throwable = value as Throwable?
                val signal = receiver as CancellationSignal
                // Only completion with a throwable cancels the signal. Normal completion leaves it
                // untouched.
                if (throwable != null) {
                    signal.cancel()
                }
                return Unit
            }
            13 -> {
                val position = (value as Offset).a
                val animatedState = receiver as sQ
                val floatPercent =
                    qQ(position)
                // Stores qQ of the position in the receiver's state holder a.
                animatedState.a.value = floatPercent
                return Unit
            }
            14 -> {
                val layoutInfo =
                    value as HG
                val ogRequester = receiver as IQ
                // The argument's a field is overwritten with Zc0.a.
                layoutInfo.a = Zc0.a
                return Unit
            }
            15 -> {
                val scope = value as GraphicsLayerScope
                val progressRange = receiver as Nq2
                // The current value of h is read on each call and passed to b of the scope, which
                // must be an eQ1.
                val sharedProgress =
                    (progressRange.h.value as Number).toFloat()
                (scope as eQ1).b(sharedProgress)
                return Unit
            }
            16 -> {
                val throwable = value as Throwable?
                val flows = receiver as MX
                if (throwable != null) {
                    // A non-null throwable is wrapped in em0 and handed to g.G before the close
                    // step.
                    flows.g.G(em0(throwable))
                }
                // isInitialized avoids creating the lazy value just to close it. The value is
                // closed only if it was already created.
                if (flows.i.isInitialized()) {
                    (flows.i.value as ip1).close()
                }
                return Unit
            }
            17 -> {
                val urlStr = value as String
                val ignoreBool = receiver as YX
                // Returns null when the text before the first colon is in YX.b, otherwise the
                // string unchanged. No colon, or a colon at index 0, also returns it unchanged.
                // For "abc:def" the checked prefix is "abc".
                val schemeEnd =
                    urlStr.indexOf(':')
                return if (schemeEnd > 0) {
                    val sub = urlStr.substring(0, schemeEnd)
                    val parsed = YX.b.contains(sub)
                    if (parsed) null else urlStr
                } else {
                    urlStr
                }
            }
            18 -> {
                val cause = value as Throwable?
                val callBack = receiver as sb
                // The frame callback is removed whether or not a cause is given.
                NZ.b.removeFrameCallback(callBack)
                return Unit
            }
            19 -> {
                val payError = value as IOException
                val paymentInvoice = receiver as x60
                // Any IOException, whatever its message, sets the receiver's k flag.
                paymentInvoice.k = true
                return Unit
            }
            20 -> {
                val viewState = value as XA1
                val viewMore = receiver as H31
                // Only the receiver is invoked.
                viewMore.invoke()
                return Unit
            }
            21 -> {
                val phoneResult =
                    value as XA1
                val spTokenBuilder = receiver as UI1
                val minTime =
                    Offset.e(FU.S(phoneResult, false))
                // The offset is computed from the argument before the receiver runs. a() is called
                // on the argument only after the receiver returns.
                spTokenBuilder.invoke(phoneResult, minTime)
                phoneResult.a()
                return Unit
            }
            22 -> {
                val directory = value as File
                // Returns the entries the receiver's filter accepts. File.listFiles returns null
                // when the argument is not a directory or cannot be read.
                return directory.listFiles(receiver as FileFilter)
            }
            23 -> {
                val fileToMove = value as File
                // Returns the Boolean from renameTo. False means the move did not happen, and no
                // exception is thrown.
                return fileToMove.renameTo(
                    receiver as File,
                )
            }
            24 -> {
                val request = value as At2
                val payMethodStateBuilder =
                    receiver as ir0
                // A copy of the request with its first field set to null is passed on. The other
                // four fields are kept.
                val cardPlaceholder =
                    At2(
                        null,
                        request.b,
                        request.c,
                        request.d,
                        request.e,
                    )
                val enableMyLibrary =
                    payMethodStateBuilder.a(cardPlaceholder)
                return enableMyLibrary.value
            }
            25 -> {
                // Only the caller that flips the shared flag Jx0.b from false to true calls m.
                // Later calls do nothing while the flag stays true.
                if (Jx0
                        .b
                        .compareAndSet(
                            false,
                            true,
                        )
                ) {
                    (receiver as fx).m(Unit)
                }
                return Unit
            }
            26 -> {
                val event =
                    value as C80
                val binder =
                    receiver as oy0
                val runtimeError = event.S().H()
                val eventCount =
                    binder.d
                // The listener d is invoked only when non-null, with the result of H() and the
                // event's b field.
                if (eventCount != null) {
                    eventCount.invoke(
                        runtimeError,
                        event.S().b as my0,
                    )
                }
                return Unit
            }
            27 -> {
                val channelReach = value as yw2
                val releaseNotifier = receiver as Ey0
                // g runs before the optional listener i, and both receive the same argument.
                releaseNotifier.g(channelReach)
                val listenerSet =
                    releaseNotifier.i
                if (listenerSet != null) {
                    (listenerSet as Function1<Any?, Any?>).invoke(channelReach)
                }
                return Unit
            }
            28 -> {
                val channel = value as A02
                val offering = receiver as TF0
                val bankIcon =
                    offering.b
                // The receiver's b is applied to the channel first, then y02.e runs with the value
                // 5.
                y02.d(channel, bankIcon)
                y02.e(channel, 5)
                return Unit
            }
            else -> {
                val ref = value as Nj1
                val innerRef =
                    ref.b
                // A pending inner reference is passed to a and then cleared, so it is handled only
                // once.
                if (innerRef != null) {
                    ref.a(innerRef)
                    ref.b = null
                }
                val indexedQueue = receiver as SI0
                val schemeSet = indexedQueue.d
                val primaryKeySize = schemeSet.c
                // Index of the entry equal to this reference, or -1 when absent
                var candidate = -1
                if (primaryKeySize > 0) {
                    val primaryKeys = schemeSet.a
                    var i = 0
                    // Linear search by equality over the first c slots of d.a. Only the first
                    // match is kept.
                    do {
                        val entry: Any? = primaryKeys[i] as WeakReference<*>?
                        if (entry == ref) {
                            candidate = i
                            break
                        }
                    } while (++i < primaryKeySize)
                }
                val weakKeySet = indexedQueue.d
                if (candidate >= 0) {
                    weakKeySet.o(candidate)
                }
                // After o runs on any match, b is invoked only when l() on the set returns true.
                if (weakKeySet.l()) {
                    indexedQueue.b.invoke()
                }
                return Unit
            }
        }
    }
}
