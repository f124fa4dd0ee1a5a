/*
 * A zero-argument function object whose integer kind picks one of many small actions. Each action
 * casts the untyped first and second fields to the types it needs. invoke switches on kind and
 * returns Unit for pure side effects, or a built value such as a view, controller, bounds or
 * packed position. Any kind not matched by an earlier branch, including negatives and values above
 * 28, falls into the last branch, which adds a countdown layer. Pairing a kind with the wrong
 * argument types fails with ClassCastException when invoke runs, not at construction.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.fentavio.storyly.storylypresenter.StorylyDialogFragment
import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.APIError

import kotlin.math.abs
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch in invoke. first and second are that branch's two inputs, stored untyped
 * and cast only on use.
 */
class MultiActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda(0),
    () -> Any? {


    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = first as DisclosureViewModel
                viewModel.metrica.report(DisclosureEvent.LicenseAgreement)
                // Kind 0 reports the license event first and then opens the URL from a string
                // resource with a VIEW intent. startActivity throws ActivityNotFoundException if
                // nothing can handle the intent.
                val activity = second as androidx.fragment.app.t
                val uri = Uri.parse(activity.getString(kz.zenleria.arbuzkz.R.string.license_agreement_url))
                activity.startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            1 -> {
                val context = first as Context
                val delegate = second as PreferenceStoreDelegate
                // Kind 1 returns the preferences file for the delegate's name. A name that is not
                // a String fails the cast.
                Helpers.preferencesFile(context, delegate.name as String)
            }
            2 -> {
                val set = first as FlatHashSet
                val input = second as ElementSink
                val controls = set.metadata
                val slots = set.elements
                // With last set to size minus 2, the final metadata word is never scanned, and an
                // array of fewer than two words visits nothing.
                val last = controls.size - 2
                if (last >= 0) {
                    var i = 0
                    // Each metadata byte below 0x80 marks an occupied slot
                    while (true) {
                        var inputLong = controls[i]
                        // This single mask comparison lets a whole word be skipped when none of
                        // its eight bytes can be an occupied slot.
                        if (inputLong.inv() shl 7 and inputLong and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // limit is 8 for every word before last and 7 for the last one. For
                            // example, i=3 and last=5 give (−2).inv()=1, which shifts to 0, so
                            // limit is 8. At i=last, (0).inv()=−1 shifts to 1, so limit is 7.
                            val limit = 8 - (i - last).inv().ushr(31)
                            for (slot in 0 until limit) {
                                if (inputLong and 255.toLong() < 128.toLong()) {
                                    // The slot index is the word index times 8 plus the byte
                                    // position. For example, word 1, byte 3 gives slot 11.
                                    val element = slots[(i shl 3) + slot]
                                    input.accept(element)
                                }
                                // The shift brings the next slot's metadata byte into the lowest
                                // eight bits.
                                inputLong = inputLong shr 8
                            }
                            // A limit other than 8 means the last word was just scanned, so
                            // scanning stops.
                            if (limit != 8) break
                        }
                        if (i == last) break
                        i += 1
                    }
                }
                Unit
            }
            3 -> {
                val mm = first as KoinInstance
                val list = second as List<ActionResult>
                // Without a navigator the command list is queued. With one, the commands are
                // applied in list order against its fragment manager.
                val navCompositor = mm.navigator as TypedHolder?
                if (navCompositor != null) {
                    val y2 = navCompositor.getFragmentManager()
                    y2.z(true)
                    y2.E()
                    for (ij in list) {
                        when (ij) {
                            is BackCommand -> {
                                // Back and BackToStart finish with ClosedResult when G() returns 1
                                // or less, instead of changing the stack.
                                if (navCompositor.getFragmentManager().G() > 1) {
                                    navCompositor.getFragmentManager().R()
                                } else {
                                    navCompositor.setResultAndFinish(ClosedResult.instance)
                                }
                            }
                            is BackToStartCommand -> {
                                if (navCompositor.getFragmentManager().G() > 1) {
                                    val s = BundleBuilder.tagOf(ScreenType.Root)
                                    val y2 = navCompositor.getFragmentManager()
                                    // BackToStart pops with the Root tag and last argument 0.
                                    // Reset pops with no tag and argument 1, then shows Root
                                    // again.
                                    y2.x(PopStackRequest(y2, s, -1, 0), false)
                                } else {
                                    navCompositor.setResultAndFinish(ClosedResult.instance)
                                }
                            }
                            is FinishCommand -> navCompositor.setResultAndFinish(ij.result)
                            is ForwardCommand -> {
                                val screenType = ij.screen
                                navCompositor.showScreen(screenType)
                            }
                            is ResetCommand -> {
                                val y2 = navCompositor.getFragmentManager()
                                y2.x(PopStackRequest(y2, null, -1, 1), false)
                                val clearedScreen = ScreenType.Root
                                navCompositor.showScreen(clearedScreen)
                            }
                        }
                    }
                } else {
                    val arrayList = mm.pendingCommands as ArrayList<Any?>
                    // The whole list is added as one element, not merged element by element.
                    arrayList.add(list)
                }
                Unit
            }
            4 -> {
                // Kind 4 returns the given bounds unchanged. When none are given, it builds bounds
                // at offset 0 with the node's size if the node is attached, and returns null
                // otherwise.
                val bounds = first as Bounds?
                if (bounds == null) {
                    val coordinates = second as NodeCoordinates
                    if (coordinates.getNode().isAttached) {
                        StateInLauncher.boundsAt(0L, ClassLookup.toSize(coordinates.size))
                    } else {
                        null
                    }
                } else {
                    bounds
                }
            }
            5 -> {
                val holder = first as RegistrationHolder
                val cancelListener = second as CallbackWrapper
                if (holder.registration == null) {
                    holder.registration = holder.register(cancelListener)
                }
                Unit
            }
            6 -> {
                val view = first as OverlayView
                // The posted ViewTask runs later on the view's queue, so the optional block,
                // called synchronously here, runs before it.
                view.post(ViewTask(view, 20))
                val block = second as (() -> Unit)?
                block?.let { it() }
                Unit
            }
            7 -> {
                val storylyDialogFragment = first as StorylyDialogFragment
                // The dismiss callback is cleared before the overlay view is released.
                storylyDialogFragment.onFragmentDismiss = null
                val overlayView = second as OverlayView
                overlayView.release()
                Unit
            }
            8 -> {
                // Kind 8 computes a handle position. x is the handle's horizontal position clamped
                // to its line's extent, and y is that line's vertical middle. The position stays
                // unspecified if any input is missing or the text is empty.
                val sizeState = second as MutableState
                val size = (sizeState.value as PackedSize).packedValue
                val manager = first as TextSelectionController
                val selectionLayout = manager.currentDragPosition()
                // Packed unspecified position, kept when no handle position can be computed
                var position = 9205357640488583168L
                if (selectionLayout != null) {
                    val text = manager.state?.textDelegate?.text
                    if (text != null && text.text.length != 0) {
                        val anchor = manager.draggingHandle.value as HandleKind?
                        if (anchor != null) {
                            val handleAdjusted = when (anchor) {
                                // The selection packs its start in the high 32 bits and its end in
                                // the low 32. Cursor and SelectionStart read the start;
                                // SelectionEnd reads the end.
                                HandleKind.Cursor, HandleKind.SelectionStart -> manager.currentValue().selection shr 32
                                HandleKind.SelectionEnd -> manager.currentValue().selection and 0xFFFFFFFFL
                            }.toInt()

                            val layoutResult = manager.state?.layoutResult()
                            if (layoutResult != null) {
                                val adjustedText = manager.state?.textDelegate?.text
                                if (adjustedText != null) {
                                    // The offset is mapped into transformed text and clamped to
                                    // 0..length, so a mapping past the end still names a valid
                                    // line.
                                    val transformedHandleAdjusted = manager.offsetMapping.originalToTransformed(handleAdjusted)
                                        .coerceIn(0, adjustedText.text.length)

                                    val handleOffsetAdjusted =
                                        ElapsedTime.xOf(layoutResult.toInnerPosition(selectionLayout.packedValue))
                                    val currentLine = layoutResult.value
                                    val handleLineAdjusted = currentLine.lineForOffset(transformedHandleAdjusted)
                                    val leftAdjusted = currentLine.lineLeft(handleLineAdjusted)
                                    val rightAdjusted = currentLine.lineRight(handleLineAdjusted)

                                    // Taking min and max keeps the clamp range valid whichever of
                                    // lineLeft and lineRight is larger.
                                    val adjustedX = handleOffsetAdjusted.coerceIn(
                                        minimumValue = minOf(leftAdjusted, rightAdjusted),
                                        maximumValue = maxOf(leftAdjusted, rightAdjusted),
                                    )

                                    // The position is set when the size is zero or when clamping
                                    // moved x by at most half the width in the high 32 bits. For
                                    // example, width 100, raw x 180 and line right 120 give a
                                    // drift of 60, which is more than 50, so the position stays
                                    // unspecified.
                                    if (PackedSize.isSame(size, 0L) ||
                                        !(abs(handleOffsetAdjusted - adjustedX) > (size shr 32).toInt() / 2)
                                    ) {
                                        val paragraphs = currentLine.paragraphs
                                        val lineTop = paragraphs.lineTop(handleLineAdjusted)
                                        position = Geometry.offset(
                                            adjustedX,
                                            (paragraphs.lineBottom(handleLineAdjusted) - lineTop) / 2 + lineTop
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                ElapsedTime(position)
            }
            9 -> {
                val processor = first as ItemProcessor
                val item = second as WorkItem
                processor.process(item)
                Unit
            }
            10 -> {
                val ow = second as MethodResponse
                val validationError = ow.id
                val status = StatusValue(validationError)
                // Only the Card kind builds a ValidationError and invokes the callback. Any other
                // kind returns Unit without calling it.
                when (ow.kind) {
                    XplatMethodKind.Card -> {
                        // A missing network stays null. Otherwise each value maps one-to-one onto
                        // the same-named CardNetwork.
                        val network = ow.network?.let { xplatNetwork ->
                            when (xplatNetwork) {
                                XplatCardNetwork.AmEx -> CardNetwork.AmEx
                                XplatCardNetwork.Discover -> CardNetwork.Discover
                                XplatCardNetwork.JCB -> CardNetwork.JCB
                                XplatCardNetwork.MasterCard -> CardNetwork.MasterCard
                                XplatCardNetwork.Visa -> CardNetwork.Visa
                                XplatCardNetwork.MIR -> CardNetwork.MIR
                                XplatCardNetwork.UnionPay -> CardNetwork.UnionPay
                                XplatCardNetwork.UzCard -> CardNetwork.UzCard
                                XplatCardNetwork.Maestro -> CardNetwork.Maestro
                                XplatCardNetwork.VisaElectron -> CardNetwork.VisaElectron
                            }
                        }
                        val xw = ValidationError(
                            status = status,
                            field = MethodKind.Card,
                            message = ow.label,
                            paymentSystem = network,
                        )
                        val callback = first as ResultCallback
                        callback.invoke(Result.success(xw))
                        Unit
                    }
                    else -> Unit
                }
            }
            11 -> {
                val callback = first as ResultCallback
                // Kinds 11, 13, 15 and 17 share one pattern: the YSError is mapped to a throwable
                // and delivered as a failed Result.
                callback.invoke(Result.failure<Any?>(ErrorMapper.toThrowable(second as YSError)))
                Unit
            }
            12 -> {
                val response = second as CardListResponse
                val function1 = first as Function1<Any?, Unit>
                val destination = ArrayList<Any?>()
                // Cards are mapped in response order. An empty list delivers a successful empty
                // ArrayList.
                for (item in response.cards as Iterable<CardItem>) {
                    destination.add(CardMapper.toCard(item))
                }
                function1.invoke(Result.success(destination))
                Unit
            }
            13 -> {
                val function1 = first as Function1<Any?, Unit>
                function1.invoke(Result.failure<Any?>(ErrorMapper.toThrowable(second as YSError)))
                Unit
            }
            14 -> {
                val response = second as ImageResponse
                val id = response.id
                val type = response.type
                val landscapeLocalImagePath = response.landscapeImagePath
                val portraitLocalImagePath = response.portraitImagePath
                // Portrait comes before landscape in the constructor arguments. A null path gives
                // a null Uri rather than a parsed one.
                val info = ImageInfo(
                    id,
                    type,
                    portraitLocalImagePath?.let { Uri.parse(it) },
                    landscapeLocalImagePath?.let { Uri.parse(it) },
                )
                val callback = first as ImageCallback
                callback.invoke(Result.success(info))
                Unit
            }
            15 -> {
                val callback = first as ImageCallback
                callback.invoke(Result.failure<Any?>(ErrorMapper.toThrowable(second as YSError)))
                Unit
            }
            16 -> {
                val cardStatus = second as CardStatus
                val card = CardMapper.toCard(cardStatus.card)
                (first as CardCallback).invoke(Result.success(card))
                Unit
            }
            17 -> {
                (first as CardCallback).invoke(Result.failure<Any?>(ErrorMapper.toThrowable(second as YSError)))
                Unit
            }
            18 -> {
                val ysError = first as YSError
                val disabled = ErrorMapper.isCritical(ysError)
                val result = second as SwitchLambda
                // Errors that ErrorMapper marks as critical are delivered as failures. All other
                // errors succeed with a ValidationProblem.
                if (disabled) {
                    result.invoke(Result.failure<Any?>(ErrorMapper.toThrowable(ysError)))
                    Unit
                } else {
                    val apiError = ysError as? APIError
                    // A non-API error, a null code or an unlisted code all give
                    // UnknownValidationProblem.
                    val product = when (apiError?.c) {
                        null -> ValidationProblem.UnknownValidationProblem
                        ErrorCode.UnknownMerchant -> ValidationProblem.UnknownMerchant
                        ErrorCode.InvalidAmount -> ValidationProblem.InvalidAmount
                        ErrorCode.InvalidCurrency -> ValidationProblem.InvalidCurrency
                        ErrorCode.UnknownMerchantOrigin -> ValidationProblem.UnknownMerchantOrigin
                        ErrorCode.InsecureMerchantOrigin -> ValidationProblem.InsecureMerchantOrigin
                        ErrorCode.UnknownGateway -> ValidationProblem.UnknownGateway
                        ErrorCode.InvalidCountry -> ValidationProblem.InvalidCountry
                        ErrorCode.AmountLimitExceeded -> ValidationProblem.AmountLimitExceeded
                        ErrorCode.AmountMismatch -> ValidationProblem.AmountMismatch
                        else -> ValidationProblem.UnknownValidationProblem
                    }
                    result.invoke(Result.success(product))
                    Unit
                }
            }

            19 -> {
                val pageView = first as StoryPageView
                val holder = second as StoryConfigHolder
                // Kinds 19 and 20 differ only in the page type read from first. The cast fails if
                // the header view is not a LinearLayout.
                val headerView = pageView.binding.stHeaderPagerView as LinearLayout
                HeaderPagerController(headerView, holder.config)
            }
            20 -> {
                val pageLayout = first as StoryPageLayout
                val holder = second as StoryConfigHolder
                val headerView = pageLayout.binding.stHeaderPagerView as LinearLayout
                HeaderPagerController(headerView, holder.config)
            }
            21 -> {
                val container = first as LayerContainer
                val layerView = second as ButtonLayerView
                container.addLayer(layerView)
                Unit
            }
            22 -> {
                val context = first as Context
                val frame = StoryFrameLayout(context)
                frame.setId(View.generateViewId())
                frame.setClipChildren(false)
                frame.setClipToPadding(false)
                val groupHolder = second as StoryGroupHolder
                // Kind 22 returns a new frame with a generated id, no clipping of children or
                // padding, and clicks forwarded with code 22.
                frame.setOnClickListener(ClickForwarder(groupHolder, 22))
                frame
            }
            23 -> {
                val context = first as Context
                // Kind 23 starts hidden (GONE) and holds three icons, each dp(20) wide with
                // MATCH_PARENT height (-1), with start margins of 0, 8 and 16 dp.
                val containerLayout = FrameLayout(context).apply { visibility = View.GONE }
                val indicators = second as IndicatorSet
                containerLayout.addView(
                    /* child = */ indicators.firstIcon,
                    /* params = */
                    LinearLayout.LayoutParams(Dimensions.dp(20), -1)
                )
                containerLayout.addView(
                    /* child = */ indicators.secondIcon,
                    /* params = */
                    LinearLayout.LayoutParams(Dimensions.dp(20), -1).apply {
                        marginStart = Dimensions.dp(8)
                    }
                )
                containerLayout.addView(
                    /* child = */ indicators.thirdIcon,
                    /* params = */
                    LinearLayout.LayoutParams(Dimensions.dp(20), -1).apply {
                        marginStart = Dimensions.dp(16)
                    }
                )
                containerLayout
            }
            24 -> {
                val container = first as LayerContainer
                val layerView = second as ImageLayerView
                container.addLayer(layerView)
                Unit
            }
            25 -> {
                val container = first as LayerContainer
                val linear = second as LinearLayerView
                // Unlike the other layer kinds, the linear layer is added with an explicit false
                // second argument.
                container.addLayer(linear, false)
                Unit
            }
            26 -> {
                val container = first as LayerContainer
                val layerView = second as TextLayerView
                container.addLayer(layerView)
                Unit
            }
            27 -> {
                val context = first as Context
                val layerView = second as ImageLayerView
                val storylyLayer = layerView.storylyLayer
                    ?: throw UninitializedPropertyAccessException("lateinit property storylyLayer has not been initialized")
                val ratio = storylyLayer.ratio
                LayerFrame(context, ratio)
            }
            28 -> {
                val container = first as LayerContainer
                val layerView = second as VideoLayerView
                container.addLayer(layerView)
                Unit
            }
            else -> {
                val container = first as LayerContainer
                val layerView = second as CountdownLayerView
                container.addLayer(layerView)
                Unit
            }
        }
    }

    /**
     * Fixes kind to 12, the card-list success branch. The cast throws if function is not a Lambda
     * subclass.
     */
    constructor(function: Function1<*, *>, ev: CardListResponse) : this(
        kind = 12,
        first = function as Lambda,
        second = ev
    )

    /**
     * Fixes kind to 13, the branch that turns the YSError into a failed Result for function.
     */
    constructor(
        function: Function1<*, *>,
        e1: YSError,
    ) : this(kind = 13, first = function as Lambda, second = e1)
}
