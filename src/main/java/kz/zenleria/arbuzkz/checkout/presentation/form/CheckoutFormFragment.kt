/*
 * Renders the checkout form as a Compose screen inside a flow fragment and turns each user
 * interaction into an action dispatched to CheckoutViewModel. The view model's checkoutFormContent
 * flow decides what is drawn. A failure shows an error screen with a retry button, a success
 * renders its list of FormModel items top to bottom, and every other state shows a loading
 * skeleton. A second flow, uiState, carries one-off events such as snackbars, validation errors, a
 * gift product dialog and back navigation; each is handled in a LaunchedEffect and then
 * acknowledged through onEventHandled. Lifecycle callbacks start a checkout review and express
 * polling on resume, stop the polling on pause, and log analytics events on create and on back
 * press.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.zenleria.arbuzkz.address.presentation.addressEdit.components.AddressDetailsInputs
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutAddressEmptyException
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutEmailInvalidException
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutPaymentMethodNotSelectedException
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutPeriodNotSelectedException
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutPhoneInvalidException
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutUsernameInvalidException
import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutAddressComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutAddressLoadingComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutBonusComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutBonusLoadingComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutCommentComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutCommentLoadingComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutConfirmButton
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutContactsComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutDatePeriodComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutDatePeriodLoadingComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutFriendsComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutFriendsLoadingComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutInformationComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutInvoiceComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutPaymentComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutPaymentMethodsComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutSumBreakdownComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutTipsComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.DropOffOptionComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.ProductReplacementComponent
import kz.zenleria.arbuzkz.common.presentation.components.InputMode
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.common.presentation.view.compose.PromoCodeField
import unnamed.ErrorScreen
import unnamed.ErrorSnackbarStyle
import unnamed.HR
import unnamed.InfoSnackbarStyle
import unnamed.ScreenArgs
import unnamed.TabState
import unnamed.ViewModelContract
import unnamed.LocalTextProvider
import unnamed.TextKey
import unnamed.TextProvider
import androidx.compose.foundation.layout.navigationBarsPadding
import unnamed.errorText
import unnamed.showMessageSnackbar
import unnamed.showTextSnackbar
import unnamed.textResource

/**
 * Form state lives in the view model; this class keeps only transient text-field copies for
 * address details and opens the gift product dialog itself.
 */
class CheckoutFormFragment : FlowItemFragment() {
    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null

    /**
     * Created on first access with LazyThreadSafetyMode.NONE, so creation takes no lock; the
     * accesses shown here come from composition, Compose callbacks and lifecycle methods.
     */
    private val viewModel: CheckoutViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CheckoutFormFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            CheckoutFormFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            null,
        ),
    )

    @Composable
    private fun CheckoutFormContent() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // the form is not redrawn from new content while the screen is stopped.
        val formModels by viewModel.checkoutFormContent.collectAsStateWithLifecycle()
        // Starts as Idle until uiState emits, so on the first composition the effect below only
        // calls onEventHandled.
        val uiEvent by viewModel.uiState.collectAsStateWithLifecycle(CheckoutViewModel.State.Idle)
        val textProvider = LocalTextProvider.current

        Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFFFFF))
                    .navigationBarsPadding()
                    .testTag("screen_checkout"),
        ) {
            // The close button gets a callback object built around this fragment rather than an
            // inline lambda.
            Header(
                onCloseClick = CheckoutFormFragmentCheckoutFormContentClosure1x1(this@CheckoutFormFragment)
            )

            // Initial, Loading and any other TabState all fall back to the skeleton. The Success
            // branch relies on data being a list of FormModel; the cast is unchecked, so a wrong
            // element type would only fail when ContentData reads it.
            when (val currentState = formModels) {
                is TabState.Failure -> ContentError(currentState.cause, textProvider)
                TabState.Initial -> ContentLoading()
                TabState.Loading -> ContentLoading()
                is TabState.Success -> @Suppress("UNCHECKED_CAST") ContentData(currentState.data as List<FormModel>)
                else -> ContentLoading()
            }
        }

        // Keyed on uiEvent: the block restarts whenever a new, unequal state arrives and is
        // cancelled if another arrives while it is still running. An event equal to the previous
        // key does not restart it.
        LaunchedEffect(uiEvent) {
            when (val state = uiEvent) {
                // Error-styled snackbar telling the user the payment method was switched to
                // online.
                CheckoutViewModel.State.PaymentMethodChangedToOnline -> {
                    showTextSnackbar(
                        this@CheckoutFormFragment,
                        this@CheckoutFormFragment,
                        TextKey.CheckoutPaymentMethodChangedToOnline,
                        textProvider,
                        snackbarStyle = ErrorSnackbarStyle,
                    )
                }
                is CheckoutViewModel.State.ExpressAvailable -> {
                    // Info-styled snackbar telling the user express delivery is available again.
                    showTextSnackbar(
                        this@CheckoutFormFragment,
                        this@CheckoutFormFragment,
                        TextKey.CheckoutExpressAvailableAgain,
                        textProvider,
                        snackbarStyle = InfoSnackbarStyle,
                    )
                }
                is CheckoutViewModel.State.ReviewError -> {
                    // Validation failures from the review become error snackbars through
                    // handleException.
                    handleException(
                        exception = state.error,
                        textProvider = textProvider
                    )
                }
                is CheckoutViewModel.State.OpenGiftProductDialog -> {
                    // Opens the gift product dialog; openProductDialog does nothing when the promo
                    // code has no product.
                    openProductDialog(
                        promoCode = state.promoCode,
                    )
                }
                is CheckoutViewModel.State.NavigateBack -> {
                    // Back navigation is not performed here; the event is sent back to the view
                    // model as OnBackPressed.
                    viewModel.dispatch(CheckoutViewModel.Action.OnBackPressed)
                }
                is CheckoutViewModel.State.Idle -> Unit
            }
            // Runs after every branch, Idle included, so the view model learns that each event was
            // consumed.
            viewModel.onEventHandled()
        }
    }

    @Composable
    private fun ContentData(
        items: List<FormModel>,
    ) {
        // Despite its name, this holds the view model's isHiddenPaymentMethodsExpanded flag, which
        // is passed on as isItemClickActive to the payment-methods block. This collectAsState call
        // is not lifecycle-aware and keeps collecting while the screen is stopped.
        val scroll = viewModel.isHiddenPaymentMethodsExpanded.collectAsState()

        // One scrollable Column composes every item at once rather than lazily;
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(
                    state = rememberScrollState(),
                )
                .testTag("content_list"),
        ) {
            // The order of the list is the order on screen; each FormModel variant maps to one
            // component.
            items.forEach { item ->
                when (item) {
                    // Phone and Email draw nothing in this list; contact data is shown through the
                    // Contacts item.
                    FormModel.Phone, FormModel.Email -> Unit
                    is FormModel.Space -> {
                        // The gap height comes straight from the model, so the list itself
                        // controls the spacing between sections.
                        Spacer(
                            modifier = Modifier.height(item.value),
                        )
                    }

                    is FormModel.PromoCode -> {
                        // Every keystroke dispatches SetPromoCode, submit dispatches
                        // ApplyPromoCode and cancel dispatches CancelPromoCode. When fromLink is
                        // true, apply and cancel carry Source.Deeplink; otherwise the source is
                        // null.
                        PromoCodeField(
                            promoCode = item.promoCode,
                            modifier = Modifier.testTag("promo_code_component"),
                            onPromoCodeChanged = { newPromoCode ->
                                viewModel.dispatch(
                                    action = CheckoutViewModel.Action.SetPromoCode(
                                        promoCode = newPromoCode,
                                    )
                                )
                            },
                            onPromoCodeSubmit = { code ->
                                viewModel.dispatch(
                                    action = CheckoutViewModel.Action.ApplyPromoCode(
                                        promocode = code,
                                        source = if (item.fromLink) Source.Deeplink else null,
                                    )
                                )
                            },
                            onPromoCodeCanceled = { code ->
                                viewModel.dispatch(
                                    action = CheckoutViewModel.Action.CancelPromoCode(
                                        promocode = code,
                                        source = if (item.fromLink) Source.Deeplink else null,
                                    )
                                )
                            },
                        )
                    }
                    is FormModel.CheckoutAddressModel -> {
                        // Tapping the address only dispatches SelectAddress; the view model
                        // decides what happens next.
                        CheckoutAddressComponent(
                            model = item,
                            modifier = Modifier.testTag("address_component"),
                            onClick = {
                                viewModel.dispatch(CheckoutViewModel.Action.SelectAddress)
                            }
                        )
                    }
                    is FormModel.AddressDetailsModel -> {
                        // When openAddressDetails is false, the item stays in the list but draws
                        // nothing.
                        if (item.openAddressDetails) {
                            Column(
                                modifier = Modifier
                                    .testTag("address_details_component")
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                            ) {
                                // Each field is remembered keyed on its model value. Typing
                                // updates the local copy at once; when the view model later
                                // publishes a different value, for example apartment going from
                                // "12" to "14", remember drops the local text and starts again
                                // from "14".
                                var apartmentInput by remember(item.apartment) {
                                    // A null apartment from the model becomes an empty field; the
                                    // same holds for the three inputs below.
                                    mutableStateOf(item.apartment.orEmpty())
                                }
                                var entranceInput by remember(item.entrance) {
                                    mutableStateOf(item.entrance.orEmpty())
                                }
                                var floorInput by remember(item.floor) {
                                    mutableStateOf(item.floor.orEmpty())
                                }
                                var commentInput by remember(item.comment) {
                                    mutableStateOf(item.comment.orEmpty())
                                }
                                // Every change callback sets the local copy first and then
                                // dispatches, so the field shows the new text before the view
                                // model answers.
                                AddressDetailsInputs(
                                    apartmentInput = apartmentInput,
                                    entranceInput = entranceInput,
                                    floorInput = floorInput,
                                    commentInput = commentInput,
                                    onApartmentInputChange = {
                                        apartmentInput = it
                                        viewModel.dispatch(
                                            action = CheckoutViewModel.Action.OnApartmentInputChange(
                                                apartment = it,
                                            )
                                        )
                                    },
                                    onEntranceInputChange = {
                                        entranceInput = it
                                        viewModel.dispatch(
                                            action = CheckoutViewModel.Action.OnEntranceInputChange(
                                                entrance = it,
                                            )
                                        )
                                    },
                                    onFloorInputChange = {
                                        floorInput = it
                                        viewModel.dispatch(
                                            action = CheckoutViewModel.Action.OnFloorInputChange(
                                                floor = it,
                                            )
                                        )
                                    },
                                    onCommentInputChange = {
                                        commentInput = it
                                        viewModel.dispatch(
                                            action = CheckoutViewModel.Action.OnAddressCommentInputChange(
                                                comment = it,
                                            )
                                        )
                                    },
                                )
                            }
                        }
                    }
                    is FormModel.Contacts -> {
                        // Name and phone edits are each sent as their own action, carrying the
                        // value the component returns.
                        CheckoutContactsComponent(
                            item = item,
                            modifier = Modifier.testTag("contacts_component"),
                            onUpdateUsernameClick = { username ->
                                viewModel.dispatch(CheckoutViewModel.Action.UpdateUsername(
                                    name = username,
                                ))
                            },
                            onUpdatePhoneClick = { phone ->
                                viewModel.dispatch(CheckoutViewModel.Action.UpdatePhone(
                                    phone = phone,
                                ))
                            },
                        )
                    }

                    is FormModel.Comments -> {
                        // A null comment is shown as an empty string; each submitted comment
                        // dispatches AddComment.
                        CheckoutCommentComponent(
                            item = item.comment.orEmpty(),
                            modifier = Modifier.testTag("comment_component"),
                            onClick = { comment ->
                                viewModel.dispatch(CheckoutViewModel.Action.AddComment(
                                    comment = comment,
                                ))
                            },
                        )
                    }
                    is FormModel.Bonus -> {
                        // Checking the box sends the whole bonus amount, and unchecking sends
                        // null. For example, with bonusAmount 500, checked dispatches
                        // ApplyBonuses(500) and unchecked dispatches ApplyBonuses(null).
                        CheckoutBonusComponent(
                            item = item,
                            onBonusClick = { isChecked ->
                                val amount = item.bonusAmount.toInt().takeIf { isChecked }
                                viewModel.dispatch(CheckoutViewModel.Action.ApplyBonuses(
                                    bonusAmount = amount
                                ))
                            }
                        )
                    }
                    is FormModel.Invoice -> {
                        // The checkbox state goes straight into PrintInvoice; the info icon
                        // dispatches a separate navigation action.
                        CheckoutInvoiceComponent(
                            model = item,
                            onCheckedChange = { isChecked ->
                                viewModel.dispatch(CheckoutViewModel.Action.PrintInvoice(isChecked))
                            },
                            onInfoClick = {
                                viewModel.dispatch(CheckoutViewModel.Action.NavigateToInvoiceInfoScreen)
                            },
                        )

                    }
                    is FormModel.SumBreakdown -> {
                        // Display only; the breakdown has no callbacks.
                        CheckoutSumBreakdownComponent(
                            model = item,
                        )

                    }
                    is FormModel.Friends -> {
                        // A change on a friends banner does not toggle anything here; it starts
                        // the subscription flow for that banner type.
                        CheckoutFriendsComponent(
                            item = item,
                            onFriendCheckedChanged = { bannerType ->
                                viewModel.dispatch(CheckoutViewModel.Action.NavigateToSubscriptionFlow(bannerType))
                            },
                        )

                    }
                    is FormModel.ProductReplacement -> {
                        // Selecting a replacement option happens on another screen; this block
                        // only shows the current option and dispatches the navigation action.
                        ProductReplacementComponent(
                            modifier = Modifier.testTag("select_product_replace_component"),
                            item = item.replacementOption,
                            onProductReplacementOptionClick = {
                                viewModel.dispatch(CheckoutViewModel.Action.NavigateToOpenReplacementOptionSelectionScreen)
                            },
                        )

                    }
                    is FormModel.DropOff -> {
                        // The label and click callback are passed positionally; the click opens
                        // drop-off option selection.
                        DropOffOptionComponent(
                            item.dropOffOption.label,
                            {
                                viewModel.dispatch(CheckoutViewModel.Action.OpenDropOffOptionSelection)
                            },
                        )
                    }
                    is FormModel.Payment -> {
                        // The payment block and the payment-methods block below hand their actions
                        // to callback objects built around the view model rather than to inline
                        // lambdas.
                        CheckoutPaymentComponent(
                            model = item,
                            modifier = Modifier.testTag("payment_component"),
                            onAction = CheckoutFormFragmentContentDataClosure1x1x9(viewModel),
                        )
                    }
                    is FormModel.PaymentMethods -> {
                        // Item clicks are gated by the collected isHiddenPaymentMethodsExpanded
                        // value.
                        CheckoutPaymentMethodsComponent(
                            model = item,
                            modifier = Modifier.testTag("payment_methods_component"),
                            onAction = CheckoutFormFragmentContentDataClosure1x1x10(viewModel),
                            isItemClickActive = scroll.value,
                        )
                    }
                    is FormModel.Periods -> {
                        // Date and period are chosen separately, and each choice is dispatched as
                        // its own action.
                        CheckoutDatePeriodComponent(
                            model = item,
                            modifier = Modifier.testTag("date_period_component"),
                            onDateSelect = { date ->
                                viewModel.dispatch(CheckoutViewModel.Action.SelectDate(
                                    date = date,
                                ))
                            },
                            onPeriodSelect = { period ->
                                viewModel.dispatch(CheckoutViewModel.Action.SelectPeriod(
                                    period = period,
                                ))
                            },
                        )
                    }
                    is FormModel.Tips -> {
                        // A preset tip dispatches SelectTip directly; the other-tip callback is an
                        // object built around this fragment.
                        CheckoutTipsComponent(
                            item = item,
                            onTipSelected = { tip ->
                                viewModel.dispatch(CheckoutViewModel.Action.SelectTip(
                                    tip = tip,
                                ))
                            },
                            onOtherTipClick = CheckoutFormFragmentContentDataClosure1x1x12(this@CheckoutFormFragment),
                        )
                    }
                    is FormModel.InformationField -> {
                        // Display only, rendering the item's information text.
                        CheckoutInformationComponent(
                            item = item.information,
                        )
                    }
                    is FormModel.Confirm -> {
                        // The confirm button's action goes to the view model through its own
                        // callback object.
                        CheckoutConfirmButton(
                            model = item,
                            modifier = Modifier.testTag("confirm_component"),
                            onAction = CheckoutFormFragmentContentDataClosure1x1x19(viewModel),
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ContentLoading() {
        // Despite its name, this holds the address title text; it labels the first placeholder
        // block.
        val errorTitle = textResource(TextKey.AddressItemTitle)
        val paymentTitle = textResource(TextKey.CheckoutPaymentTitle)
        // Read once per recomposition; a user-data update recomposes the skeleton and can add or
        // remove the friends placeholder.
        val userState = viewModel.userData.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("content_loading"),
        ) {
            // The skeleton mirrors the real form's order: address, date and period, a 24 dp gap,
            // friends, comment, payment and bonus.
            CheckoutAddressLoadingComponent(
                title = errorTitle,
            )
            CheckoutDatePeriodLoadingComponent()
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            // The friends placeholder appears only when isFriend is false, so a user who is
            // already a friend sees no friends skeleton.
            if (userState.value.isFriend.not()) {
                CheckoutFriendsLoadingComponent()
            }
            CheckoutCommentLoadingComponent()
            // The address loading block is reused for payment, with the payment title.
            CheckoutAddressLoadingComponent(
                title = paymentTitle,
            )
            CheckoutBonusLoadingComponent()
        }
    }

    @Composable
    private fun ContentError(exception: Throwable, textProvider: TextProvider) {
        // errorText gets null as its text key, so the message comes from the exception and text
        // provider alone. Retry dispatches FetchCheckout to load the form again.
        ErrorScreen(
            modifier = Modifier.fillMaxSize(),
            text = errorText(exception, textProvider, null),
            buttonText = textResource(TextKey.CheckoutTryAgain),
            onButtonClick = {
                viewModel.dispatch(action = CheckoutViewModel.Action.FetchCheckout)
            },
        )
    }

    @Composable
    private fun Header(
        onCloseClick: () -> Unit,
    ) {
        // The close button sits at the start edge and the title in the center of the same Box, so
        // the title stays centered however wide the button is.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                ),
        ) {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                // contentDescription is null, so the icon carries no text label of its own.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }

            Text(
                text = textResource(TextKey.CheckoutTitle),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF333333),
                style = HR.f(0xFFFFFFFF, 0xFFFCFCFC).title,
            )
        }
    }

    /**
     * Maps each known checkout validation exception to its text key and falls back to UnknownError
     * for anything else. errorText receives both the exception and the chosen key to build the
     * message.
     */
    private fun handleException(exception: Throwable, textProvider: TextProvider) {
        makeAndShowErrorSnackBar(
            errorText(
                exception = exception,
                textProvider = textProvider,
                text = when (exception) {
                    is CheckoutAddressEmptyException -> TextKey.CheckoutEmptyAddress
                    is CheckoutPeriodNotSelectedException -> TextKey.CheckoutPeriodInvalid
                    is CheckoutUsernameInvalidException -> TextKey.CheckoutUsernameInvalid
                    is CheckoutPhoneInvalidException -> TextKey.CheckoutPhoneInvalid
                    is CheckoutEmailInvalidException -> TextKey.CheckoutEmailInvalid
                    is CheckoutPaymentMethodNotSelectedException -> TextKey.CheckoutPaymentMethodInvalid
                    else -> TextKey.UnknownError
                }
            )
        )
    }

    /**
     * Every message passed here is shown in the error snackbar style.
     */
    private fun makeAndShowErrorSnackBar(message: String) {
        showMessageSnackbar(
            this,
            this,
            message,
            null,
            snackbarStyle = ErrorSnackbarStyle,
        )
    }

    /**
     * Opens the shared input screen in tip mode with the current value and bounds taken from the
     * range. For example, value 300.0 with range 200.0..5000.0 gives currentValue 300.0, minAmount
     * 200.0 and maxAmount 5000.0.
     */
    internal fun navigateToInputTipBottomSheet(
        value: Double,
        minMax: ClosedRange<Double>,
    ) {
        viewModel.dispatch(
            action = CheckoutViewModel.Action.NavigateToCommonInputScreen(
                mode = InputMode.Tip(
                    currentValue = value,
                    minAmount = minMax.start,
                    maxAmount = minMax.endInclusive,
                ),
            )
        )
    }

    private fun openProductDialog(promoCode: PromoCode) {
        // A promo code without a product opens no dialog and sends no action.
        if (promoCode.product == null) return

        // Closing the dialog dispatches FetchCheckout, so the form reloads after the gift choice.
        // The dialog is shown on the parent fragment manager with no tag.
        ProductDialog.instance(
            product = promoCode.product,
            doOnDismiss = {
                viewModel.dispatch(action = CheckoutViewModel.Action.FetchCheckout)
            }).show(parentFragmentManager, null)
    }

    @Composable
    override fun ComposeScreenContent() = CheckoutFormContent()

    /**
     * Each return to the foreground re-reviews the checkout and then starts express polling;
     * onPause stops that polling.
     */
    override fun onResume() {
        super.onResume()
        viewModel.dispatch(action = CheckoutViewModel.Action.ReviewCheckout)
        viewModel.dispatch(action = CheckoutViewModel.Action.ExpressCheckPollingStart)
    }

    override fun onPause() {
        super.onPause()
        // Stops the polling started in onResume, so polling runs only while the fragment is
        // resumed.
        viewModel.dispatch(action = CheckoutViewModel.Action.ExpressCheckPollingStop)
    }

    /**
     * onCreate also runs when the fragment is recreated, and the Checkout event is logged each
     * time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ECommerceKit.log(event = ECommerceEvent.Checkout)
    }

    /**
     * The CancelCheckout event is logged after the base back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ECommerceKit.log(event = ECommerceEvent.CancelCheckout)
    }
}
