/*
 * Renders an order-rating dialog fragment in Compose. The rate id is read from the fragment
 * arguments and passed to a Koin-provided OrderRateViewModel. The view model's state flows decide
 * which of three steps is shown: choosing a rating, picking options with a comment, and the
 * finished card. Steps change with a horizontal slide. User input goes back to the view model as
 * RateAction values through dispatch. One-shot RateEvent values are handled in a LaunchedEffect
 * and then acknowledged with onEventHandled. Dismissing the dialog dispatches DisableRate.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import android.content.DialogInterface
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.StateFlow
import kz.zenleria.arbuzkz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.material.TextField
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextAlign
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import unnamed.ActionButton
import unnamed.AppTypography
import unnamed.BaseComposeFragment
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import unnamed.ScreenArgs
import unnamed.StringProvider
import unnamed.ViewModelContract
import unnamed.getErrorMessage
import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.HeightType
import unnamed.LocalStringResources
import unnamed.RateTextKeys
import unnamed.stringResource

/**
 * Dialog fragment that hosts the rating flow; all screen state lives in rateViewModel, and the
 * composables below only read it and dispatch actions.
 */
class OrderRateFragment : BaseComposeFragment(0) {

    companion object {
        private const val RATE_ID = "rate_id"

        /**
         * Puts the id into the arguments bundle rather than a field, because the framework
         * restores arguments when it recreates the fragment.
         */
        fun newInstance(rateId: String) = OrderRateFragment().apply {
            arguments = bundleOf(RATE_ID to rateId)
        }
    }

    /**
     * The screen does not use the base contract's arguments; its id comes from rateId instead.
     */
    override val args: ScreenArgs? = null

    /**
     * The base contract's view model slot stays null; this screen works only through
     * rateViewModel.
     */
    override val viewmodel: ViewModelContract? = null

    override val heightType = HeightType.MATCH_PARENT

    /**
     * Lazy, because arguments can only be read once the fragment exists; a missing id becomes an
     * empty string instead of failing.
     */
    private val rateId by lazy {
        requireArguments().getString(RATE_ID).orEmpty()
    }

    /**
     * Koin builds the view model with rateId as its constructor parameter, so the first access
     * also forces the lazy rateId read.
     */
    internal val rateViewModel: OrderRateViewModel by viewModel {
        parametersOf(rateId)
    }

    @Composable
    override fun ComposeScreenContent() {
        OrderRateContent()
    }

    @Composable
    private fun OrderRateContent() {
        // Collected with Idle as the initial value, so the LaunchedEffect below starts with a
        // no-op.
        val event = rateViewModel.event.collectAsState(RateEvent.Idle)
        val isLoading = rateViewModel.loading.collectAsState()
        val options = rateViewModel.options.collectAsState()
        // Read through a delegate, so a change of order recomposes this function and refreshes the
        // remembered orderInfo.
        val order by rateViewModel.order.collectAsState()
        val rating = rateViewModel.selectedRating.collectAsState()
        // The current step drives the header icon, the back behaviour and the AnimatedContent
        // target.
        val screenState by rateViewModel.uiState.collectAsState()

        val resourceProvider = LocalStringResources.current

        // Keyed on order, so the derived text is rebuilt only when a new order arrives. A null
        // order yields an empty string, and a null delivery date or id fills its format slot with
        // an empty string.
        val orderInfo = remember(order) {
            derivedStateOf {
                order?.let {
                    val deliveryDate: String? = it.deliveryDate?.let { date ->
                        DateUtils.formatDate(
                            date,
                            DateFormatStyle.DAY_MONTH_SPELLING_YEAR
                        )
                    }
                    resourceProvider.getString(
                        RateTextKeys.OrderRateOrderInfoFormat,
                        it.id.orEmpty(),
                        deliveryDate.orEmpty()
                    )
                }.orEmpty()
            }
        }

        // Fixed list of five faces. Each id (1 to 5) is the rating value dispatched on tap, and
        // the same numbers are used by getRateImage, getRateTitleText and getRateSubtitleText.
        val rates = remember {
            mutableStateOf(
                listOf(
                    RateItem(
                        id = 1,
                        textKey = RateTextKeys.OrderRateTerrible,
                        drawableResId = R.drawable.ic_rate_terrible
                    ),
                    RateItem(
                        id = 2,
                        textKey = RateTextKeys.OrderRateBad,
                        drawableResId = R.drawable.ic_rate_bad
                    ),
                    RateItem(
                        id = 3,
                        textKey = RateTextKeys.OrderRateAverage,
                        drawableResId = R.drawable.ic_rate_average
                    ),
                    RateItem(
                        id = 4,
                        textKey = RateTextKeys.OrderRateGood,
                        drawableResId = R.drawable.ic_rate_good
                    ),
                    RateItem(
                        id = 5,
                        textKey = RateTextKeys.OrderRatePerfect,
                        drawableResId = R.drawable.ic_rate_perfect
                    )
                )
            )
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The close icon is shown only on the selection step; every other step shows a back
            // arrow.
            Header(
                drawableIcon = if (screenState == RateState.SelectRate) R.drawable.icons_system_close
                else R.drawable.ic_arrow_back_green,
                onClick = {
                    if (screenState == RateState.SelectRate ||
                        screenState == RateState.Finished
                    ) {
                        // On the selection and finished steps the header closes the dialog; the
                        // finished step does so even though it shows the back arrow.
                        dismiss()
                    } else {
                        // From the comment step, the header returns to rating selection instead of
                        // closing.
                        rateViewModel.dispatch(RateAction.ReturnSelectRate)
                    }
                },
            )

            // Both the incoming and the outgoing step slide horizontally over 800 ms, whenever
            // screenState changes to a different value.
            AnimatedContent(
                targetState = screenState,
                transitionSpec = {
                    ContentTransform(
                        targetContentEnter = slideInHorizontally(
                            animationSpec = tween(
                                durationMillis = 800
                            )
                        ),
                        initialContentExit = slideOutHorizontally(
                            animationSpec = tween(
                                durationMillis = 800
                            )
                        )
                    )
                },
            ) { state ->
                OrderRateStepContent(state, orderInfo, rates, rating, options, resourceProvider, isLoading)
            }
        }

        // Keyed on the event value, so the effect runs once per distinct event. A repeated equal
        // value does not restart it.
        LaunchedEffect(key1 = event.value) {
            handleRateEvent(resourceProvider, event.value)
        }
    }

    /**
     * Performs the side effect for one event, then acknowledges it. Idle returns early, so only
     * real events reach onEventHandled.
     */
    private fun handleRateEvent(textProvider: StringProvider, event: RateEvent) {
        when (event) {
            is RateEvent.CommentOpened -> {
                // The comments sheet gets the current rate data and returns edited data through
                // the callback, which is dispatched as UpdateRateData.
                val commentsFragment = OrderRateCommentsFragment(event.data) { data ->
                    rateViewModel.dispatch(RateAction.UpdateRateData(data))
                }
                // Shown with the child fragment manager, so the sheet belongs to this dialog.
                commentsFragment.show(childFragmentManager, commentsFragment.tag)
            }

            is RateEvent.Finished -> {
                // Allowing state loss lets the dialog close even if the event arrives after the
                // fragment's state was saved.
                dismissAllowingStateLoss()
            }

            is RateEvent.Error -> {
                // The failure cause is turned into user text through the same string provider the
                // screen uses.
                val errorMessage = getErrorMessage(event.cause, textProvider, null)
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }

            // Returns before onEventHandled, so the initial Idle value is never acknowledged.
            RateEvent.Idle -> return
        }
        rateViewModel.onEventHandled()
    }

    /**
     * Animated content of the order rating screen: rating selection, comment details and the
     * finished state.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun AnimatedContentScope.OrderRateStepContent(
        state: RateState,
        orderInfo: State<String>,
        rates: MutableState<List<RateItem>>,
        rating: State<Int>,
        options: State<List<OptionItem>>,
        textProvider: StringProvider,
        isLoading: State<Boolean>,
    ) {
        // Chooses the layout for the step; any state other than the three listed throws.
        when (state) {
            RateState.SelectRate -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(orderInfo.value, color = Color(0xFF828282), textAlign = TextAlign.Center, style = AppTypography.label)
                    Spacer(Modifier.size(8.dp))
                    Text(stringResource(RateTextKeys.OrderRateInitialTitle), textAlign = TextAlign.Center, style = AppTypography.title)
                    Spacer(Modifier.size(16.dp))
                    Text(
                        stringResource(RateTextKeys.OrderRateInitialSubtitle),
                        color = Color(0xFF828282),
                        textAlign = TextAlign.Center,
                        style = AppTypography.subtitle,
                    )
                    Spacer(Modifier.size(24.dp))
                    // Tapping a face dispatches its id (1 to 5) as the selected rating.
                    OrderRate(rates.value) { selected -> rateViewModel.dispatch(RateAction.SelectRating(selected)) }
                }
            }

            RateState.SetCommentsDetails -> Box(Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp)) {
                Column(
                    Modifier.align(Alignment.TopCenter).padding(top = 40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The face image repeats the chosen rating at the top of the comment step.
                    Image(painterResource(getRateImage(rating.value)), null)
                    Spacer(Modifier.size(12.dp))
                    Text(orderInfo.value, color = Color(0xFF828282), textAlign = TextAlign.Center, style = AppTypography.label)
                    Spacer(Modifier.size(12.dp))
                    // Ratings 4 and 5 have their own title; any other value uses the shared title.
                    Text(stringResource(getRateTitleText(rating.value)), textAlign = TextAlign.Center, style = AppTypography.title)
                    Spacer(Modifier.size(12.dp))
                    Text(
                        stringResource(getRateSubtitleText(rating.value)),
                        color = Color(0xFF828282),
                        textAlign = TextAlign.Center,
                        style = AppTypography.subtitle,
                    )
                    Spacer(Modifier.size(16.dp))
                    RateOptionList(options.value) { item ->
                        // The option text is resolved with empty format arguments.
                        rateViewModel.dispatch(RateAction.OptionClick(item, textProvider.getString(item.textKey)))
                    }
                }
                Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                    // The comment text comes straight from the view model's flow, and tapping the
                    // field asks the view model to open the comment editor.
                    CommentClickableField(rateViewModel.comment) { rateViewModel.dispatch(RateAction.OpenComment) }
                    Spacer(Modifier.size(8.dp))
                    // The button switches to the loading style while the view model reports
                    // loading. Each click logs the analytics event before dispatching SendRating.
                    ActionButton(
                        text = stringResource(RateTextKeys.OrderRateSend),
                        style = if (isLoading.value) ButtonLoadingStyle else ButtonEnabledStyle,
                        onClick = {
                            ECommerceKit.log("review_sent")
                            rateViewModel.dispatch(RateAction.SendRating)
                        },
                    )
                }
            }

            // The finished step is a white card with rounded corners, starting 40 dp below the
            // header.
            RateState.Finished -> Box(
                Modifier.padding(top = 40.dp).fillMaxSize().background(Color(0xFFFFFFFF), RoundedCornerShape(16.dp))
            ) {
                Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The success mark above the title.
                    Image(painterResource(R.drawable.ic_success_payment), null)
                    Spacer(Modifier.size(14.dp))
                    Text(stringResource(RateTextKeys.OrderRateSuccessTitle), textAlign = TextAlign.Center, style = AppTypography.label)
                }
            }

            else -> error("Unexpected rate state $state")
        }
    }

    /**
     * Top bar 40 dp high, with the tappable icon at the start and the feedback title centred.
     */
    @Composable
    fun Header(
        drawableIcon: Int,
        onClick: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(
                    height = 40.dp
                )
        ) {
            // The clip comes before clickable, so the ripple is bounded by the rounded shape. The
            // 10 dp padding comes after clickable, so the full 40 dp square is tappable while the
            // icon is drawn at 20 dp.
            Image(
                painter = painterResource(id = drawableIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterStart)
                    .clip(
                        shape = RoundedCornerShape(20)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onClick
                    )
                    .padding(
                        all = 10.dp
                    ),
            )

            Text(
                modifier = Modifier
                    .align(alignment = Alignment.Center),
                text = stringResource(RateTextKeys.OrderRateFeedback),
                color = Color(0xFF333333),
                style = AppTypography.titleMedium
            )
        }
    }

    @Composable
    internal fun OrderRate(
        rateItems: List<RateItem>,
        onImageClick: (Int) -> Unit,
    ) {
        // Lays the faces out in one row with 16 dp between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One face per item, in list order, all sharing the same click callback.
            for (rateItem in rateItems) {
                OrderRateItem(
                    rateItem = rateItem,
                    onImageClick = onImageClick
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    internal fun RateOptionList(
        options: List<OptionItem>,
        onOptionClick: (OptionItem) -> Unit,
    ) {
        // FlowRow wraps the option chips onto new lines when they do not fit the width, centring
        // each line.
        FlowRow(
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Center,
        ) {
            // One clickable chip per option, with background and text colours animated between
            // selected and unselected.
            options.forEach { option ->
                val backgroundColor by animateColorAsState(
                    if (option.isSelected) Color(0xFF53C95A) else Color(0xFFF5F5F5), label = ""
                )
                // The text turns white on the green selected background and dark grey on the light
                // unselected one.
                val textColor by animateColorAsState(
                    if (option.isSelected) Color(0xFFFFFFFF) else Color(0xFF333333), label = ""
                )
                // The outer 6 dp padding sits outside the background and leaves a gap between
                // chips. The inner 8 dp sits inside the clickable area. Clipping before clickable
                // keeps the ripple within the rounded chip.
                Text(
                    text = stringResource(option.textKey),
                    modifier = Modifier
                        .padding(6.dp)
                        .background(backgroundColor, RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { onOptionClick(option) }
                        )
                        .padding(8.dp),
                    color = textColor,
                    style = AppTypography.body,
                )
            }
        }
    }

    @Composable
    private fun OrderRateItem(
        rateItem: RateItem,
        onImageClick: (Int) -> Unit
    ) {
        // A face image with its caption stacked under it.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clickable with no indication, so tapping a face shows no ripple.
            Image(
                painter = painterResource(
                    id = rateItem.drawableResId
                ),
                contentDescription = null,
                modifier = Modifier
                    .clip(
                        shape = RoundedCornerShape(25)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Reports the item's id, which is the numeric rating from the fixed list.
                        onImageClick.invoke(rateItem.id)
                    },
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = stringResource(rateItem.textKey),
                color = Color(0xFF4F4F4F),
                fontSize = 11.sp
            )
        }
    }

    /**
     * For example, a rating of 4 gives the good title and 5 the perfect title. Values 1 to 3, and
     * any value outside the range, fall back to the other title.
     */
    internal fun getRateTitleText(rating: Int): RateTextKeys {
        return when (rating) {
            4 -> RateTextKeys.OrderRateGoodTitle
            5 -> RateTextKeys.OrderRatePerfectTitle
            else -> RateTextKeys.OrderRateOtherTitle
        }
    }

    /**
     * Uses the same split as the title: 4 and 5 have their own text, and everything else shares
     * one.
     */
    internal fun getRateSubtitleText(rating: Int): RateTextKeys {
        return when (rating) {
            4 -> RateTextKeys.OrderRateGoodSubtitle
            5 -> RateTextKeys.OrderRatePerfectSubtitle
            else -> RateTextKeys.OrderRateOtherSubtitle
        }
    }

    /**
     * Ratings 1 to 4 map to their own faces. The else branch gives the perfect face for 5 and also
     * for any out-of-range value, such as 0.
     */
    internal fun getRateImage(rating: Int): Int {
        return when (rating) {
            1 -> R.drawable.ic_rate_terrible
            2 -> R.drawable.ic_rate_bad
            3 -> R.drawable.ic_rate_average
            4 -> R.drawable.ic_rate_good
            else -> R.drawable.ic_rate_perfect
        }
    }

    @Composable
    internal fun CommentClickableField(
        commentTextFlow: StateFlow<String>,
        onClick: () -> Unit
    ) {
        // Collected here, so only this field recomposes when the comment text changes.
        val commentText by commentTextFlow.collectAsState()

        // Local copy of the comment, reset whenever the flow emits a new text
        val commentPlaceholder = remember(commentText) {
            mutableStateOf(commentText)
        }

        // The whole surface is the tap target that opens the comment editor.
        Surface(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
        ) {
            // An empty comment shows the "comment" hint as its text.
            val value = commentPlaceholder.value.ifEmpty { stringResource(RateTextKeys.OrderRateComment) }
            // The field is disabled and read-only, so it only displays text; input comes through
            // the comment editor, and onValueChange ignores edits.
            TextField(
                value = value,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                readOnly = true,
                singleLine = true,
            )
        }
    }

    /**
     * Dispatches DisableRate before the base dismiss handling, whichever path closed the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rateViewModel.dispatch(RateAction.DisableRate)
        super.onDismiss(dialog)
    }
}
