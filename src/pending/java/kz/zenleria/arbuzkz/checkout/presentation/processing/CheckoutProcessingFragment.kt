package kz.zenleria.arbuzkz.checkout.presentation.processing

import androidx.compose.foundation.a
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType

import unnamed.Alignments
import com.airbnb.lottie.LottieComposition as AnimationComposition
import unnamed.AnimationViews
import unnamed.Arrangements
import unnamed.BoxPolicies
import unnamed.Colors
import unnamed.ColumnPolicies
import unnamed.ComposeHelpers
import unnamed.ComposeSupport
import unnamed.Effects
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import unnamed.ErrorMessages
import unnamed.ErrorScreens
import unnamed.FragmentArgs
import unnamed.Lazies
import kotlin.LazyThreadSafetyMode as LazyMode
import unnamed.LoaderCompositions
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.PaletteHelpers
import unnamed.ParameterLists
import com.airbnb.lottie.compose.LottieCompositionSpec.RawRes as RawCompositionSpec
import unnamed.Shapes
import unnamed.StateCollectors
import unnamed.StringKeys
import unnamed.Strings
import unnamed.TextProvider
import unnamed.Texts
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.ComposeNodeCompanion as UiNodeOps
import unnamed.endGroup
internal class CheckoutProcessingFragment :
    FlowItemFragment<CheckoutProcessingFragment.Args>() {

    @Parcelize
    internal class Args(
        val form: CheckoutForm.Confirmation,
    ) : FragmentArgs()

    override val args: Args by Lazies.create(CheckoutProcessingFragmentSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * NONE mode means no synchronization, so the view model must be first read on a single thread,
     * here the main thread.
     */
    private val viewModel: CheckoutProcessingViewModel by Lazies.createWithMode(
        LazyMode.NONE,
        CheckoutProcessingFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            CheckoutProcessingFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
        ) {
            /**
             * The confirmation form from the fragment arguments is passed into the view model. The
             * view model therefore depends on args being readable when it is first created.
             */
            ParameterLists.parametersOf(args.form)
        },
    )

    override fun ComposeScreenContent(nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(821245054)
        CheckoutProcessingContent(sl, 8)
        // A non-null scope means this group can be recomposed on its own. The block re-enters the
        // same function with the force-recompose bit (i or 1) set.
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                ComposeScreenContent(composer, ComposeHelpers.refreshChangedFlags(i or 1))
            }
        }
    }

    override fun onBackPressed() {
        // Back is handled only in the two failure states. In CheckoutConfirm and SavedCardPayment
        // it is swallowed, so the user cannot leave while a request is in flight.
        when (val state = viewModel.uiState.value) {
            is CheckoutProcessingState.SavedCardPaymentFailed -> {
                // A failed saved-card payment still has an existing order, so back opens that
                // order instead of returning to checkout.
                navigateToOrderDetails(state.orderInfo)
            }
            is CheckoutProcessingState.CheckoutFailed -> {
                // A checkout failure is handed to the view model rather than navigated here. What
                // back does is then decided by the view model's state handling.
                viewModel.dispatch(CheckoutProcessingAction.OnBackPressed)
            }
            else -> Unit
        }
    }

    private fun navigateToOrderDetails(orderInfo: OrderInfo) {
        orderRouter?.openOrder(orderInfo.orderId, true)
    }

    private fun CheckoutProcessingContent(nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(-428352217)
        // Events start as Idle, so the effect below does nothing until the view model emits
        // something.
        val measuringPolicy = StateCollectors.collectWithInitial(viewModel.event, CheckoutProcessingEvent.Idle, sl)
        val textProvider = sl.consume(Strings.localTextProvider)
        // The loader animation is built once and shared by both in-progress screens. Its value may
        // be null while it loads, which is why the loading content accepts a nullable composition.
        val loaderEvent = LoaderCompositions.rememberComposition(RawCompositionSpec(R.raw.animation_logo_sign_loader), sl)
        val fillModifier: FillElement = c.c
        val color = Colors.fromArgb(4294967295L)
        // Remaining palette colors are evaluated but not used here.
        Colors.fromArgb(4294769916L)
        Colors.fromArgb(4294309365L)
        Colors.fromArgb(4293322470L)
        Colors.fromArgb(4290624957L)
        Colors.fromArgb(4286743170L)
        Colors.fromArgb(4287731353L)
        Colors.fromArgb(4283387727L)
        Colors.fromArgb(4281545523L)
        Colors.fromArgb(4294967295L)
        Colors.fromArgb(4278190080L)
        Colors.fromArgb(4294376695L)
        Colors.fromArgb(4293851887L)
        Colors.fromArgb(4292145878L)
        Colors.fromArgb(4289324204L)
        Colors.fromArgb(4285058158L)
        Colors.fromArgb(4283681114L)
        Colors.fromArgb(4282292035L)
        Colors.fromArgb(4280902957L)
        Colors.fromArgb(4279843867L)
        Colors.fromArgb(4294966255L)
        Colors.fromArgb(4294966255L)
        Colors.fromArgb(4294964438L)
        Colors.fromArgb(4294896046L)
        Colors.fromArgb(4294494543L)
        Colors.fromArgb(4294890338L)
        Colors.fromArgb(4293963310L)
        Colors.fromArgb(4286540081L)
        Colors.fromArgb(4283252765L)
        Colors.fromArgb(4287661567L)
        Colors.fromArgb(4294339824L)
        Colors.fromArgb(4291922164L)
        Colors.fromArgb(4292467161L)
        Colors.fromArgb(4293388287L)
        Colors.fromArgb(4280163870L)
        Colors.fromArgb(4294278464L)
        Colors.fromArgb(4294788152L)
        Colors.fromArgb(4294788152L)
        Colors.fromArgb(4278601810L)
        PaletteHelpers.defineColors(4279551579L, 4290891865L, 1295793219)
        Colors.fromInt(440846560)
        Colors.fromInt(441636984)
        Colors.fromArgb(4278414265L)
        Colors.fromArgb(4278240639L)
        // The root box fills the available space and paints that background, so every state is
        // drawn on the same surface.
        val root = a.b(fillModifier, color, Shapes.rectangle)
        val measurePolicy = BoxPolicies.forAlignment(Alignments.contentAlignment, false)
        val keyHash = sl.groupKeyHash
        val localMap = sl.currentLocals()
        val nodeModifier = ModifierMaterializer.materialize(sl, root)
        val nodeFactory = UiNodeOps.nodeFactory
        sl.beginNode()
        if (sl.inserting) {
            sl.createNode(nodeFactory)
        } else {
            sl.reuseNode()
        }
        NodeUpdater.set(sl, measurePolicy, UiNodeOps.setMeasurePolicy)
        NodeUpdater.set(sl, localMap, UiNodeOps.setLocals)
        val keyHashSetter = UiNodeOps.setCompositeKeyHash
        // The key hash is written only when the node is new or the stored value differs. This
        // avoids a redundant update on every recomposition.
        if (sl.inserting || sl.rememberedValue() != keyHash) {
            ComposeSupport.updateKeyHash(keyHash, sl, keyHash, keyHashSetter)
        }
        NodeUpdater.set(sl, nodeModifier, UiNodeOps.setModifier)
        val state = StateCollectors.collect(viewModel.uiState, sl).value
        // Each state gets its own replace group with a distinct key. Switching state therefore
        // discards the previous content instead of reusing its slots.
        when (state) {
            CheckoutProcessingState.CheckoutConfirm -> {
                sl.beginReplaceGroup(-2076973172)
                CheckoutConfirmContent(loaderEvent.value, sl, 72)
                sl.endGroup(false)
            }
            is CheckoutProcessingState.CheckoutFailed -> {
                sl.beginReplaceGroup(-2076970055)
                // The cause is turned into text here, with the current text provider, rather than
                // inside the failure screen.
                CheckoutFailedContent(state.cause, textProvider, sl, 520)
                sl.endGroup(false)
            }
            CheckoutProcessingState.SavedCardPayment -> {
                sl.beginReplaceGroup(-2076966579)
                SavedCardPaymentContent(loaderEvent.value, sl, 72)
                sl.endGroup(false)
            }
            is CheckoutProcessingState.SavedCardPaymentFailed -> {
                sl.beginReplaceGroup(-2076963095)
                SavedCardPaymentFailedContent(
                    state.orderInfo,
                    ErrorMessages.describe(state.cause, textProvider, null),
                    sl,
                    520,
                )
                sl.endGroup(false)
            }
            else -> {
                // The state type is treated as closed. An unknown subtype fails loudly during
                // composition.
                throw ComposeSupport.noBranchError(-2076975481, sl, false)
            }
        }
        sl.endGroup(true)
        // Keyed on the current event value, so the effect restarts each time the view model emits
        // a new event. Identical consecutive events would not restart it, which is why the handler
        // acknowledges each one by calling onEventHandled.
        Effects.launchedEffect(sl, measuringPolicy.value) {
            val value = measuringPolicy.value
            if (value is CheckoutProcessingEvent.CheckoutConfirmed) {
                val localResult = orderStateUpdater
                if (localResult != null) {
                    localResult.onOrderConfirmed()
                }
            } else if (value is CheckoutProcessingEvent.OpenWebPayment) {
                val result = viewModel
                result.dispatch(
                    CheckoutProcessingAction.NavigateToWebPaymentScreen(orderInfo = value.orderInfo),
                )
            } else if (value is CheckoutProcessingEvent.SavedCardPaymentSuccess) {
                // MasterCard payments go to a separate success screen; every other card type goes
                // to the generic order success screen.
                if (value.cardType == CardType.MasterCard) {
                    viewModel.dispatch(
                        CheckoutProcessingAction.NavigateToMCSonicScreen(orderInfo = value.orderInfo),
                    )
                } else {
                    viewModel.dispatch(
                        CheckoutProcessingAction.NavigateToOrderOperationSuccessScreen(
                            orderInfo = value.orderInfo,
                        ),
                    )
                }
            } else if (value != CheckoutProcessingEvent.Idle) {
                throw NoWhenBranchMatchedException()
            } else {
                // Nothing to handle while idle.
                return@launchedEffect
            }
            // Reached only after a real event has been acted on, so the view model can reset the
            // event to Idle and accept the next one.
            viewModel.onEventHandled()
        }
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                CheckoutProcessingContent(composer, ComposeHelpers.refreshChangedFlags(i or 1))
            }
        }
    }

    private fun CheckoutConfirmContent(composition: AnimationComposition?, nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(1060444493)
        LoadingContent(composition, Strings.resolve(StringKeys.CheckoutInProgress, arrayOf(), sl), sl, 520)
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                CheckoutConfirmContent(composition, composer, ComposeHelpers.refreshChangedFlags(i or 1))
            }
        }
    }

    private fun CheckoutFailedContent(cause: Exception, textProvider: TextProvider, nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(-1293955422)
        FailedContent(
            ErrorMessages.describe(cause, textProvider, null),
            { viewModel.dispatch(CheckoutProcessingAction.ConfirmCheckout) },
            sl,
            512,
        )
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                CheckoutFailedContent(cause, textProvider, composer, ComposeHelpers.refreshChangedFlags(i or 1))
            }
        }
    }

    private fun FailedContent(message: String, onRetryClick: () -> Unit, nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(1310448966)
        ErrorScreens.errorScreen(
            androidx.compose.foundation.layout.a.l(EmptyModifier, 0, 0.0f, 2),
            message,
            false,
            null,
            onRetryClick,
            CheckoutProcessingFragmentFailedContentClosure(router),
            sl,
            ((i shl 3) and 0x70) or 6 or ((i shl 9) and 0xe000),
            12,
        )
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                FailedContent(message, onRetryClick, composer, ComposeHelpers.refreshChangedFlags(i or 1))
            }
        }
    }

    private fun LoadingContent(composition: AnimationComposition?, message: String, nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(-778686258)
        val horizontalAlignment = Alignments.columnAlignment
        val arrangement = Arrangements.columnArrangement
        val modifier = EmptyModifier
        val columnPolicy = ColumnPolicies.columnPolicy(arrangement, horizontalAlignment, sl, 54)
        val keyHash = sl.groupKeyHash
        val localMap = sl.currentLocals()
        val nodeModifier = ModifierMaterializer.materialize(sl, modifier)
        val nodeFactory = UiNodeOps.nodeFactory
        sl.beginNode()
        if (sl.inserting) {
            sl.createNode(nodeFactory)
        } else {
            sl.reuseNode()
        }
        NodeUpdater.set(sl, columnPolicy, UiNodeOps.setMeasurePolicy)
        NodeUpdater.set(sl, localMap, UiNodeOps.setLocals)
        val keyHashSetter = UiNodeOps.setCompositeKeyHash
        if (sl.inserting || sl.rememberedValue() != keyHash) {
            ComposeSupport.updateKeyHash(keyHash, sl, keyHash, keyHashSetter)
        }
        NodeUpdater.set(sl, nodeModifier, UiNodeOps.setModifier)
        // Int.MAX_VALUE is passed in the iterations position, so the logo animation effectively
        // loops for as long as the loading state is shown.
        AnimationViews.animation(
            composition, null, false, false, 0.0f, Int.MAX_VALUE, false, false, false, null, false, false, null,
            null, false, false, null, false, null, sl, 1572872, 0, 0, 2097086,
        )
        Texts.text(
            message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            ComposeHelpers.typography().bodyStyle, sl, (i shr 3) and 0xe, 0, 65534,
        )
        sl.endGroup(true)
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                LoadingContent(composition, message, composer, ComposeHelpers.refreshChangedFlags(i or 1))
            }
        }
    }

    private fun SavedCardPaymentContent(composition: AnimationComposition?, nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(-649912674)
        LoadingContent(composition, Strings.resolve(StringKeys.CheckoutPaymentInProgress, arrayOf(), sl), sl, 520)
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                SavedCardPaymentContent(composition, composer, ComposeHelpers.refreshChangedFlags(i or 1))
            }
        }
    }

    private fun SavedCardPaymentFailedContent(orderInfo: OrderInfo, errorMessage: String, nl: UiComposer, i: Int) {
        val sl = nl as UiComposerImpl
        sl.beginRestartGroup(-1214450733)
        // Keyed on orderInfo, so the toast and navigation run once per failed order rather than on
        // every recomposition. A new orderInfo runs them again.
        Effects.launchedEffect(sl, orderInfo) {
            // The toast is shown before navigating so the error message is still visible after the
            // order screen opens.
            showToast(errorMessage, 1)
            orderRouter?.openOrder(orderInfo.orderId, true)
        }
        val scope = sl.finishRestartGroup()
        if (scope != null) {
            scope.block = { composer, _ ->
                SavedCardPaymentFailedContent(
                    orderInfo,
                    errorMessage,
                    composer,
                    ComposeHelpers.refreshChangedFlags(i or 1),
                )
            }
        }
    }
}
